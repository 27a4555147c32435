/*
 * Checks a string against the app-wide Constants.uuid, returning true only when both are non-null,
 * non-empty and equal.
 */
package com.velvotor.cn.aliplayer.geturl;

import android.text.TextUtils;

import com.velvotor.cn.app.Constants;

public class UidUtils {
    public static boolean isCurrentUser(String text) {
        if (Constants.uuid==null){
            return false;
        }
        if (text == null) {
            return false;
        }
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        if (TextUtils.isEmpty(Constants.uuid)) {
            return false;
        }
        // The comparison is exact and case-sensitive.
        if (!text.equals(Constants.uuid)) {
            return false;
        }

        return true;
    }
}
