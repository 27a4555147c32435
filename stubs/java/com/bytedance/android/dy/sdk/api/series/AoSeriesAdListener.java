/**
 * Stand-in for the DouYin open SDK's AoSeriesAdListener (com.bytedance.android.dy.sdk.api.series),
 * written from the app's callers (not the vendor's code): the host tells the SDK how its reward ad
 * for a locked episode went.
 */
package com.bytedance.android.dy.sdk.api.series;

import org.json.JSONObject;

public interface AoSeriesAdListener {

    void onAdShow();

    void onRewardArrived(boolean rewardVerify, int rewardType, int rewardAmount, int errorCode, JSONObject extra);
}
