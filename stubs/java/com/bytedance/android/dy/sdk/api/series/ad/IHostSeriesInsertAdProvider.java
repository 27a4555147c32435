/**
 * Stand-in for the DouYin open SDK's IHostSeriesInsertAdProvider (com.bytedance.android.dy.sdk.api.series.ad),
 * written from the app's callers (not the vendor's code): the host's source of ads shown between
 * episodes.
 */
package com.bytedance.android.dy.sdk.api.series.ad;

public interface IHostSeriesInsertAdProvider {

    IHostSeriesInsertAd getHostSeriesDrawAd();
}
