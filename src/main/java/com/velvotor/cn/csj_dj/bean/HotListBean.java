/*
 * Holds the hot-search list as a top-level data array of DataBean entries. Field names are the
 * reply keys written solid, with no underscores except pri_id.
 */
package com.velvotor.cn.csj_dj.bean;

import java.util.List;

/**
 * The hotSearch reply: {"data":[{"title","total","channel","categoryname","descs","coverimage","so
 * urce","shortplayid"}]}.
 */
public class HotListBean {

    /**
     * Null until set; an empty reply and a missing array need separate handling.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One hot drama; source "1" marks a drama of the content SDK. pri_id is the list's own rank.
     */
    public static class DataBean {

        /**
         * Title shown for the entry; categoryname and descs add the category text and description
         * beside it.
         */
        private String title;
        /**
         * Episode count; it is 0 until set.
         */
        private int total;
        private String channel;
        private String categoryname;
        private String descs;
        private String coverimage;
        /**
         * Kept as text, so the content SDK check compares against the string "1", not the number
         * 1.
         */
        private String source;
        /**
         * Drama id as a long; keep it long when passing it on.
         */
        private long shortplayid;
        /**
         * Rank position, distinct from shortplayid; it is 0 until set.
         */
        private int pri_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public String getDescs() {
            return descs;
        }

        public void setDescs(String descs) {
            this.descs = descs;
        }

        public String getCoverimage() {
            return coverimage;
        }

        public void setCoverimage(String coverimage) {
            this.coverimage = coverimage;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public long getShortplayid() {
            return shortplayid;
        }

        public void setShortplayid(long shortplayid) {
            this.shortplayid = shortplayid;
        }

        public int getPri_id() {
            return pri_id;
        }

        public void setPri_id(int pri_id) {
            this.pri_id = pri_id;
        }
    }
}
