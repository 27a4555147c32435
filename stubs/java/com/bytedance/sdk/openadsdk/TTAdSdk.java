/** Stand-in for the CSJ (Pangle) ad SDK's TTAdSdk: init/start answer success on the main thread; every ad load answers "no ad" (not the vendor's code). */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Imitates the SDK's entry point without loading anything: init only keeps the config, start
 * reports on the main thread whether one was kept, and every loader from getAdManager posts a
 * 20001 "no ad" error to its listener, ignoring the slot and any timeout, where the real SDK
 * requests ads.
 */
public final class TTAdSdk {

    /** Error code given to every load: no ad was filled. */
    static final int ERROR_NO_AD = 20001;
    static final String ERROR_NO_AD_MSG = "no ad";

    private static TTAdConfig sConfig;
    private static volatile boolean sInitSuccess;
    private static final TTAdManager MANAGER = new Manager();
    private static Handler sMainHandler;

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * The context is ignored and no work starts here; success is reported only later by start, and
     * isInitSuccess stays false until start's posted task has run.
     */
    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    /**
     * Answers through the callback on the main thread: success once init has been called with a
     * config, otherwise fail.
     */
    public static void start(final Callback callback) {
        final boolean ok = sConfig != null;
        post(new Runnable() {
            @Override
            public void run() {
                sInitSuccess = ok;
                if (callback == null) {
                    return;
                }
                if (ok) {
                    callback.success();
                } else {
                    callback.fail(4000, "TTAdSdk.init has not been called");
                }
            }
        });
    }

    public static boolean isInitSuccess() {
        return sInitSuccess;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static void post(Runnable r) {
        synchronized (TTAdSdk.class) {
            if (sMainHandler == null) {
                sMainHandler = new Handler(Looper.getMainLooper());
            }
        }
        sMainHandler.post(r);
    }

    private static final class Manager implements TTAdManager {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new NoFillAdNative();
        }
    }

    /** Every load answers through the listener's error callback. */
    private static final class NoFillAdNative implements TTAdNative {

        @Override
        public void loadSplashAd(AdSlot adSlot, final CSJSplashAdListener listener, int timeoutMs) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onSplashLoadFail(new CSJAdError(ERROR_NO_AD, ERROR_NO_AD_MSG));
                    }
                }
            });
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(ERROR_NO_AD, ERROR_NO_AD_MSG);
                    }
                }
            });
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            failExpress(listener);
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            failExpress(listener);
        }

        private void failExpress(final NativeExpressAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(ERROR_NO_AD, ERROR_NO_AD_MSG);
                    }
                }
            });
        }

        @Override
        public void loadDrawFeedAd(AdSlot adSlot, final DrawFeedAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(ERROR_NO_AD, ERROR_NO_AD_MSG);
                    }
                }
            });
        }

        @Override
        public void loadFeedAd(AdSlot adSlot, final FeedAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(ERROR_NO_AD, ERROR_NO_AD_MSG);
                    }
                }
            });
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(ERROR_NO_AD, ERROR_NO_AD_MSG);
                    }
                }
            });
        }
    }
}
