/**
 * Stand-in for the DouYin open SDK's AoSeriesPayResultCallback (com.bytedance.android.dy.sdk.api.series),
 * written from the app's callers (not the vendor's code): handed to the host's pay view; the app
 * calls nothing on it.
 */
package com.bytedance.android.dy.sdk.api.series;

public interface AoSeriesPayResultCallback {
}
