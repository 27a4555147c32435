/** Stand-in for the DJX short-drama content SDK's IDJXAdListener: written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

/** Ad events of the widgets. This replacement shows no ads of its own, so nothing calls it. */
public abstract class IDJXAdListener {

    public void onDJXAdRequest(Map<String, Object> map) {
    }
}
