/** Part of the stand-in for the DJX short-drama content SDK (not the vendor's code): per-user history, favourites and unlocks in SharedPreferences. */
package com.bytedance.sdk.djx.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;


import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Preferences file "djx_sdk" of the context given to DJXSdk.init. Keys: "login_user" (the
 * logged-in user key, absent = guest), "history_<user>" ("id:index" items, newest first),
 * "favor_<user>" (ids, newest first), "unlock_<user>_<dramaId>" (unlocked episode numbers).
 * Before a login the user is "guest".
 */
public final class DJXStore {
    private static final String FILE = "djx_sdk";
    private static final String GUEST = "guest";
    private static final int MAX_HISTORY = 200;

    private DJXStore() {
    }

    private static SharedPreferences prefs() {
        Context c = DJXState.context();
        return c == null ? null : c.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean ready() {
        return prefs() != null;
    }

    /** The logged-in user key, or null. */
    public static synchronized String loginUser() {
        SharedPreferences p = prefs();
        if (p == null) {
            return null;
        }
        String u = p.getString("login_user", null);
        return TextUtils.isEmpty(u) ? null : u;
    }

    public static synchronized void setLoginUser(String user) {
        SharedPreferences p = prefs();
        if (p == null) {
            return;
        }
        if (user == null) {
            p.edit().remove("login_user").commit();
        } else {
            p.edit().putString("login_user", user).commit();
        }
    }

    private static String user() {
        String u = loginUser();
        return u == null ? GUEST : u;
    }

    /** [dramaId, lastIndex] pairs, newest first. */
    public static synchronized List<long[]> history() {
        List<long[]> out = new ArrayList<>();
        SharedPreferences p = prefs();
        if (p == null) {
            return out;
        }
        for (String item : split(p.getString("history_" + user(), ""))) {
            int colon = item.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            try {
                out.add(new long[]{Long.parseLong(item.substring(0, colon)), Long.parseLong(item.substring(colon + 1))});
            } catch (NumberFormatException ignored) {
                // a damaged item is dropped
            }
        }
        return out;
    }

    /** Moves the drama to the front with its last-watched episode. */
    public static synchronized void recordHistory(long dramaId, int index) {
        SharedPreferences p = prefs();
        if (p == null) {
            return;
        }
        List<long[]> list = history();
        StringBuilder sb = new StringBuilder().append(dramaId).append(':').append(index);
        int kept = 1;
        for (long[] h : list) {
            if (h[0] != dramaId && kept < MAX_HISTORY) {
                sb.append(',').append(h[0]).append(':').append(h[1]);
                kept++;
            }
        }
        p.edit().putString("history_" + user(), sb.toString()).commit();
    }

    public static synchronized void clearHistory() {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().remove("history_" + user()).commit();
        }
    }

    /** The last-watched episode of the drama in the current user's history, or 0. */
    public static synchronized int lastIndex(long dramaId) {
        for (long[] h : history()) {
            if (h[0] == dramaId) {
                return (int) h[1];
            }
        }
        return 0;
    }

    /** Favourite drama ids, newest first. */
    public static synchronized List<Long> favorites() {
        List<Long> out = new ArrayList<>();
        SharedPreferences p = prefs();
        if (p == null) {
            return out;
        }
        for (String item : split(p.getString("favor_" + user(), ""))) {
            try {
                out.add(Long.parseLong(item));
            } catch (NumberFormatException ignored) {
                // a damaged item is dropped
            }
        }
        return out;
    }

    public static synchronized boolean isFavorite(long dramaId) {
        return favorites().contains(dramaId);
    }

    public static synchronized void setFavorite(long dramaId, boolean favor) {
        SharedPreferences p = prefs();
        if (p == null) {
            return;
        }
        List<Long> ids = favorites();
        ids.remove(Long.valueOf(dramaId));
        if (favor) {
            ids.add(0, dramaId);
        }
        p.edit().putString("favor_" + user(), TextUtils.join(",", ids)).commit();
    }

    public static synchronized Set<Integer> unlocked(long dramaId) {
        Set<Integer> out = new LinkedHashSet<>();
        SharedPreferences p = prefs();
        if (p == null) {
            return out;
        }
        for (String item : split(p.getString("unlock_" + user() + "_" + dramaId, ""))) {
            try {
                out.add(Integer.parseInt(item));
            } catch (NumberFormatException ignored) {
                // a damaged item is dropped
            }
        }
        return out;
    }

    public static synchronized void addUnlocked(long dramaId, int from, int to) {
        SharedPreferences p = prefs();
        if (p == null) {
            return;
        }
        Set<Integer> set = unlocked(dramaId);
        for (int i = from; i <= to; i++) {
            set.add(i);
        }
        p.edit().putString("unlock_" + user() + "_" + dramaId, TextUtils.join(",", set)).commit();
    }

    private static String[] split(String s) {
        if (TextUtils.isEmpty(s)) {
            return new String[0];
        }
        return s.split(",");
    }
}
