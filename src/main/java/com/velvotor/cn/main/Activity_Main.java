/*
 * Hosts the main screen, where six bottom-tab rows switch a ViewPager2 holding six fragments. Each
 * page change recolors the tab icons so that only the selected one shows its highlighted drawable.
 * An int "position" extra chooses the tab on resume; it can arrive at launch or through
 * onNewIntent. Both save-state overrides clear the Bundle after the superclass fills it, so
 * nothing stored there is kept.
 */
package com.velvotor.cn.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.android.dy.sdk.DouYinSDK;
import com.velvotor.cn.R;
import com.velvotor.cn.base.BaseActivity;
import com.velvotor.cn.csj_dj.main.MyChannelTypeFragment;
import com.velvotor.cn.csj_dj.main.MyDramaCorrelation;
import com.velvotor.cn.csj_dj.main.MyDramaDrawFragment;
import com.velvotor.cn.dy.fragments.SeriesHomeFragment;
import com.velvotor.cn.main.adapter.MyFragmentStateAdapter;
import com.velvotor.cn.main.fragment.Fm_Page_Setting;
import com.velvotor.cn.main.fragment.Fm_Welfare;
import com.velvotor.cn.utils.DateUtils;
import com.velvotor.cn.utils.LogK;

import java.util.ArrayList;
import java.util.List;

public class Activity_Main extends BaseActivity {

    /**
     * Suffixes 01 to 06 match pager pages 0 to 5 in onClick and initPosition.
     */
    private LinearLayout ll_01, ll_02, ll_03, ll_04, ll_05, ll_06;
    private ImageView iv_01, iv_02, iv_03, iv_04, iv_05, iv_06;
    private TextView tv_01, tv_02, tv_03, tv_04, tv_05, tv_06;

    ViewPager2 viewPager;

    @Override
    protected int initLayout() {
        return R.layout.activity_main_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        setShowTitleBar(false);
        super.onCreate(savedInstanceState);
        DouYinSDK.getInstance().start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A value of -1 means no tab was requested. The extra is removed once used, so a later
        // resume keeps the tab the user chose.
        int position = getIntent().getIntExtra("position", -1);
        LogK.e("position=" + position);
        if (position != -1) {
            getIntent().removeExtra("position");
            changeViewPager(position);
        }
    }

    /**
     * Used to return to the first page with a smooth scroll.
     */
    public void changeViewPager() {
        viewPager.setCurrentItem(0, true);
    }

    public void changeViewPager(int position) {
        // ViewPager2 clamps the index to the adapter's range, so a position of 9 lands on page 5.
        viewPager.setCurrentItem(position, true);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    @Override
    protected void initView() {
        ll_01 = findViewById(R.id.ll_01);
        ll_01.setOnClickListener(this::onClick);
        ll_02 = findViewById(R.id.ll_02);
        ll_02.setOnClickListener(this::onClick);
        ll_03 = findViewById(R.id.ll_03);
        ll_03.setOnClickListener(this::onClick);
        ll_04 = findViewById(R.id.ll_04);
        ll_04.setOnClickListener(this::onClick);
        ll_05 = findViewById(R.id.ll_05);
        ll_05.setOnClickListener(this::onClick);
        ll_06 = findViewById(R.id.ll_06);
        ll_06.setOnClickListener(this::onClick);

        iv_01 = findViewById(R.id.iv_01);
        iv_02 = findViewById(R.id.iv_02);
        iv_03 = findViewById(R.id.iv_03);
        iv_04 = findViewById(R.id.iv_04);
        iv_05 = findViewById(R.id.iv_05);
        iv_06 = findViewById(R.id.iv_06);

        tv_01 = findViewById(R.id.tv_01);
        tv_02 = findViewById(R.id.tv_02);
        tv_03 = findViewById(R.id.tv_03);
        tv_04 = findViewById(R.id.tv_04);
        tv_05 = findViewById(R.id.tv_05);
        tv_06 = findViewById(R.id.tv_06);

        viewPager = findViewById(R.id.viewPager);
        // The order of this list fixes the page indexes used by onClick and initPosition;
        // reordering it requires updating both.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new MyDramaDrawFragment());
        fragmentList.add(new MyChannelTypeFragment());
        fragmentList.add(new SeriesHomeFragment());
        fragmentList.add(new MyDramaCorrelation());
        fragmentList.add(new Fm_Welfare());
        fragmentList.add(new Fm_Page_Setting());

        viewPager.setAdapter(new MyFragmentStateAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList));
        viewPager.registerOnPageChangeCallback(PagerChangeListener());
        // Swiping is disabled, so pages change only through tab clicks or changeViewPager.
        viewPager.setUserInputEnabled(false);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume runs after onNewIntent and reads getIntent(), so replacing the intent here lets
        // a new "position" extra take effect.
        setIntent(intent);
    }

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_01:
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_02:
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_03:
                viewPager.setCurrentItem(2);
                break;
            case R.id.ll_04:
                viewPager.setCurrentItem(3);
                break;
            case R.id.ll_05:
                viewPager.setCurrentItem(4);
                break;
            case R.id.ll_06:
                viewPager.setCurrentItem(5);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        LogK.e("DateUtils.timeStamp()= " + DateUtils.timeStamp());
    }

    private ViewPager2.OnPageChangeCallback PagerChangeListener() {
        return new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                initPosition(position);
            }
        };
    }

    private void initPosition(int position) {
        // Every icon is first reset to its unselected drawable, and then only the selected tab's
        // icon is swapped. For example, position 2 gives iv_03 image_iv_31 and the other five
        // their 0 variants. A position outside 0 to 5 leaves all six unselected.
        iv_01.setImageDrawable(getDrawable(R.mipmap.image_iv_10));
        iv_02.setImageDrawable(getDrawable(R.mipmap.image_iv_20));
        iv_03.setImageDrawable(getDrawable(R.mipmap.image_iv_30));
        iv_04.setImageDrawable(getDrawable(R.mipmap.image_iv_40));
        iv_05.setImageDrawable(getDrawable(R.mipmap.image_iv_50));
        iv_06.setImageDrawable(getDrawable(R.mipmap.image_iv_60));
        switch (position) {
            case 0:
                iv_01.setImageDrawable(getDrawable(R.mipmap.image_iv_11));
                break;
            case 1:
                iv_02.setImageDrawable(getDrawable(R.mipmap.image_iv_21));
                break;
            case 2:
                iv_03.setImageDrawable(getDrawable(R.mipmap.image_iv_31));
                break;
            case 3:
                iv_04.setImageDrawable(getDrawable(R.mipmap.image_iv_41));
                break;
            case 4:
                iv_05.setImageDrawable(getDrawable(R.mipmap.image_iv_51));
                break;
            case 5:
                iv_06.setImageDrawable(getDrawable(R.mipmap.image_iv_61));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing, so the activity and its
        // pages remain in place.
        moveTaskToBack(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Clears the Bundle the same way as the single-argument override.
        outState.clear();
    }
}
