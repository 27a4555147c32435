/*
 * Initializes and starts the ad SDK once per process and keeps the outcome in static state that
 * later callers can query. init builds the config and calls TTAdSdk.init, then start. The sInit
 * and sStart flags block repeated init and start, and a failed start clears sStart so start can be
 * attempted again. adInitState is 0 until the start callback arrives, 1 on success and 2 on
 * failure. getAdInitState replays a finished result at once and keeps the callback for a later
 * one. Either outcome also posts a notification through ThreadUtils.runOnUIThread.
 */
package com.velvotor.cn.ad.csjad;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Looper;

import com.bytedance.android.dy.sdk.DouYinSDK;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.utils.LogK;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class TTAdManagerHolder {

    /**
     * Set once after TTAdSdk.init returns and never reset, so the SDK is initialized at most once.
     */
    private static boolean sInit;
    private static boolean sStart;
    /**
     * 0 = pending, 1 = start succeeded, 2 = start failed.
     */
    private static int adInitState;
    /**
     * Holds only the latest subscriber; each getAdInitState call replaces the previous one.
     */
    static AdInitSuccess  adSuccess;

    /**
     * With state 0 the callback is only stored and fires later from the start callback. With state
     * 1 or 2 it fires now and stays stored, so after a failure a retried start that succeeds would
     * call it again.
     */
    public static void getAdInitState(AdInitSuccess adSuccess1) {
        adSuccess = adSuccess1;
        if(adInitState ==1){
            adSuccess.success();
        }else if(adInitState ==2){
            adSuccess.error();
        }
        LogK.e("adInitState="+adInitState);
    }

    public interface AdInitSuccess {
        void success();
        void error();
    }

    /**
     * Used by AdSplashUtils to create ad loaders; only meaningful after init has run.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    private static void doInit(Context context) {
        if (sInit) {
            return;
        }
        TTAdSdk.init(context, buildConfig(context));
        // Set after init returns, so if TTAdSdk.init throws, the flag stays false and a later call
        // retries.
        sInit = true;
        start(context);
    }

    public static void start(Context context) {
        // start is a no-op before init, since the SDK must be initialized first.
        if (!sInit)
            return;
        if (sStart)
            return;
        // The subscriber is called on whatever thread delivers the result; only the follow-up
        // notification is handed to runOnUIThread.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                LogK.i("success: " + TTAdSdk.isInitSuccess());
                adInitState =1;
                if(adSuccess != null){
                    adSuccess.success();
                }
                ThreadUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        LogK.e("1主线程?=" + (Looper.myLooper() == Looper.getMainLooper()));
                        DouYinSDK.getInstance().notifyTTAdLoadFinished();
                    }
                });
            }

            @Override
            public void fail(int i, String s) {
                // Clearing the flag lets a later start call try again.
                sStart = false;
                LogK.i("fail:  code = " + i + " msg = " + s);
                adInitState =2;
                if(adSuccess != null){
                    adSuccess.error();
                }
                ThreadUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        LogK.e("2主线程?=" + (Looper.myLooper() == Looper.getMainLooper()));
                        DouYinSDK.getInstance().notifyTTAdLoadFinished();
                    }
                });
            }
        });
        // Set once the start request has been handed to the SDK, which blocks duplicate start
        // calls while a result is pending.
        sStart = true;
        LogK.e("sStart=" + sStart);
    }

    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(Constants.CSJ_APPID)
                .appName(Constants.APP_NAME)
                .paid(true)
                .debug(Constants.APP_DEBUG_PRINT)
                .useMediation(true)
                .customController(getTTCustomController())
                .setMediationConfig(new MediationConfig.Builder()
                        .setCustomLocalConfig(loadLocalConfig(context))
                        .build())
                .build();
    }

    /**
     * A missing or empty asset makes getJson return an empty string, which fails to parse, so null
     * is passed on as the local mediation config.
     */
    private static JSONObject loadLocalConfig(Context context) {
        JSONObject jsonObject = null;
        try {
            // The asset name depends on the app id, for example "site_config_" followed by the
            // value of Constants.CSJ_APPID.
            jsonObject = new JSONObject(getJson("site_config_" + Constants.CSJ_APPID, context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Joins the file's lines without separators, which keeps JSON valid because line breaks there
     * are only whitespace. On an IOException it returns whatever was read so far, which is empty
     * if the open call failed. The try-with-resources closes the reader on both paths.
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Location access is refused only for one channel value. Android ID and phone state access are
     * always refused, and the remaining hooks keep the SDK's defaults.
     */
    private static TTCustomController getTTCustomController() {
        return new TTCustomController() {
            @Override
            public boolean isCanUseLocation() {
                String channel = YcApp.getChannel();
                // A null channel falls through to allowing location.
                if (channel != null && channel.equals("oppo")) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public boolean isCanUseAndroidId() {
                return false;
            }

            @Override
            public String getMacAddress() {
                return super.getMacAddress();
            }

            @Override
            public boolean isCanUseWifiState() {
                return super.isCanUseWifiState();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return super.isCanUseWriteExternal();
            }

            @Override
            public boolean isCanUsePhoneState() {
                return false;
            }

            @Override
            public String getDevOaid() {
                return super.getDevOaid();
            }

            @Override
            public String getAndroidId() {
                return super.getAndroidId();
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return super.isCanUsePermissionRecordAudio();
            }

            @Override
            public boolean alist() {
                return false;
            }
        };
    }
}
