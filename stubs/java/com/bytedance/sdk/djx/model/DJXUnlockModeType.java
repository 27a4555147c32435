/** Stand-in for the DJX short-drama content SDK's DJXUnlockModeType: written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx.model;

public enum DJXUnlockModeType {
    UNLOCKTYPE_DEFAULT,
    UNLOCKTYPE_CONTINUES
}
