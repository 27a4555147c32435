/** Stand-in for the CSJ (Pangle) ad SDK's CSJSplashAd: a loaded splash ad; this stand-in never hands one out (not the vendor's code). */
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public interface CSJSplashAd {

    void setSplashAdListener(SplashAdListener listener);

    View getSplashView();

    MediationSplashManager getMediationManager();

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        /** closeType: 1 skip, 2 countdown end, 3 click-through. */
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
