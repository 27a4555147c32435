/** Stand-in for the CSJ (Pangle) ad SDK's mediation MediationBaseManager: the mediation side of a loaded ad (not the vendor's code). */
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    MediationAdEcpmInfo getShowEcpm();
}
