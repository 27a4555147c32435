/*
 * Serves ViewPager2 pages straight from a caller-supplied list of fragments, position i being
 * element i.
 */
package com.velvotor.cn.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 pages from a fixed list of fragments.
 */
public class MyFragmentStateAdapter extends FragmentStateAdapter {

    /**
     * Kept as passed, so the page count and each page follow the list as it is when asked.
     */
    private final List<Fragment> fragments;

    public MyFragmentStateAdapter(FragmentManager fm, Lifecycle lifecycle, List<Fragment> fragments) {
        super(fm, lifecycle);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the list's own instance, so each position always maps to the same fragment
        // object.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
