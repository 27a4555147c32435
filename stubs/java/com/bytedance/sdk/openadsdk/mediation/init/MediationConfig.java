/** Stand-in for the CSJ (Pangle) ad SDK's mediation MediationConfig: the mediation settings in TTAdConfig (not the vendor's code). */
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

public final class MediationConfig {

    private final JSONObject customLocalConfig;

    private MediationConfig(Builder b) {
        customLocalConfig = b.customLocalConfig;
    }

    public static class Builder {
        private JSONObject customLocalConfig;

        /** config may be null. */
        public Builder setCustomLocalConfig(JSONObject config) {
            this.customLocalConfig = config;
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig(this);
        }
    }
}
