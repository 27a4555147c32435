package com.velvotor.cn.ad.taku.util;

import android.content.Context;

import com.anythink.core.api.ATSDK;
import com.velvotor.cn.ad.taku.Taku_ID;
import com.velvotor.cn.utils.LogK;

/**
 * Starts the Taku ad SDK with the app id and key in Taku_ID. Called before every ad load; only
 * the first call does the work.
 */
public class SDKUtil {

    private static boolean inited = false;

    public static synchronized void initSDK(Context context) {
        if (inited || context == null) {
            return;
        }
        ATSDK.init(context.getApplicationContext(), Taku_ID.taku_id_appid, Taku_ID.taku_id_appkey);
        inited = true;
        LogK.e("Taku SDK init appid=" + Taku_ID.taku_id_appid);
    }
}
