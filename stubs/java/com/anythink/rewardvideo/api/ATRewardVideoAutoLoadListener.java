/** Stand-in for the Taku (AnyThink) ad SDK's ATRewardVideoAutoLoadListener (not the vendor's code). */
package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

public interface ATRewardVideoAutoLoadListener {
    void onRewardVideoAutoLoaded(String placementId);

    void onRewardVideoAutoLoadFail(String placementId, AdError adError);
}
