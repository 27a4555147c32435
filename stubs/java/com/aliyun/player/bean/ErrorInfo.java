/**
 * Stand-in for the Aliyun player's ErrorInfo (com.aliyun.player.bean), written from the app's
 * callers (not the vendor's code): an error code and its message.
 */
package com.aliyun.player.bean;

public class ErrorInfo {

    private final ErrorCode code;
    private final String msg;

    /** Used by the player view stand-in to report errors. */
    public ErrorInfo(ErrorCode code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
