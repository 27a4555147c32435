/*
 * Builds an ExoPlayer, gives it a progressive media source for a fixed URI, prepares it, releases
 * it at once and then returns true.
 */
package com.velvotor.cn.utils;

import android.content.Context;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class VideoUtils {

    public static boolean getVideoModeZoomCropping(Context context, String videoURL) {
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();
        // The data source factory carries a user agent string that Util.getUserAgent builds from
        // the context and a fixed app label.
        DefaultDataSourceFactory factory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "yourApplicationName"));
        // This is the MediaSource representing the media to be played.
        player.setMediaSource(new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri("https://example.com/video.mp4")));
        // Prepare the player.
        player.prepare();
        // Release follows prepare directly, so the player is freed before any playback and the
        // method keeps no player state.
        player.release();
        return true;
    }
}
