/*
 * Returns the platform ANDROID_ID string from Settings.Secure, read through the given context's
 * content resolver.
 */
package com.velvotor.cn.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

public class DeviceHelper {
    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
