/**
 * Stand-in for the Aliyun player UI module's RefreshStsCallback
 * (com.aliyun.player.alivcplayerexpand.listener), written from the app's callers (not the
 * vendor's code): asked for fresh STS credentials of a vid.
 */
package com.aliyun.player.alivcplayerexpand.listener;

import com.aliyun.player.source.VidSts;

public interface RefreshStsCallback {
    VidSts refreshSts(String vid, String quality, String format, String title, boolean encript);
}
