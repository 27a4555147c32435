/** Stand-in for the CSJ (Pangle) ad SDK's mediation MediationAdSlot: extra per-network request data (not the vendor's code). */
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public final class MediationAdSlot {

    private final Map<String, Object> extraObjects;

    private MediationAdSlot(Builder b) {
        extraObjects = new HashMap<>(b.extraObjects);
    }

    public static class Builder {
        private final Map<String, Object> extraObjects = new HashMap<>();

        public Builder setExtraObject(String key, Object value) {
            extraObjects.put(key, value);
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(this);
        }
    }
}
