/**
 * Stand-in for the manager the Tencent GDT (YLH) ad SDK hands out from GDTAdSdk.getGDTAdManger()
 * (com.qq.e.comm.managers), written from the app's callers (not the vendor's code).
 */
package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

public final class GDTAdManager {

    GDTAdManager() {
    }

    /**
     * The real SDK offers to open or install apps its ads downloaded; this stand-in downloads none,
     * so there is never anything to offer: no dialog, the listener is not called, and 0 is returned.
     */
    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return 0;
    }
}
