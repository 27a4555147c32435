/** Stand-in for the Taku (AnyThink) ad SDK's ATNativeDislikeListener: the close button of a native ad (not the vendor's code). */
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeDislikeListener {
    void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo adInfo);
}
