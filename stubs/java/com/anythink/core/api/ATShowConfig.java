/** Stand-in for the Taku (AnyThink) ad SDK's ATShowConfig: scenario and custom data of one show (not the vendor's code). */
package com.anythink.core.api;

public final class ATShowConfig {

    private final String scenarioId;
    private final String showCustomExt;

    private ATShowConfig(Builder b) {
        scenarioId = b.scenarioId;
        showCustomExt = b.showCustomExt;
    }

    public static class Builder {
        private String scenarioId;
        private String showCustomExt;

        public Builder scenarioId(String scenarioId) {
            this.scenarioId = scenarioId;
            return this;
        }

        public Builder showCustomExt(String showCustomExt) {
            this.showCustomExt = showCustomExt;
            return this;
        }

        public ATShowConfig build() {
            return new ATShowConfig(this);
        }
    }
}
