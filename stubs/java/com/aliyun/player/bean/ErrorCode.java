/**
 * Stand-in for the Aliyun player's ErrorCode (com.aliyun.player.bean), written from the app's
 * callers (not the vendor's code). The first four constants are the ones the app compares;
 * ERROR_SOURCE_UNREACHABLE and ERROR_SOURCE_UNSUPPORTED are this stand-in's own, for the errors
 * AliyunVodPlayerView reports. The int values are this stand-in's own numbering.
 */
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_LOADING_TIMEOUT(1),
    ERROR_SERVER_POP_TOKEN_EXPIRED(2),
    ERROR_SERVER_POP_UNKNOWN(3),
    ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME(4),
    /** The source could not be reached (network error, HTTP error status, missing file). */
    ERROR_SOURCE_UNREACHABLE(5),
    /** The source is of a kind this stand-in cannot open (vid sources, invalid playlist). */
    ERROR_SOURCE_UNSUPPORTED(6);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
