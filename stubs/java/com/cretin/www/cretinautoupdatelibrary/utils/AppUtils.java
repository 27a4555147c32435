/**
 * Stand-in for the cretin auto-update library's AppUtils (com.cretin.www.cretinautoupdatelibrary.utils),
 * written from the app's callers (not the library's code): the app's cache folder (the "clear
 * cache" setting empties it) and a recursive delete.
 */
package com.cretin.www.cretinautoupdatelibrary.utils;

import android.content.Context;

import java.io.File;

public final class AppUtils {

    private AppUtils() {
    }

    /** The folder the app keeps downloads and cached files in: external cache dir, else the internal one. */
    public static String getAppRootPath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /** Deletes everything inside dir (the folder itself stays); true when all of it went. */
    public static boolean delAllFile(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        if (!dir.isDirectory()) {
            return dir.delete();
        }
        boolean all = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    all &= delAllFile(child);
                }
                all &= child.delete();
            }
        }
        return all;
    }
}
