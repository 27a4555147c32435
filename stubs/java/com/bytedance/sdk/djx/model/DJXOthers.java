/** Stand-in for the DJX short-drama content SDK's DJXOthers (extra answer data, never read by the app): written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx.model;

public class DJXOthers {
    @Override
    public String toString() {
        return "DJXOthers{}";
    }
}
