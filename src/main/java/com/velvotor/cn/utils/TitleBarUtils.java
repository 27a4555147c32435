/*
 * Sets up an Activity's status bar through ImmersionBar. The hide path makes the bar transparent.
 * The show path paints it with a color, turns on automatic dark status-bar text and fits system
 * windows, and the public hideTitle overloads choose a path by the boolean flag.
 */
package com.velvotor.cn.utils;

import android.app.Activity;
import android.content.Context;

import com.gyf.immersionbar.ImmersionBar;
import com.velvotor.cn.R;

/**
 * 是否显示标题
 */
public class TitleBarUtils {

    /**
     * mContext must be an Activity, because each path casts it before handing it to ImmersionBar.
     */
    public static void hideTitle(boolean is_hide, Context mContext) {
        if (is_hide) {
            hideTitleBar(mContext);
        } else {
            initTitleBar(mContext);
        }
    }
    public static void hideTitle(boolean is_hide, Context mContext, int color) {
        if (is_hide) {
            hideTitleBar(mContext);
        } else {
            initTitleBar(mContext, color);
        }
    }
    /**
     * 隐藏标题栏
     *
     * @param mContext
     */
    private static void hideTitleBar(Context mContext) {
        ImmersionBar.with((Activity) mContext).transparentStatusBar()  //透明状态栏，不写默认透明色
                .init();
    }

    /**
     * 初始化标题栏
     *
     * @param mContext
     */
    private static void initTitleBar(Context mContext) {
        ImmersionBar.with((Activity) mContext).statusBarColor(R.color.white).                //状态栏颜色，不写默认透明色
                autoStatusBarDarkModeEnable(true, 0.2f).                       //自动状态栏字体变色，必须指定状态栏颜色才可以自动变色哦
                fitsSystemWindows(true).
                init();
    }

    /**
     * This uses the same chain as the white setup, with the caller's color value passed straight
     * to statusBarColor.
     */
    private static void initTitleBar(Context mContext, int color) {
        ImmersionBar.with((Activity) mContext).statusBarColor(color).                //状态栏颜色，不写默认透明色
                autoStatusBarDarkModeEnable(true, 0.2f).                       //自动状态栏字体变色，必须指定状态栏颜色才可以自动变色哦
                fitsSystemWindows(true).
                init();
    }
}
