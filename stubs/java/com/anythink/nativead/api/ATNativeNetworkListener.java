/** Stand-in for the Taku (AnyThink) ad SDK's ATNativeNetworkListener: native ad load result (not the vendor's code). */
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
