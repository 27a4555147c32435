/*
 * Holds the coin history as a list of DataBean rows, each with a type label, a whole-number gold
 * amount and a time string. Getters and setters only.
 */
package com.velvotor.cn.main.mine.bean;

import java.util.List;

/**
 * The coin history: {"data":[{"type","gold","time"}]}.
 */
public class GetGoldRecordBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String type;
        /**
         * An int, unlike the string amounts of the withdrawal and VIP records, so an unset amount
         * reads as 0.
         */
        private int gold;
        private String time;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
