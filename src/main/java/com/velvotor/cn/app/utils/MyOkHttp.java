/*
 * Supplies one process-wide OkHttpClient, built on the first myClient call with a logging
 * interceptor that writes through HttpLog and a 5-second connect timeout. Every call also checks
 * connectivity and shows a short toast when offline, but still returns the client.
 */
package com.velvotor.cn.app.utils;

import android.widget.Toast;

import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.utils.AppUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class MyOkHttp {
    private static OkHttpClient client;

    /**
     * httpClient统一设置和配置
     */
    public static OkHttpClient myClient() {

        HttpLoggingInterceptor loggingInterceptor = null;
        // Full request and response bodies are logged only when Constants.APP_DEBUG_PRINT is set;
        // otherwise nothing is logged.
        if (Constants.APP_DEBUG_PRINT) {
            loggingInterceptor = new HttpLoggingInterceptor(new HttpLog()).setLevel(HttpLoggingInterceptor.Level.BODY);
        } else {
            loggingInterceptor = new HttpLoggingInterceptor(new HttpLog()).setLevel(HttpLoggingInterceptor.Level.NONE);
        }

        // Only the first call builds the client, so the log level chosen then stays for the whole
        // process. Interceptors made on later calls are dropped.
        if (client == null) {
            client = new OkHttpClient().newBuilder()
                    .addNetworkInterceptor(loggingInterceptor)
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .build();
        }

        // Needs YcApp.getContext(), so it depends on YcApp.onCreate having run.
        if (!AppUtil.connectStatus(YcApp.getContext())) {
            Toast.makeText(YcApp.getContext(), "无网络连接", Toast.LENGTH_SHORT).show();
        }

        return client;
    }
}
