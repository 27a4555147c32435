/**
 * Stand-in for the Aliyun player's TrackInfo (com.aliyun.player.nativeclass), written from the
 * app's callers (not the vendor's code): one video, audio, subtitle or definition track.
 * The player view stand-in reads no tracks from its sources, so it makes none.
 */
package com.aliyun.player.nativeclass;

public class TrackInfo {

    public enum Type {
        TYPE_VIDEO,
        TYPE_AUDIO,
        TYPE_SUBTITLE,
        TYPE_VOD
    }

    public int videoBitrate;
    private Type type;
    private String vodDefinition;
    private String description;

    public Type getType() {
        return type;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public String getVodDefinition() {
        return vodDefinition;
    }

    public String getDescription() {
        return description;
    }
}
