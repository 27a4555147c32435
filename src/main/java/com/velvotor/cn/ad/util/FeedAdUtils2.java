/*
 * Builds a feed ad card the same way as FeedAdUtils but with the second layout, then registers the
 * card as the ad's click area with the given listener. It returns null in the same cases as
 * buildCard.
 */
package com.velvotor.cn.ad.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.velvotor.cn.R;

/**
 * FeedAdUtils with the second card style (mediation_listitem_ad_large_video2).
 */
public class FeedAdUtils2 {

    public static View getFeedAdFromFeedInfo(TTFeedAd ad, Activity activity, View convertView, FrameLayout container, TTNativeAd.AdInteractionListener listener) {
        View card = FeedAdUtils.buildCard(ad, activity, convertView, container, R.layout.mediation_listitem_ad_large_video2);
        if (card instanceof ViewGroup) {
            ad.registerViewForInteraction((ViewGroup) card, card, listener);
        }
        return card;
    }
}
