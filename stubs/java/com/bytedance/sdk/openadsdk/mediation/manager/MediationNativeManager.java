/** Stand-in for the CSJ (Pangle) ad SDK's mediation MediationNativeManager: the mediation side of a loaded feed ad (not the vendor's code). */
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager extends MediationBaseManager {
    /** true = template rendering, false = the app renders it itself. */
    boolean isExpress();
}
