/**
 * Stand-in for the Aliyun player's InfoBean (com.aliyun.player.bean), written from the app's
 * callers (not the vendor's code): one player event with a code, a number and a message.
 */
package com.aliyun.player.bean;

public class InfoBean {

    private final InfoCode code;
    private final long extraValue;
    private final String extraMsg;

    /** Used by the player view stand-in to report events. */
    public InfoBean(InfoCode code, long extraValue, String extraMsg) {
        this.code = code;
        this.extraValue = extraValue;
        this.extraMsg = extraMsg;
    }

    public InfoCode getCode() {
        return code;
    }

    /** For InfoCode.CurrentPosition: the position in ms. */
    public long getExtraValue() {
        return extraValue;
    }

    public String getExtraMsg() {
        return extraMsg;
    }
}
