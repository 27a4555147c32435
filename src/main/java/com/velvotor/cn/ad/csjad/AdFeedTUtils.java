/*
 * Loads one template-style feed ad through the openadsdk library and shows its rendered view
 * inside a FrameLayout supplied by the caller. The public show_ad overloads store static settings
 * (width difference, ad unit id, listener) and pass control down to the private show_ad. That
 * method keeps the context and container for the callbacks and then calls loadAD. When the ad
 * loads, the previous ad is destroyed, listeners are bound and the ad is rendered; on render
 * success the view is moved into the container and the listener is notified. All state is static,
 * so a later call replaces the container, listener and ad of an earlier one, and only one ad is
 * held at a time.
 */
package com.velvotor.cn.ad.csjad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velvotor.cn.ad.ADUtils;
import com.velvotor.cn.ad.UIUtils;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.utils.LogK;

import java.util.List;

public class AdFeedTUtils {

    public interface Listener {
        /**
         * Called only with true, from onRenderSuccess, and the listener is then cleared, so it
         * fires at most once for each registration.
         */
        void success(boolean isAD);
    }

    public interface ListenerAD {
        void success(TTFeedAd ad);
    }

    /**
     * The one ad currently held: destroyed when a newer ad loads, and also destroyed by
     * removeAdView.
     */
    private static TTNativeExpressAd mTTAd;
    /**
     * The codeID overload overwrites this, and the new value stays in use for later calls that
     * pass no id.
     */
    private static String mAdUnitId = Constants.CODE_AD_FEED;
    private static Context mContext;
    private static FrameLayout mFeedContainer;
    /**
     * Subtracted in dp from the screen width to get the requested ad width, e.g. a 360dp screen
     * with 20 gives 340dp.
     */
    private static int width = 0;//宽度差
    private static TTAdNative mTTAdNative;
    private static int interval = 10;
    /**
     * Nothing in this code sets it back to false, so the "downloading" log is written once per
     * process.
     */
    private static boolean mHasShowDownloadActive = false;
    private static long lastTime = 0;
    /**
     * 获取广告返回时间
     */
    private static long startTime = 0;

    //返回是否成功
    private static Listener listener;

    /**
     * @param context         当前Context
     * @param codeID          广告id
     * @param frameLayout     存放广告容器
     * @param marginParentDiffer 布局的最大宽度与屏幕差多少
     */
    public static void show_ad(Context context, String codeID, FrameLayout frameLayout, int marginParentDiffer) {
        if (!new ADUtils("GMNativeAd", context).regexSwitch()) {
            return;
        }
        AdFeedTUtils.width = marginParentDiffer;
        AdFeedTUtils.mAdUnitId = codeID;
        AdFeedTUtils.show_ad(context, frameLayout);
    }

    /**
     * @param context         当前Context
     * @param frameLayout     存放广告容器
     * @param marginParentDiffer 布局的最大宽度与屏幕差多少
     * @param listener        布尔型返回是否显示出广告
     */
    public static void show_ad(Context context, FrameLayout frameLayout, int marginParentDiffer, Listener listener) {
        if (!new ADUtils("GMNativeAd", context).regexSwitch()) {
            return;
        }
        AdFeedTUtils.listener = listener;
        AdFeedTUtils.show_ad(context, frameLayout, marginParentDiffer);
    }

    /**
     * @param context         当前Context
     * @param frameLayout     存放广告容器
     * @param marginParentDiffer 布局的最大宽度与屏幕差多少
     */
    public static void show_ad(Context context, FrameLayout frameLayout, int marginParentDiffer) {
        if (!new ADUtils("GMNativeAd", context).regexSwitch()) {
            return;
        }
        AdFeedTUtils.width = marginParentDiffer;
        AdFeedTUtils.show_ad(context, frameLayout);
    }

    /**
     * The stored context must be an Activity, because bindDislike casts it to one.
     */
    private static void show_ad(Context context, FrameLayout frameLayout) {
        if (!new ADUtils("GMNativeAd", context).regexSwitch()) {
            return;
        }
        mContext = context;
        mFeedContainer = frameLayout;
        loadAD();
    }

    private static boolean interval() {
        return System.currentTimeMillis() - lastTime > (interval * 100);
    }

    private static void loadAD() {
        LogK.e("mAdUnitId=" + mAdUnitId);
        // A new loader is created on every request, using the context stored by the most recent
        // show_ad.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdUnitId) //广告id
                .setAdCount(1) //请求广告数量为1到3条
                .setExpressViewAcceptedSize((int) (UIUtils.getScreenWidthDp(mContext) - width), 0f) //期望模板广告view的size,单位dp
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogK.e("load error : " + code + ", " + message);
                // Clearing the container on failure also removes any ad shown earlier, and the
                // listener is not called.
                mFeedContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result leaves the current ad and container unchanged.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // The old ad is released before its reference is overwritten, since only one ad is
                // tracked.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    private static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogK.e("广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                LogK.e("广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                LogK.e(msg+" code:"+code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                LogK.e("渲染成功");
                View adView = mTTAd.getExpressAdView();
                // Android throws IllegalStateException when adding a view that already has a
                // parent, so the view is detached from any earlier container first.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                // Clearing the container first keeps exactly one ad view in it.
                mFeedContainer.removeAllViews();
                mFeedContainer.addView(adView);
                if (listener != null){
                    listener.success(true);
                    listener = null;
                }
                if (adNativeLoader != null) {
                    adNativeLoader = null;
                }
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // 4 为下载类广告
        if (ad.getInteractionType() != 4) {
            return;
        }
        //可选，下载监听设置
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                LogK.e( "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The SDK calls this repeatedly while downloading; the flag limits logging to the
                // first call.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    LogK.e( "下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogK.e( "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogK.e( "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogK.e( "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogK.e( "点击安装");
            }
        });
    }

    private static void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // The only call in this class passes false, so the default dialog below is used. In the
        // custom branch, no dialog is set unless the filter-word list is non-empty.
        if (customStyle) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            DislikeDialog dislikeDialog = new DislikeDialog(mContext, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    LogK.e("点击 " + filterWord.getName());
                    removeAdView();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                LogK.e("点击 " + value);
                //用户选择不喜欢原因后，移除广告展示
                removeAdView();
                // enforce is only logged; the ad view is removed in either case.
                if (enforce) {
                    LogK.e("NativeExpressActivity 模版信息流 sdk强制移除View ");
                }
            }

            @Override
            public void onCancel() {
                LogK.e("点击取消 ");
            }

            @Override
            public void onShow() {

            }
        });
    }

    /**
     * Destroys the ad but keeps the mTTAd reference, so the next successful load calls destroy on
     * it again before replacing it.
     */
    private static void removeAdView() {
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        if (mFeedContainer != null) {
            mFeedContainer.removeAllViews();
        }
    }

    private static TTAdNative adNativeLoader;
}
