/*
 * Loads one feed ad at a time through the ad SDK and renders it into a caller's FrameLayout,
 * keeping all state in static fields shared by every call. The public show_ad overloads and pre
 * store the context, container, size, type and ad unit id, then call loadAD, which requests a
 * single ad. onFeedAdLoad keeps that ad in mTTFeedAd and calls show only when show_ad is true and
 * a container is set. show chooses express rendering or one of two self-rendering helpers. The
 * getAdView overloads build or reuse a container and start a Timer that posts show_ad to the main
 * thread every 40 seconds until pauseAd cancels it.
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

public class AdFeedUtils {
        /**
         * Ad unit id for the next request. Every overload that takes AdCodeId, and each getAdView
         * call, overwrites it, so running timers also switch to the newest id.
         */
        private static String mAdUnitId = Constants.CODE_AD_FEED2;
        /**
         * Target container read by show, the self-rendering helpers, removeAdView and removeAd.
         * Each show_ad call replaces it, so only the latest container receives a loaded ad.
         */
        private static FrameLayout mFeedContainer;
        /**
         * Non-null while a request is pending, and load starts no new request until then. It is
         * reset to null on error, on an empty result, after a load, when show finds no ad, and in
         * the express show and render callbacks.
         */
        private static TTAdNative adNativeLoader;
        /**
         * Must be an Activity whenever an ad is shown, because show, the rendering helpers and the
         * dislike callback cast it to Activity.
         */
        private static Context mContext;
        private static Listener listener;
        /**
         * Holds the first ad of the most recent successful load; show and the rendering helpers
         * read it from here.
         */
        private static TTFeedAd mTTFeedAd;
        /**
         * When false, as pre sets it, a loaded ad is only stored in mTTFeedAd and is not shown.
         */
        private static boolean show_ad;
        /**
         * Subtracted from the screen width in dp to get the requested express width; for example,
         * a 360 dp screen with width 10 asks for 350 dp.
         */
        private static int width=0;
        /**
         * Passed unchanged as the requested express height. The show_ad overloads that take no
         * height reset it to 0.
         */
        private static int height=0;
        /**
         * A value of 1 selects FeedAdUtils2 for self-rendered ads, and any other value selects
         * FeedAdUtils; express ads ignore it.
         */
        private static int type=0;
        /**
         * Minimum gap in milliseconds between two request starts, measured from lastTime.
         */
        private static int interval=200;
        private static long lastTime=0;
        private static boolean reload=false;

        /**
         * 预加载ad
         *
         * @param mActivity
         * @param AdCodeId
         */
        public static void pre(Context mActivity, String AdCodeId) {
            // Stores the context and unit id and clears show_ad, so this request only fills
            // mTTFeedAd; mFeedContainer keeps whatever value it had.
            AdFeedUtils.mContext = mActivity;
            mAdUnitId = AdCodeId;
            show_ad = false;
            ADUtils adUtils = new ADUtils("GMNativeAd",mActivity);
            // The request runs only when the ADUtils switch check passes; otherwise nothing is
            // loaded.
            if(adUtils.regexSwitch())
            loadAD();
        }


        /**
         * Shared tail of the overloads that do not set the container themselves. It records the
         * context and container, marks the load for display and starts a request, so width, height
         * and type must already be set.
         */
        private static void show_ad(Context mActivity, FrameLayout container) {
            ADUtils adUtils = new ADUtils("GMNativeAd",mActivity);
            if(adUtils.regexSwitch()) {
                AdFeedUtils.mContext = mActivity;
                mFeedContainer = container;
                show_ad = true;
                loadAD();
            }
        }

        /**
         * 渲染传入的容器
         * */
        public static void show_ad(Context mActivity, FrameLayout container,int width) {
            // Each public overload repeats the switch check before touching any static field, so
            // with the switch off, values from earlier calls stay in place.
            ADUtils adUtils = new ADUtils("GMNativeAd",mActivity);
            if(adUtils.regexSwitch()) {
                // Height and type are reset so that values from an earlier call do not carry over
                // into this request.
                AdFeedUtils.width =width;
                AdFeedUtils.height = 0;
                AdFeedUtils.type = 0;
                show_ad(mActivity, container);
            }
        }
        /**
         * Sets every field directly instead of delegating, so the caller's height and type are
         * used as given.
         */
        public static void show_ad(Context mActivity, FrameLayout container,int width,int height,int type) {
            ADUtils adUtils = new ADUtils("GMNativeAd",mActivity);
            if(adUtils.regexSwitch()) {
                AdFeedUtils.width = width;
                AdFeedUtils.height = height;
                AdFeedUtils.mContext = mActivity;
                mFeedContainer = container;
                show_ad = true;
                AdFeedUtils.type = type;
                loadAD();
            }
        }
        /**
         * Same as the five-argument overload, but it also replaces mAdUnitId before the request
         * starts.
         */
        public static void show_ad(Context mActivity,String AdCodeId, FrameLayout container,int width,int height,int type) {
            ADUtils adUtils = new ADUtils("GMNativeAd",mActivity);
            if(adUtils.regexSwitch()) {
                AdFeedUtils.mAdUnitId=AdCodeId;
                AdFeedUtils.width = width;
                AdFeedUtils.height = height;
                AdFeedUtils.mContext = mActivity;
                mFeedContainer = container;
                show_ad = true;
                AdFeedUtils.type = type;
                loadAD();
            }
        }
        public static void show_ad(Context mActivity, FrameLayout container,int width,int height) {
            ADUtils adUtils = new ADUtils("GMNativeAd",mActivity);
            if(adUtils.regexSwitch()) {
                AdFeedUtils.width = width;
                AdFeedUtils.height = height;
                AdFeedUtils.type = 0;
                show_ad(mActivity, container);
            }
        }
        public static void show_ad(Context mActivity,String AdCodeId, FrameLayout container,int width) {
            ADUtils adUtils = new ADUtils("GMNativeAd",mActivity);
            if(adUtils.regexSwitch()) {
                AdFeedUtils.width = width;
                AdFeedUtils.height = 0;
                AdFeedUtils.mAdUnitId=AdCodeId;
                AdFeedUtils.type = 0;
                show_ad(mActivity, container);
            }
        }
        /**
         * The listener is stored before delegating. It is notified with true on the first express
         * show or render success and then cleared; self-rendered ads and failed loads never call
         * it.
         */
        public static void show_ad(Context mActivity, FrameLayout container,int width,Listener listener) {
            ADUtils adUtils = new ADUtils("GMNativeAd",mActivity);
            if(adUtils.regexSwitch()) {
                AdFeedUtils.listener =listener;
                AdFeedUtils.height = 0;
                AdFeedUtils.type = 0;
                show_ad(mActivity, container,width);
            }
        }




        /**
         * True when more than 200 ms have passed since the last request start. For example, with
         * lastTime 1000 and now 1150 the gap is 150, which gives false; with now 1250 it gives
         * true.
         */
        private static boolean interval(){
            return System.currentTimeMillis()-lastTime>interval*1;
        }
        private static void loadAD() {
            LogK.e("mAdUnitId="+mAdUnitId);
            load();
        }
        private static void load(){

            // Both checks are needed: a non-null loader means a request is still pending, and the
            // time check drops calls that arrive within 200 ms of the previous start.
            if (adNativeLoader == null&&interval()) {
                // Stamped before the request is sent, so the 200 ms gap is counted from when a
                // request starts, not from when it finishes.
                lastTime=System.currentTimeMillis();
                adNativeLoader = TTAdSdk.getAdManager().createAdNative(mContext);
                LogK.e("高度 height="+height);
                // Asks for one ad. The accepted express width is the screen width in dp minus
                // width, cast to int, and the height is passed as given.
                AdSlot adSlot =  new AdSlot.Builder()
                        .setCodeId(mAdUnitId)
                        .setExpressViewAcceptedSize(
                                (int)(UIUtils.getScreenWidthDp(mContext)-width),
                                height
                        )
                        .setAdCount(1)
                        .build();
                //请求广告，调用feed广告异步请求接口，加载到广告后，拿到广告素材渲染
                adNativeLoader.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        LogK.e("onError code = "+code+" msg = "+msg);
                        // Clearing the loader on error lets the next call start a fresh request.
                        if (adNativeLoader!=null){
                            adNativeLoader=null;
                        }
                    }
                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> ttFeedAds) {
                        // A null or empty result is handled like an error: the loader is cleared
                        // and nothing is shown.
                        if (ttFeedAds==null||ttFeedAds.isEmpty()){
                            if (adNativeLoader!=null){
                                adNativeLoader=null;
                            }
                            return;
                        }
                        // Only the first ad is kept, which matches setAdCount(1).
                        mTTFeedAd = ttFeedAds.get(0);
                        // The ad is shown only when the request came through a show_ad path and a
                        // container is set; a load started by pre just keeps the ad.
                        if (show_ad&&mFeedContainer!=null&&show_ad){
                            LogK.e("feed "+"show();");
                            show();
                        }
                        // Cleared after show() returns, so a new request may start while an
                        // express render is still pending.
                        if (adNativeLoader!=null){
                            adNativeLoader=null;
                        }
                    }
                });
            }
        }

    /**
     * Needs a stored ad that has a mediation manager; otherwise it logs and clears the loader. It
     * first makes the container visible on the Activity's UI thread, then renders express ads into
     * the container and hands other ads to a helper chosen by type.
     */
    private static void show(){
            if (mTTFeedAd!=null&& mTTFeedAd.getMediationManager()!=null){
                if (mContext!=null){
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mFeedContainer.setVisibility(View.VISIBLE);
                        }
                    });
                }
                LogK.e("广告类型是模版 = "+mTTFeedAd.getMediationManager().isExpress()+" type="+type);
                if (mTTFeedAd.getMediationManager().isExpress()&&mFeedContainer!=null) {

                    showExpressView(mFeedContainer,mTTFeedAd);

                }else{
                    if (type==1) {
                        self_rendering2();
                    }else {
                        self_rendering();
                    }
                }
            }else{
                LogK.e("请先加载广告或等待广告加载完毕后再调用show方法");
                if (adNativeLoader!=null){
                    adNativeLoader=null;
                }
            }
    }
    /**
     * Builds a self-rendered view with FeedAdUtils from the stored ad and the Activity. The
     * interaction callbacks only log.
     */
    private static void self_rendering() {
        View itemView = FeedAdUtils.getFeedAdFromFeedInfo(
                mTTFeedAd, ((Activity)mContext), null,mFeedContainer, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        LogK.e("feed "+"click");
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        LogK.e("feed "+"creative click");
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        LogK.e("feed "+"show");
                    }
                });
        if (itemView!=null){
            // The view must be detached from any earlier parent first, because addView throws if
            // the child still has one. The view then becomes the container's only child.
            UIUtils.removeFromParent(itemView);
            mFeedContainer.removeAllViews();
            mFeedContainer.addView(itemView);
        }
    }
    /**
     * Same as self_rendering, but builds the view with FeedAdUtils2; show picks it when type is 1.
     */
    private static void self_rendering2() {
        View itemView = FeedAdUtils2.getFeedAdFromFeedInfo(
                mTTFeedAd, ((Activity)mContext), null,mFeedContainer, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        LogK.e("feed "+"click");
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        LogK.e("feed "+"creative click");
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        LogK.e("feed "+"show");
                    }
                });
        if (itemView!=null){
            UIUtils.removeFromParent(itemView);
            mFeedContainer.removeAllViews();
            mFeedContainer.addView(itemView);
        }
    }
    /**
     * Registers the render callbacks and then starts rendering. The ad view is added to the
     * container only inside onRenderSuccess.
     */
    private static void showExpressView(FrameLayout container,TTFeedAd mTTFeedAd){

            mTTFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {
                // 渲染失败回调
                @Override
                public void onRenderFail(View view, String msg, int code) {
                    LogK.e("onRenderFail");
                }

                // 广告点击事件回调
                @Override
                public void onAdClick() {
                    LogK.e("onAdClick");
                }

                // 广告展示事件回调
                @Override
                public void onAdShow() {
                    LogK.e("onAdShow");
                    // Both onAdShow and onRenderSuccess notify the listener; clearing it after the
                    // first call means it fires only once.
                    if (listener!=null){
                        listener.success(true);
                        listener=null;
                    }
                    if (container!=null){container.setVisibility(View.VISIBLE);}
                    if (adNativeLoader!=null){
                        adNativeLoader=null;
                    }

                    LogK.e("pre();");

                }

                /**
                 * 渲染成功回调
                 * @param width  view的实际宽度
                 * @param height view的实际高度（单位是像素）
                 *               注：高度可能为0，代表高度是自适应
                 */
                @Override
                public void onRenderSuccess(View view, float width, float height,boolean data) {
                    LogK.e("onRenderSuccess");

                    // The dislike dialog needs an Activity, so mContext is cast here. Picking a
                    // dislike reason clears the container and hides it.
                    mTTFeedAd.setDislikeCallback(((Activity)mContext), new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onShow() {
                            LogK.e("express dislike 点击show");

                        }
                        @Override
                        public void onSelected(int position, String value, boolean enforce) {
                            LogK.e("\"express 点击 " + value);
                            AdFeedUtils.removeAdView();
                            if (container!=null){container.setVisibility(View.GONE);}
                        }
                        @Override
                        public void onCancel() {
                            LogK.e("express dislike 点击了取消");
                        }
                    });

                    // Clears the current mFeedContainer before adding the new view, so each render
                    // replaces the earlier ad instead of stacking on it.
                    removeAdView();
                    //获取广告view
                    View videoView = mTTFeedAd.getAdView();
                    // The SDK may return a view that is still attached elsewhere, and it has to be
                    // detached before it can be added to the container.
                    if (videoView.getParent() != null) {
                        ((ViewGroup) videoView.getParent()).removeView(videoView);
                    }
                    container.addView(videoView);
                    if (listener!=null){
                        listener.success(true);
                        listener=null;
                    }
                    if (adNativeLoader!=null){
                        adNativeLoader=null;
                    }
                }
            });
            //开始渲染广告素材
                mTTFeedAd.render();
            LogK.e("render");
    }
    /**
     * Timer tasks run on the Timer's own thread, so the show_ad call is posted to the main looper,
     * where the views are changed.
     */
    private static void postShowAd(Context context, FrameLayout container, int width, int height, int type) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdFeedUtils.show_ad(context, container, width, height, type);
            }
        });
    }
    /**
     * Removes only the child views and leaves visibility as it is, unlike removeAd, which hides
     * the container.
     */
    private static void removeAdView(){
        LogK.e("removeAdView");
        if (mFeedContainer!=null){
            mFeedContainer.removeAllViews();
        }
    }
    /**
     * 定时器
     * */

    static Timer timer;
    /**
     * Timer used by the getAdView overload that takes a caller's FrameLayout. The other two
     * overloads share timer, so one timer of each kind can run at the same time.
     */
    static Timer timer2;
    /**
     * Shared by all overloads and overwritten whenever a timer starts; pauseAd stops the work
     * through the Timer objects instead.
     */
    static TimerTask timerTask;
    /**
     * Builds a placeholder FrameLayout with centred text, sized to sit at the bottom of a
     * RelativeLayout, and the timer then loads ads into it with type 1.
     */
    public static View getAdView(Context context,String AdCodeId){
        int width = 10;
        // For a 360 dp screen this gives (360 - 10) / 5.9 ≈ 59.3, cast to 59 dp; the same value
        // becomes the placeholder height and the requested ad height.
        int height = (int) ((UIUtils.getScreenWidthDp(context)-width)/5.9);
        // Set on every call, even when the timer already exists, so later timed loads use this id.
        mAdUnitId=AdCodeId;
        FrameLayout drawAdView =new FrameLayout(context);

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                UIUtils.dp2px(context,height));
        params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        TextView tvAd=new TextView(context);
        tvAd.setText("海 量 短 剧 免 费 观 看");
        tvAd.setTextColor(Color.parseColor("#77797a"));
        tvAd.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
        tvAd.setTypeface(Typeface.DEFAULT_BOLD);
        tvAd.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        drawAdView.addView(tvAd);
        drawAdView.setLayoutParams(params1);
        UIUtils.getScreenWidthDp(context);
        LogK.e("height="+height);
        // The timer is created only while timer is null, so repeated calls reuse the first
        // placeholder view and context. It fires immediately and then every 40 s, posting show_ad
        // to the main thread with type 1.
        if (timer == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    postShowAd(context,drawAdView,10,height,1);
                }
            };
            //每40秒加载一次广告
            timer.schedule(timerTask, 0, 40*1000);
        }

        return drawAdView;
    }
    /**
     * Works like the overload above but uses a fixed height of 75 dp. The RelativeLayout passed in
     * is only hidden.
     */
    public static View getAdView(Context context,RelativeLayout container,String AdCodeId){
        container.setVisibility(View.GONE);
        int height = 75;
        mAdUnitId=AdCodeId;
        FrameLayout drawAdView =new FrameLayout(context);

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                UIUtils.dp2px(context,height));
        params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        TextView tvAd=new TextView(context);
        tvAd.setText("海 量 短 剧 免 费 观 看");
        tvAd.setTextColor(Color.parseColor("#77797a"));
        tvAd.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
        tvAd.setTypeface(Typeface.DEFAULT_BOLD);
        tvAd.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        drawAdView.addView(tvAd);
        drawAdView.setLayoutParams(params1);
        UIUtils.getScreenWidthDp(context);
        LogK.e("height="+height);
        // Shares timer with the first overload. If either overload has already started it, this
        // call starts nothing, and the placeholder made by the earlier call keeps receiving ads.
        if (timer == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    postShowAd(context,drawAdView,10,height,1);
                }
            };
            //每40秒加载一次广告
            timer.schedule(timerTask, 0, 40*1000);
        }

        return drawAdView;
    }
    /**
     * Uses the caller's FrameLayout instead of a placeholder. container1 is shown, and on the
     * first call container is hidden until show makes it visible; timer2 then loads into it at 70
     * dp height every 40 s.
     */
    public static View getAdView(Context context,FrameLayout container,RelativeLayout container1,String AdCodeId){
        container1.setVisibility(View.VISIBLE);
        mAdUnitId=AdCodeId;
        if (timer2==null) {
            container.setVisibility(View.GONE);
            timer2 = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    LogK.e("adFeedUtils开始加载广告2");
                    postShowAd(context, container, 10,70, 1);
                }
            };
            //每40秒加载一次广告
            timer2.schedule(timerTask, 0, 40 * 1000);
        }
        return container;
    }
       /**
        * Cancels both timers and sets them to null, which lets the next getAdView call start a new
        * timer. Runnables already posted to the main looper are not removed by this.
        */
       public static void pauseAd(){
           if (timer!=null){
               timer.cancel();
               timer=null;
               LogK.e("timer.cancel();");
           }
           if (timer2!=null){
               timer2.cancel();
               timer2=null;
               LogK.e("timer2.cancel();");
           }
       }
       /**
        * Only hides mFeedContainer: its views stay and the timers keep running, so the next timed
        * show makes it visible again.
        */
       public static void removeAd(){
           if (mFeedContainer!=null){
               mFeedContainer.setVisibility(View.GONE);
           }
       }



        public interface ListenerAD {
            void success(TTFeedAd ad);
        }

        /**
         * Callback given to show_ad; it receives true once, when an express ad shows or finishes
         * rendering.
         */
        public interface Listener {
            void success(boolean is);
        }


}
