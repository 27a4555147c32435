/** Stand-in for the Taku (AnyThink) ad SDK's ATNative: every native ad request answers "no ad" (onNativeAdLoadFail) on the main thread; never ready (not the vendor's code). */
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

public class ATNative {

    private static Handler sMainHandler;

    private final String placementId;
    private final ATNativeNetworkListener listener;
    private ATAdSourceStatusListener adSourceStatusListener;
    private ATAdMultipleLoadedListener adMultipleLoadedListener;
    private final Map<String, Object> localExtra = new HashMap<>();

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        synchronized (localExtra) {
            localExtra.clear();
            if (extra != null) {
                localExtra.putAll(extra);
            }
        }
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.adSourceStatusListener = listener;
    }

    public void setAdMultipleLoadedListener(ATAdMultipleLoadedListener listener) {
        this.adMultipleLoadedListener = listener;
    }

    /** No ad is filled: the listener hears onNativeAdLoadFail on the main thread. */
    public void makeAdRequest() {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNativeAdLoadFail(new AdError("4001", "no fill for placement " + placementId));
                }
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(false);
    }

    /** Null: no ad is cached. */
    public NativeAd getNativeAd() {
        return null;
    }

    /** Null: no ad is cached. */
    public NativeAd getNativeAd(ATShowConfig showConfig) {
        return null;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    private static void post(Runnable r) {
        synchronized (ATNative.class) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
        }
        sMainHandler.post(r);
    }
}
