/**
 * Stand-in for the Aliyun player UI module's OnStoppedListener
 * (com.aliyun.player.alivcplayerexpand.listener), written from the app's callers (not the
 * vendor's code): AliyunVodPlayerView calls it when onStop() stops an active playback.
 */
package com.aliyun.player.alivcplayerexpand.listener;

public interface OnStoppedListener {
    void onStop();
}
