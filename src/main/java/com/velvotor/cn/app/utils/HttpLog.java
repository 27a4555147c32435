/*
 * Forwards OkHttp logging-interceptor lines to Android's info log under the HttpLogInfo tag.
 */
package com.velvotor.cn.app.utils;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLog implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        Log.i("HttpLogInfo", message);
    }
}
