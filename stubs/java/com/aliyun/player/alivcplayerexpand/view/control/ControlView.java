/**
 * Stand-in for the Aliyun player UI module's ControlView
 * (com.aliyun.player.alivcplayerexpand.view.control), written from the app's callers (not the
 * vendor's code): only the listener types the app names. AliyunVodPlayerView's own control bar
 * calls them.
 */
package com.aliyun.player.alivcplayerexpand.view.control;

import android.widget.TextView;

import com.aliyun.player.nativeclass.TrackInfo;

import java.util.List;

public final class ControlView {

    private ControlView() {
    }

    /** The "下一集" control was tapped. */
    public interface OnNextGalleryListener {
        void onNext();
    }

    /** The "倍速" control was tapped. */
    public interface OnSpeedListener {
        void onSpeed();
    }

    /** The "选集" control was tapped. */
    public interface OnChooseGalleryListener {
        void onChooseGallery();
    }

    /** The "更多" control was tapped. */
    public interface OnShowMoreClickListener {
        void showMore();
    }

    /** A track list control was tapped (the stand-in's sources have no tracks). */
    public interface OnTrackInfoClickListener {
        void onSubtitleClick(List<TrackInfo> trackInfos);

        void onAudioClick(List<TrackInfo> trackInfos);

        void onBitrateClick(List<TrackInfo> trackInfos);

        void onDefinitionClick(List<TrackInfo> trackInfos);
    }

    /** Hands out the title view of the control bar. */
    public interface OnSetTitleName {
        void setTitleName(TextView titleName);
    }
}
