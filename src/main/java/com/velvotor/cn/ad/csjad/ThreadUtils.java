package com.velvotor.cn.ad.csjad;

import com.velvotor.cn.dy.utils.ThreadUtil;

/**
 * The ad code's name for the app's main-thread helper: hands on to dy.utils.ThreadUtil, which runs the work
 * at once on the main thread and posts it there from any other thread.
 */
public class ThreadUtils {

    public static void runOnUIThread(Runnable runnable) {
        ThreadUtil.INSTANCE.runOnUIThread(runnable);
    }
}
