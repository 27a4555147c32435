package com.velvotor.cn.ad.csjad;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.velvotor.cn.ad.ADUtils;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.utils.LogK;

/**
 * Loads a full-screen video ad and reports the outcome once through whichever callback was
 * supplied.
 */
public class AdCQPUtils {
    /**
     * Minimum gap in seconds between shows; interval() converts it to milliseconds.
     */
    int interval  = Constants.ADV_Wait;//广告间隔（秒）
    private String mAdUnitId = Constants.CODE_AD_CQP;
    /**
     * Static, so the gap is enforced across all instances, not per object.
     */
    static long lastTime = 0;
    public interface CQP_Load_Success {
        void success(boolean status);
    }
    public interface CQP {
        void success(boolean status);
    }
   /**
    * Both callbacks are nulled after firing, so each one reports at most once.
    */
   private CQP_Load_Success cqp_load_success;
    private CQP listener;

    public AdCQPUtils(Context mContext){
        init(mContext,true);
    }
    public AdCQPUtils(Context mContext,boolean check, CQP listener){
        this.listener = listener;
        init(mContext,check);
    }
    public AdCQPUtils(Context mContext,boolean check, String mAdUnitId,CQP_Load_Success cqp_load_success){
        this.cqp_load_success = cqp_load_success;
        this.mAdUnitId = mAdUnitId;
        init(mContext,check);
    }

    public AdCQPUtils(){}
    private boolean interval(){
        return System.currentTimeMillis() - lastTime > interval * 1000;
    }

    public void init(Context mContext){
        init(mContext,true);
    }
    /**
     * The check argument is not read here. The load proceeds only when the switch allows it and
     * the gap has passed; otherwise both callbacks report false.
     */
    public void init(Context mContext,boolean check){
        LogK.e("广告开关状态="+new ADUtils("GMInterstitialFullAd",mContext).regexSwitch());
        // No switch case matches this type, so only the VIP flag or the time gap can block the
        // load.
        if(new ADUtils("GMInterstitialFullAd",mContext).regexSwitch() && interval()){
            loadInterstitialFullAd(mContext);
        }else{
            if( listener!=null){
                listener.success(false);
                listener = null;
            }
            if( cqp_load_success!=null){
                cqp_load_success.success(false);
                cqp_load_success = null;
            }
        }
    }

    private void loadInterstitialFullAd(Context mContext) {
        //创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);

        //创建全屏广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdUnitId)
                .setOrientation(1)//竖屏
                .setUserID("user121")
                .build();

        //请求广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogK.e("Screen onError code = "+code+" message = "+message);

                if( listener!=null){
                    listener.success(false);
                    listener = null;
                }
                if( cqp_load_success!=null){
                    cqp_load_success.success(false);
                    cqp_load_success = null;
                }
            }

            private boolean shown = false;

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (!shown && ad != null) {
                    shown = true;
                    showInterstitialFullAd(ad,mContext);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                LogK.e("onFullScreenVideoCached");
            }

            //视频广告加载后的视频文件资源缓存到本地的回调,返回广告类型
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                LogK.e("onFullScreenVideoCached");
                if (!shown && ad != null) {
                    shown = true;
                    showInterstitialFullAd(ad,mContext);
                }
            }
        });
    }

    /**
     * A null ad is ignored, and in that case neither callback fires.
     */
    private void showInterstitialFullAd(TTFullScreenVideoAd ad,Context context) {
        if (ad == null) {
            return;
        }
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                LogK.e( "InterstitialFullActivity onAdShow");
                if( cqp_load_success!=null){
                    cqp_load_success.success(true);
                    cqp_load_success = null;
                }
                // The gap is measured from the moment the ad is shown, not from when it loaded.
                lastTime = System.currentTimeMillis();
            }

            @Override
            public void onAdVideoBarClick() {

                LogK.e( "InterstitialFullActivity onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                LogK.e( "InterstitialFullActivity onAdClose");
                // The close callback reports false to the listener, the same value used for a
                // failure.
                if( listener!=null){
                    listener.success(false);
                    listener = null;
                }
            }

            @Override
            public void onVideoComplete() {

                LogK.e( "InterstitialFullActivity onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {

                LogK.e( "InterstitialFullActivity onSkippedVideo");
            }
        });
        // The context must be an Activity, or the cast throws.
        ad.showFullScreenVideoAd((Activity) context);
    }

    /**
     * Unlike init, this path does not check the time gap.
     */
    public void showInterFullAd(Context mContext,CQP listener) {
        this.listener = listener;
        if(new ADUtils("GMInterstitialFullAd",mContext).regexSwitch()) {
            loadInterstitialFullAd(mContext);
        }else{
            if( this.listener!=null){
                this.listener.success(false);
                this.listener = null;
            }
            if( cqp_load_success!=null){
                cqp_load_success.success(false);
                cqp_load_success = null;
            }
        }
    }
}
