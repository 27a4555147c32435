/** Stand-in for the Taku (AnyThink) ad SDK's ATInterstitial: every load answers "no ad" (onInterstitialAdLoadFail) on the main thread (not the vendor's code). */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.HashMap;
import java.util.Map;

public class ATInterstitial {

    private static Handler sMainHandler;

    private final String placementId;
    private volatile ATInterstitialExListener listener;
    private ATAdRevenueListener adRevenueListener;
    private ATAdSourceStatusListener adSourceStatusListener;
    private ATAdMultipleLoadedListener adMultipleLoadedListener;
    private ATNativeAdCustomRender nativeAdCustomRender;
    private final Map<String, Object> localExtra = new HashMap<>();

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialExListener listener) {
        this.listener = listener;
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
        this.adRevenueListener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.adSourceStatusListener = listener;
    }

    public void setAdMultipleLoadedListener(ATAdMultipleLoadedListener listener) {
        this.adMultipleLoadedListener = listener;
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender render) {
        this.nativeAdCustomRender = render;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra.clear();
        if (extra != null) {
            localExtra.putAll(extra);
        }
    }

    /** No ad is filled: the listener hears onInterstitialAdLoadFail on the main thread. */
    public void load() {
        post(new Runnable() {
            @Override
            public void run() {
                ATInterstitialExListener l = listener;
                if (l != null) {
                    l.onInterstitialAdLoadFail(new AdError("4001", "no fill for placement " + placementId));
                }
            }
        });
    }

    /** This stand-in never fills an ad, so there is nothing to show. */
    public void show(Activity activity, ATShowConfig showConfig) {
    }

    private static void post(Runnable r) {
        synchronized (ATInterstitial.class) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
        }
        sMainHandler.post(r);
    }
}
