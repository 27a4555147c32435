/** Stand-in for the Taku (AnyThink) ad SDK's ATAdInfo: which ad was shown and what it paid (not the vendor's code). */
package com.anythink.core.api;

public class ATAdInfo {

    private final String placementId;
    private final double ecpm;

    public ATAdInfo(String placementId, double ecpm) {
        this.placementId = placementId;
        this.ecpm = ecpm;
    }

    /** Price per thousand impressions. */
    public double getEcpm() {
        return ecpm;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", ecpm=" + ecpm + "}";
    }
}
