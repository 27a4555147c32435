/*
 * Shows the signed-in user's VIP recharge history as a vertical list. initView binds the back
 * button and the list and sets the screen title. initData then creates the adapter and requests
 * the records. The response is parsed on the UI thread and handed to the adapter whole. A failed
 * request shows a toast instead.
 */
package com.velvotor.cn.main.mine.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.shayu.juchang.R;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.base.BaseActivity;
import com.velvotor.cn.main.mine.bean.VipRecordBean;
import com.velvotor.cn.main.mine.setting.adapter.VipRecordAdapter;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.RecyclerViewHelper;
import com.velvotor.cn.utils.ToastUtil;

/**
 * 会员充值记录
 */
public class Activity_Vip_Record extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;
    private RecyclerView recyclerView;
    private VipRecordAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowTitleBar(false);
        ImmersionBar.with(this).transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                .init();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this::onClick);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("会员充值记录");
        recyclerView = findViewById(com.velvotor.cn.R.id.recycler_view);
    }

    @Override
    protected void initData() {
        // The adapter is attached before the request starts, so the async callback always has a
        // list to fill.
        mAdapter = new VipRecordAdapter(com.velvotor.cn.R.layout.item_vip_record_layout);
        recyclerView.setAdapter(mAdapter);
        RecyclerViewHelper.initRecyclerViewV(this, recyclerView, mAdapter);
        getVipRecord();
    }

    private void getVipRecord() {
        new Internet().uservip_record(new Internet.Listener() {
            @Override
            public void Success(String data, String msg) {
                LogK.e("data=" + data);
                // Gson parsing and adapter updates are moved to the UI thread, because the
                // callback may arrive on another thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            VipRecordBean bean = new Gson().fromJson(data, VipRecordBean.class);
                            // A null or empty record list leaves the list empty. Parse errors are
                            // only printed.
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                mAdapter.setNewData(bean.getData());
                                // All records come in a single response, so load-more is marked
                                // finished right away.
                                mAdapter.loadMoreEnd();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(int errorcode, String msg) {
                // Only a request failure shows this toast. An empty or unparsable response shows
                // nothing.
                ToastUtil.showShort(Activity_Vip_Record.this,"获取记录失败");
            }
        });
    }

    public void onClick(View view) {
        // The back button is the only view routed here; it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int initLayout() {
        return com.velvotor.cn.R.layout.activity_vip_record_layout;
    }
}
