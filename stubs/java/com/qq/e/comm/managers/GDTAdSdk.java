/**
 * Stand-in for the Tencent GDT (YLH) ad SDK's GDTAdSdk (com.qq.e.comm.managers), written from the
 * app's callers (not the vendor's code). It loads no ads and downloads no apps.
 */
package com.qq.e.comm.managers;

public final class GDTAdSdk {

    private static final GDTAdManager MANAGER = new GDTAdManager();

    private GDTAdSdk() {
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }
}
