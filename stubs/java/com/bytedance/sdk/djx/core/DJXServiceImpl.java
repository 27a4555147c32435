/** Part of the stand-in for the DJX short-drama content SDK (not the vendor's code): the content service over the catalogue and DJXStore. */
package com.bytedance.sdk.djx.core;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXRouter;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers come on the main thread, after the call returns. A login signature stands for a user:
 * the user key is a hash of the whole signature text, so the app's server should hand out one
 * stable signature per user. favorDrama without a logged-in user asks the app's login router and
 * runs once the app reports the login.
 */
public final class DJXServiceImpl implements IDJXService {
    private static final String TAG = "DJXSdk";
    public static final int ERR_NOT_STARTED = -1;
    public static final int ERR_BAD_ARGUMENT = -2;
    public static final int ERR_NOT_LOGIN = -3;
    public static final int ERR_NOT_FOUND = -4;
    private static final DJXServiceImpl INSTANCE = new DJXServiceImpl();

    /** Actions waiting for the login the router was asked for. */
    private final List<Runnable> waitingForLogin = new ArrayList<>();
    private final List<Runnable> failedLogin = new ArrayList<>();

    private DJXServiceImpl() {
    }

    public static DJXServiceImpl get() {
        return INSTANCE;
    }

    @Override
    public boolean isLogin() {
        return DJXStore.loginUser() != null;
    }

    @Override
    public void login(final String signature, final IDJXCallback<DJXUser> callback) {
        if (!ready(callback)) {
            return;
        }
        if (TextUtils.isEmpty(signature) || TextUtils.isEmpty(signature.trim())) {
            error(callback, ERR_BAD_ARGUMENT, "签名为空");
            return;
        }
        String user = "u" + sha256(signature.trim()).substring(0, 24);
        DJXStore.setLoginUser(user);
        success(callback, new DJXUser(user));
    }

    @Override
    public void logout(IDJXCallback<DJXUser> callback) {
        if (!ready(callback)) {
            return;
        }
        String user = DJXStore.loginUser();
        DJXStore.setLoginUser(null);
        // Logging out when no one is logged in still leaves the SDK logged out: a success.
        success(callback, new DJXUser(user == null ? "guest" : user));
    }

    /**
     * This stub looks the dramas up in a local catalogue, silently dropping null or unknown ids,
     * and answers with no network request; the SDK fetches drama data from its content service.
     */
    @Override
    public void requestDrama(List<Long> dramaIds, IDJXCallback<List<? extends DJXDrama>> callback) {
        if (!ready(callback)) {
            return;
        }
        List<DJXDrama> out = new ArrayList<>();
        if (dramaIds != null) {
            DJXCatalog catalog = DJXCatalog.get();
            for (Long id : dramaIds) {
                DJXCatalog.Entry e = id == null ? null : catalog.find(id);
                if (e != null) {
                    out.add(e.toDrama(resumeIndex(e)));
                }
            }
        }
        success(callback, out);
    }

    @Override
    public void searchDrama(String query, boolean fuzzy, int page, int count,
                            IDJXCallback<List<? extends DJXDrama>> callback) {
        if (!ready(callback)) {
            return;
        }
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        List<DJXCatalog.Entry> byTitle = new ArrayList<>();
        List<DJXCatalog.Entry> byType = new ArrayList<>();
        List<DJXCatalog.Entry> byDesc = new ArrayList<>();
        if (!q.isEmpty()) {
            for (DJXCatalog.Entry e : DJXCatalog.get().all()) {
                String title = e.title.toLowerCase(Locale.ROOT);
                if (!fuzzy) {
                    if (title.equals(q)) {
                        byTitle.add(e);
                    }
                } else if (title.contains(q)) {
                    byTitle.add(e);
                } else if (e.type.toLowerCase(Locale.ROOT).contains(q)) {
                    byType.add(e);
                } else if (e.desc.toLowerCase(Locale.ROOT).contains(q)) {
                    byDesc.add(e);
                }
            }
        }
        List<DJXCatalog.Entry> matches = new ArrayList<>(byTitle);
        matches.addAll(byType);
        matches.addAll(byDesc);
        List<DJXDrama> out = new ArrayList<>();
        for (DJXCatalog.Entry e : page(matches, page < 1 ? 1 : page, count < 1 ? 20 : count)) {
            out.add(e.toDrama(resumeIndex(e)));
        }
        success(callback, out);
    }

    @Override
    public void getDramaHistory(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        if (!ready(callback)) {
            return;
        }
        List<DJXDrama> all = new ArrayList<>();
        DJXCatalog catalog = DJXCatalog.get();
        for (long[] h : DJXStore.history()) {
            DJXCatalog.Entry e = catalog.find(h[0]);
            if (e != null) {
                all.add(e.toDrama((int) h[1]));
            }
        }
        success(callback, pageOrAll(all, page, count));
    }

    @Override
    public void clearDramaHistory(IDJXCallback<List<? extends DJXDrama>> callback) {
        if (!ready(callback)) {
            return;
        }
        DJXStore.clearHistory();
        success(callback, new ArrayList<DJXDrama>());
    }

    @Override
    public void getFavorList(int page, int count, IDJXCallback<List<? extends DJXDrama>> callback) {
        if (!ready(callback)) {
            return;
        }
        List<DJXDrama> all = new ArrayList<>();
        if (isLogin()) {
            DJXCatalog catalog = DJXCatalog.get();
            for (Long id : DJXStore.favorites()) {
                DJXCatalog.Entry e = catalog.find(id);
                if (e != null) {
                    all.add(e.toDrama(resumeIndex(e)));
                }
            }
        }
        success(callback, pageOrAll(all, page, count));
    }

    @Override
    public void favorDrama(final long dramaId, final boolean favor, final IDJXCallback<Object> callback) {
        if (!ready(callback)) {
            return;
        }
        if (DJXCatalog.get().find(dramaId) == null) {
            error(callback, ERR_NOT_FOUND, "短剧不存在");
            return;
        }
        Runnable action = new Runnable() {
            @Override
            public void run() {
                DJXStore.setFavorite(dramaId, favor);
                success(callback, Boolean.valueOf(favor));
            }
        };
        if (isLogin()) {
            action.run();
            return;
        }
        IDJXRouter router = DJXState.router();
        if (router == null) {
            error(callback, ERR_NOT_LOGIN, "未登录");
            return;
        }
        synchronized (this) {
            waitingForLogin.add(action);
            failedLogin.add(new Runnable() {
                @Override
                public void run() {
                    error(callback, ERR_NOT_LOGIN, "登录失败");
                }
            });
        }
        router.onLogin(new LoginAnswer());
    }

    /** The app's answer to one router request; only its first answer counts. */
    private final class LoginAnswer implements IDJXCallback<Boolean> {
        private boolean answered;

        @Override
        public void onSuccess(final Boolean data, DJXOthers others) {
            DJXMain.post(new Runnable() {
                @Override
                public void run() {
                    finish(Boolean.TRUE.equals(data) && isLogin());
                }
            });
        }

        @Override
        public void onError(DJXError error) {
            Log.e(TAG, "login router answered " + error);
            DJXMain.post(new Runnable() {
                @Override
                public void run() {
                    finish(false);
                }
            });
        }

        private void finish(boolean loggedIn) {
            if (answered) {
                return;
            }
            answered = true;
            List<Runnable> run;
            synchronized (DJXServiceImpl.this) {
                run = new ArrayList<>(loggedIn ? waitingForLogin : failedLogin);
                waitingForLogin.clear();
                failedLogin.clear();
            }
            for (Runnable r : run) {
                r.run();
            }
        }
    }

    /** The episode to open a drama at: the last one watched, else 1. */
    private static int resumeIndex(DJXCatalog.Entry e) {
        int last = DJXStore.lastIndex(e.id);
        return last > 0 ? last : 1;
    }

    private static <T> List<T> page(List<T> all, int page, int count) {
        int from = (page - 1) * count;
        if (from < 0 || from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + count)));
    }

    private static <T> List<T> pageOrAll(List<T> all, int page, int count) {
        if (count <= 0) {
            return all;
        }
        return page(all, page < 1 ? 1 : page, count);
    }

    private static boolean ready(IDJXCallback<?> callback) {
        if (!DJXSdk.isStartSuccess() || !DJXStore.ready()) {
            error(callback, ERR_NOT_STARTED, "sdk未启动");
            return false;
        }
        return true;
    }

    private static <T> void success(final IDJXCallback<T> callback, final T data) {
        if (callback == null) {
            return;
        }
        DJXMain.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(data, new DJXOthers());
            }
        });
    }

    private static void error(final IDJXCallback<?> callback, int code, String msg) {
        if (callback == null) {
            return;
        }
        final DJXError error = new DJXError(code, msg);
        DJXMain.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }

    private static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format(Locale.ROOT, "%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return Integer.toHexString(s.hashCode()) + "000000000000000000000000";
        }
    }
}
