/**
 * Stand-in for the Aliyun short-video common module's FileUtils
 * (com.aliyun.svideo.common.utils), written from the app's callers (not the vendor's code).
 */
package com.aliyun.svideo.common.utils;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /** The app's own files directory (external when mounted, else internal), without a trailing separator. */
    public static String getDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
