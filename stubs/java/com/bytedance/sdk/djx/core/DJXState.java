/** Part of the stand-in for the DJX short-drama content SDK (not the vendor's code): what DJXSdk.init was given. */
package com.bytedance.sdk.djx.core;

import android.content.Context;

import com.bytedance.sdk.djx.IDJXRouter;

public final class DJXState {
    private static volatile Context appContext;
    private static volatile IDJXRouter router;

    private DJXState() {
    }

    public static void set(Context context, IDJXRouter loginRouter) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        router = loginRouter;
    }

    /** The application context given to DJXSdk.init, or null. */
    public static Context context() {
        return appContext;
    }

    /** The app's login router from the config, or null. */
    public static IDJXRouter router() {
        return router;
    }
}
