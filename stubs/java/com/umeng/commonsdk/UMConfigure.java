package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics start-up class UMConfigure (not the vendor's code). The served
 * com.umeng.umsdk:common AAR cannot load on a JVM (its classes fail bytecode verification), so this
 * keeps the two calls the app makes: it records the app key and channel and sends nothing anywhere.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static String channel;
    private static boolean initialized;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        initialized = true;
    }
}
