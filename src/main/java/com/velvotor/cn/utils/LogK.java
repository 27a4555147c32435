/*
 * Wraps android.util.Log under the fixed tag "LogK", prefixing each message with its level and
 * "http data:". Every message is dropped unless Constants.APP_DEBUG_PRINT is true.
 */
package com.velvotor.cn.utils;

import android.util.Log;

import com.velvotor.cn.app.Constants;

public class LogK {


    public static void d(String string) {
        // The flag is checked on each call, but callers still build the message string before the
        // check.
        if (Constants.APP_DEBUG_PRINT) {
            Log.d("LogK", "LogK.d http data: " + string);
        }
    }

    public static void e(String msg) {
        if (Constants.APP_DEBUG_PRINT) {
            Log.e("LogK", "LogK.e http data: " + msg);
        }
    }

    public static void i(String msg) {
        if (Constants.APP_DEBUG_PRINT) {
            Log.i("LogK", "LogK.i http data: " + msg);
        }
    }

    public static void w(String msg) {
        if (Constants.APP_DEBUG_PRINT) {
            Log.w("LogK", "LogK.w http data: " + msg);
        }
    }

    public static void v(String msg) {
        if (Constants.APP_DEBUG_PRINT) {
            Log.v("LogK", "LogK.v http data: " + msg);
        }
    }
}
