/** Stand-in for the Taku (AnyThink) ad SDK's ATNativeAdCustomRender: lets the app draw a native ad served into a splash or interstitial slot; this stand-in never calls it, as no ad is served (not the vendor's code). */
package com.anythink.core.api;

import android.view.View;

public interface ATNativeAdCustomRender {
    /** Returns the view to show, or null for the default rendering. */
    View getMediationViewFromNativeAd(ATNativeAdInfo nativeAdInfo, ATAdInfo adInfo);
}
