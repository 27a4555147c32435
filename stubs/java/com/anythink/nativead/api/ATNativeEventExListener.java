/** Stand-in for the Taku (AnyThink) ad SDK's ATNativeEventExListener: native ad show events plus deep-link results (not the vendor's code). */
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public interface ATNativeEventExListener extends ATNativeEventListener {
    void onDeeplinkCallback(ATNativeAdView view, ATAdInfo adInfo, boolean isSuccess);
}
