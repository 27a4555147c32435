package com.velvotor.cn.ad.csjad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velvotor.cn.ad.ADUtils;
import com.velvotor.cn.ad.UIUtils;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.utils.LogK;

import java.util.List;

/**
 * All state is static, so only one banner is tracked at a time. A later show_ad replaces the
 * context, the container and the loaded ad.
 */
public class AdBannerUtils {

    /**
     * Static and overwritten by the four-argument show_ad, so a custom unit id stays in effect for
     * every later call.
     */
    private static String mAdUnitId = Constants.CODE_AD_BANNER;

    private static TTAdNative.NativeExpressAdListener mBannerListener;
    private static TTNativeExpressAd.ExpressAdInteractionListener mBannerInteractionListener;
    private static TTAdDislike.DislikeInteractionCallback mDislikeCallback;
    private static Context mContext;
    private static TTNativeExpressAd mBannerAd;
    private static FrameLayout mBannerContainer;

    private static int width = 0;
    private static int interval = 10;
    private static long lastTime = 0;
    public interface Listener {
        void success(boolean status);
    }
    public  interface ListenerAD {
        void success(TTFeedAd mTTFeedAd);
    }
    private static Listener listener;
    public static void show_ad(Context mContext, FrameLayout mBannerContainer){
        AdBannerUtils.mContext = mContext;
        AdBannerUtils.mBannerContainer = mBannerContainer;
        if (new ADUtils("banner",mContext).regexSwitch()) {
            loadAD();
        }
    }
    /**
     * The width margin is static and stays in effect for later calls that do not pass one.
     */
    public static void show_ad(Context mContext, FrameLayout mBannerContainer,int width){
        AdBannerUtils.width = width;
        show_ad(mContext,mBannerContainer);
    }
    public static void show_ad(Context mContext,String mAdUnitId, FrameLayout mBannerContainer,int width){
        AdBannerUtils.width = width;
        AdBannerUtils.mAdUnitId = mAdUnitId;
        show_ad(mContext,mBannerContainer);
    }

    public static void show_ad(Context mContext, FrameLayout mBannerContainer,int width,Listener listener){
        AdBannerUtils.listener = listener;
        show_ad(mContext,mBannerContainer,width);
    }
    /**
     * interval is multiplied by 100 ms, so the default of 10 gives 1000 ms since lastTime.
     */
    private static boolean interval(){
        return System.currentTimeMillis() - lastTime > interval * 100;
    }

    /**
     * 加载
     */
    private static void loadAD() {
        // The requested width is the screen width minus the margin, in dp. Example: a 360 dp
        // screen with a margin of 10 gives 350 dp.
        int width =(int) (UIUtils.getScreenWidthDp(mContext)-AdBannerUtils.width);
        // The height is a quarter of that width, truncated to an int. Example: 350 / 4f = 87.5,
        // which becomes 87 dp; both sizes are then converted to px.
        int heidht = (int)((UIUtils.getScreenWidthDp(mContext)-AdBannerUtils.width)/4f);
        AdSlot bannerSlot = new AdSlot.Builder()
                .setCodeId(mAdUnitId)
                .setImageAcceptedSize(UIUtils.dp2px(mContext ,width),
                        UIUtils.dp2px(mContext , heidht))
                .build();
        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        initListeners();
        ttAdNative.loadBannerExpressAd(bannerSlot, mBannerListener);
    }

    /**
     * Only runs from the load callback, after mBannerAd has been assigned.
     */
    private static void showBannerAd() {
        if (mBannerAd != null) {
            mBannerAd.setExpressInteractionListener(mBannerInteractionListener);
            // The dislike callback needs an Activity, so mContext must be one or the cast throws.
            mBannerAd.setDislikeCallback((Activity) mContext, mDislikeCallback);
            mBannerAd.uploadDislikeEvent("mediation_dislike_event");
            View adView = mBannerAd.getExpressAdView();
            if (adView != null && mBannerContainer != null) {
                // The container is cleared first so it holds only the newest ad view.
                mBannerContainer.removeAllViews();
                mBannerContainer.addView(adView);
            }
        } else {
            LogK.e("请先加载广告或等待广告加载完毕后再展示广告");
        }
    }


    private static void initListeners() {
        mBannerListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogK.e("banner load fail: errCode: " + code + ", errMsg: " + message);
                if (listener != null) {
                    listener.success(false);
                    listener = null;
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() <= 0) {
                    LogK.e("banner load success, but list is null");
                    if (listener != null) {
                        listener.success(false);
                        listener = null;
                    }
                    return;
                }
                LogK.e("banner load success");
                // Only the first ad in the list is used; any others are ignored.
                if (mBannerAd != null) {
                    mBannerAd.destroy();
                }
                mBannerAd = ads.get(0);
                showBannerAd();
                if (listener != null) {
                    listener.success(true);
                    listener = null;
                }
            }
        };

        mBannerInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {

            @Override
            public void onAdClicked(View view, int type) {
                LogK.e("banner clicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                LogK.e("banner showed");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的大小（单位：dp）
            }
        };

        mDislikeCallback = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (mBannerContainer != null) {
                    mBannerContainer.removeAllViews();
                }
                LogK.e("banner closed");
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        };
    }

    private static void removeAdView() {
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        if (mBannerContainer != null) {
            mBannerContainer.removeAllViews();
        }
    }

    /**
     * Returns the empty layout immediately. The ad view is added later, from the asynchronous load
     * callback, and only if the banner switch allows it.
     */
    public static View getBannerAdView(Context context) {
        FrameLayout layout = new FrameLayout(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layout.setLayoutParams(lp);
        AdBannerUtils.show_ad(context,layout, 10);
        return layout;
    }
}
