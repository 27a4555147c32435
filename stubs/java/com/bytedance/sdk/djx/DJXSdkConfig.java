/** Stand-in for the DJX short-drama content SDK's init configuration: written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx;

/** Built with {@code new DJXSdkConfig.Builder().debug(..).router(new DJXRouterImpl()).build()}. */
public class DJXSdkConfig {
    private final boolean debug;
    private final IDJXRouter router;

    private DJXSdkConfig(Builder builder) {
        this.debug = builder.debug;
        this.router = builder.router;
    }

    /** When set, the SDK logs its start under the tag "DJXSdk". */
    boolean debug() {
        return debug;
    }

    IDJXRouter router() {
        return router;
    }

    public static class Builder {
        private boolean debug;
        private IDJXRouter router;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /** The app's login router; the SDK calls it when an action needs a logged-in user. */
        public Builder router(IDJXRouter router) {
            this.router = router;
            return this;
        }

        public DJXSdkConfig build() {
            return new DJXSdkConfig(this);
        }
    }
}
