/**
 * Stand-in for the DouYin open SDK's IHostSeriesInsertAd (com.bytedance.android.dy.sdk.api.series.ad),
 * written from the app's callers (not the vendor's code): one host ad between episodes. The app's
 * callers only pass it around, so it declares no members.
 */
package com.bytedance.android.dy.sdk.api.series.ad;

public interface IHostSeriesInsertAd {
}
