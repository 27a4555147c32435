/*
 * Supplies the series SDK with the host's insert-ad implementation, returning a new
 * HostSeriesInsertAdImpl on every call to getHostSeriesDrawAd.
 */
package com.velvotor.cn.dy.series.ad;

import com.bytedance.android.dy.sdk.api.series.ad.IHostSeriesInsertAd;
import com.bytedance.android.dy.sdk.api.series.ad.IHostSeriesInsertAdProvider;

public class HostSeriesInsertAdProviderImpl implements IHostSeriesInsertAdProvider {
    @Override
    public IHostSeriesInsertAd getHostSeriesDrawAd() {
        return new HostSeriesInsertAdImpl();
    }
}
