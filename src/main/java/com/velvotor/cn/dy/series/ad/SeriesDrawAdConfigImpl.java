/*
 * Gives the series SDK fixed draw-ad settings: it reports ads as disabled, while the interval
 * getters still return 1 for free, 2 for ad-encouraged and 2 for paid series.
 */
package com.velvotor.cn.dy.series.ad;

import com.bytedance.android.dy.sdk.api.series.ad.SeriesDrawAdConfig;

public class SeriesDrawAdConfigImpl implements SeriesDrawAdConfig {

    @Override
    public boolean getEnable() {
        return false;
    }

    @Override
    public int getFreeSeriesInterval() {
        return 1;//免费剧每1集插入一条广告
    }

    @Override
    public int getAdEncourageSeriesInterval() {
        return 2;//激励付费剧每2集插入一条广告
    }

    @Override
    public int getChargeSeriesInterval() {
        return 2;//付费剧每2集插入一条广告
    }
}
