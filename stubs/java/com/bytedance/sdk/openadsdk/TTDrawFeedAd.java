/** Stand-in for the CSJ (Pangle) ad SDK's TTDrawFeedAd: a loaded full-screen (draw) feed ad; this stand-in never hands one out (not the vendor's code). */
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd extends TTFeedAd {
}
