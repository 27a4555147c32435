package com.velvotor.cn.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.velvotor.cn.app.YcApp;

/**
 * Toasts for every thread: callers often run inside network callbacks, so each toast is posted to
 * the main looper. A null context falls back to the application context.
 */
public class ToastUtil {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(String msg) {
        show(YcApp.getContext(), msg, Toast.LENGTH_SHORT);
    }

    /**
     * Shows fallback when msg is empty.
     */
    public static void showShort(Context context, String msg, String fallback) {
        show(context, TextUtils.isEmpty(msg) ? fallback : msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * duration is in milliseconds; Android only knows short (about 2 s) and long (about 3.5 s),
     * so anything above 2000 ms shows long.
     */
    public static void show(Context context, String msg, int duration) {
        if (duration != Toast.LENGTH_SHORT && duration != Toast.LENGTH_LONG) {
            duration = duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        }
        final int length = duration;
        final Context ctx = context != null ? context.getApplicationContext() : YcApp.getContext();
        if (ctx == null || msg == null) {
            LogK.e("ToastUtil no context or message: " + msg);
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ctx, msg, length).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            HANDLER.post(r);
        }
    }
}
