/*
 * Holds the VIP purchase history as a list of DataBean rows. Each row has a type, a day count, a
 * money amount and a recharge time, all as strings, with getters and setters only.
 */
package com.velvotor.cn.main.mine.bean;

import java.util.List;

/**
 * The VIP purchase history: {"data":[{"type","day","money","rechargetime"}]}.
 */
public class VipRecordBean {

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
         * A string even though it counts days, so a caller that needs a number must parse it and
         * handle text that is not digits.
         */
        private String day;
        private String money;
        private String rechargetime;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getRechargetime() {
            return rechargetime;
        }

        public void setRechargetime(String rechargetime) {
            this.rechargetime = rechargetime;
        }
    }
}
