/*
 * Holds one page of a category's drama list as plain fields. A reply is read top-down: data, then
 * its list, then one ListBean per drama. Field names match the reply keys exactly, underscores
 * included, as shown in the class comment.
 */
package com.velvotor.cn.csj_dj.bean;

import java.util.List;

/**
 * One page of a category's dramas (dramaListInfo):
 * {"data":{"list":[{"title","category_name","cover_image","total","shortplay_id"}]}}.
 */
public class ChannelVideoBean {

    /**
     * Stays null until set, so a reply without "data" leaves callers to check before calling
     * getList.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; an empty page and a missing list are different cases for callers.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String title;
            private String category_name;
            private String cover_image;
            /**
             * Episode count of the drama. It stays 0 until set, so an absent key reads as zero
             * episodes.
             */
            private int total;
            /**
             * Drama id kept as a long; narrowing it to int could overflow for large ids.
             */
            private long shortplay_id;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public String getCover_image() {
                return cover_image;
            }

            public void setCover_image(String cover_image) {
                this.cover_image = cover_image;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public long getShortplay_id() {
                return shortplay_id;
            }

            public void setShortplay_id(long shortplay_id) {
                this.shortplay_id = shortplay_id;
            }
        }
    }
}
