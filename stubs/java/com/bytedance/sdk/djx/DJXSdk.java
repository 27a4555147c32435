/** Stand-in for the DJX short-drama content SDK's entry point DJXSdk: a small working replacement written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.djx.core.DJXCatalog;
import com.bytedance.sdk.djx.core.DJXMain;
import com.bytedance.sdk.djx.core.DJXServiceImpl;
import com.bytedance.sdk.djx.core.DJXState;
import com.bytedance.sdk.djx.core.DJXWidgetFactoryImpl;

/**
 * {@code DJXSdk.init(context, config)} then {@code DJXSdk.start(listener)}: start loads the drama
 * catalogue (the dramas.json resource beside this class) and reports on the main thread;
 * afterwards {@link #isStartSuccess()} is true and {@link #service()} / {@link #factory()} work.
 */
public class DJXSdk {
    private static volatile boolean startSuccess;
    private static volatile boolean debug;
    private static final DJXWidgetFactoryImpl FACTORY = new DJXWidgetFactoryImpl();

    private DJXSdk() {
    }

    public static void init(Context context, DJXSdkConfig config) {
        DJXState.set(context, config != null ? config.router() : null);
        debug = config != null && config.debug();
    }

    /** Reports once on the main thread: (true, "success") or (false, why). */
    public static void start(final StartListener listener) {
        final boolean ok;
        final String msg;
        if (DJXState.context() == null) {
            ok = false;
            msg = "DJXSdk.init(context, config) was not called";
        } else if (DJXCatalog.get().size() == 0) {
            ok = false;
            msg = "drama catalogue not found";
        } else {
            ok = true;
            msg = "success";
        }
        startSuccess = ok;
        if (!ok) {
            Log.e("DJXSdk", "start failed: " + msg);
        } else if (debug) {
            Log.d("DJXSdk", "started, " + DJXCatalog.get().size() + " dramas");
        }
        if (listener != null) {
            DJXMain.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStartComplete(ok, msg);
                }
            });
        }
    }

    public static boolean isStartSuccess() {
        return startSuccess;
    }

    public static IDJXService service() {
        return DJXServiceImpl.get();
    }

    /** Its widgets are null until the SDK has started. */
    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }
}
