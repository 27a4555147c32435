/** Part of the stand-in for the DJX short-drama content SDK (not the vendor's code): main-thread delivery of the replacement's callbacks. */
package com.bytedance.sdk.djx.core;

import android.os.Handler;
import android.os.Looper;

public final class DJXMain {
    private static Handler handler;

    private DJXMain() {
    }

    public static synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static void post(Runnable r) {
        handler().post(r);
    }
}
