/**
 * Stand-in for the Aliyun player UI module's VidStsUtil
 * (com.aliyun.player.alivcplayerexpand.util), written from the app's callers (not the vendor's
 * code). The real helper fetches STS credentials from the vendor's demo server, which this
 * build cannot reach and has no replacement for: it answers that none are available
 * (null, or onFail on the main thread).
 */
package com.aliyun.player.alivcplayerexpand.util;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.source.VidSts;

public class VidStsUtil {

    public interface OnStsResultListener {
        void onSuccess(String vid, String akId, String akSecret, String token);

        void onFail();
    }

    /** STS credentials for a vid; null: no STS service is available. */
    public static VidSts getVidSts(String vid) {
        return null;
    }

    /** Asks for STS credentials of a vid; answers onFail, as no STS service is available. */
    public static void getVidSts(String vid, final OnStsResultListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFail();
            }
        });
    }
}
