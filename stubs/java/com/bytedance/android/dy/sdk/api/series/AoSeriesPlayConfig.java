/**
 * Stand-in for the DouYin open SDK's AoSeriesPlayConfig (com.bytedance.android.dy.sdk.api.series),
 * written from the app's callers (not the vendor's code): what the host supplies for series playback
 * (reward ads, locked episodes, the pay view, the host user).
 */
package com.bytedance.android.dy.sdk.api.series;

import android.app.Activity;
import android.util.Pair;
import android.view.View;

import org.json.JSONObject;

public interface AoSeriesPlayConfig {

    void showAd(Activity activity, AoSeriesAdListener adListener);

    /** first: index of the first locked episode; second: how many episodes one unlock opens. */
    Pair<Integer, Integer> getLockIndexAndUnLockNum(Long seriesId);

    View getPayDialogView(JSONObject subUserParams, AoSeriesPayResultCallback callback);

    String getHostUid();

    boolean isAutoShowSeriesPayDialog();
}
