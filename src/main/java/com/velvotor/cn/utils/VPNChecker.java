/*
 * Reports whether the currently active network is a VPN, and logs the outcome either way.
 */
package com.velvotor.cn.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class VPNChecker {
    /**
     * Returns false when there is no connectivity service or no active network. Only an active
     * network of type TYPE_VPN gives true.
     */
    public static boolean isVPNEnabled(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if ((activeNetworkInfo != null) && (activeNetworkInfo.getType() == ConnectivityManager.TYPE_VPN)) {
                LogK.e("VPN is enabled");
                return true;
            }
        }

        LogK.e("VPN is not enabled");
        return false;
    }
}
