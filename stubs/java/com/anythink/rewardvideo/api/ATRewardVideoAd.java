/**
 * Stand-in for the Taku (AnyThink) ad SDK's ATRewardVideoAd: a load answers loaded; a show of the
 * loaded ad answers play start, play end, reward (with a small eCPM) and closed, in that order on
 * the main thread. No video is played (not the vendor's code).
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ATRewardVideoAd {

    /** eCPM reported for every rewarded show. */
    static final double REWARD_ECPM = 8.0;

    private static Handler sMainHandler;

    private final String placementId;
    private volatile ATRewardVideoExListener listener;
    private volatile ATAdRevenueListener adRevenueListener;
    private ATAdSourceStatusListener adSourceStatusListener;
    private ATAdMultipleLoadedListener adMultipleLoadedListener;
    private final Map<String, Object> localExtra = new HashMap<>();
    private volatile boolean loaded;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoExListener listener) {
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

    public void setLocalExtra(Map<String, Object> extra) {
        localExtra.clear();
        if (extra != null) {
            localExtra.putAll(extra);
        }
    }

    /** The ad is ready at once: the listener hears onRewardedVideoAdLoaded on the main thread. */
    public void load() {
        post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                ATRewardVideoExListener l = listener;
                if (l != null) {
                    l.onRewardedVideoAdLoaded();
                }
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loaded);
    }

    public List<ATAdInfo> checkValidAdCaches() {
        List<ATAdInfo> list = new ArrayList<>();
        if (loaded) {
            list.add(new ATAdInfo(placementId, REWARD_ECPM));
        }
        return list;
    }

    /**
     * Shows the loaded ad once. Without a loaded ad the listener hears
     * onRewardedVideoAdPlayFailed instead.
     */
    public void show(Activity activity, ATShowConfig showConfig) {
        if (!loaded) {
            post(new Runnable() {
                @Override
                public void run() {
                    ATRewardVideoExListener l = listener;
                    if (l != null) {
                        l.onRewardedVideoAdPlayFailed(new AdError("4002", "no ad ready for placement " + placementId),
                                new ATAdInfo(placementId, 0));
                    }
                }
            });
            return;
        }
        loaded = false;
        final ATAdInfo info = new ATAdInfo(placementId, REWARD_ECPM);
        post(new Runnable() {
            @Override
            public void run() {
                ATRewardVideoExListener l = listener;
                if (l != null) {
                    l.onRewardedVideoAdPlayStart(info);
                }
                ATAdRevenueListener r = adRevenueListener;
                if (r != null) {
                    r.onAdRevenuePaid(info);
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                ATRewardVideoExListener l = listener;
                if (l != null) {
                    l.onRewardedVideoAdPlayEnd(info);
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                ATRewardVideoExListener l = listener;
                if (l != null) {
                    l.onReward(info);
                }
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                ATRewardVideoExListener l = listener;
                if (l != null) {
                    l.onRewardedVideoAdClosed(info);
                }
            }
        });
    }

    static void post(Runnable r) {
        synchronized (ATRewardVideoAd.class) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
        }
        sMainHandler.post(r);
    }
}
