/*
 * Loads and shows a Taku interstitial on demand. showAd records the context and placement; only if
 * ADUtils' regexSwitch passes for the given ad type does init build a fresh ATInterstitial with
 * its listeners, initialize the SDK, attach a custom native renderer and start a load. Display is
 * driven by the load callback, which shows the ad at once with a fixed show config, so callers
 * make no separate show call. The context passed in must be an Activity, because that callback
 * casts it.
 */
package com.velvotor.cn.ad.taku;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.velvotor.cn.ad.ADUtils;
import com.velvotor.cn.ad.taku.imp.ATAdSourceStatusListenerImpl;
import com.velvotor.cn.ad.taku.imp.AdMultipleLoadedListener;
import com.velvotor.cn.ad.taku.imp.AdRevenueListenerImpl;
import com.velvotor.cn.ad.taku.imp.NativeAdCustomRender;
import com.velvotor.cn.ad.taku.util.SDKUtil;
import com.velvotor.cn.utils.LogK;

import java.util.HashMap;
import java.util.Map;

public class AdCQPUtils_Taku {

    private Context mContext;
    private ATInterstitial mInterstitialAd;
    private final Map<String, Boolean> mAutoLoadPlacementIdMap = new HashMap<>();
    private String curPlacementId;

    /**
     * Each call overwrites the stored context and placement, so a later call redirects any
     * callbacks that read them. When regexSwitch returns false, nothing is created or loaded.
     */
    public void showAd(Context context, String adType, String placementId) {
        mContext = context;
        curPlacementId = placementId;
        if (new ADUtils(adType, context).regexSwitch()) {
            init();
        }
    }

    /**
     * The interstitial object and its listeners are built before the SDK is initialized and before
     * load(), so every load event reaches the listener set in initInterstitialAd.
     */
    private void init() {
        initInterstitialAd(curPlacementId);
        SDKUtil.initSDK(mContext.getApplicationContext());
        if (mInterstitialAd == null) {
            LogK.e("ATInterstitial is not init.");
            return;
        }
        LogK.e("loadAd");
        //给mInterstitialAd设置自渲染UI层
        Map<String, Object> map = new HashMap<>();
        // The renderer and the local extras (here an empty map) are attached before load() so they
        // apply to the ad being fetched.
        mInterstitialAd.setNativeAdCustomRender(new NativeAdCustomRender(mContext));
        mInterstitialAd.setLocalExtra(map);
        mInterstitialAd.load();
    }

    /**
     * Every call creates a new ATInterstitial and replaces the field, so the loaded callback
     * always shows through the most recently built instance.
     */
    private void initInterstitialAd(String placementId) {
        mInterstitialAd = new ATInterstitial(mContext, placementId);
        mInterstitialAd.setAdRevenueListener(new AdRevenueListenerImpl());
        mInterstitialAd.setAdListener(new ATInterstitialExListener() {
            public void onDeeplinkCallback(ATAdInfo adInfo, boolean z) {
                LogK.e("onDeeplinkCallback:" + adInfo.toString() + "--status:" + z);
            }

            public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo aTNetworkConfirmInfo) {
                LogK.e("onDownloadConfirm: adInfo=" + adInfo.toString());
            }

            public void onInterstitialAdClicked(ATAdInfo adInfo) {
                LogK.e("onInterstitialAdClicked:" + adInfo.toString());
            }

            public void onInterstitialAdClose(ATAdInfo adInfo) {
                LogK.e("onInterstitialAdClose:" + adInfo.toString());
            }

            // A failed load is only logged. There is no retry, and nothing is shown until showAd
            // is called again.
            public void onInterstitialAdLoadFail(AdError adError) {
                LogK.e("onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
            }

            public void onInterstitialAdLoaded() {
                LogK.e("onInterstitialAdLoaded");
                // Display goes through the same ATInterstitial that loaded the ad, with a fresh show
                // config, so show-side events are reported to this listener.
                mInterstitialAd.show((Activity) mContext, getATShowConfig());
            }

            public void onInterstitialAdShow(ATAdInfo adInfo) {
                LogK.e("onInterstitialAdShow:" + adInfo.toString());
            }

            public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
                LogK.e("onInterstitialAdVideoEnd:" + adInfo.toString());
            }

            public void onInterstitialAdVideoError(AdError adError) {
                LogK.e("onInterstitialAdVideoError:" + adError.getFullErrorInfo());
            }

            public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
                LogK.e("onInterstitialAdVideoStart:" + adInfo.toString());
            }
        });
        //AdSourceStatusListener监听广告位的填充、bidding状态等
        mInterstitialAd.setAdSourceStatusListener(new ATAdSourceStatusListenerImpl());
        //监听广告内部的多次加载成功后相关的展示操作回调
        mInterstitialAd.setAdMultipleLoadedListener(new AdMultipleLoadedListener());
    }

    /**
     * Every show uses the same fixed scenario id and custom pass-through string, both built fresh
     * for each call.
     */
    private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        // 设置场景ID
        builder.scenarioId("interstitial_ad_show_1");
        //自定义透传参数
        builder.showCustomExt("interstitial_ad_show_custom_ext");
        return builder.build();
    }


    /**
     * Logs auto-load success or failure for each placement id, including the SDK's full error text
     * on failure.
     */
    private final ATInterstitialAutoLoadListener autoLoadListener = new ATInterstitialAutoLoadListener() {
        @Override
        public void onInterstitialAutoLoaded(String PlacementId) {
            LogK.e("PlacementId:" + PlacementId + ": onInterstitialAutoLoaded");
        }

        @Override
        public void onInterstitialAutoLoadFail(String PlacementId, AdError adError) {
            LogK.e("PlacementId:" + PlacementId + ": onInterstitialAutoLoadFail:" + adError.getFullErrorInfo());
        }
    };

    /**
     * Logs each show-lifecycle event of an auto-loaded interstitial; it takes no other action.
     */
    private final ATInterstitialAutoEventListener autoEventListener = new ATInterstitialAutoEventListener() {
        @Override
        public void onInterstitialAdClicked(ATAdInfo adInfo) {
            LogK.e("onInterstitialAdClicked:" + adInfo.toString());
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo adInfo) {
            LogK.e("onInterstitialAdShow:" + adInfo.toString());
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo adInfo) {
            LogK.e("onInterstitialAdClose:" + adInfo.toString());
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo adInfo) {
            LogK.e("onInterstitialAdVideoStart:" + adInfo.toString());
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo adInfo) {
            LogK.e("onInterstitialAdVideoEnd:" + adInfo.toString());
        }

        @Override
        public void onInterstitialAdVideoError(AdError adError) {
            LogK.e("onInterstitialAdVideoError:" + adError.getFullErrorInfo());
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
            LogK.e("onDeeplinkCallback:" + adInfo.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
            LogK.e("onDownloadConfirm:" + adInfo.toString());
        }
    };
}
