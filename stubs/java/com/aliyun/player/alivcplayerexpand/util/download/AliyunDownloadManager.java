/**
 * Stand-in for the Aliyun player UI module's AliyunDownloadManager
 * (com.aliyun.player.alivcplayerexpand.util.download), written from the app's callers (not the
 * vendor's code). Downloads go through the vendor's VOD service, which this build cannot reach,
 * and the app registers no listener through the members it uses (it only removes one; its
 * manager field is never assigned): so the sources are kept and nothing is downloaded.
 */
package com.aliyun.player.alivcplayerexpand.util.download;

import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidSts;

public class AliyunDownloadManager {

    private VidSts vidSts;
    private VidAuth vidAuth;

    public void setmVidSts(VidSts vidSts) {
        this.vidSts = vidSts;
    }

    public void setmVidAuth(VidAuth vidAuth) {
        this.vidAuth = vidAuth;
    }

    /** Keeps the source; nothing can be prepared without the VOD service. */
    public void prepareDownload(VidSts vidSts) {
        this.vidSts = vidSts;
    }

    /** Keeps the source; nothing can be prepared without the VOD service. */
    public void prepareDownload(VidAuth vidAuth) {
        this.vidAuth = vidAuth;
    }

    /** Nothing is downloaded without the VOD service. */
    public void startDownload(AliyunDownloadMediaInfo info) {
    }

    public void removeDownloadInfoListener(AliyunDownloadInfoListener listener) {
    }
}
