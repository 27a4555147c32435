/** Stand-in for the DJX short-drama content SDK's DJXDramaUnlockMethod: written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod {
    METHOD_AD
}
