/** Stand-in for the DJX short-drama content SDK's DJXUser: written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx.model;

/** The SDK-side user a login signature stands for. */
public class DJXUser {
    private final String userKey;

    public DJXUser(String userKey) {
        this.userKey = userKey;
    }

    @Override
    public String toString() {
        return "DJXUser{" + userKey + "}";
    }
}
