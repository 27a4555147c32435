/**
 * Stand-in for the Aliyun player's MediaInfo (com.aliyun.player.nativeclass), written from the
 * app's callers (not the vendor's code): what the player learnt about the opened source.
 */
package com.aliyun.player.nativeclass;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {

    private final String videoId;
    private final int totalBitrate;
    private final List<TrackInfo> trackInfos;

    /** Used by the player view stand-in once a source is prepared. */
    public MediaInfo(String videoId, int totalBitrate, List<TrackInfo> trackInfos) {
        this.videoId = videoId;
        this.totalBitrate = totalBitrate;
        this.trackInfos = trackInfos == null ? new ArrayList<TrackInfo>() : trackInfos;
    }

    /** The vid of a vid source; null for a URL source. */
    public String getVideoId() {
        return videoId;
    }

    /** 0 when unknown. */
    public int getTotalBitrate() {
        return totalBitrate;
    }

    public List<TrackInfo> getTrackInfos() {
        return trackInfos;
    }
}
