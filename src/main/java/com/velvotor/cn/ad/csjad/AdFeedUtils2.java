/*
 * Loads a single feed ad through the TTAdSdk loader and places it into a FrameLayout supplied by
 * the caller. All state lives in static fields, so every caller shares one container, one pending
 * request and one loaded ad. The show_ad overloads record the size, layout type and container, set
 * the show flag and start a load; pre() loads with the flag cleared, so the ad is kept but not
 * displayed. When the ad arrives, show() takes either the express render path or one of two
 * self-rendering helpers. The getAdView methods build a container and schedule a load into it
 * every 40 seconds on the main thread until pauseAd() stops it.
 */
package com.velvotor.cn.ad.csjad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.velvotor.cn.ad.ADUtils;
import com.velvotor.cn.ad.UIUtils;
import com.velvotor.cn.ad.util.FeedAdUtils;
import com.velvotor.cn.ad.util.FeedAdUtils2;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.utils.LogK;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AdFeedUtils2 {

    /**
     * Shared by every call; the render paths cast it to Activity, so it must be an Activity by the
     * time an ad is shown.
     */
    private static Context mContext;
    /**
     * Defaults to the feed code from Constants and is overwritten by pre(), by the unit-id show_ad
     * overload and by every getAdView.
     */
    private static String mAdUnitId = Constants.CODE_AD_FEED;
    /**
     * Target of the current display; the overload called last wins, even for a request already in
     * flight.
     */
    private static FrameLayout mFeedContainer;
    /**
     * width is a margin in dp that is subtracted from the screen width when sizing the request;
     * type 1 selects the second self-rendering layout and any other value selects the first.
     */
    private static int width = 0, height = 0, type = 0;
    /**
     * One-shot: it is cleared after its first success(true) call, so later loads report to nobody
     * unless a new listener is set.
     */
    private static Listener listener;
    /**
     * Minimum gap in milliseconds between starts of new requests, checked by interval().
     */
    private static int interval = 200;
    /**
     * Time at which load() last started a request.
     */
    private static long lastTime = 0;
    private static TTFeedAd mTTFeedAd;
    /**
     * True after a show_ad call and false after pre(); decides whether a loaded ad is displayed or
     * only kept.
     */
    private static boolean show_ad;
    /**
     * Non-null while a request is pending, and load() refuses to start another; each callback sets
     * it back to null so the next call can proceed.
     */
    private static TTAdNative adNativeLoader;
    private static boolean reload = false;


    /**
     * Preloads into mTTFeedAd without displaying it: show_ad is cleared, so onFeedAdLoad stores
     * the ad but skips show(). Does nothing when the regexSwitch check returns false.
     */
    public static void pre(Context mContext, String mAdUnitId) {
        AdFeedUtils2.mContext = mContext;
        AdFeedUtils2.mAdUnitId = mAdUnitId;
        show_ad = false;
        if (new ADUtils("GMNativeAd", mContext).regexSwitch()) {
            loadAD();
        }
    }

    /**
     * Common tail of the overloads that set width, height and type first; it stores the container,
     * arms the show flag and then loads.
     */
    private static void show_ad(Context mContext, FrameLayout mFeedContainer) {
        if (new ADUtils("GMNativeAd", mContext).regexSwitch()) {
            AdFeedUtils2.mContext = mContext;
            AdFeedUtils2.mFeedContainer = mFeedContainer;
            show_ad = true;
            loadAD();
        }
    }

    /**
     * Margin-only form: height and type are 0, so a non-express ad goes through the first
     * self-rendering layout.
     */
    public static void show_ad(Context mContext, FrameLayout mFeedContainer, int width) {
        if (new ADUtils("GMNativeAd", mContext).regexSwitch()) {
            AdFeedUtils2.width = width;
            AdFeedUtils2.height = 0;
            AdFeedUtils2.type = 0;
            show_ad(mContext, mFeedContainer);
        }
    }

    /**
     * Sets every parameter itself instead of delegating; the timer posts through this form with
     * type 1.
     */
    public static void show_ad(Context mContext, FrameLayout mFeedContainer, int width, int height, int type) {
        if (new ADUtils("GMNativeAd", mContext).regexSwitch()) {
            AdFeedUtils2.width = width;
            AdFeedUtils2.height = height;
            AdFeedUtils2.mContext = mContext;
            AdFeedUtils2.mFeedContainer = mFeedContainer;
            show_ad = true;
            AdFeedUtils2.type = type;
            loadAD();
        }
    }

    public static void show_ad(Context mContext, FrameLayout mFeedContainer, int width, int height) {
        if (new ADUtils("GMNativeAd", mContext).regexSwitch()) {
            AdFeedUtils2.width = width;
            AdFeedUtils2.height = height;
            AdFeedUtils2.type = 0;
            show_ad(mContext, mFeedContainer);
        }
    }

    /**
     * Also replaces the shared unit id, which then stays in effect for later calls that do not
     * pass one.
     */
    public static void show_ad(Context mContext, String mAdUnitId, FrameLayout mFeedContainer, int width) {
        if (new ADUtils("GMNativeAd", mContext).regexSwitch()) {
            AdFeedUtils2.width = width;
            AdFeedUtils2.height = 0;
            AdFeedUtils2.mAdUnitId = mAdUnitId;
            AdFeedUtils2.type = 0;
            show_ad(mContext, mFeedContainer);
        }
    }


    /**
     * The listener is stored before delegating, so it is already in place when the render
     * callbacks fire.
     */
    public static void show_ad(Context mContext, FrameLayout mFeedContainer, int width, Listener listener) {
        if (new ADUtils("GMNativeAd", mContext).regexSwitch()) {
            AdFeedUtils2.listener = listener;
            AdFeedUtils2.height = 0;
            AdFeedUtils2.type = 0;
            show_ad(mContext, mFeedContainer, width);
        }
    }

    /**
     * True when more than 200 ms have passed since lastTime; for example, lastTime 1000 and now
     * 1150 gives 150, which is not over 200, so the load is skipped.
     */
    private static boolean interval() {
        long currentTime = System.currentTimeMillis();
        return (currentTime - lastTime) > (interval * 1);
    }

    private static void loadAD() {
        LogK.e("mAdUnitId=" + mAdUnitId);
        load();
    }

    /**
     * Returns without loading while a request is pending or within 200 ms of the last start; the
     * pending request still uses the container and flag the caller just set when it completes.
     */
    private static void load() {
        if (adNativeLoader == null) {
            if (!interval()) {
                return;
            }
            lastTime = System.currentTimeMillis();
            adNativeLoader = TTAdSdk.getAdManager().createAdNative(mContext);
            LogK.e("高度 height=" + height);
            // The accepted width is the screen width in dp minus the margin: a 360 dp screen with
            // width 10 requests 350 wide by the stored height, for one ad.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(mAdUnitId)
                    .setExpressViewAcceptedSize((int) (UIUtils.getScreenWidthDp(mContext) - width), height)
                    .setAdCount(1)
                    .build();
            adNativeLoader.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                @Override
                public void onError(int code, String msg) {
                    // Clearing the loader lets the next call start a new request; nothing is shown
                    // and the listener is not called.
                    LogK.e("onError code = " + code + " msg = " + msg);
                    if (adNativeLoader != null) {
                        adNativeLoader = null;
                    }
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> list) {
                    if (list != null && !list.isEmpty()) {
                        // Replaces any earlier ad, including one kept by pre().
                        mTTFeedAd = list.get(0);
                        // Display needs both the flag and a container; otherwise the ad is only
                        // kept.
                        if (show_ad && mFeedContainer != null) {
                            if (show_ad) {
                                LogK.e("feed show();");
                                show();
                            }
                        }
                        if (adNativeLoader != null) {
                            adNativeLoader = null;
                        }
                    } else {
                        if (adNativeLoader != null) {
                            adNativeLoader = null;
                        }
                    }
                }
            });
        }
    }

    // 显示
    private static void show() {
        // Without an ad or its mediation manager, it releases the loader and returns so a later
        // call can load again.
        if (mTTFeedAd == null || mTTFeedAd.getMediationManager() == null) {
            LogK.e("请先加载广告或等待广告加载完毕后再调用show方法");
            if (adNativeLoader != null) {
                adNativeLoader = null;
            }
            return;
        }
        LogK.e("广告类型是模版 = " + mTTFeedAd.getMediationManager().isExpress() + " type=" + AdFeedUtils2.type);
        // 判断广告类型是否是模版类型
        if (mTTFeedAd.getMediationManager().isExpress() && mFeedContainer != null) {
            mFeedContainer.setVisibility(View.VISIBLE);
            showExpressView(mFeedContainer, mTTFeedAd);
        } else { // 非模版广告自行渲染
            mFeedContainer.setVisibility(View.VISIBLE);
            if (type == 1) {
                self_rendering2();
            } else {
                self_rendering();
            }
        }
    }

    // 自渲染
    private static void self_rendering() {
        // Builds the native view through FeedAdUtils with mContext cast to Activity, so mContext
        // must be an Activity here or the cast throws; the interaction listener only logs.
        View view = FeedAdUtils.getFeedAdFromFeedInfo(mTTFeedAd, (Activity) mContext, null, mFeedContainer, new TTNativeAd.AdInteractionListener() {


            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                LogK.e("feed click");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                // 广告创意点击回调

                LogK.e("feed creative click");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                LogK.e("feed show");
            }
        });
        if (view != null) {
            // The view is detached from any earlier parent first, because Android throws when
            // adding a view that already has one. The container is then emptied so the ad replaces
            // whatever was there, such as the getAdView placeholder text.
            UIUtils.removeFromParent(view);
            mFeedContainer.removeAllViews();
            mFeedContainer.addView(view);
        }
    }

    // 自渲染2
    private static void self_rendering2() {
        // Same steps as self_rendering but through FeedAdUtils2; chosen when type is 1.
        View view = FeedAdUtils2.getFeedAdFromFeedInfo(mTTFeedAd, (Activity) mContext, null, mFeedContainer, new TTNativeAd.AdInteractionListener() {


            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                LogK.e("feed click");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                // 广告创意点击回调

                LogK.e("feed creative click");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                LogK.e("feed show");
            }
        });
        if (view != null) {
            UIUtils.removeFromParent(view);
            mFeedContainer.removeAllViews();
            mFeedContainer.addView(view);
        }
    }

    // 模版
    private static void showExpressView(FrameLayout mFeedContainer, TTFeedAd mTTFeedAd) {
        // The parameters shadow the static fields of the same names, so the callbacks act on the
        // container and ad passed in, while removeAdView() acts on the static container; show()
        // passes the static ones, so both refer to the same objects.
        mTTFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {

            @Override
            public void onRenderFail(View view, String msg, int errorCode) {
                LogK.e("onRenderFail");
            }

            @Override
            public void onAdClick() {
                LogK.e("onAdClick");
            }

            @Override
            public void onAdShow() {
                // Either this callback or onRenderSuccess may report first; the listener is
                // cleared after one call, so it is told only once.
                LogK.e("onAdShow");
                if (listener != null) {
                    listener.success(true);
                    listener = null;
                }
                if (mFeedContainer != null) {
                    mFeedContainer.setVisibility(View.VISIBLE);
                }
                if (adNativeLoader != null) {
                    adNativeLoader = null;
                }
                LogK.e("pre();2");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
                LogK.e("onRenderSuccess");
                // Picking a dislike reason empties the container and hides it.
                mTTFeedAd.setDislikeCallback((Activity)mContext, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                        LogK.e("express dislike 点击show");
                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        LogK.e("\"express 点击 " + value);
                        removeAdView();
                        // 用户选择不喜欢原因后，移除广告展示
                        if (null != mFeedContainer) {
                            mFeedContainer.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancel() {
                        LogK.e("express dislike 点击了取消");
                    }
                });
                // The container is emptied before adding, so the rendered view replaces earlier
                // content.
                removeAdView();
                View expressView = mTTFeedAd.getAdView();
                // Same detach step as the self-rendering paths, needed if the SDK view is still
                // attached from an earlier render.
                if (expressView.getParent() != null) {
                    ViewGroup viewGroup = (ViewGroup) expressView.getParent();
                    viewGroup.removeView(expressView);
                }
                mFeedContainer.addView(expressView);
                if (listener != null) {
                    listener.success(true);
                    listener = null;
                }
                if (adNativeLoader != null) {
                    adNativeLoader = null;
                }
            }
        });
        // Results arrive through the listener set above, which is why it is registered before
        // render() is called.
        mTTFeedAd.render();
        LogK.e("render");
    }

    /**
     * Posts to the main thread's Handler because the TimerTask runs on the Timer thread and
     * show_ad touches views.
     */
    private static void postShowAd(Context context, FrameLayout container, int width, int height, int type) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdFeedUtils2.show_ad(context, container, width, height, type);
            }
        });
    }

    /**
     * Acts on the static container only; does nothing when none has been set.
     */
    private static void removeAdView() {
        LogK.e("removeAdView");
        if (mFeedContainer != null) {
            mFeedContainer.removeAllViews();
        }
    }

    /**
     * Returns a placeholder frame with a centred label; it must be added to a RelativeLayout for
     * the bottom-alignment rule to apply. Its height is (screenWidthDp - 10) / 5.9 in dp, so a 360
     * dp screen gives 350 / 5.9 ≈ 59.3, truncated to 59. While the timer field is set, the frame
     * returned is never filled by it.
     */
    public static View getAdView(Context context, String mAdUnitId) {
        int height = (int) ((UIUtils.getScreenWidthDp(context) - 10) / 5.9);
        // A local copy, so the TimerTask captures this call's context rather than the static
        // field.
        Context mContext = context;
        AdFeedUtils2.mAdUnitId = mAdUnitId;

        FrameLayout drawAdView = new FrameLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                UIUtils.dp2px(context, height));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        TextView textView = new TextView(context);
        textView.setText("海 量 短 剧 免 费 观 看");
        textView.setTextColor(Color.parseColor("#77797a"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.CENTER;
        textView.setLayoutParams(params2);
        drawAdView.addView(textView);
        drawAdView.setLayoutParams(params);

        UIUtils.getScreenWidthDp(context);

        LogK.e("height=" + height);

        // The timer field is shared with the RelativeLayout overload, so whichever runs first owns
        // the schedule until pauseAd() clears it.
        if (timer == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread, so show_ad is posted to the main thread. The
                    // margin of 10 matches the 10 subtracted in the height above.
                    postShowAd(mContext, drawAdView, 10, height, 1);
                }
            };
            // First run after 0 ms, then every 40,000 ms.
            timer.schedule(timerTask, 0L, 1 * 40000L);
        }

        return drawAdView;
    }

    /**
     * Same placeholder as the first overload but a fixed 75 dp tall; it also hides the passed
     * RelativeLayout, and the timer requests ads 75 tall with a margin of 10.
     */
    public static View getAdView(Context context, RelativeLayout relativeLayout, String mAdUnitId) {
        relativeLayout.setVisibility(View.GONE);
        Context mContext = context;
        AdFeedUtils2.mAdUnitId = mAdUnitId;

        FrameLayout drawAdView = new FrameLayout(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                UIUtils.dp2px(context, 75));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        TextView textView = new TextView(context);
        textView.setText("海 量 短 剧 免 费 观 看");
        textView.setTextColor(Color.parseColor("#77797a"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.CENTER;
        textView.setLayoutParams(params2);
        drawAdView.addView(textView);
        drawAdView.setLayoutParams(params);

        UIUtils.getScreenWidthDp(context);
        int height = 75;
        LogK.e("height=" + height);

        if (timer == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    postShowAd(mContext, drawAdView, 10, height, 1);
                }
            };
            timer.schedule(timerTask, 0L, 1 * 40000L);
        }

        return drawAdView;
    }

    public static View getAdView(Context context, FrameLayout frameLayout, RelativeLayout relativeLayout, String mAdUnitId) {
        // Shows the passed RelativeLayout and, on first scheduling, hides the frame until show()
        // makes it visible when an ad arrives. It uses its own timer2, so it can run alongside the
        // other overloads' timer, and it requests ads 64 tall with type 1. Returns the frame it
        // was given.
        relativeLayout.setVisibility(View.VISIBLE);
        Context mContext = context;
        AdFeedUtils2.mAdUnitId = mAdUnitId;

        if (timer2 == null) {
            frameLayout.setVisibility(View.GONE);
            timer2 = new Timer();
            // Overwrites the shared timerTask field, which then points at this task.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    LogK.e("adFeedUtils开始加载广告2");
                    postShowAd(mContext, frameLayout, 10, 64, 1);
                }
            };
            timer2.schedule(timerTask, 0L, 1 * 40000L);
        }

        return frameLayout;
    }

    /**
     * Null means no schedule; pauseAd() resets both so the next getAdView schedules again.
     */
    static Timer timer;
    static Timer timer2;
    static TimerTask timerTask;

    /**
     * Cancels both schedules; runnables already posted to the main thread still run, and a
     * displayed ad stays in its container.
     */
    public static void pauseAd(){
        if (timer!= null){
            timer.cancel();
            timer = null;
            LogK.e("timer.cancel();");
        }
        if (timer2 != null){
            timer2.cancel();
            timer2 = null;
            LogK.e("timer2.cancel();");
        }
    }

    /**
     * Hides the current container only; its views stay, any timer keeps loading, and show() makes
     * it visible again on the next ad.
     */
    public static void removeAd(){
        if (mFeedContainer!=null){
            mFeedContainer.setVisibility(View.GONE);
        }
    }

    public interface ListenerAD {
        void success(TTFeedAd info);
    }

    /**
     * Called with true at most once per registered listener, when an express ad shows or finishes
     * rendering.
     */
    public interface Listener {
        void success(boolean isOk);
    }


}
