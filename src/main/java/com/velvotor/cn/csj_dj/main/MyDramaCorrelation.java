/*
 * Hosts two child fragments in a ViewPager behind a two-tab header and keeps the header in step
 * with the page. Tapping a tab and swiping both end in setCheck. setCheck colours the chosen tab's
 * title and underline, greys the other tab, and moves the pager. Page 0 is MyCorrelationVideo2 and
 * page 1 is MyCorrelationVideo1.
 */
package com.velvotor.cn.csj_dj.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velvotor.cn.R;
import com.velvotor.cn.aliplayer.fragment.MyCorrelationVideo2;
import com.velvotor.cn.base.BaseFragment;
import com.velvotor.cn.main.adapter.TabFragmentPagerAdapter;
import com.velvotor.cn.utils.LogK;

import java.util.ArrayList;
import java.util.List;

public class MyDramaCorrelation extends BaseFragment {

    private ViewPager mViewPager;
    /**
     * Raw list of the child fragments in page order. Its size also sets the offscreen page limit.
     */
    private List list;
    private TextView tv_title1, tv_title2;
    private View view1, view2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData(View root) {
        LinearLayout ll_01 = root.findViewById(R.id.ll_01);
        LinearLayout ll_02 = root.findViewById(R.id.ll_02);
        ll_01.setOnClickListener(v -> onClick(v));
        ll_02.setOnClickListener(v -> onClick(v));
        tv_title1 = root.findViewById(R.id.tv_title1);
        tv_title2 = root.findViewById(R.id.tv_title2);
        view1 = root.findViewById(R.id.view1);
        view2 = root.findViewById(R.id.view2);
        mViewPager = root.findViewById(R.id.viewPager);
        list = new ArrayList();
        list.add(new MyCorrelationVideo2());
        list.add(new MyCorrelationVideo1());
        mViewPager.addOnPageChangeListener(new MyPagerChangeListener());
        // Using the child fragment manager ties the pages' lifecycle to this fragment.
        TabFragmentPagerAdapter tabAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), list);
        mViewPager.setAdapter(tabAdapter);
        // initData never calls setCheck, so the tab colours at start come from the layout.
        mViewPager.setCurrentItem(0);
        // The limit equals the page count of 2, so neither page is destroyed while the other is
        // shown, and each keeps its loaded lists.
        mViewPager.setOffscreenPageLimit(list.size());
        LogK.e("片单 initData");
        initData = true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fm_drama_correlation_layout;
    }


    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int i) {
            //页面切换时，标题选中状态跟着联动变化
            setCheck(i);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    private boolean initData;

    /**
     * Only logs and raises the flag; each child page handles its own refresh.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogK.e("片单 isVisibleToUser=" + isVisibleToUser);
        if (isVisibleToUser) {
            if (!initData) {
                initData = true;
            }
        }
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_01:
                setCheck(0);
                break;
            case R.id.ll_02:
                setCheck(1);
                break;
        }
    }

    /**
     * Handles positions 0 and 1; any other value leaves the colours alone but still moves the
     * pager. After a tab tap, onPageSelected can run this again with the same position, which
     * reapplies the same colours.
     */
    private void setCheck(int position) {
        LogK.e("position=" + position);
        switch (position) {
            case 0:
                tv_title1.setTextColor(Color.parseColor("#0657FC"));
                view1.setBackgroundColor(Color.parseColor("#0657FC"));
                tv_title2.setTextColor(Color.parseColor("#404040"));
                view2.setBackgroundColor(Color.parseColor("#EDEDED"));
                break;
            case 1:
                tv_title2.setTextColor(Color.parseColor("#0657FC"));
                view2.setBackgroundColor(Color.parseColor("#0657FC"));
                tv_title1.setTextColor(Color.parseColor("#404040"));
                view1.setBackgroundColor(Color.parseColor("#EDEDED"));
                break;

        }
        // Runs after recolouring so a tab tap also moves the pager; after a swipe the pager is
        // already on that page.
        mViewPager.setCurrentItem(position);

    }
}
