/**
 * Stand-in for the Aliyun player UI module's AliyunDownloadMediaInfo
 * (com.aliyun.player.alivcplayerexpand.util.download), written from the app's callers (not the
 * vendor's code): one downloadable rendition of a video.
 */
package com.aliyun.player.alivcplayerexpand.util.download;

public class AliyunDownloadMediaInfo {

    private String quality;
    private String savePath;
    private long size;

    public String getQuality() {
        return quality;
    }

    public String getSavePath() {
        return savePath;
    }

    /** Bytes. */
    public long getSize() {
        return size;
    }
}
