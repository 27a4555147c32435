package com.velvotor.cn.dy.series.ad;

import com.bytedance.android.dy.sdk.api.series.ad.IHostSeriesInsertAd;

/**
 * The host's ad between series episodes. The app shows no ad of its own there, and the SDK asks
 * nothing of it.
 */
public class HostSeriesInsertAdImpl implements IHostSeriesInsertAd {
}
