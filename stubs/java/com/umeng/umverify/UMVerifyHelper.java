/**
 * Stand-in for Umeng one-click sign-in's UMVerifyHelper (com.umeng.umverify), written from the app's
 * callers (not the vendor's code). One-click sign-in needs a SIM and the carrier's gateway; this
 * device has neither, so the environment check says no, the prefetch fails and every token request
 * fails through the listener (on the main thread) with JSON
 * {"code":"600007","msg":"未检测到SIM卡，无法使用本机号码一键登录"}, and the app goes on to its SMS-code
 * sign-in. It shows no sign-in page.
 */
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UMVerifyHelper {

    public static final int SERVICE_TYPE_LOGIN = 2;

    /** Result code of this stand-in: no SIM, one-click sign-in unavailable. */
    private static final String CODE_NO_SIM = "600007";
    private static final String MSG_NO_SIM = "未检测到SIM卡，无法使用本机号码一键登录";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static UMVerifyHelper instance;

    private UMTokenResultListener tokenListener;
    private String secret;

    private UMVerifyHelper() {
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.tokenListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String secret) {
        this.secret = secret;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.tokenListener = listener;
    }

    /** Whether one-click sign-in can run here: never (no SIM). */
    public boolean checkEnvAvailable(int serviceType) {
        return false;
    }

    /** Prefetch of the carrier's number: fails (no SIM); the listener hears it on the main thread. */
    public void accelerateVerify(int timeoutMs, final UMPreLoginResultListener listener) {
        if (listener == null) {
            return;
        }
        final String ret = failureJson();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed("", ret);
            }
        });
    }

    /** Asks for a sign-in token: fails (no SIM) through the auth listener, on the main thread. */
    public void getVerifyToken(int timeoutMs) {
        final UMTokenResultListener listener = tokenListener;
        if (listener == null) {
            return;
        }
        final String ret = failureJson();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed(ret);
            }
        });
    }

    /** No verification session exists without a SIM: null. */
    public String getVerifyId(Context context) {
        return null;
    }

    /** No sign-in page is shown by this stand-in, so there is none to close. */
    public void quitLoginPage() {
    }

    /** No loading indicator is shown by this stand-in. */
    public void hideLoginLoading() {
    }

    private static String failureJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", CODE_NO_SIM);
            json.put("msg", MSG_NO_SIM);
        } catch (JSONException e) {
            return "{\"code\":\"" + CODE_NO_SIM + "\"}";
        }
        return json.toString();
    }
}
