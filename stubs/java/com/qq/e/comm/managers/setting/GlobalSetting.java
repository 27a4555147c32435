/**
 * Stand-in for the Tencent GDT (YLH) ad SDK's GlobalSetting (com.qq.e.comm.managers.setting),
 * written from the app's callers (not the vendor's code): keeps the settings the app gives; no ads
 * are loaded, so nothing else reads them.
 */
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public final class GlobalSetting {

    private static final Map<String, Boolean> CONV_OPTIMIZE_INFO = new HashMap<>();
    private static volatile int personalizedState;

    private GlobalSetting() {
    }

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
        synchronized (CONV_OPTIMIZE_INFO) {
            CONV_OPTIMIZE_INFO.clear();
            if (info != null) {
                CONV_OPTIMIZE_INFO.putAll(info);
            }
        }
    }

    /** The personalised-ads state the app chose (it passes 0). */
    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }
}
