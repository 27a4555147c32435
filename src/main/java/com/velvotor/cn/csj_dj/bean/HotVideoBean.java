/*
 * Holds the hot-video grid as a top-level data array of DataBean entries, one per drama, with
 * fields named exactly as the reply keys.
 */
package com.velvotor.cn.csj_dj.bean;

import java.util.List;

/**
 * The hotvideo reply: {"data":[{"id","name","type","image","number"}]}.
 */
public class HotVideoBean {

    /**
     * Null until set; callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One drama of the hot grid; number is the episode text ("80集全").
     */
    public static class DataBean {

        /**
         * Drama id kept as a long.
         */
        private long id;
        private String name;
        private String type;
        private String image;
        /**
         * Display text rather than a count, so getting a number out of it takes parsing.
         */
        private String number;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
