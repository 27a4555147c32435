/*
 * Loads a native feed ad for a placement behind a switch named by the caller and shows it in an
 * ATNativeView, with revenue, source-status and multi-load listeners attached. show_ad stores the
 * context, placement, container and self-render view. init then builds a new ATNative, and loadAd
 * initialises the SDK and sends a sized request. On success showAd fetches the ad for the
 * native_ad_show_1 scenario and replaces any previous ad. It renders the ad as a template or
 * through SelfRenderViewUtil, updates CTA text from download events for download-type self-render
 * ads, then prepares the ad and shows the container. Tapping the close or dislike button destroys
 * the ad and hides the container.
 */
package com.velvotor.cn.ad.taku;

import android.app.Activity;
import android.content.Context;
import android.view.View;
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
import com.velvotor.cn.ad.taku.imp.ATAdSourceStatusListenerImpl;
import com.velvotor.cn.ad.taku.imp.AdMultipleLoadedListener;
import com.velvotor.cn.ad.taku.imp.AdRevenueListenerImpl;
import com.velvotor.cn.ad.taku.util.SDKUtil;
import com.velvotor.cn.ad.taku.util.SelfRenderViewUtil;
import com.velvotor.cn.utils.LogK;

import java.util.HashMap;
import java.util.Map;

public class AdFeedUtils_Taku {
    private Context mContext;
    private String placementId;
    private ATNative mATNative;
    private ATNativeView mATNativeView;
    /**
     * The ad currently on screen; it is destroyed when a newer ad replaces it or when the panel is
     * closed.
     */
    private NativeAd mNativeAd;
    private View mSelfRenderView;//自渲染控件,来自外部资源添加

    /**
     *
     * 展示信息流广告
     * @param context
     * @param placementId 广告位id
     * @param model_name 广告模块
     * @param atNativeAdView
     */
    public void show_ad(Context context, String placementId, String model_name, ATNativeView atNativeAdView, View selfRenderView){
        this.mContext=context;
        this.placementId=placementId;
        this.mATNativeView=atNativeAdView;
        this.mSelfRenderView=selfRenderView;
        // The switch key comes from model_name. When the check fails nothing is requested.
        if (new ADUtils(model_name,mContext).regexSwitch()){//检测渠道开关
            init();
        }
    }


    /**
     * Builds a new ATNative on every call, so each show_ad replaces the loader and the listener
     * bound to this instance.
     */
    private void init() {
        // 创建原生
        mATNative = new ATNative(mContext, placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                LogK.e("onNativeAdLoaded");
                // showAd is started from this success callback only.
                showAd();
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                LogK.e("onNativeAdLoadFail, " + adError.getFullErrorInfo());
            }
        });

        // The status and multi-load listeners are attached before loadAd, so they are in place for
        // the first request.
        mATNative.setAdSourceStatusListener(new ATAdSourceStatusListenerImpl());

        mATNative.setAdMultipleLoadedListener(new AdMultipleLoadedListener());

        loadAd();
    }

    /**
     * 展示原生广告
     */
    private void showAd() {
        // 进入广告场景
        ATNative.entryAdScenario(placementId, "native_ad_show_1");

        // The show config uses the same scenario id that was entered just above.
        NativeAd nativeAd = mATNative.getNativeAd(getATShowConfig());
        if (nativeAd != null) {
            // 上次的对象没释放则释放
            if (mNativeAd != null) {
                mNativeAd.destory();
            }
            mNativeAd = nativeAd;
            // A revenue listener is attached to each newly taken ad, not once per loader.
            mNativeAd.setAdRevenueListener(new AdRevenueListenerImpl());

            // 设置事件监听器
            nativeAd.setNativeEventListener(new ATNativeEventExListener() {
                @Override
                public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo adInfo, boolean isSuccess) {
                    LogK.e("onDeeplinkCallback:" + adInfo.toString() + "--status:" + isSuccess);
                }

                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                    LogK.e("native ad onAdImpressed:\n" + entity.toString());
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                    LogK.e("native ad onAdClicked:\n" + entity.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {
                    LogK.e("native ad onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                    LogK.e("native ad onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {

                }

            });

            //设置不喜欢按钮监听器
            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo) {
                    LogK.e("native ad onAdCloseButtonClick");
                    // Closing runs exitNativePanel, which destroys the ad and collapses the
                    // container.
                    exitNativePanel();
                }
            });

            // 添加渲染视图到广告容器
            mATNativeView.removeAllViews();

            ATNativePrepareInfo nativePrepareInfo = null;
            // On a render error the container is hidden and prepare below is skipped.
            try {
                if (nativePrepareInfo == null) {
                    nativePrepareInfo = new ATNativePrepareExInfo();
                }
                if (mNativeAd.isNativeExpress()) {
                    LogK.e("\u4fe1\u606f\u6d41\u662f\u6a21\u7248\u6e32\u67d3");
                    mNativeAd.renderAdContainer(mATNativeView, null);
                } else {
                    LogK.e("\u4fe1\u606f\u6d41\u662f\u81ea\u6e32\u67d3");
                    SelfRenderViewUtil.bindSelfRenderView(mContext, mNativeAd.getAdMaterial(), mSelfRenderView, nativePrepareInfo);
                    mNativeAd.renderAdContainer(mATNativeView, mSelfRenderView);
                }
            } catch (Exception e) {
                e.printStackTrace();
                mATNativeView.setVisibility(View.GONE);
                return;
            }

            // Download tracking is attached only to self-render ads whose material reports
            // interaction type 1, and only when the CTA view that SelfRenderViewUtil placed into
            // nativePrepareInfo is a TextView.
            if (!mNativeAd.isNativeExpress() && mNativeAd.getAdMaterial().getNativeAdInteractionType() == 1) {
                if (nativePrepareInfo.getCtaView() != null && nativePrepareInfo.getCtaView() instanceof TextView) {
                    final TextView ctaTextView = (TextView) nativePrepareInfo.getCtaView();

                    mNativeAd.setAdDownloadListener(new ATAppDownloadListener() {
                        @Override
                        public void onDownloadStart(final ATAdInfo adInfo, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The start and update events both set the pause label, so the
                                    // button offers pausing for as long as the download runs.
                                    ctaTextView.setText("暂停下载");
                                    LogK.e("onDownloadStart totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onDownloadUpdate(ATAdInfo adInfo, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("暂停下载");
                                    LogK.e("onDownloadUpdate totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onDownloadPause(ATAdInfo adInfo, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A paused download switches the button to its resume label.
                                    ctaTextView.setText("恢复下载");
                                    LogK.e("onDownloadPause totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onDownloadFinish(ATAdInfo adInfo, final long totalBytes, final String fileName, final String appName) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ctaTextView.setText("立即安装");

                                    LogK.e("onDownloadFinish totalBytes:" + totalBytes + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onDownloadFail(ATAdInfo adInfo, final long totalBytes, final long currBytes, final String fileName, final String appName) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A failed download resets the button to its start-download
                                    // label.
                                    ctaTextView.setText("开始下载");

                                    LogK.e("onDownloadFail totalBytes:" + totalBytes + ",currBytes:" + currBytes + ",appName:" + appName);
                                }
                            });
                        }

                        @Override
                        public void onInstalled(ATAdInfo adInfo, final String fileName, final String appName) {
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
            }

            // The ad is prepared on the container before the container is made visible again.
            mNativeAd.prepare(mATNativeView, nativePrepareInfo);
            mATNativeView.setVisibility(View.VISIBLE);
        } else {
            // No ad was available, so the container is left as it was.
            LogK.e("this placement no cache!");
        }
    }

    /**
     * Sizes the request from the container width, or from the screen width when the container is
     * unmeasured, and sets the height to three quarters of it; for example, a width of 1080 gives
     * a height of 1080*3/4 = 810.
     */
    private void loadAd() {
        int mWidth;
        if (mATNativeView.getWidth() != 0) {
            mWidth = mATNativeView.getWidth();
        } else {
            mWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        }
        int mHeight = mWidth * 3 / 4;

        // The SDK is initialised with the application context before every request this class
        // sends.
        SDKUtil.initSDK(mContext.getApplicationContext());

        // These local extras are set before makeAdRequest so that this request carries them.
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", mWidth);
        localMap.put("key_height", mHeight);
        localMap.put("gdtad_height", -2);

        mATNative.setLocalExtra(localMap);
        mATNative.makeAdRequest();
    }

    /**
     * Builds a show config whose scenario id matches the one entered in showAd, plus a fixed
     * custom ext string.
     */
    private ATShowConfig getATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("native_ad_show_1");
        builder.showCustomExt("native_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * Closing the ad destroys it, then hides and clears the container.
     */
    private void exitNativePanel() {
        destroyAd();
        mATNativeView.removeAllViews();
        mATNativeView.setVisibility(View.GONE);
    }

    private void destroyAd() {
        // Guards against a call made before any ad has been taken from the loader.
        if (mNativeAd != null) {
            mNativeAd.destory();
        }
    }
}
