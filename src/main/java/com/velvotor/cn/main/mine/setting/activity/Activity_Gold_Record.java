/*
 * Shows where the user's gold coins came from, as a vertical RecyclerView backed by a
 * GoldRecordAdapter. initView binds the back button, title and list, and initData then attaches
 * the adapter and fetches the records once through Internet.get_gold. The reply is logged, parsed
 * with Gson on the UI thread and handed to the adapter, and a failure only shows a fixed toast.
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
import com.velvotor.cn.main.mine.bean.GetGoldRecordBean;
import com.velvotor.cn.main.mine.setting.adapter.GoldRecordAdapter;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.RecyclerViewHelper;
import com.velvotor.cn.utils.ToastUtil;

public class Activity_Gold_Record extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;
    private RecyclerView recyclerView;
    private GoldRecordAdapter mAdapter;

    @Override
    protected int initLayout() {
        return com.velvotor.cn.R.layout.activity_gold_record_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hiding the base title bar and styling the status bar happen before super.onCreate, so
        // both are set when the base class's onCreate runs.
        setShowTitleBar(false);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this::onClick);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("金币获取记录");
        // The list id comes from com.velvotor.cn.R, whereas the back button and title ids come
        // from com.shayu.juchang.R.
        recyclerView = findViewById(com.velvotor.cn.R.id.recycler_view);
    }

    @Override
    protected void initData() {
        mAdapter = new GoldRecordAdapter(com.velvotor.cn.R.layout.item_gold_record_layout);
        recyclerView.setAdapter(mAdapter);
        RecyclerViewHelper.initRecyclerViewV(this, recyclerView, mAdapter);
        // The request is started last, after the adapter is attached, because the callback fills
        // mAdapter.
        getGoldRecord();
    }

    /**
     * Fetches the gold records through get_gold.
     */
    private void getGoldRecord() {
        new Internet().get_gold(new Internet.Listener() {
            @Override
            public void Success(String data, String msg) {
                // The raw reply is logged before parsing, so it is visible even when parsing
                // fails.
                LogK.e("data=" + data);
                // Parsing and the adapter update are posted to the main thread whichever thread
                // delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            GetGoldRecordBean mBean = new Gson().fromJson(data, GetGoldRecordBean.class);
                            // A null or empty list skips both setNewData and loadMoreEnd, leaving
                            // the current list unchanged.
                            if (mBean.getData() != null && mBean.getData().size() > 0) {
                                mAdapter.setNewData(mBean.getData());
                                // The full history comes in one response, so load-more is ended
                                // right after the data is set.
                                mAdapter.loadMoreEnd();
                            }
                        } catch (Exception e) {
                            // A bad reply, or a null bean from an empty one, is caught here; the
                            // stack trace is printed and nothing on screen changes.
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(int errorCode, String message) {
                // The same fixed message is shown for every failure; errorCode and message are
                // ignored.
                ToastUtil.showShort(Activity_Gold_Record.this, "获取记录失败");
            }
        });
    }

    /**
     * Only the back button reaches this handler, and it finishes the activity.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

}
