/*
 * Puts a CSJ feed ad's own view into a list card and registers the card for clicks. buildCard
 * reuses convertView when one is given, or else inflates the layout. It then moves the ad view
 * into the iv_listitem_video frame. getFeedAdFromFeedInfo registers the whole card with the
 * listener, and FeedAdUtils2 uses the same buildCard with its own layout.
 */
package com.velvotor.cn.ad.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.velvotor.cn.R;
import com.velvotor.cn.utils.LogK;

/**
 * Builds the card of a self-rendered CSJ feed ad (mediation_listitem_ad_large_video): the ad's own
 * view goes into the media area. Returns null when the ad has no view.
 */
public class FeedAdUtils {

    public static View getFeedAdFromFeedInfo(TTFeedAd ad, Activity activity, View convertView, FrameLayout container, TTNativeAd.AdInteractionListener listener) {
        View card = buildCard(ad, activity, convertView, container, R.layout.mediation_listitem_ad_large_video);
        // A null card fails instanceof, so nothing is registered and null is returned.
        if (card instanceof ViewGroup) {
            // The card is passed both as the container and as the click view, so a tap anywhere on
            // it goes to the ad.
            ad.registerViewForInteraction((ViewGroup) card, card, listener);
        }
        return card;
    }

    /**
     * Returns null for a null ad or activity, an ad with no view, or a card that lacks the media
     * frame.
     */
    static View buildCard(TTFeedAd ad, Activity activity, View convertView, ViewGroup container, int layout) {
        if (ad == null || activity == null) {
            return null;
        }
        View adView = ad.getAdView();
        if (adView == null) {
            LogK.e("feed ad has no view");
            return null;
        }
        // Only the media frame of convertView is looked up, so it must come from the same layout.
        View card = convertView != null ? convertView : LayoutInflater.from(activity).inflate(layout, container, false);
        FrameLayout media = card.findViewById(R.id.iv_listitem_video);
        if (media == null) {
            return null;
        }
        // An ad view bound again after scrolling may still be in its old card; removing it first
        // keeps addView from throwing.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        media.removeAllViews();
        media.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return card;
    }
}
