/** Stand-in for the Taku (AnyThink) ad SDK's ATInterstitialAutoAd: automatically loaded interstitials; none is ever loaded here, so show does nothing (not the vendor's code). */
package com.anythink.interstitial.api;

import android.app.Activity;

import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATShowConfig;

public final class ATInterstitialAutoAd {

    private ATInterstitialAutoAd() {
    }

    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            ATInterstitialAutoEventListener eventListener, ATAdRevenueListener revenueListener) {
    }
}
