/** Stand-in for the DJX short-drama content SDK's IDJXDramaDetailDelegate: written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx;

import android.content.Context;

import com.bytedance.sdk.djx.model.DJXDrama;

/**
 * Called by the draw (feed) widget when the user enters a drama. enterSource carries the seconds
 * already watched of the feed's episode (the app hands it on as "key_drama_play_duration").
 */
public interface IDJXDramaDetailDelegate {
    void onEnter(Context context, DJXDrama drama, int enterSource);
}
