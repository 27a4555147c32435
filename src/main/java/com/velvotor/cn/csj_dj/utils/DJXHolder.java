package com.velvotor.cn.csj_dj.utils;

import android.app.Application;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.utils.LogK;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Starts the short-drama content SDK with DJXRouterImpl as its login router and reports the
 * outcome through onStarted on the main thread. Once started, later calls report at once; calls
 * made while a start is running hear that start's outcome.
 */
public class DJXHolder {

    private static final List<Function1<Boolean, Unit>> pending = new ArrayList<>();
    private static boolean starting = false;

    public static void init(Application app, Function1<Boolean, Unit> onStarted) {
        if (DJXSdk.isStartSuccess()) {
            if (onStarted != null) {
                onStarted.invoke(true);
            }
            return;
        }
        synchronized (pending) {
            if (onStarted != null) {
                pending.add(onStarted);
            }
            if (starting) {
                return;
            }
            starting = true;
        }
        DJXSdkConfig config = new DJXSdkConfig.Builder()
                .debug(Constants.APP_DEBUG_PRINT)
                .router(new DJXRouterImpl())
                .build();
        DJXSdk.init(app, config);
        DJXSdk.start(new DJXSdk.StartListener() {
            @Override
            public void onStartComplete(boolean isSuccess, String message) {
                LogK.e("DJX start " + isSuccess + " " + message);
                List<Function1<Boolean, Unit>> callbacks;
                synchronized (pending) {
                    starting = false;
                    callbacks = new ArrayList<>(pending);
                    pending.clear();
                }
                for (Function1<Boolean, Unit> callback : callbacks) {
                    callback.invoke(isSuccess);
                }
            }
        });
    }
}
