/** Stand-in for the DJX short-drama content SDK's DJXRewardAdResult: written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx;

/** The app's answer to a custom unlock ad: whether the reward was earned. */
public class DJXRewardAdResult {
    private final boolean verified;

    public DJXRewardAdResult(boolean verified) {
        this.verified = verified;
    }

    public boolean isVerified() {
        return verified;
    }

    @Override
    public String toString() {
        return "DJXRewardAdResult{verified=" + verified + "}";
    }
}
