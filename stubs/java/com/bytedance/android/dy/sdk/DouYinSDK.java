/**
 * Stand-in for the DouYin open SDK's DouYinSDK (com.bytedance.android.dy.sdk), written from the
 * app's callers (not the vendor's code). It loads nothing from any network: init() checks the
 * config it is given and reports through its InitializeListener on the main thread (success when an
 * app id is set); start() and notifyTTAdLoadFinished() only note the call; nothing is shown.
 */
package com.bytedance.android.dy.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.android.dy.sdk.api.InitializeListener;
import com.bytedance.android.dy.sdk.api.SdkInitConfig;
import com.bytedance.android.dy.sdk.internal.awemeopen.series.SeriesInitConfig;

public class DouYinSDK {

    /** init() error code: the config or its app id is missing. */
    private static final int ERROR_INVALID_CONFIG = -1;

    private static final DouYinSDK INSTANCE = new DouYinSDK();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private volatile SdkInitConfig config;
    private volatile SeriesInitConfig seriesConfig;
    private volatile boolean initialized;
    private volatile boolean started;
    private volatile boolean adSdkReady;

    private DouYinSDK() {
    }

    public static DouYinSDK getInstance() {
        return INSTANCE;
    }

    public void init(SdkInitConfig config) {
        this.config = config;
        final InitializeListener listener = config == null ? null : config.getInitializeListener();
        final boolean ok = config != null && !TextUtils.isEmpty(config.getAppId());
        initialized = ok;
        if (listener == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    listener.onInitializeSuccess();
                } else {
                    listener.onInitializeFail(ERROR_INVALID_CONFIG);
                }
            }
        });
    }

    /** Keeps the host's series-playback hooks. */
    public void intSeriesConfig(SeriesInitConfig seriesConfig) {
        this.seriesConfig = seriesConfig;
    }

    /** Starts the SDK's work; there is none to do here and nothing is shown. */
    public void start() {
        started = true;
    }

    /** The host's ad SDK finished starting (either way). */
    public void notifyTTAdLoadFinished() {
        adSdkReady = true;
    }
}
