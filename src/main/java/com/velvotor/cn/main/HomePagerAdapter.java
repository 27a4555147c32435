package com.velvotor.cn.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velvotor.cn.main.adapter.TabFragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The main screen's tab pages: the app's TabFragmentPagerAdapter (legacy setUserVisibleHint behaviour,
 * which the tab pages refresh in), taking its arguments in MainActivity's order.
 */
public class HomePagerAdapter extends TabFragmentPagerAdapter {

    public HomePagerAdapter(ArrayList<Fragment> fragments, FragmentManager fm) {
        super(fm, fragments);
    }
}
