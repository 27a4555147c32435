/*
 * Loads one rewarded video ad through the mediation SDK, shows it on the Activity passed in, and
 * reports the outcome once to a Listener. The report says whether the reward condition was met and
 * carries the last recorded eCPM string. Each instance holds its own listener and flags, while the
 * eCPM value and a 2-second request guard are static and shared across instances. Constructing
 * with a context, or calling init, starts the load; the SDK callbacks then drive showing, reward
 * tracking and the single call to success().
 */
package com.velvotor.cn.ad.csjad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.utils.LoadingDialog;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.ToastUtil;

public class AdRewardUtils {

    /**
     * When false, a loaded ad is not shown and the listener is told false straight away.
     */
    private boolean show = true;
    /**
     * Created only by init(Context); dismissed on load failure or when the show step starts.
     */
    private LoadingDialog loadingDialog;
    private TTRewardVideoAd mTTRewardVideoAd;
    private String mAdUnitId = Constants.CODE_AD_REWARD;
    private TTAdNative.RewardVideoAdListener mRewardVideoListener;
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;
    /**
     * Set to true by onRewardArrived and never set back to false in this class, so it carries over
     * if the same instance loads again.
     */
    private boolean _isRewardValid = false;
    /**
     * Guards against a second show, since both the load callback and the cached callback call
     * showRewardVideoAd.
     */
    private boolean adShown = false;
    private Listener listener;
    /**
     * Static, so it throttles init(Context) across all instances.
     */
    private static Boolean requestAD = false;
    /**
     * Holds the last eCPM recorded by logEcpmInfo; it is "0" until then or after the no-argument
     * constructor runs.
     */
    private static String ecpm = "0";


    /**
     * Records and logs only when both the manager and its show eCPM are present; otherwise the
     * stored value is left unchanged.
     */
    public static void printShowInfo(MediationBaseManager manager) {
        if (manager != null) {
            MediationAdEcpmInfo ecpm = manager.getShowEcpm();
            if (ecpm != null) {
                logEcpmInfo(ecpm);
            }
        }
    }

    /**
     * Stores the eCPM before logging, so the value sent to listeners follows the most recent call;
     * the argument must not be null.
     */
    public static void logEcpmInfo(MediationAdEcpmInfo ecpm) {
        AdRewardUtils.ecpm = ecpm.getEcpm();
        LogK.w("EcpmInfo: " +
                "\n" + "SdkName: " + ecpm.getSdkName() +
                ",\n" + "CustomSdkName: " + ecpm.getCustomSdkName() +
                ",\n" + "SlotId: " + ecpm.getSlotId() +
                ",\n" + "Ecpm: " + ecpm.getEcpm() +
                ",\n" + "ReqBiddingType: " + ecpm.getReqBiddingType() +
                ",\n" + "ErrorMsg: " + ecpm.getErrorMsg() +
                ",\n" + "RequestId: " + ecpm.getRequestId() +
                ",\n" + "RitType: " + ecpm.getRitType() +
                ",\n" + "AbTestId: " + ecpm.getAbTestId() +
                ",\n" + "ScenarioId: " + ecpm.getScenarioId() +
                ",\n" + "SegmentId: " + ecpm.getSegmentId() +
                ",\n" + "Channel: " + ecpm.getChannel() +
                ",\n" + "SubChannel: " + ecpm.getSubChannel() +
                ",\n" + "customData: " + ecpm.getCustomData());
    }

    /**
     * Loads nothing; it only resets the shared eCPM to "0".
     */
    public AdRewardUtils() {
        AdRewardUtils.ecpm = "0";
        LogK.e("ecpm = \"0\";= " + ecpm);
    }

    public AdRewardUtils(Context context) {
        init(context, true);
    }

    public AdRewardUtils(Context context, Listener listener) {
        this.listener = listener;
        init(context, true);
    }

    public AdRewardUtils(Context context, boolean show, Listener listener) {
        this.listener = listener;
        init(context, show);
    }

    public void init(Context context, Listener listener) {
        this.listener = listener;
        init(context);
    }

    /**
     * Lets a request through only if none started in the last 2 seconds: the flag is set here and
     * cleared by a delayed task, so calls at 0 s and 1.5 s start one load and a call at 2.1 s
     * starts another. The no-argument Handler binds to the calling thread's Looper, so this must
     * run on a thread that has one, such as the main thread.
     */
    public void init(Context context) {
        if (!requestAD) {
            requestAD = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestAD = false;
                }
            }, 2000);
            // The dialog stays up until the show step begins or the load fails.
            loadingDialog = new LoadingDialog(context);
            loadingDialog.show();
            init(context, true);
        }
    }

    public void init(Context context, boolean show) {
        this.show = show;
        loadRewardVideoAd(context);
    }

    /**
     * adShown is reset so a reload on the same instance can show again.
     */
    private void loadRewardVideoAd(Context mContext) {
        adShown = false;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdUnitId) //广告位id
                .setOrientation(1) //设置竖屏
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        // 穿山甲
                        .setExtraObject("pangle", "pangleRewardCustomData")
                        // 广点通
                        .setExtraObject("gdt", "gdtRewardCustomData")
                        // 百度
                        .setExtraObject("baidu", "baiduRewardCustomData")
                        .build())
                .build();

        TTAdNative ttan = TTAdManagerHolder.get().createAdNative(mContext);

        // The listeners are built before the request, so mRewardVideoListener is not null when it
        // is passed in.
        initListeners(mContext);
        ttan.loadRewardVideoAd(adSlot, mRewardVideoListener);
    }

    private void initListeners(Context mContext) {
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int errCode, String errMsg) {
                LogK.e("reward load fail: errCode: " + errCode + ", errMsg: " + errMsg);
                if (loadingDialog != null) {
                    loadingDialog.cancel();
                }
                ToastUtil.showShort(mContext, "获取奖励失败,请重试");
                // Reports false unless an earlier ad on this instance already set the reward flag.
                success();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                LogK.e("reward load success");
                mTTRewardVideoAd = ad;
                // Showing comes before printShowInfo, so when show is false the listener receives
                // the eCPM stored before this ad's value is recorded.
                showRewardVideoAd(mContext);
                printShowInfo(mTTRewardVideoAd.getMediationManager());
                MediationBaseManager manager = mTTRewardVideoAd.getMediationManager();
                // The toast appears only when the debug-print constant is on.
                if (Constants.APP_DEBUG_PRINT && manager != null && manager.getShowEcpm() != null) {
                    ToastUtil.showShort(mContext, "eCPM= " + manager.getShowEcpm().getEcpm());
                }
            }

            @Override
            public void onRewardVideoCached() {
                LogK.e("reward cached success");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                LogK.e("reward cached success 2");
                mTTRewardVideoAd = ad;
                // A cached ad goes through the same show path as the load callback, which shows an ad only once.
                showRewardVideoAd(mContext);
            }
        };

        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                LogK.e("reward show");
            }

            @Override
            public void onAdVideoBarClick() {
                LogK.e("reward click");
            }

            @Override
            public void onAdClose() {
                LogK.e("reward close");
            }

            /**
             * 视频播放完成
             */
            @Override
            public void onVideoComplete() {
                LogK.e("reward onVideoComplete");
                // Reports through success() only once the reward condition has been reached, so
                // completing playback before the reward arrives leaves the result to onRewardArrived.
                if (_isRewardValid) {
                    success();
                }
            }

            @Override
            public void onVideoError() {
                LogK.e("reward onVideoError");
            }

            /**
             * 视频播放过程中达到奖励条件回调
             *
             * @param isRewardValid 是否达到了奖励条件
             */
            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraBundle) {
                LogK.e("reward onRewardArrived");
                // A false report never clears an earlier true.
                if (isRewardValid) {
                    _isRewardValid = isRewardValid;
                }
                // The listener hears about the reward as soon as it arrives; the later success()
                // from onVideoComplete then finds the listener null and does nothing.
                success();
            }

            /**
             * 视频广告播放过程中，用户点击了“跳过”按钮
             */
            @Override
            public void onSkippedVideo() {
                LogK.e("reward onSkippedVideo");
                // Only a toast; the listener is not called here.
                if (!_isRewardValid) {
                    ToastUtil.show(mContext, "看完视频才可以获得奖励", 1000);
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                LogK.e("reward onRewardVerify");
            }
        };

    }

    /**
     * One-shot: after reporting it clears the listener, so the error, reward and completion paths
     * together report at most once.
     */
    private void success() {
        if (listener != null) {
            if (_isRewardValid) {
                listener.success(true, ecpm);
            } else {
                listener.success(false, ecpm);
            }
            listener = null;
        }
    }

    private void showRewardVideoAd(Context mContext) {
        // The dialog is closed even when nothing ends up being shown.
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }

        if (mTTRewardVideoAd == null) {
            LogK.e("请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }
        if (!show) {
            if (listener != null) {
                listener.success(false, ecpm);
                listener = null;
            }
            return;
        }
        if (adShown) {
            return;
        }
        adShown = true;
        //设置广告互动监听回调
        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);

        // mContext must be an Activity or the cast throws.
        mTTRewardVideoAd.showRewardVideoAd((Activity) mContext);
    }

    /**
     * isOK is true only when the reward condition was met; ecpm is the shared string at the time
     * of reporting.
     */
    public interface Listener {
        void success(boolean isOK, String ecpm);
    }
}
