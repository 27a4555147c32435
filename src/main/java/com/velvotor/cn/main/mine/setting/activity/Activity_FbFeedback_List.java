/*
 * Lists the feedback records the user has submitted; Activity_PbFeedback opens it from its 记录
 * action. initData sets up a FeedbackListAdapter on the RecyclerView and then fetches the records
 * once through Internet.feedbackUid. The Gson-parsed reply is given to the adapter on the UI
 * thread, and on failure the server's own message is shown as a toast.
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
import com.velvotor.cn.main.mine.setting.adapter.FeedbackListAdapter;
import com.velvotor.cn.main.mine.setting.bean.FeedbackRecordBean;
import com.velvotor.cn.utils.RecyclerViewHelper;
import com.velvotor.cn.utils.ToastUtil;

public class Activity_FbFeedback_List extends BaseActivity {
    private RecyclerView recycler_view;
    private FeedbackListAdapter mAdapter;


    @Override
    protected int initLayout() {
        return com.velvotor.cn.R.layout.activity_feedback_list_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These settings come before super.onCreate so they are in effect when the base class's
        // onCreate runs.
        setShowTitleBar(false);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this::onClick);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("反馈记录");
        recycler_view = findViewById(com.velvotor.cn.R.id.recycler_view);
    }

    @Override
    protected void initData() {
        initRv();
    }

    private void initRv() {
        mAdapter = new FeedbackListAdapter(com.velvotor.cn.R.layout.item_feedback_layout);
        recycler_view.setAdapter(mAdapter);
        // The adapter must exist before getFeedbackList runs, because the callback writes straight
        // into mAdapter.
        RecyclerViewHelper.initRecyclerViewV(Activity_FbFeedback_List.this, recycler_view, mAdapter);
        getFeedbackList();
    }

    /**
     * Fetches the feedback records through feedbackUid.
     */
    private void getFeedbackList() {
        new Internet().feedbackUid(new Internet.Listener() {
            @Override
            public void Success(String data, String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The work runs inside runOnUiThread so the adapter is changed only on the
                        // main thread.
                        try {
                            FeedbackRecordBean mBean = new Gson()
                                    .fromJson(data, FeedbackRecordBean.class);
                            // There is no null or size check here, so whatever list the bean
                            // holds, an empty one included, is passed to setNewData.
                            mAdapter.setNewData(mBean.getData());
                            // Only one request is made, so load-more is ended as soon as the data
                            // is set.
                            mAdapter.loadMoreEnd();
                        } catch (Exception e) {
                            // Parse errors, including a null bean from an empty reply, are caught
                            // here and leave the list as it was.
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(int errorCode, String message) {
                // Unlike the gold and withdrawal screens, the server's message is shown rather
                // than a fixed text.
                ToastUtil.showShort(Activity_FbFeedback_List.this, message);
            }
        });
    }

    /**
     * The back button is the only view routed here; it closes the list.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

}
