/**
 * Stand-in for the DouYin open SDK's DYPrivacyConfig (com.bytedance.android.dy.sdk.api.privacy),
 * written from the app's callers (not the vendor's code): which device identifiers the SDK may read.
 * This stand-in reads none.
 */
package com.bytedance.android.dy.sdk.api.privacy;

public class DYPrivacyConfig {

    private final boolean canUseImei;
    private final boolean canUseMac;

    private DYPrivacyConfig(Builder builder) {
        this.canUseImei = builder.canUseImei;
        this.canUseMac = builder.canUseMac;
    }

    public static class Builder {

        private boolean canUseImei;
        private boolean canUseMac;

        public Builder() {
        }

        public Builder isCanUseImei(boolean canUse) {
            this.canUseImei = canUse;
            return this;
        }

        public Builder isCanUseMac(boolean canUse) {
            this.canUseMac = canUse;
            return this;
        }

        public DYPrivacyConfig build() {
            return new DYPrivacyConfig(this);
        }
    }
}
