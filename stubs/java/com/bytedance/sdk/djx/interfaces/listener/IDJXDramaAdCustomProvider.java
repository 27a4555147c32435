/** Stand-in for the DJX short-drama content SDK's IDJXDramaAdCustomProvider: written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;

import com.bytedance.sdk.djx.IDJXCustomView;

import java.util.List;

/**
 * Pages the app inserts into the detail widget: after each episode number in
 * getDetailDrawAdPositions a page built from getDetailAdDrawView (asked each time; null = none).
 */
public interface IDJXDramaAdCustomProvider {
    default List<Integer> getDetailDrawAdPositions() {
        return null;
    }

    default IDJXCustomView getDetailAdDrawView() {
        return null;
    }

    default View getDrawBoxAdBannerView() {
        return null;
    }
}
