/**
 * Stand-in for the Aliyun short-video common module's FastClickUtil
 * (com.aliyun.svideo.common.utils), written from the app's callers (not the vendor's code).
 */
package com.aliyun.svideo.common.utils;

import android.os.SystemClock;

public class FastClickUtil {

    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime = -1;

    /** True when the previous call was less than 500 ms ago (on the uptime clock). */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        boolean fast = lastClickTime >= 0 && now - lastClickTime < MIN_INTERVAL_MS;
        lastClickTime = now;
        return fast;
    }
}
