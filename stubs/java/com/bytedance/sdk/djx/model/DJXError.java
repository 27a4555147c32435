/** Stand-in for the DJX short-drama content SDK's DJXError: written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx.model;

public class DJXError {
    private final int code;
    private final String msg;

    public DJXError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "DJXError{code=" + code + ", msg='" + msg + "'}";
    }
}
