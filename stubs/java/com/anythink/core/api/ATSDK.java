/** Stand-in for the Taku (AnyThink) ad SDK's ATSDK: SDK init, which needs nothing here and always succeeds (not the vendor's code). */
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {

    private ATSDK() {
    }

    /** Safe to call more than once. */
    public static void init(Context context, String appId, String appKey) {
    }
}
