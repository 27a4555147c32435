/*
 * Shows a group of rules passed in through the "dataBean" extra, lets the user edit it, and hands
 * the edited list back to the caller. initData fills the adapter from the extra and wires the row
 * listeners. A tap toggles a row's check flag, a long press opens a rename/delete menu, the edit
 * icon swaps in an edited copy, and "添加" appends a new rule. Both the back icon and the hardware
 * back key run save, which returns the list and the original position with RESULT_OK.
 */
package com.velvotor.cn.aliplayer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.shayu.juchang.R;
import com.velvotor.cn.aliplayer.adapter.AliRulePortAdapter;
import com.velvotor.cn.aliplayer.bean.RuleBean;
import com.velvotor.cn.aliplayer.view.RuleAddNewDialog;
import com.velvotor.cn.aliplayer.view.RuleLongClickDialog;
import com.velvotor.cn.aliplayer.view.RuleNameAddDialog;
import com.velvotor.cn.base.BaseActivity;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.RecyclerViewHelper;
import com.velvotor.cn.utils.ToastUtil;

import java.io.Serializable;
import java.util.List;

public class Activity_Regular_Add extends BaseActivity {
    private TextView tvTitle;
    private RecyclerView recycler_view;
    private AliRulePortAdapter mAdapter;
    private int intent_position;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The title bar and the immersion bar are set before super.onCreate runs.
        setShowTitleBar(false);
        ImmersionBar.with(this)
                .transparentStatusBar()  //状态栏透明
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return com.velvotor.cn.R.layout.activity_regular_add_layout;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this::onClick);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("规则列表");
        TextView tv_right = findViewById(com.velvotor.cn.R.id.tv_right);
        tv_right.setText("添加");
        tv_right.setOnClickListener(this::onClick);
        recycler_view = findViewById(com.velvotor.cn.R.id.recycler_view);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the caller sent no position. It is stored only so save can echo it
        // back.
        intent_position = getIntent().getIntExtra("position",0);
        LogK.e("position="+intent_position);

        // initData uses tvTitle and recycler_view, so initView must have assigned them before this
        // runs.
        RuleBean.DataBeanX dataBeanX = (RuleBean.DataBeanX) getIntent().getSerializableExtra("dataBean");
        String name = dataBeanX.getName();
        // When the group has no name, the fixed "规则列表" title set in initView stays.
        if (!TextUtils.isEmpty(name)){
            tvTitle.setText(name);
        }
        List<RuleBean.DataBeanX.DataBean> data = dataBeanX.getData();
        mAdapter = new AliRulePortAdapter(com.velvotor.cn.R.layout.item_ali_rule_port_layout);
        recycler_view.setAdapter(mAdapter);
        RecyclerViewHelper.initRecyclerViewV(this,recycler_view, mAdapter);
        // A null or empty list leaves the adapter with no rows.
        if (data!=null &&data.size()>0){
            mAdapter.setNewData(data);
        }

        initOnClick();
    }

    private void initOnClick() {
        //item点击
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull  BaseQuickAdapter adapter, @NonNull  View view, int position) {
                // Flips the check flag on the bean itself. notifyItemChanged then rebinds only
                // that row.
                boolean check = mAdapter.getData().get(position).isCheck();
                mAdapter.getData().get(position).setCheck(!check);
                mAdapter.notifyItemChanged(position);
            }
        });

        //item 长按
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The menu is built with flags 2 and 5, which the switch below handles as rename
                // and delete.
                RuleLongClickDialog mDialog = new RuleLongClickDialog(Activity_Regular_Add.this,
                        new int[]{2,5}, 0);
                mDialog.setOnMenuActionListener(new RuleLongClickDialog.OnMenuActionListener() {
                    @Override
                    public void onSelected(int flag) {
                        switch (flag){
                            case 2:
                                // position is the one captured at the long press. The rename
                                // dialog starts with the current name, and its result is written
                                // onto that same bean.
                                new RuleNameAddDialog(Activity_Regular_Add.this, mAdapter.getData().get(position).getName(), new RuleNameAddDialog.Listener() {
                                    @Override
                                    public void callBack(String str) {
                                        mAdapter.getData().get(position).setName(str);
                                        mAdapter.notifyItemChanged(position);
                                    }
                                }).show();
                                break;
                            case 5:
                                // After the removal, notifyDataSetChanged rebinds every row. This
                                // keeps the positions that later clicks receive in line with the
                                // shortened list.
                                mAdapter.remove(position);
                                mAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                });
                mDialog.show();
                return true;
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the edit icon is handled; clicks on other child views are ignored.
                if (view.getId() == com.velvotor.cn.R.id.iv_edit) {
                        new RuleAddNewDialog(Activity_Regular_Add.this,  mAdapter.getData().get(position),new RuleAddNewDialog.Listener() {
                            @Override
                            public void callBack(RuleBean.DataBeanX.DataBean dataBean) {
                                // The dialog's returned bean replaces the list element at position
                                // rather than changing the old one.
                                mAdapter.getData().set(position,dataBean);
                                mAdapter.notifyItemChanged(position);
                            }
                        }).show();
                }
            }
        });
    }


    /**
     * Shared by the back icon and the "添加" label, which are told apart by view id.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {//返回
                save();
        } else if (view.getId() == com.velvotor.cn.R.id.tv_right) {//添加
                new RuleAddNewDialog(Activity_Regular_Add.this, new RuleAddNewDialog.Listener() {
                    @Override
                    public void callBack(RuleBean.DataBeanX.DataBean dataBean) {
                        // New rules go to the end of the list.
                        mAdapter.addData(dataBean);
                        mAdapter.notifyDataSetChanged();
                    }
                }).show();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed after save, so the activity never closes without setting its
        // result. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            save();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void save() {
        List<RuleBean.DataBeanX.DataBean> data = mAdapter.getData();
        boolean isCheck = false;
        // Any single checked row sets isCheck. For example, with three rules where none is
        // checked, the toast is shown.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCheck()) {
                isCheck = true;
            }
        }
        // The toast is only a warning; the list is still returned and the screen still closes.
        if (!isCheck) {
           ToastUtil.showShort(Activity_Regular_Add.this,"未选中任何规则");
        }
        Intent intent = new Intent();
        // The cast selects the Serializable overload, so the adapter's backing list must be
        // Serializable at runtime. It goes back under the same "dataBean" key used for input.
        intent.putExtra("dataBean", (Serializable) data);
        intent.putExtra("position",intent_position);
        setResult(RESULT_OK, intent);
        finish();
    }
}
