/*
 * Holds the watch-history reply: a data list of titles, each with the name, address, source,
 * picture and episode index stored with it, plus four further fields prefixed with v. The field
 * names are the JSON keys as they stand.
 */
package com.velvotor.cn.aliplayer.bean;

import java.util.List;

/**
 * The gethistory reply: {"data":[{"videoname","address","source","picture","episodes","vlength","v
 * source","vhref","vtext"}]}.
 */
public class AliPlayerHistoryBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One watched title as searchhistory stored it; episodes is 0-based.
     */
    public static class DataBean {

        private String videoname;
        private String address;
        private String source;
        private String picture;
        /**
         * 0-based: a value of 2 means the third episode. As an int it defaults to 0, which reads
         * as the first episode, when it is not set.
         */
        private int episodes;
        private String vlength;
        private String vsource;
        private String vhref;
        private String vtext;

        public String getVideoname() {
            return videoname;
        }

        public void setVideoname(String videoname) {
            this.videoname = videoname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public int getEpisodes() {
            return episodes;
        }

        public void setEpisodes(int episodes) {
            this.episodes = episodes;
        }

        public String getVlength() {
            return vlength;
        }

        public void setVlength(String vlength) {
            this.vlength = vlength;
        }

        public String getVsource() {
            return vsource;
        }

        public void setVsource(String vsource) {
            this.vsource = vsource;
        }

        public String getVhref() {
            return vhref;
        }

        public void setVhref(String vhref) {
            this.vhref = vhref;
        }

        public String getVtext() {
            return vtext;
        }

        public void setVtext(String vtext) {
            this.vtext = vtext;
        }

        /**
         * Prints only the first five fields; vlength, vsource, vhref and vtext are left out.
         */
        @Override
        public String toString() {
            return "DataBean{videoname=" + videoname + ", address=" + address + ", source=" + source
                    + ", picture=" + picture + ", episodes=" + episodes + "}";
        }
    }
}
