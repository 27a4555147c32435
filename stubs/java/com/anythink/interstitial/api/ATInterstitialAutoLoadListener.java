/** Stand-in for the Taku (AnyThink) ad SDK's ATInterstitialAutoLoadListener (not the vendor's code). */
package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

public interface ATInterstitialAutoLoadListener {
    void onInterstitialAutoLoaded(String placementId);

    void onInterstitialAutoLoadFail(String placementId, AdError adError);
}
