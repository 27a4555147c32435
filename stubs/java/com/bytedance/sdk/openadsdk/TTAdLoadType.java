/** Stand-in for the CSJ (Pangle) ad SDK's TTAdLoadType: how a request is meant to be used (not the vendor's code). */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
