/**
 * Stand-in for the DouYin open SDK's SeriesInitConfig (com.bytedance.android.dy.sdk.internal.awemeopen.series),
 * written from the app's callers (not the vendor's code): the host's series-playback hooks.
 */
package com.bytedance.android.dy.sdk.internal.awemeopen.series;

import com.bytedance.android.dy.sdk.api.series.AoSeriesPlayConfig;
import com.bytedance.android.dy.sdk.api.series.ad.IHostSeriesInsertAdProvider;
import com.bytedance.android.dy.sdk.api.series.ad.SeriesDrawAdConfig;

public class SeriesInitConfig {

    private final AoSeriesPlayConfig seriesPlayConfig;
    private final SeriesDrawAdConfig seriesDrawAdConfig;
    private final IHostSeriesInsertAdProvider insertAdProvider;

    private SeriesInitConfig(Builder builder) {
        this.seriesPlayConfig = builder.seriesPlayConfig;
        this.seriesDrawAdConfig = builder.seriesDrawAdConfig;
        this.insertAdProvider = builder.insertAdProvider;
    }

    public static class Builder {

        private AoSeriesPlayConfig seriesPlayConfig;
        private SeriesDrawAdConfig seriesDrawAdConfig;
        private IHostSeriesInsertAdProvider insertAdProvider;

        public Builder() {
        }

        public Builder setSeriesPlayInject(AoSeriesPlayConfig config) {
            this.seriesPlayConfig = config;
            return this;
        }

        public Builder setSeriesDrawAdConfig(SeriesDrawAdConfig config) {
            this.seriesDrawAdConfig = config;
            return this;
        }

        public Builder setHostSeriesInsertAdProvider(IHostSeriesInsertAdProvider provider) {
            this.insertAdProvider = provider;
            return this;
        }

        public SeriesInitConfig build() {
            return new SeriesInitConfig(this);
        }
    }
}
