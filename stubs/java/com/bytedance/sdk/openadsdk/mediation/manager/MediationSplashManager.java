/** Stand-in for the CSJ (Pangle) ad SDK's mediation manager of a splash ad (CSJSplashAd.getMediationManager) (not the vendor's code). */
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager {
    void destroy();
}
