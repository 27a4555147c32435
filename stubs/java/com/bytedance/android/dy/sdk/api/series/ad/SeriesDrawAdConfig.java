/**
 * Stand-in for the DouYin open SDK's SeriesDrawAdConfig (com.bytedance.android.dy.sdk.api.series.ad),
 * written from the app's callers (not the vendor's code): whether and how often ads go between
 * episodes.
 */
package com.bytedance.android.dy.sdk.api.series.ad;

public interface SeriesDrawAdConfig {

    boolean getEnable();

    int getFreeSeriesInterval();

    int getAdEncourageSeriesInterval();

    int getChargeSeriesInterval();
}
