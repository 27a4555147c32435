/**
 * Stand-in for the Aliyun short-video common module's ToastUtils
 * (com.aliyun.svideo.common.utils), written from the app's callers (not the vendor's code).
 */
package com.aliyun.svideo.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    /** Shows a short toast, on the main thread. */
    public static void show(final Context context, final String message) {
        if (context == null) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
