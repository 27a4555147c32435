/*
 * Loads a full-screen splash ad into the given container and reports the end of the splash flow
 * through a one-shot Listener. The constructor starts loading at once. If the "openScreen" ADUtils
 * switch is off, the listener gets success(0) immediately. Otherwise four paths end the flow
 * through finishAndBack, which fires the listener at most once by nulling it: a 9-second timer, a
 * load or render failure, and closing by skip or by countdown end. A rendered ad view replaces the
 * container's contents, and onDestroy releases the ad's mediation manager.
 */
package com.velvotor.cn.ad.csjad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.velvotor.cn.ad.ADUtils;
import com.velvotor.cn.ad.UIUtils;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.utils.LogK;

public class AdSplashUtils {

    private Context mContext;
    private FrameLayout mSplashContainer;
    /**
     * Assigned only when rendering succeeds, so onDestroy finds it null if no ad was ever shown.
     */
    private CSJSplashAd mCsjSplashAd;
    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;
    /**
     * Set to null after its first call, so the caller is notified at most once across every
     * completion path.
     */
    private Listener listener;

    /**
     * Called when the splash flow ends; every path in this class passes 0.
     */
    public interface Listener {
        void success(long monery);
    }

    public AdSplashUtils(Context mContext, FrameLayout mSplashContainer,Listener listener) {
        this.mContext = mContext;
        this.mSplashContainer = mSplashContainer;
        this.listener = listener;
        // Because loading starts here, the listener may already have fired before the constructor
        // returns when the switch is off.
        loadAndShowSplashAd();
    }

    public void loadAndShowSplashAd() {
        if (new ADUtils("openScreen", mContext).regexSwitch()) {
            LogK.e("init kaiping");
            init();
        } else {
            if(listener != null){
                listener.success(0);
                listener = null;
            }
        }
    }

    private void init() {
        // Clears anything left in the container before a new ad is requested.
        mSplashContainer.removeAllViews();
        //超时处理
        Handler handler = new Handler(Looper.myLooper());
        // The fallback timer releases the caller after 9000 ms even if the ad is still loading or
        // showing. If another path fired first, finishAndBack does nothing because listener is
        // already null.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAndBack(0);
            }
        }, 9000);
        // Requests creative sized to the full screen in pixels.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.CODE_AD_SPLASH)
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(mContext), UIUtils.getScreenHeight(mContext))
                .build();
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(mContext);
        // Must run before loadSplashAd, since the listener field is read at the call and would
        // otherwise still be null.
        initListeners();
        // The 3500 ms load timeout passed to the SDK is well below the 9000 ms fallback timer.
        mTTAdNative.loadSplashAd(adSlot, mCSJSplashAdListener, 3500);
    }

    private void initListeners() {
        mCSJSplashAdListener = new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                LogK.e("splash render success");
                mCsjSplashAd = csjSplashAd;
                // The interaction listener is attached before the view is shown, so show and close
                // events reach it.
                mCsjSplashAd.setSplashAdListener(mCSJSplashInteractionListener);
                View view = csjSplashAd.getSplashView();
                // Detaches the view from any earlier parent, since a View can have only one parent
                // and addView would throw otherwise.
                UIUtils.removeFromParent(view);
                mSplashContainer.removeAllViews();
                mSplashContainer.addView(view);

            }

            public void onSplashLoadSuccess() {
                LogK.e("splash load success");
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                LogK.e("onSplashLoadSuccess()");
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                LogK.e("splash load fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
                finishAndBack(0);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                LogK.e("splash render fail, errCode: " + csjAdError.getCode() + ", errMsg: " + csjAdError.getMsg());
                finishAndBack(0);
            }
        };
        mCSJSplashInteractionListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                LogK.d("splash show");
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                LogK.d("splash click");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                if (i == 1) {
                    LogK.d("开屏广告点击跳过");
                    finishAndBack(0);
                } else if (i == 2) {
                    LogK.d("开屏广告点击倒计时结束");
                    finishAndBack(0);
                } else if (i == 3)//点击跳转
                {
                    LogK.d("点击跳转");
                }
            }
        };
    }

    /**
     * All completion paths funnel here. Nulling the listener makes later calls from the timer or
     * SDK callbacks no-ops.
     */
    private void finishAndBack(int monery) {
        if(listener != null){
            listener.success(monery);
            listener = null;
        }
    }

    public void onDestroy() {
        // Both checks are needed: there is no ad before a successful render, and the mediation
        // manager may also be absent.
        if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null) {
            mCsjSplashAd.getMediationManager().destroy();
        }
    }
}
