/**
 * Stand-in for the Aliyun player base module's ScreenUtils
 * (com.aliyun.player.aliyunplayerbase.util), written from the app's callers (not the vendor's
 * code).
 */
package com.aliyun.player.aliyunplayerbase.util;

import android.content.Context;

public class ScreenUtils {

    /** The display width in px. */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
