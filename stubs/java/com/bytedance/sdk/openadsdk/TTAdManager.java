/** Stand-in for the CSJ (Pangle) ad SDK's TTAdManager: hands out ad loaders (not the vendor's code). */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
