/** Stand-in for the DJX short-drama content SDK's IDJXDrawListener (draw feed events): written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

/** Draw (feed) widget events; the map has the same ordered keys as IDJXDramaListener's. */
public abstract class IDJXDrawListener {

    public void onDJXPageChange(int position, Map<String, Object> map) {
    }
}
