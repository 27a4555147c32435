/*
 * Models saved playback positions in three levels. The root list groups positions by user uuid,
 * and each user's entry holds a list pairing a video name with a position in seconds.
 */
package com.velvotor.cn.aliplayer.bean;

import java.util.List;

/**
 * The saved playback positions (a local file):
 * {"data":[{"uuid","data":[{"videoname","seconds"}]}]}.
 */
public class VideoSecondsBean {

    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * The positions saved for one user.
     */
    public static class DataBeanX {

        private String uuid;
        /**
         * This uses the same name, data, as the outer list, but here it holds the per-title
         * positions of one user, not users.
         */
        private List<DataBean> data;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * The saved position of one title.
         */
        public static class DataBean {

            private String videoname;
            /**
             * The position is a primitive long, so it is 0 rather than null until it is set.
             */
            private long seconds;

            public String getVideoname() {
                return videoname;
            }

            public void setVideoname(String videoname) {
                this.videoname = videoname;
            }

            public long getSeconds() {
                return seconds;
            }

            public void setSeconds(long seconds) {
                this.seconds = seconds;
            }
        }
    }
}
