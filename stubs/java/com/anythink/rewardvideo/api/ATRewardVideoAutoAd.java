/** Stand-in for the Taku (AnyThink) ad SDK's ATRewardVideoAutoAd: automatic loading of reward videos; each added placement answers loaded on the main thread (not the vendor's code). */
package com.anythink.rewardvideo.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class ATRewardVideoAutoAd {

    private static volatile ATRewardVideoAutoLoadListener sLoadListener;
    private static final Map<String, Map<String, Object>> sLocalExtras = new HashMap<>();

    private ATRewardVideoAutoAd() {
    }

    /** placementIds may be null; each id in it is added as by addPlacementId. */
    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        sLoadListener = listener;
        if (placementIds != null) {
            for (String id : placementIds) {
                addPlacementId(id);
            }
        }
    }

    public static void addPlacementId(final String placementId) {
        ATRewardVideoAd.post(new Runnable() {
            @Override
            public void run() {
                ATRewardVideoAutoLoadListener l = sLoadListener;
                if (l != null) {
                    l.onRewardVideoAutoLoaded(placementId);
                }
            }
        });
    }

    public static void setLocalExtra(String placementId, Map<String, Object> extra) {
        synchronized (sLocalExtras) {
            sLocalExtras.put(placementId, extra == null ? null : new HashMap<>(extra));
        }
    }
}
