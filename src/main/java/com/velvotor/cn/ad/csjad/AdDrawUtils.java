/*
 * Requests one draw-style feed ad from a mediation SDK on each show_ad call and places it straight
 * into a caller-supplied FrameLayout, with no caching or preloading. Static fields hold the
 * context, container, ad unit and current ad, and every caller shares them. show_ad checks a
 * remote switch, loadAD builds a full-screen request, and the load callback destroys any earlier
 * ad before showFeedAd renders the new one. Template ads reach the container through
 * onRenderSuccess, self-rendered ones directly from showFeedAd.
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
import com.velvotor.cn.ad.util.FeedAdUtils;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.ToastUtil;

import java.util.List;

public class AdDrawUtils {

    private static Context mContext;
    private static FrameLayout mFeedContainer;
    private static TTAdNative.DrawFeedAdListener mDrawFeedAdListener;
    private static MediationExpressRenderListener mExpressAdInteractionListener;
    private static TTNativeAd.AdInteractionListener mAdInteractionListener;

    /**
     * Overwritten by getDrawAdView(Context, String) and kept for all later requests.
     */
    private static String mAdUnitId = Constants.CODE_AD_DRAW;
    /**
     * The ad currently shown or rendering; it is replaced and the old one destroyed when a new
     * load succeeds.
     */
    private static TTFeedAd mTTFeedAd;

    /**
     * The container and context are stored even when the switch is off, so they replace whatever
     * an earlier call left.
     */
    public static void show_ad(Context context, FrameLayout frameLayout) {
        mContext = context;
        mFeedContainer = frameLayout;

        // 根据开关判断是否请求广告
        ADUtils adUtils = new ADUtils("draw", mContext);
        boolean isShow = adUtils.regexSwitch();
        if (isShow) {
            loadAD();
        }
    }

    private static void loadAD() {
        // Requests a single ad at the full screen size in pixels, for example 1080 x 2400 on such
        // a screen.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdUnitId) //广告位id
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(mContext), UIUtils.getScreenHeight(mContext)) //全屏尺寸
                .setAdCount(1) //请求1条广告
                .build();
        // A new loader on every call and no in-flight guard, so repeated show_ad calls can each
        // start a request.
        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(mContext);

        // Listeners are built here because loadDrawFeedAd below receives mDrawFeedAdListener.
        initListeners();

        ttAdNative.loadDrawFeedAd(adSlot, mDrawFeedAdListener);
    }

    private static void initListeners() {
        mDrawFeedAdListener = new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int i, String s) {
                // Failures are only logged; the container keeps whatever it showed before.
                LogK.e("draw load fail, errCode: " + i + ", errMsg: " + s);
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                if (list != null && list.size() > 0) {
                    LogK.e("draw load success");
                    // The previous ad is destroyed before being replaced, and the identity check
                    // keeps the ad just delivered from being destroyed.
                    if (mTTFeedAd != null && mTTFeedAd != list.get(0)) {
                        mTTFeedAd.destroy();
                    }
                    mTTFeedAd = list.get(0);
                    showFeedAd();
                } else {
                    LogK.e("draw load success, but list is null");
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
                // Reads the eCPM of the shown ad for logging and, in debug builds, a toast;
                // nothing here starts another load.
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
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                LogK.e("draw express render success");

                if (mTTFeedAd != null) {
                    // The view is detached from any earlier parent before the container is cleared
                    // and refilled, since a View with a parent cannot be added elsewhere.
                    View adView = mTTFeedAd.getAdView();
                    UIUtils.removeFromParent(adView);
                    mFeedContainer.removeAllViews();
                    mFeedContainer.addView(adView);
                }
            }
        };

        // Used only by self-rendered ads, which FeedAdUtils wires to this listener in showFeedAd.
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
            }
        };
    }

    /**
     * Chooses the render path from the mediation manager. Express ads render asynchronously and
     * are added in onRenderSuccess; others are built and added immediately. If there is no
     * mediation manager the ad is never shown.
     */
    private static void showFeedAd() {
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

                // The cast requires mContext to be an Activity; any other Context throws
                // ClassCastException.
                View adView = FeedAdUtils.getFeedAdFromFeedInfo(mTTFeedAd, (Activity) mContext,
                                null, mFeedContainer, mAdInteractionListener);

                if (adView != null) {
                    UIUtils.removeFromParent(adView);
                    mFeedContainer.removeAllViews();
                    mFeedContainer.addView(adView);
                }
            }
        }
    }

    /**
     * 根据AdUnitId 获取广告 View
     */
    public static View getDrawAdView(Context context, String adUnitId) {
        // Static assignment, so this unit stays in effect for every later request.
        AdDrawUtils.mAdUnitId = adUnitId;
        return getDrawAdView(context);
    }

    /**
     * 默认AdUnitId 获取广告 View
     */
    public static View getDrawAdView(Context context) {
        // Full width and wrap-content, pinned to the bottom by a RelativeLayout rule that needs a
        // RelativeLayout parent; returned empty and filled when the ad loads.
        FrameLayout frameLayout = new FrameLayout(context);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        frameLayout.setLayoutParams(rlp);

        AdDrawUtils.show_ad(context, frameLayout);
        return frameLayout;
    }
}
