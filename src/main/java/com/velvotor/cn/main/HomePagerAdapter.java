package com.velvotor.cn.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The main screen's tab pages. Keeps the legacy setUserVisibleHint behaviour, because the tab
 * pages refresh in setUserVisibleHint(true).
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;

    public HomePagerAdapter(ArrayList<Fragment> fragments, FragmentManager fm) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
