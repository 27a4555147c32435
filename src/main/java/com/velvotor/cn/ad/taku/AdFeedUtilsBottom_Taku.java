/*
 * Loads native feed ads into a bottom container and reloads them on a repeating timer. getAdView
 * stores the views in static fields and, if no timer is running, starts one that calls show_ad at
 * once and then every 40 seconds. show_ad checks a switch and then builds a new loader with
 * initNative, and loadAd requests an ad sized from the container. When the load succeeds, showAd
 * replaces the previous ad, renders it as an express or self-render ad, and shows the container.
 * pauseAd stops the timer and removeAd only hides the views, so the timer, shared views and
 * last-used arguments are class-wide state.
 */
package com.velvotor.cn.ad.taku;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.dlopt.api.ATAppDownloadListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventExListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.velvotor.cn.ad.ADUtils;
import com.velvotor.cn.ad.UIUtils;
import com.velvotor.cn.ad.taku.imp.ATAdSourceStatusListenerImpl;
import com.velvotor.cn.ad.taku.imp.AdMultipleLoadedListener;
import com.velvotor.cn.ad.taku.imp.AdRevenueListenerImpl;
import com.velvotor.cn.ad.taku.util.SDKUtil;
import com.velvotor.cn.ad.taku.util.SelfRenderViewUtil_Bottom;
import com.velvotor.cn.utils.LogK;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Taku 信息流广告
 */
public class AdFeedUtilsBottom_Taku {
    private int width,height;// 宽度边距与高度(dp)
    private Context mContext;
    private NativeAd mNativeAd;
    private ATNative mATNative;
    private View mSelfRenderView;
    private String placementId;
    /**
     * Static, so every instance and the timer task render into whichever ad container getAdView
     * stored last.
     */
    private static ATNativeView mATNativeView;
    private static ImageView iv_close;
    private static RelativeLayout rl_at_view;
    static Timer timer2;
    static Timer timer;
    static TimerTask timerTask;
    /**
     * The three last* fields are volatile because the timer thread reads them while getAdView may
     * overwrite them on another thread.
     */
    private static volatile Context lastContext;
    private static volatile String lastAdUnitId;
    private static volatile View lastSelfRenderView;

    /**
     * 停止定时加载广告
     */
    public static void pauseAd(){
        // Setting timer2 to null lets the next getAdView call start a fresh timer; cancelling the
        // Timer also stops its scheduled task.
        if (timer2 != null){
            timer2.cancel();
            timer2 = null;
            LogK.e("timer2.cancel();");
        }
    }

    /**
     * 移除广告
     */
    public static void removeAd(){
        // Only hides the views; a running timer keeps loading, and the next successful load makes
        // rl_at_view visible again in showAd.
        if (rl_at_view != null){
            rl_at_view.setVisibility(View.GONE);
        }
        if (iv_close != null){
            iv_close.setVisibility(View.GONE);
        }
    }

    /**
     * 显示广告
     * @param context 上下文
     * @param adUnitId 广告位ID
     * @param native_at_view 自渲染模版广告布局根容器
     * @param native_selfrender_view 广告展示的布局View
     * @param adWidthDp 从容器宽度中减去的宽度
     * @param adHeightDp 广告高度
     */
    public void show_ad(Context context, String adUnitId, ATNativeView native_at_view, View native_selfrender_view, int adWidthDp, int adHeightDp) {
        // All arguments are stored before the switch check, so a later load callback uses these
        // values even if this call requests nothing.
        mContext = context;
        placementId = adUnitId;
        mATNativeView = native_at_view;
        mSelfRenderView = native_selfrender_view;
        height = adHeightDp;
        width = adWidthDp;
        // Nothing is requested unless this ADUtils check passes, so whatever ad is already shown
        // stays in place.
        if (new ADUtils("skitInformation", context).regexSwitch()) {
            initNative();
        }
    }

    private void initNative() {
        // A new loader is created on every call, so each timer tick requests through a fresh
        // ATNative with a fresh load listener.
        mATNative = new ATNative(mContext, placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                LogK.e("onNativeAdLoaded");
                showAd();
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                // A failed load hides both the container and the close button, so no empty panel
                // is left on screen.
                LogK.e("onNativeAdLoadFail, " + adError.getFullErrorInfo());
                if (rl_at_view != null) {
                    rl_at_view.setVisibility(View.GONE);
                }
                if (iv_close != null) {
                    iv_close.setVisibility(View.GONE);
                }
            }
        });
        mATNative.setAdSourceStatusListener(new ATAdSourceStatusListenerImpl());
        mATNative.setAdMultipleLoadedListener(new AdMultipleLoadedListener());

        loadAd();
    }


    private void showAd() {
        // The scenario id here must match the one in getATShowConfig, or the entry and the show
        // are logged under different scenarios.
        ATNative.entryAdScenario(placementId, "native_ad_show_1");
        // Returns null when nothing is cached for this placement, which leads to the log in the
        // else branch.
        NativeAd nativeAd = mATNative.getNativeAd(getATShowConfig());
        if (nativeAd != null) {
            // The previous ad is destroyed only after a new one is in hand, so a null result
            // leaves the old ad shown.
            if (mNativeAd != null) {
                mNativeAd.destory();
            }
            mNativeAd = nativeAd;

            mNativeAd.setAdRevenueListener(new AdRevenueListenerImpl());

            mNativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean b) {
                    LogK.e("onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + b);
                }

                @Override
                public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                    LogK.e("native ad onAdImpressed:\n" + entity.toString());
                }

                @Override
                public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                    LogK.e("native ad onAdClicked:\n" + entity.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                    LogK.e("native ad onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                    LogK.e("native ad onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {

                }
            });

            // Tapping the ad's own close control destroys the ad through exitNativePanel but does
            // not hide rl_at_view.
            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                    LogK.e("native ad onAdCloseButtonClick");
                    exitNativePanel();
                }
            });

            // remove all views
            mATNativeView.removeAllViews();

            //Create ATNativePrepareInfo for prepare method
            ATNativePrepareInfo nativePrepareInfo = null;

            try {
                nativePrepareInfo = new ATNativePrepareExInfo();

                Log.e("mNativeAd", "mNativeAd.isNativeExpress()=" + mNativeAd.isNativeExpress());
                // Express ads bring their own close control, so iv_close is shown; self-render ads
                // are filled by SelfRenderViewUtil_Bottom and hide iv_close.
                if (mNativeAd.isNativeExpress()){
                    LogK.e("信息流是模版渲染");
                    //Express Render
                    mNativeAd.renderAdContainer(mATNativeView, null);
                    if (iv_close != null) {
                        iv_close.setVisibility(View.VISIBLE);
                    }
                }else {
                    LogK.e("信息流是自渲染");
                    //Self Render
                    SelfRenderViewUtil_Bottom.bindSelfRenderView(mContext, mNativeAd.getAdMaterial(), mSelfRenderView, nativePrepareInfo,rl_at_view);
                    mNativeAd.renderAdContainer(mATNativeView, mSelfRenderView);
                    if (iv_close != null) {
                        iv_close.setVisibility(View.GONE);
                    }

                }



            } catch (Exception e) {
                e.printStackTrace();
            }

            // 下载类广告: 根据下载状态更新CTA按钮文字
            if (!mNativeAd.isNativeExpress() && mNativeAd.getAdMaterial().getNativeAdInteractionType() == 1
                    && nativePrepareInfo.getCtaView() != null && nativePrepareInfo.getCtaView() instanceof TextView) {
                final TextView ctaTextView = (TextView) nativePrepareInfo.getCtaView();
                mNativeAd.setAdDownloadListener(new ATAppDownloadListener() {
                    @Override
                    public void onDownloadStart(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {

                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("暂停下载");
                                LogK.e("onDownloadStart totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onDownloadUpdate(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {

                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("暂停下载");
                                LogK.e("onDownloadUpdate totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onDownloadPause(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("恢复下载");
                                LogK.e("onDownloadPause totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onDownloadFinish(ATAdInfo adInfo, long totalBytes, String fileName, String appName) {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("立即安装");
                                LogK.e("onDownloadFinish totalBytes:" + totalBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onDownloadFail(ATAdInfo adInfo, long totalBytes, long currBytes, String fileName, String appName) {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("开始下载");
                                LogK.e("onDownloadFail totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                            }
                        });
                    }

                    @Override
                    public void onInstalled(ATAdInfo adInfo, String fileName, String appName) {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ctaTextView.setText("打开应用");
                                LogK.e("onInstalled appName:" + appName);
                            }
                        });
                    }
                });
            }

            //Call prepare
            mNativeAd.prepare(mATNativeView, nativePrepareInfo);

            // show ads
            rl_at_view.setVisibility(View.VISIBLE);
        } else {
            LogK.e("this placement no cache!");
        }
    }



    private void loadAd() {
        int containerWidth;
        // getWidth returns 0 before the view has been laid out, so the screen width in pixels is
        // used instead.
        if (mATNativeView.getWidth() != 0) {
            containerWidth = mATNativeView.getWidth();
        } else {
            containerWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        }
        // Subtracts the width margin from the container width; for example, a 1080 px container
        // with a width of 30 dp that converts to 90 px gives an ad width of 990 px.
        int adWidth = containerWidth - UIUtils.dp2px(mContext, width);
        int adViewHeight = UIUtils.dp2px(mContext, height);
        // The SDK is initialised with the application context before each request.
        SDKUtil.initSDK(mContext.getApplicationContext());
        Map<String, Object> localParams = new HashMap<>();
        // The pixel size is passed to the loader as local extras under key_width and key_height.
        localParams.put("key_width", adWidth);
        localParams.put("key_height", adViewHeight);
        Log.e("mNativeAd","adViewHeight="+adViewHeight);
        mATNative.setLocalExtra(localParams);
        mATNative.makeAdRequest();
    }


    /**
     * Builds the show config for the same scenario id that showAd enters before it fetches the ad.
     */
    private ATShowConfig getATShowConfig(){
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("native_ad_show_1");
        builder.showCustomExt("native_ad_show_custom_ext");
        return builder.build();
    }

    private void exitNativePanel() {
        destroyAd();
    }

    /**
     * Only releases the ad object; the container's visibility is left unchanged.
     */
    private void destroyAd() {
        if (mNativeAd != null) {
            mNativeAd.destory();
        }
    }


    /**
     * Stores the views and the last-used arguments, then returns the container for the caller to
     * place. When a timer is already running, only these fields change, and the running task picks
     * up the new values on its next tick.
     */
    public View getAdView(Context context,  ATNativeView native_at_view, View native_selfrender_view,ImageView iv_close,RelativeLayout rl_at_view, RelativeLayout adView,String adUnitId) {
        adView.setVisibility(View.VISIBLE);
        placementId = adUnitId;
        mATNativeView = native_at_view;
        mSelfRenderView = native_selfrender_view;
        // rl_at_view and iv_close are written to the static fields because showAd and removeAd
        // read those fields, not the parameters.
        AdFeedUtilsBottom_Taku.rl_at_view = rl_at_view;
        AdFeedUtilsBottom_Taku.iv_close = iv_close;
        lastContext = context;
        lastAdUnitId = adUnitId;
        lastSelfRenderView = native_selfrender_view;

        // A timer exists only once per class, so repeated calls do not start extra reload loops.
        if (timer2 == null){
            // The container stays hidden until the first ad has loaded and showAd makes it
            // visible.
            rl_at_view.setVisibility(View.GONE);
            iv_close.setVisibility(View.GONE);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_at_view.setVisibility(View.GONE);
                    iv_close.setVisibility(View.GONE);
                }
            });

            // 每40秒重新加载一次广告
            timer2 = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    LogK.e("adFeedUtils开始加载广告2");
                    // This runs on the Timer's thread on the instance that started the timer, with
                    // a fixed 30 dp width margin and 70 dp height. It reads the volatile last*
                    // fields so that it uses the newest getAdView arguments.
                    show_ad(lastContext, lastAdUnitId, mATNativeView, lastSelfRenderView,30, 70);
                }
            };
            // A delay of 0 loads at once, and a period of 1000*40 ms repeats the load every 40
            // seconds.
            timer2.schedule(timerTask, 0,1000*40);
        }




        // Returns the static container, which getAdView has just set to native_at_view.
        return mATNativeView;
    }



}
