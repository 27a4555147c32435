/*
 * Implements the SDK's IDJXCustomView hook for inserting a custom view into the drama page.
 * notifyListener stores the listener it receives, and createHolder, selectHolder and onDestroy
 * only write debug logs. bindHolder builds a vertical layout with an empty container but returns
 * null, so no view is ever handed to the SDK.
 */
package com.velvotor.cn.csj_dj.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.sdk.djx.IDJXCustomView;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.utils.LogK;

/**
 * 短剧沉浸页插入的自定义视图
 */
public class DramaDrawAdView2 implements IDJXCustomView {
    /**
     * Null until the SDK calls notifyListener; a later call replaces the stored listener.
     */
    private IDJXCustomView.IDJXNotifyListener myListener = null;

    @Override
    public void notifyListener(IDJXCustomView.IDJXNotifyListener listener) {
        myListener = listener;
    }

    @Override
    public void createHolder(int viewType, int position) {
        LogK.d("DramaDrawAdView createHolder");

    }

    @Override
    public View bindHolder(int viewType, int position) {
        // Every bind builds a new layout on the application context from YcApp, and nothing is
        // cached between calls.
        LinearLayout mLayout = new LinearLayout(YcApp.getInstances());
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setGravity(Gravity.CENTER);
        mLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        FrameLayout mAdContainerLayout = new FrameLayout(YcApp.getInstances());
        // The container sits inside a LinearLayout but is given FrameLayout.LayoutParams, and it
        // has no children.
        mAdContainerLayout.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mLayout.addView(mAdContainerLayout);
        // 容器已创建但未返回，当前不插入视图
        return null;
    }

    @Override
    public void selectHolder(int viewType, int position) {
        LogK.d("DramaDrawAdView selectHolder");
    }

    @Override
    public void onDestroy() {
        LogK.d("DramaDrawAdView onDestroy");
    }

}
