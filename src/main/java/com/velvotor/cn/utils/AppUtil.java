/*
 * Static helpers, most of which read through the given Context; the regex checks, formatFileSize
 * and calculate are pure. The version reads catch any exception, log through LogK and return a
 * fixed fallback, while getAppName and pullKeyBoard let exceptions through. getCacheSize and
 * clearApplicationCache both walk the internal and external cache directories through the
 * recursive helpers folderSize and deleteChildren.
 */
package com.velvotor.cn.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

/**
 * App, device and input helpers: package and version, network state, keyboard, screen size,
 * cache size and the text checks the forms use.
 */
public class AppUtil {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * The version code as digits, e.g. "12" ("0" when the package cannot be read).
     */
    public static String getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From API 28 getLongVersionCode returns the full 64-bit code; below that the int
            // versionCode is used. Both are returned as decimal strings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return String.valueOf(info.getLongVersionCode());
            }
            return String.valueOf(info.versionCode);
        } catch (Exception e) {
            LogK.e("getAppVersionCode " + e);
            return "0";
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName becomes "", so callers can put it on a label without a null
            // check.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            LogK.e("getAppVersionName " + e);
            return "";
        }
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        // A null label becomes "", so the result is never null.
        return label == null ? "" : label.toString();
    }

    /**
     * The party named in the agreement texts. The app carries no separate company name, so it is
     * the app's own name.
     */
    public static String getCompanyName(Context context) {
        return getAppName(context);
    }

    public static boolean connectStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // getActiveNetworkInfo is null when there is no active network. Otherwise isConnected
        // decides, so a network that is still connecting counts as offline.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True while this app's process is the foreground one.
     */
    public static boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        // Matches the process whose name equals the package name, which is the app's main process.
        // When that process is not in the list, the result is false.
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (packageName.equals(process.processName)) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * Whole non-negative numbers only: "12" yes, "1." and "1.5" no.
     */
    public static boolean regexIsNumber(String text) {
        // matches needs the whole string to fit, so "" and "-1" are also false.
        return text != null && text.matches("[0-9]+");
    }

    /**
     * Any decimal number, e.g. "12", "-0.5", "1.2E-4".
     */
    public static boolean regexIsDouble(String text) {
        // Example: "1." and ".5" fail because digits are needed on both sides of a point, and "+1"
        // fails because only a minus sign is allowed.
        return text != null && text.matches("-?[0-9]+(\\.[0-9]+)?([eE]-?[0-9]+)?");
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean regexPhoneNum(String phone) {
        // Example: "13812345678" passes, "12812345678" fails on its second digit, and a "+86"
        // prefix or any spaces also fail.
        return phone != null && phone.matches("1[3-9][0-9]{9}");
    }

    public static void closeKeyBoard(View view) {
        if (view == null) {
            return;
        }
        // The view only supplies the window token, so it need not be the focused field, but it
        // must be attached to a window.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void pullKeyBoard(Activity activity, EditText editText) {
        // The field is made focusable in touch mode first, because requestFocus fails on a view
        // that cannot take focus. showSoftInput needs the field to hold focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * {width, height} of the display in px.
     */
    public static int[] getScreenDispaly(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * Bytes held in the internal and external cache directories.
     */
    public static long getCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        // getExternalCacheDir can be null when external storage is unavailable, and folderSize
        // counts null as 0.
        size += folderSize(context.getExternalCacheDir());
        return size;
    }

    public static void clearApplicationCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    /**
     * In the style of the settings row ("0 KB" after clearing): 0 gives "0 KB", 1536 gives
     * "1.5 KB", 3 * 1024 * 1024 gives "3 MB".
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.##");
        // Example: 1536 is below 1024 * 1024, so it is divided by 1024 to give 1.5, and "0.##"
        // prints "1.5 KB". 1048576 is the first size shown in MB.
        if (size < 1024L * 1024) {
            return df.format(size / 1024d) + " KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024d * 1024)) + " MB";
        }
        return df.format(size / (1024d * 1024 * 1024)) + " GB";
    }

    /**
     * The price per day of a VIP level, e.g. (30, 30) gives "1元" and (10, 30) gives "0.33元".
     */
    public static String calculate(double price, int days) {
        if (days <= 0) {
            return "0元";
        }
        // Rounds to two decimals half up before formatting: 10 / 30 = 0.333 gives 0.33 and 20 / 30
        // = 0.667 gives 0.67. "0.##" then drops trailing zeros, so 1.00 prints as "1".
        BigDecimal perDay = BigDecimal.valueOf(price).divide(BigDecimal.valueOf(days), 2, RoundingMode.HALF_UP);
        return new DecimalFormat("0.##").format(perDay) + "元";
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when a directory cannot be read, and such a directory then counts
        // as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A directory's children are emptied first because File.delete removes a directory
            // only when it is empty. A failed delete is logged and the walk goes on.
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            if (!child.delete()) {
                LogK.e("clearApplicationCache could not delete " + child);
            }
        }
    }
}
