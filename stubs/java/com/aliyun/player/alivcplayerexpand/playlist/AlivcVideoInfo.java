/**
 * Stand-in for the Aliyun player UI module's AlivcVideoInfo
 * (com.aliyun.player.alivcplayerexpand.playlist), written from the app's callers (not the
 * vendor's code): a play-list bean, of which the app reads a video's id.
 */
package com.aliyun.player.alivcplayerexpand.playlist;

public class AlivcVideoInfo {

    public static class DataBean {

        public static class VideoListBean {

            private String videoId;

            public String getVideoId() {
                return videoId;
            }
        }
    }
}
