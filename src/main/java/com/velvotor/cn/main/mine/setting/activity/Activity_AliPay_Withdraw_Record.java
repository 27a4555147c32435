/*
 * Shows the user's Alipay withdrawal history in a vertical RecyclerView. initView binds the back
 * button, title and list, then initData attaches an AliPayWithdrawRecordAdapter and requests the
 * records once through Internet.aliPayWidthdraw_Record. The JSON reply is parsed with Gson on the
 * UI thread and handed to the adapter, while a failed request only shows a toast.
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
import com.velvotor.cn.main.mine.bean.AliPayWithdrawRecordBean;
import com.velvotor.cn.main.mine.setting.adapter.AliPayWithdrawRecordAdapter;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.RecyclerViewHelper;
import com.velvotor.cn.utils.ToastUtil;

public class Activity_AliPay_Withdraw_Record extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;
    private RecyclerView recyclerView;
    private AliPayWithdrawRecordAdapter mAdapter;

    @Override
    protected int initLayout() {
        return com.velvotor.cn.R.layout.activity_alipay_withdraw_record_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title bar flag and status bar style are set before super.onCreate, so they are
        // already in place when the base class's onCreate runs.
        setShowTitleBar(false);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this::onClick);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("提现记录");
        // The list id comes from com.velvotor.cn.R, while the back button and title ids come from
        // com.shayu.juchang.R.
        recyclerView = findViewById(com.velvotor.cn.R.id.recycler_view);
    }

    @Override
    protected void initData() {
        mAdapter = new AliPayWithdrawRecordAdapter(com.velvotor.cn.R.layout.item_alipay_withdraw_record_layout);
        recyclerView.setAdapter(mAdapter);
        // The adapter is assigned and configured before the request starts, so the callback always
        // finds mAdapter set.
        RecyclerViewHelper.initRecyclerViewV(this, recyclerView, mAdapter);
        getWithdrawRecord();
    }

    private void getWithdrawRecord() {
        new Internet().aliPayWidthdraw_Record(new Internet.Listener() {
            @Override
            public void Success(String data, String msg) {
                LogK.e("data=" + data);
                // Parsing and the adapter update are posted with runOnUiThread, so the list is
                // touched only on the main thread whichever thread calls the listener.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AliPayWithdrawRecordBean mBean = new Gson().fromJson(data, AliPayWithdrawRecordBean.class);
                            // A null or empty record list leaves the adapter untouched and skips
                            // loadMoreEnd, so the screen keeps whatever it showed before.
                            if (mBean.getData() != null && mBean.getData().size() > 0) {
                                mAdapter.setNewData(mBean.getData());
                                // All records arrive in this single response, so the load-more
                                // footer is closed as soon as the list is filled.
                                mAdapter.loadMoreEnd();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(int errorCode, String message) {
                // Any failure shows the same fixed text; errorCode and the server message are not
                // used.
                ToastUtil.showShort(Activity_AliPay_Withdraw_Record.this, "获取记录失败");
            }
        });
    }

    /**
     * Only the back button is routed here, and it closes the screen.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

}
