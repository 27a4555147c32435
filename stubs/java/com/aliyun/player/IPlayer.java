/**
 * Stand-in for the Aliyun player's IPlayer (com.aliyun.player), written from the app's callers
 * (not the vendor's code): only the nested listener types and ScaleMode that the app names.
 * AliyunVodPlayerView calls these listeners on the main thread.
 */
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;

public interface IPlayer {

    /** Player events; InfoCode.CurrentPosition carries the position in ms as extra value. */
    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    /** The source was opened and its duration is known. */
    interface OnPreparedListener {
        void onPrepared();
    }

    /** Loading (opening or buffering) began, progressed, ended. */
    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float netSpeed);

        void onLoadingEnd();
    }

    /** The media's track list is known. */
    interface OnTrackReadyListener {
        void onTrackReady(MediaInfo mediaInfo);
    }

    /** Playback reached the end of the media. */
    interface OnCompletionListener {
        void onCompletion();
    }

    /** The first frame of a source is shown. */
    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    /** Result of a track switch. */
    interface OnTrackChangedListener {
        void onChangedSuccess(TrackInfo trackInfo);

        void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo);
    }

    /** A seek finished. */
    interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    /** The source could not be played. */
    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    /** SEI data carried in the stream. */
    interface OnSeiDataListener {
        void onSeiData(int type, byte[] uuid, byte[] data);
    }

    /** How the picture fills the view. */
    enum ScaleMode {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL,
        SCALE_TO_FILL
    }
}
