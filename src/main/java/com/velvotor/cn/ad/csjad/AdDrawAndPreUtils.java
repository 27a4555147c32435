/*
 * Loads, caches and shows one draw-style feed ad from a mediation SDK in a FrameLayout, and
 * preloads the next one after each display. All state is static and shared by every caller.
 * show_ad and pre both go through loadAD, which either takes an ad from CacheADManager or starts
 * an SDK request. The load callback caches the result and shows it only when the show_ad flag is
 * set. A non-null adNativeLoader marks a request in progress and blocks new ones until a callback
 * or show clears it, and each displayed ad triggers pre so a fresh ad waits in the cache.
 */
package com.velvotor.cn.ad.csjad;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.velvotor.cn.ad.ADUtils;
import com.velvotor.cn.ad.UIUtils;
import com.velvotor.cn.ad.util.CacheADManager;
import com.velvotor.cn.ad.util.FeedAdUtils;
import com.velvotor.cn.ad.util.GMNativeADBean;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.ToastUtil;

import java.util.List;

public class AdDrawAndPreUtils {

    /**
     * Context from the latest show_ad or pre call; later loads, renders and toasts all use it, and
     * the self-rendered path casts it to Activity.
     */
    private static Context mContext;
    private static FrameLayout mFeedContainer;
    private static TTAdNative.DrawFeedAdListener mDrawFeedAdListener;
    private static MediationExpressRenderListener mExpressAdInteractionListener;
    private static TTNativeAd.AdInteractionListener mAdInteractionListener;

    /**
     * Ad unit used both for SDK requests and as the cache key; getDrawAdView(Context, String)
     * overwrites it for all later calls.
     */
    private static String mAdUnitId = Constants.CODE_AD_DRAW;
    /**
     * Set only in load and cleared by the load callbacks, onRenderSuccess and show; loadAD does
     * nothing while it is non-null, so at most one request runs at a time.
     */
    private static TTAdNative adNativeLoader;
    private static TTFeedAd mTTFeedAd;
    /**
     * True means the next loaded ad goes into the container, false means it is only cached;
     * show_ad sets it and pre clears it.
     */
    private static boolean show_ad = false;

    /**
     * Keeps the container the ad view will go into, then reuses or requests an ad only if the
     * remote switch allows it; the container may be filled later, from a callback.
     */
    public static void show_ad(Context context, FrameLayout frameLayout) {
        mContext = context;
        mFeedContainer = frameLayout;
        show_ad = true;

        //根据开关判断是否请求广告
        ADUtils adUtils = new ADUtils("GMDrawAd", mContext);
        boolean isShow = adUtils.regexSwitch();
        if (isShow) {
            loadAD();
        }
    }

    /**
     * Preloads without displaying. Clearing show_ad also stops a request that show_ad already
     * started from displaying, because the load callback reads the flag only when the ad arrives.
     */
    public static void pre(Context context) {
        mContext = context;
        show_ad = false;

        //根据开关判断是否请求广告
        ADUtils adUtils = new ADUtils("GMDrawAd", mContext);
        boolean isShow = adUtils.regexSwitch();
        if (isShow) {
            loadAD();
        }
    }

    /**
     * A cached ad is preferred over a new request, but it is taken only when showing, so a pre
     * call that finds one in the cache does nothing.
     */
    private static void loadAD() {
        if (adNativeLoader == null) {
            GMNativeADBean gmNativeADBean = CacheADManager.requestHaveAD("draw", mAdUnitId);
            if (gmNativeADBean == null) {
                LogK.e("draw bean == null");
                load();
            } else {
                LogK.e("draw bean != null");
                if (show_ad) {
                    mTTFeedAd = gmNativeADBean.getmGMNativeAD();
                    show();
                }
            }
        }
    }

    private static void load() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdUnitId) //广告位id
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(mContext), UIUtils.getScreenHeight(mContext) - UIUtils.dp2px(mContext, 70.0F)) //高度为屏幕高度-70dp
                .setAdCount(1) //请求1条广告
                .build();
        adNativeLoader = TTAdManagerHolder.get().createAdNative(mContext);

        initListeners();

        // The listener is built first by initListeners, because this call receives
        // mDrawFeedAdListener.
        adNativeLoader.loadDrawFeedAd(adSlot, mDrawFeedAdListener);
    }

    private static void initListeners() {
        mDrawFeedAdListener = new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int i, String s) {
                LogK.e("draw load fail, errCode: " + i + ", errMsg: " + s);
                //加载广告失败，移除缓存
                removeAD();

                if (adNativeLoader != null) {
                    adNativeLoader = null;
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                if (list != null && list.size() > 0) {
                    LogK.e("draw load success");
                    mTTFeedAd = list.get(0);

                    // Cached even when it is shown at once. show removes the entry again, while a
                    // pre load leaves it for the next show_ad.
                    CacheADManager.addAdLoaded("draw", mAdUnitId, list.get(0));

                    if (mFeedContainer != null) {
                        if (show_ad) {
                            show();
                        }
                    }
                } else {
                    LogK.e("draw load success, but list is null");
                    removeAD();

                    if (adNativeLoader != null) {
                        adNativeLoader = null;
                    }
                }

                // Cleared whatever the list held, so a later show_ad or pre can request again.
                if (adNativeLoader != null) {
                    adNativeLoader = null;
                }
            }
        };

        mExpressAdInteractionListener = new MediationExpressRenderListener() {
            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogK.e("draw express render fail, errCode: " + code + ", errMsg: " + msg);
            }

            @Override
            public void onAdClick() {
                LogK.e("draw express click");
            }

            @Override
            public void onAdShow() {
                LogK.e("draw express show");
                MediationNativeManager manager = mTTFeedAd.getMediationManager();
                if (manager != null) {
                    MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
                    if (Constants.APP_DEBUG_PRINT) {
                        if (showEcpm != null) {
                            ToastUtil.showShort(mContext, "eCPM= " + showEcpm.getEcpm());
                        }
                    }
                }

                LogK.e("draw pre();");
                // Starts preloading the next ad as soon as this one is shown; show already removed
                // this ad's cache entry, so loadAD finds none and requests.
                pre(mContext);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                LogK.e("draw express render success");

                if (mTTFeedAd != null) {
                    // The view is detached from any former parent first, since Android refuses to
                    // add a View that already has a parent.
                    View adView = mTTFeedAd.getAdView();
                    UIUtils.removeFromParent(adView);
                    mFeedContainer.removeAllViews();
                    mFeedContainer.addView(adView);
                }

                if (adNativeLoader != null) {
                    adNativeLoader = null;
                }
            }
        };

        mAdInteractionListener = new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                LogK.e("draw click");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                LogK.e("draw creative click");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                LogK.e("draw show");
                MediationNativeManager manager = mTTFeedAd.getMediationManager();
                if (manager != null) {
                    MediationAdEcpmInfo showEcpm = manager.getShowEcpm();
                    if (showEcpm != null) {
                        AdRewardUtils.logEcpmInfo(showEcpm);

                        if (Constants.APP_DEBUG_PRINT) {
                            ToastUtil.showShort(mContext, "eCPM= " + showEcpm.getEcpm());
                        }
                    }
                }

                // 移除
                removeAD();
                //展示后预加载
                pre(mContext);
                LogK.e("draw pre();");
            }
        };
    }

    /**
     * Template ads only start rendering here and reach the container in onRenderSuccess;
     * self-rendered ads are built by FeedAdUtils and added at once. Without a mediation manager
     * nothing is shown, the loader is not cleared and the cache entry stays.
     */
    private static void show() {
        if (mTTFeedAd == null) {
            LogK.e("请先加载广告或等待广告加载完毕后再调用show方法");
            return;
        }

        MediationNativeManager mediationManager = mTTFeedAd.getMediationManager();
        if (mediationManager != null) {
            if (mediationManager.isExpress()) {//模板渲染
                LogK.e("模板Draw广告");

                mTTFeedAd.setExpressRenderListener(mExpressAdInteractionListener);
                mTTFeedAd.render();
            } else { //自渲染
                LogK.e("自渲染Draw广告");

                // The cast needs mContext to be an Activity; any other Context throws
                // ClassCastException here.
                View adView = FeedAdUtils.getFeedAdFromFeedInfo(mTTFeedAd, (Activity) mContext,
                                null, mFeedContainer, mAdInteractionListener);

                if (adView != null) {
                    UIUtils.removeFromParent(adView);
                    mFeedContainer.removeAllViews();
                    mFeedContainer.addView(adView);
                }
            }

            if (adNativeLoader != null) {
                adNativeLoader = null;
            }

            // 移除
            removeAD();
        }
    }

    /**
     * 根据AdUnitId 获取广告 View
     */
    public static View getDrawAdView(Context context, String adUnitId) {
        // Static assignment, so this unit stays in effect for every later call, including pre.
        AdDrawAndPreUtils.mAdUnitId = adUnitId;
        return getDrawAdView(context);
    }

    /**
     * 默认AdUnitId 获取广告 View
     */
    public static View getDrawAdView(Context context) {
        // Full width and wrap-content, with a rule pinning it to the bottom that only works inside
        // a RelativeLayout parent; it is returned empty and filled once an ad arrives.
        FrameLayout frameLayout = new FrameLayout(context);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        frameLayout.setLayoutParams(rlp);

        AdDrawAndPreUtils.show_ad(context, frameLayout);
        return frameLayout;
    }

    private static void removeAD() {
        // Skips the cache call when no unit id is set.
        if (mAdUnitId != null) {
            CacheADManager.removeAD("draw", mAdUnitId);
        }
    }
}
