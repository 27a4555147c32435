/**
 * Stand-in for the Aliyun player base module's GetAuthInformation
 * (com.aliyun.player.aliyunplayerbase.net), written from the app's callers (not the vendor's
 * code). The real class asks the vendor's demo server for play credentials; this build cannot
 * reach it and has no replacement for it, so each request answers its error callback on the
 * main thread. (Only the STS/AUTH/MPS play types use it; the app plays URL sources.)
 */
package com.aliyun.player.aliyunplayerbase.net;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.aliyunplayerbase.bean.AliyunMps;
import com.aliyun.player.aliyunplayerbase.bean.AliyunPlayAuth;
import com.aliyun.player.aliyunplayerbase.bean.AliyunSts;

public class GetAuthInformation {

    private static final String NO_SERVICE = "鉴权服务不可用";

    public interface OnGetPlayAuthInfoListener {
        void onGetPlayAuthSuccess(AliyunPlayAuth.PlayAuthBean data);

        void onGetPlayAuthError(String msg);
    }

    public interface OnGetStsInfoListener {
        void onGetStsSuccess(AliyunSts.StsBean data);

        void onGetStsError(String msg);
    }

    public interface OnGetMpsInfoListener {
        void onGetMpsSuccess(AliyunMps.MpsBean data);

        void onGetMpsError(String msg);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public GetAuthInformation() {
    }

    public void getVideoPlayAuthInfo(final OnGetPlayAuthInfoListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetPlayAuthError(NO_SERVICE);
            }
        });
    }

    public void getVideoPlayStsInfo(final OnGetStsInfoListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetStsError(NO_SERVICE);
            }
        });
    }

    public void getVideoPlayLiveStsInfo(final OnGetStsInfoListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetStsError(NO_SERVICE);
            }
        });
    }

    public void getVideoPlayMpsInfo(final OnGetMpsInfoListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetMpsError(NO_SERVICE);
            }
        });
    }
}
