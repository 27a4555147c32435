/** Stand-in for the DJX short-drama content SDK's IDJXReportDelegate: written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx;

import android.content.Context;

/** Custom "report this drama" entry of the detail widget; context is never null. */
public interface IDJXReportDelegate {
    void onEnter(Context context, long groupId);
}
