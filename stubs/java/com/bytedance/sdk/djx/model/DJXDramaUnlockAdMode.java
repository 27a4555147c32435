/** Stand-in for the DJX short-drama content SDK's DJXDramaUnlockAdMode: written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx.model;

/**
 * MODE_SPECIFIC: the app shows its own ad (IDJXDramaUnlockListener.showCustomAd) and reports the
 * reward. MODE_COMMON: the SDK's own ad; this replacement has none, so a confirmed unlock is granted.
 */
public enum DJXDramaUnlockAdMode {
    MODE_COMMON,
    MODE_SPECIFIC
}
