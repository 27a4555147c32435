/*
 * Loads one rewarded video ad per accepted request through the AnyThink SDK and reports the
 * outcome to a single Listener. Every show overload ends in show(context, id, listener). That
 * method stores the context, listener and placement, applies a 2-second debounce through a static
 * flag, and opens a loading dialog. It then builds a fresh ATRewardVideoAd with its callbacks and
 * starts loading. The load callback closes the dialog and shows the ad on the context cast to
 * Activity. A load failure reports false, and onReward reports the eCPM times 100. The listener is
 * cleared after its first report. The auto-load listeners and initAutoLoad form a separate path
 * driven by ATRewardVideoAutoAd.
 */
package com.velvotor.cn.ad.taku;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.velvotor.cn.ad.ADUtils;
import com.velvotor.cn.ad.taku.imp.ATAdSourceStatusListenerImpl;
import com.velvotor.cn.ad.taku.imp.AdMultipleLoadedListener;
import com.velvotor.cn.ad.taku.imp.AdRevenueListenerImpl;
import com.velvotor.cn.ad.taku.util.SDKUtil;
import com.velvotor.cn.utils.LoadingDialog;
import com.velvotor.cn.utils.LogK;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdRewardUtils_Taku {
    private Context mContext;
    private ATRewardVideoAd mRewardVideoAd;
    private Listener listener;
    /**
     * Static, so the debounce spans every instance: while it is true, a show call from any
     * instance starts no load.
     */
    private static Boolean requestAD = false;

    //自动加载广告位状态
//Auto Load Reward Video Ad listener
    public final ATRewardVideoAutoLoadListener autoLoadListener = new ATRewardVideoAutoLoadListener() {
        @Override
        public void onRewardVideoAutoLoaded(String placementId) {
            initPlacementIdLocalExtra(placementId);
            LogK.e("PlacementId:" + placementId + ": onRewardVideoAutoLoaded");
        }

        @Override
        public void onRewardVideoAutoLoadFail(String placementId, AdError errorCode) {
            LogK.e("PlacementId:" + placementId + ": onRewardVideoAutoLoadFail:\n" + errorCode.getFullErrorInfo());
        }
    };

    //Auto Reward Video Ad AutoEventListener
    final ATRewardVideoAutoEventListener autoEventListener = new ATRewardVideoAutoEventListener() {

        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
            LogK.e("onRewardedVideoAdPlayStart:\n" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
            LogK.e("onRewardedVideoAdPlayEnd:\n" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
            LogK.e("onRewardedVideoAdPlayFailed:\n" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdClosed(ATAdInfo entity) {
            LogK.e("onRewardedVideoAdClosed:\n" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
            LogK.e("onRewardedVideoAdPlayClicked:\n" + entity.toString());
        }

        @Override
        public void onReward(ATAdInfo entity) {
            LogK.e("onReward:\n" + entity.toString());
            LogK.e("onReward rewardInfo" + entity);
        }

        @Override
        public void onRewardFailed(ATAdInfo entity) {
            LogK.e("onRewardFailed:\n" + entity.toString());
            LogK.e("onRewardFailed rewardInfo" + entity);
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            LogK.e("onDeeplinkCallback:\n" + entity.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
            LogK.e("onDownloadConfirm:\n" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayStart(ATAdInfo entity) {
            LogK.e("onRewardedVideoAdAgainPlayStart:\n" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayEnd(ATAdInfo entity) {
            LogK.e("onRewardedVideoAdAgainPlayEnd:\n" + entity.toString());
        }

        @Override
        public void onRewardedVideoAdAgainPlayFailed(AdError errorCode, ATAdInfo entity) {
            LogK.e("onRewardedVideoAdAgainPlayFailed:\n" + entity.toString() + "｜error：" + errorCode.getFullErrorInfo());
        }

        @Override
        public void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity) {
            LogK.e("onRewardedVideoAdAgainPlayClicked:\n" + entity.toString());
        }

        @Override
        public void onAgainReward(ATAdInfo entity) {
            LogK.e("onAgainReward:\n" + entity.toString());
            LogK.e("onAgainReward rewardInfo" + entity);
        }

        @Override
        public void onAgainRewardFailed(ATAdInfo entity) {
            LogK.e("onAgainRewardFailed:\n" + entity.toString());
            LogK.e("onAgainRewardFailed rewardInfo" + entity);
        }
    };

    /**
     * Builds per-placement extras whose custom data ends in the current time. For example,
     * placement "p1" at 1000 ms gives "test_userdata_001_p1_1000", so each auto-load gets its own
     * value.
     */
    private void initPlacementIdLocalExtra(String placementId) {
        final String mRewardedVideoAdsUserid = "test_userid_001";
        String mRewardedVideoAdsUserdata = "test_userdata_001_" + placementId + "_" + System.currentTimeMillis();
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("user_id", mRewardedVideoAdsUserid);
        localMap.put("user_custom_data", mRewardedVideoAdsUserdata);
        LogK.e("Set PlacementId:" + placementId + ": UserId:" + mRewardedVideoAdsUserid + "| userdata:" + mRewardedVideoAdsUserdata);
        ATRewardVideoAutoAd.setLocalExtra(placementId, localMap);
    }

    /**
     * price is 0 when the ad switch is off, and 0 with isSuccess false when no ad loads.
     * Otherwise it is the eCPM times 100.
     */
    public interface Listener {
        public void success(boolean isSuccess, double price);
    }

    /**
     * Shows the default placement with no Listener, so the outcome is never reported to a caller.
     */
    public void show(Context context) {
        show(context, Taku_ID.inspirit_id, null);
    }

    public void show(Context context, Listener listener) {
        show(context, Taku_ID.inspirit_id, listener);
    }

    /**
     * The id only chooses which switch ADUtils.regexSwitch checks. When the switch is on, the
     * default placement is shown, not id. When it is off, the caller hears success with price 0 at
     * once and nothing loads.
     */
    public void show(Context context, Listener listener, String id) {
        //判断可用，不可用直接回调成功
        ADUtils adUtils = new ADUtils(id, context);
        if (adUtils.regexSwitch()) {
            show(context, Taku_ID.inspirit_id, listener);
        } else {
            listener.success(true, 0);
        }
    }

    private String placementId;
    private LoadingDialog loadingDialog;

    /**
     * The context, listener and placement are stored before the debounce check. A call dropped
     * within the 2-second window therefore still replaces the listener and placement that the
     * pending load's callbacks read.
     */
    public void show(Context context, String id, Listener listener) {
        mContext = context;
        this.listener = listener;
        placementId = id;
        // The flag resets after 2000 ms on the calling thread's Looper, not when the ad finishes.
        // A request 2 s later starts a new load even if the first ad is still playing, and the
        // calling thread must have a Looper.
        if (!requestAD) {
            requestAD = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestAD = false;
                }
            }, 2000);

            // Each accepted call creates a new dialog. Only the load success or failure callback
            // dismisses it.
            loadingDialog = new LoadingDialog(context);
            loadingDialog.show();
            // Must run before loadAd, which otherwise logs and returns. A new ad object per call
            // binds its callbacks to this instance's current fields.
            initRewardVideoAd();
            loadAd();
        }
    }

    /**
     * Both the scenario id and the custom ext are fixed strings sent with every show.
     */
    private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder builder =  new ATShowConfig.Builder();
        builder.scenarioId("reward_video_ad_show_1");
        builder.showCustomExt("reward_video_ad_show_custom_ext");
        return builder.build();
    }

    private void loadAd() {
        SDKUtil.initSDK(mContext.getApplicationContext());
        if (mRewardVideoAd == null) {
            LogK.e("ATRewardVideoAd is not init.");
            return;
        }
        // These load-time extras carry a fixed user id and custom data, without the placement and
        // timestamp suffix that initPlacementIdLocalExtra adds.
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("user_id", "test_userid_001");
        localMap.put("user_custom_data", "test_userdata_001");
        mRewardVideoAd.setLocalExtra(localMap);
        mRewardVideoAd.load();
    }

    /**
     * Only logs the ready flag and each cached ad entry. It returns nothing and triggers no load
     * or show.
     */
    private void isAdReady() {
        if (mRewardVideoAd == null) {
            return;
        }
        LogK.e("video ad ready status:" + mRewardVideoAd.checkAdStatus().isReady());
        List<ATAdInfo> list = mRewardVideoAd.checkValidAdCaches();
        LogK.e("Valid Cahce size:" + (list != null ? list.size() : 0));
        if (list != null) {
            for (ATAdInfo info : list) {
                LogK.e("Cahce detail:" + info.toString());
            }
        }
    }

    /**
     * 自动加载
     */
    private void initAutoLoad(Context context, String placementId) {
        // Registers autoLoadListener with the SDK and marks the placement true in
        // mAutoLoadPlacementIdMap before adding it to auto-loading.
        ATRewardVideoAutoAd.init(context, null, autoLoadListener);
        mAutoLoadPlacementIdMap.put(placementId, true);
        ATRewardVideoAutoAd.addPlacementId(placementId);
    }

    //Place Id and Auto Loaded Status
    private final Map<String, Boolean> mAutoLoadPlacementIdMap = new HashMap<String, Boolean>();

    /**
     * Success closes the dialog and shows the ad, and failure reports false once. A reward reports
     * eCPM times 100, and every other event is only logged.
     */
    private void initRewardVideoAd() {
        mRewardVideoAd = new ATRewardVideoAd(mContext, placementId);
        //Set Publisher Revenue Listener to get ad revenue data of Ad impression
        mRewardVideoAd.setAdRevenueListener(new AdRevenueListenerImpl());
//Add a listener to Ad Show process
        mRewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
                LogK.e("onDeeplinkCallback:" + entity.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
                LogK.e("onDownloadConfirm: " + entity.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayStart(ATAdInfo entity) {
                LogK.e("onRewardedVideoAdAgainPlayStart:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayEnd(ATAdInfo entity) {
                LogK.e("onRewardedVideoAdAgainPlayEnd:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdAgainPlayFailed(AdError errorCode, ATAdInfo entity) {
                LogK.e("onRewardedVideoAdAgainPlayFailed error: " + errorCode.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity) {
                LogK.e("onRewardedVideoAdAgainPlayClicked: " + entity.toString());
            }

            @Override
            public void onAgainReward(ATAdInfo entity) {
                LogK.e("onAgainReward:\n" + entity.toString());
                LogK.e("onAgainReward rewardInfo" + entity);
            }

            @Override
            public void onAgainRewardFailed(ATAdInfo entity) {
                LogK.e("onAgainRewardFailed:\n" + entity.toString());
                LogK.e("onAgainRewardFailed rewardInfo" + entity);
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                LogK.e("onRewardedVideoAdLoaded");
                // The dialog closes before showAd so it does not cover the ad. It is nulled so the
                // failure path finds nothing left to cancel.
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                    loadingDialog = null;
                }
                // showAd casts mContext to Activity, so show must receive an Activity context or
                // this throws ClassCastException.
                showAd();
            }

            @Override
            public void onRewardedVideoAdFailed(AdError errorCode) {
                LogK.e("onRewardedVideoAdFailed error:" + errorCode.getFullErrorInfo());
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                    loadingDialog = null;
                }
                // No ad, no reward: the caller hears false once.
                if (listener != null) {
                    listener.success(false, 0);
                    listener = null;
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                LogK.e("onRewardedVideoAdPlayStart:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                LogK.e("onRewardedVideoAdPlayEnd:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {
                LogK.e("onRewardedVideoAdPlayFailed:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                LogK.e("onRewardedVideoAdClosed:\n" + entity.toString());
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                LogK.e("onRewardedVideoAdPlayClicked:\n" + entity.toString());
            }

            @Override
            public void onReward(ATAdInfo entity) {
                LogK.e("onReward:\n" + entity.toString());
                LogK.e("onReward rewardInfo" + entity);
                // Example: an eCPM of 1.25 gives success(125.0). This is the only path that
                // reports true with a price taken from the ad.
                double ecpm = entity.getEcpm();
                LogK.e("ecpm=" + ecpm);
                success(ecpm * 100);
            }

            @Override
            public void onRewardFailed(ATAdInfo entity) {
                // The dialog is cancelled but the field is kept, and the Listener is not called on
                // this path.
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                LogK.e("onRewardFailed:\n" + entity.toString());
                LogK.e("onRewardFailed rewardInfo" + entity);
            }
        });
//Add ad source status listener,you can get ad cache information.
        mRewardVideoAd.setAdSourceStatusListener(new ATAdSourceStatusListenerImpl());
//Add multiple loaded listener to entry multiple loaded interface.
        mRewardVideoAd.setAdMultipleLoadedListener(new AdMultipleLoadedListener());
    }

    private void showAd() {
        mRewardVideoAd.show((Activity) mContext, getATShowConfig());
    }

    /**
     * Clearing the listener means a second onReward for the same ad is ignored until show stores a
     * new listener.
     */
    private void success(double price) {
        if (listener != null) {
            listener.success(true, price);
            listener = null;
        }
    }

    private boolean _isRewardValid = false;//当前视频广告是否有效（是否看完）
}
