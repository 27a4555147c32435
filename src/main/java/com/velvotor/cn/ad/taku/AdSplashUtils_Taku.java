/*
 * Runs a splash ad for an Activity and calls a static Listener's Success whenever the flow gives
 * up on the ad. When the "openScreen" switch is on, init sizes the splash to 85% of the longer
 * screen side and creates an ATSplashAd with a 5000 ms load timeout. When the switch is off,
 * Success fires at once. A timely load leads to showAdIfReady. If the ad is ready, showAd launches
 * SplashAdShowActivity and finishes the host. Otherwise, or on timeout or no ad,
 * jumpToMainActivity calls Success. A 7-second timer also calls Success if showAd was reached.
 */
package com.velvotor.cn.ad.taku;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.velvotor.cn.ad.ADUtils;
import com.velvotor.cn.ad.taku.imp.ATAdSourceStatusListenerImpl;
import com.velvotor.cn.ad.taku.imp.AdMultipleLoadedListener;
import com.velvotor.cn.ad.taku.imp.AdRevenueListenerImpl;
import com.velvotor.cn.ad.taku.imp.NativeAdCustomRender;
import com.velvotor.cn.ad.taku.util.SDKUtil;
import com.velvotor.cn.utils.LogK;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdSplashUtils_Taku {
    private final Activity mActivity;
    private static final String TAG = "SplashAdActivity";
    private ATSplashAd mSplashAd;
    private final String placementId;
    /**
     * showAd sets this before its ready check. The 7-second timer in init reads it.
     */
    private boolean adloadsuccess = false;

    public AdSplashUtils_Taku(Activity activity, String placementId, Listener listener) {
        mActivity = activity;
        this.placementId = placementId;
        // listener is static, so a newer instance replaces the listener that every instance
        // reports to.
        AdSplashUtils_Taku.listener = listener;
    }

    //判断是否使用
    public void initSplashAd() {
        ADUtils adUtils = new ADUtils("openScreen", mActivity);
        if (adUtils.regexSwitch()) {//判断数据展示广告是否打开
            //展示广告
            init();
        } else {
            if (listener != null) {
                listener.Success();
                listener = null;
            }
        }
    }

    private void init() {
        Configuration mConfiguration = mActivity.getResources().getConfiguration(); // 获取设置的配置信息
        int ori = mConfiguration.orientation; // 获取屏幕方向
        int screenH = 0, screenW = 0;
        DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
        // Only the longer side is cut to 85%. Portrait 1080×2400 gives 1080×2040, and landscape
        // 2400×1080 gives 2040×1080.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {//横屏 注意左右屏幕单位为px
        screenW = (int)(metrics.widthPixels * 0.85);
        screenH = metrics.heightPixels;
        } else {//竖屏
        screenW = metrics.widthPixels;
        screenH = (int)(metrics.heightPixels * 0.85);
        }
//初始化开屏广告
        mSplashAd = new ATSplashAd(mActivity, placementId, new ATSplashExListenerImpl(), 5000);
        Map<String, Object> localExtra = new HashMap<>();
        // The computed size travels to the SDK as local extras under key_width and key_height
        // before loading.
        localExtra.put("key_width", screenW);
        localExtra.put("key_height", screenH);
        mSplashAd.setLocalExtra(localExtra);
        mSplashAd.setAdSourceStatusListener(new ATAdSourceStatusListenerImpl());
        mSplashAd.setAdMultipleLoadedListener(new AdMultipleLoadedListener());
        mSplashAd.setAdRevenueListener(new AdRevenueListenerImpl());
        loadAd();
        // 7秒后若广告已展示则跳转首页
        Handler timeHandler = new Handler();
        // Reports Success 7 s after init whenever showAd ran, whether or not an ad was launched or
        // is still on screen.
        timeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adloadsuccess) {
                    jumpToMainActivity();
                }
            }
        }, 7000);
    }

    private void loadAd() {
        SDKUtil.initSDK(mActivity.getApplicationContext());
        if (mSplashAd != null) {
            // A new NativeAdCustomRender is attached before each load.
            mSplashAd.setNativeAdCustomRender(new NativeAdCustomRender(mActivity));
            mSplashAd.loadAd();
        }
    }

    /**
     * Either shows or jumps first. The cache logging after that still runs, even after the host
     * Activity has been finished.
     */
    private void showAdIfReady() {
        LogK.e("isAdReady isAdReady");
        //展示广告
        if (mSplashAd.checkAdStatus().isReady()) {
            LogK.e("SplashAd is ready to show.");
            showAd();
        } else {
            LogK.e("SplashAd isn't ready to show.");
            //开屏没准备好
            jumpToMainActivity();
        }
        List<ATAdInfo> list = mSplashAd.checkValidAdCaches();
        LogK.e("Valid Cahce size:" + (list != null ? list.size() : 0));
        if (list != null) {
            for (ATAdInfo info : list) {
                LogK.e("Cahce detail:" + info.toString());
            }
        }
    }

    private class ATSplashExListenerImpl implements ATSplashExListener {

        @Override
        public void onAdLoaded(boolean isTimeout) {
            // A load that finishes after the timeout is not shown; onAdLoadTimeout() has already moved on.
            LogK.e("onAdLoaded---------isTimeout:" + isTimeout);
            if (isTimeout) {
                return;
            }
            showAdIfReady();
        }

        @Override
        public void onAdLoadTimeout() {
            LogK.e("onAdLoadTimeout---------");
            jumpToMainActivity();
        }

        @Override
        public void onNoAdError(AdError adError) {
            LogK.e("onNoAdError---------:" + adError.getFullErrorInfo());
            // 加载广告失败->跳转首页
            jumpToMainActivity();
        }

        @Override
        public void onAdShow(ATAdInfo entity) {
            LogK.e("onAdShow---------:" + entity.toString());
        }

        @Override
        public void onAdClick(ATAdInfo entity) {
            LogK.e("onAdClick---------:" + entity.toString());
        }

        @Override
        public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
            LogK.e("onAdDismiss---------:" + entity.toString());
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            LogK.e("onDeeplinkCallback---------：" + entity.toString()
                    + " isSuccess = " + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
            LogK.e("onDownloadConfirm--------- entity = " + entity.toString());
        }
    }

    //Ad Show:
    private void showAd() {
        if (mSplashAd == null) {
            return;
        }
        // Set before the isAdReady check, so the 7-second timer fires even when nothing is
        // launched here.
        adloadsuccess = true;
        //进入开屏广告场景
        ATSplashAd.entryAdScenario(placementId, "splash_ad_show_1");
        if (mSplashAd.isAdReady()) {
            // Passes the placement to SplashAdShowActivity under the "placementId" extra, then
            // finishes the host, so the splash flow continues in that activity.
            Intent intent = new Intent(mActivity, SplashAdShowActivity.class);
            intent.putExtra("placementId", placementId);
            mActivity.startActivity(intent);
            mActivity.finish();
        }
    }

    /**
     * Detaches the ad object's listeners and does not call Success.
     */
    protected void onDestroy() {
        if (mSplashAd != null) {
            mSplashAd.setAdListener(null);
            mSplashAd.setAdDownloadListener(null);
            mSplashAd.setAdSourceStatusListener(null);
            mSplashAd.setAdMultipleLoadedListener(null);
        }
    }

    /**
     * Each path that gives up on the splash ends here: not ready, load timeout, no ad, and the
     * 7-second timer after showAd.
     */
    public void jumpToMainActivity() {
        listener.Success();
    }

    public interface Listener {
        public void Success();
    }

    /**
     * Shared by all instances, and assigned only by the constructor or cleared by initSplashAd.
     */
    public static Listener listener;

}
