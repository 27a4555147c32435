/**
 * Stand-in for the QQ Connect SDK's Tencent entry class (com.tencent.tauth), written from the app's
 * callers (not the vendor's code). There is no QQ app or QQ server here: login() completes at once,
 * through the listener given to it and on the main thread, with a JSONObject holding an openid made
 * for this install (a UUID kept in this SDK's SharedPreferences, per app id), a fresh random
 * access_token and its expires_in (seconds). logout() forgets the token.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class Tencent {

    private static final String PREFS = "com.tencent.tauth.standin";
    private static final long EXPIRES_IN_SECONDS = 90L * 24 * 60 * 60;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, Tencent> INSTANCES = new HashMap<>();
    private static volatile boolean permissionGranted;

    private final String appId;
    private final Context context;
    private String openId;
    private String accessToken;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** One instance per app id; authority is the app's FileProvider authority (unused here). */
    public static synchronized Tencent createInstance(String appId, Context context, String authority) {
        if (appId == null || context == null) {
            return null;
        }
        Tencent tencent = INSTANCES.get(appId);
        if (tencent == null) {
            tencent = new Tencent(appId, context);
            INSTANCES.put(appId, tencent);
        }
        return tencent;
    }

    /** The app tells the SDK whether the user accepted its privacy terms; login() needs true. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    /** Signs in; the result goes to listener on the main thread. Returns 0 when sign-in started. */
    public int login(Activity activity, IUiListener listener, HashMap<String, Object> params) {
        if (listener == null) {
            return -1;
        }
        if (!permissionGranted) {
            postError(listener, new UiError(-1, "用户未同意隐私协议", "setIsPermissionGranted(true) was not called"));
            return -1;
        }
        if (activity == null || activity.isFinishing()) {
            postError(listener, new UiError(-2, "页面已关闭", "login() needs a running Activity"));
            return -1;
        }
        final JSONObject response = new JSONObject();
        synchronized (this) {
            openId = installOpenId();
            accessToken = newToken();
            try {
                response.put("openid", openId);
                response.put("access_token", accessToken);
                response.put("expires_in", EXPIRES_IN_SECONDS);
            } catch (JSONException e) {
                postError(listener, new UiError(-3, "登录结果生成失败", e.getMessage()));
                return -1;
            }
        }
        final IUiListener target = listener;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                target.onComplete(response);
            }
        });
        return 0;
    }

    /** Ends the session: the token is forgotten (the install's openid stays). */
    public synchronized void logout(Context context) {
        accessToken = null;
    }

    /**
     * The real SDK's sign-in comes back through the activity result; here login() has already
     * answered its own listener, so there is nothing to hand on. Returns false (result not handled).
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private String installOpenId() {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = "openid_" + appId;
        String id = sp.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
            sp.edit().putString(key, id).apply();
        }
        return id;
    }

    private static String newToken() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(32);
        for (byte b : bytes) {
            sb.append(String.format(Locale.ROOT, "%02X", b & 0xff));
        }
        return sb.toString();
    }

    private static void postError(final IUiListener listener, final UiError error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }
}
