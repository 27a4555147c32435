/** Stand-in for the Taku (AnyThink) ad SDK's ATSplashAd: every load answers "no ad" (onNoAdError) on the main thread; never ready (not the vendor's code). */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.AdError;
import com.anythink.dlopt.api.ATAppDownloadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The listener setters, setLocalExtra and fetchAdTimeout are only stored: onNoAdError is the sole
 * callback fired, whereas the real SDK loads within that timeout and reports loads, shows, revenue
 * and downloads through these listeners.
 */
public class ATSplashAd {

    private static Handler sMainHandler;

    private final String placementId;
    private final int fetchAdTimeout;
    private volatile ATSplashExListener listener;
    private ATAdSourceStatusListener adSourceStatusListener;
    private ATAdMultipleLoadedListener adMultipleLoadedListener;
    private ATAdRevenueListener adRevenueListener;
    private ATAppDownloadListener adDownloadListener;
    private ATNativeAdCustomRender nativeAdCustomRender;
    private final Map<String, Object> localExtra = new HashMap<>();

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
        this.fetchAdTimeout = fetchAdTimeout;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra.clear();
        if (extra != null) {
            localExtra.putAll(extra);
        }
    }

    public void setAdListener(ATSplashExListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        this.adSourceStatusListener = listener;
    }

    public void setAdMultipleLoadedListener(ATAdMultipleLoadedListener listener) {
        this.adMultipleLoadedListener = listener;
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
        this.adRevenueListener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
        this.adDownloadListener = listener;
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender render) {
        this.nativeAdCustomRender = render;
    }

    /** No ad is filled: the listener hears onNoAdError on the main thread. */
    public void loadAd() {
        post(new Runnable() {
            @Override
            public void run() {
                ATSplashExListener l = listener;
                if (l != null) {
                    l.onNoAdError(new AdError("4001", "no fill for placement " + placementId));
                }
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(false);
    }

    public List<ATAdInfo> checkValidAdCaches() {
        return new ArrayList<>();
    }

    public boolean isAdReady() {
        return false;
    }

    /** There is never an ad to show: the listener hears onNoAdError on the main thread. */
    public void show(Activity activity, ViewGroup container) {
        loadAd();
    }

    /**
     * Does nothing here; the real SDK records the user's arrival at the scenario for its
     * statistics.
     */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    private static void post(Runnable r) {
        synchronized (ATSplashAd.class) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
        }
        sMainHandler.post(r);
    }
}
