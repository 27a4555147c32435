/** Stand-in for the Taku (AnyThink) ad SDK's NativeAd: a loaded native ad; this stand-in never hands one out (not the vendor's code). */
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.dlopt.api.ATAppDownloadListener;

public interface NativeAd {

    /** Releases the ad (the SDK's spelling). */
    void destory();

    void setNativeEventListener(ATNativeEventListener listener);

    void setAdRevenueListener(ATAdRevenueListener listener);

    void setDislikeCallbackListener(ATNativeDislikeListener listener);

    void setAdDownloadListener(ATAppDownloadListener listener);

    boolean isNativeExpress();

    ATNativeMaterial getAdMaterial();

    /** selfRenderView is null for template (express) ads. */
    void renderAdContainer(ATNativeAdView container, View selfRenderView);

    /** prepareInfo may be null. */
    void prepare(ATNativeAdView container, ATNativePrepareInfo prepareInfo);
}
