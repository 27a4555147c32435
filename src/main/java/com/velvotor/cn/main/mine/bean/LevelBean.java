/*
 * Holds the VIP price levels as a list of DataBean entries. Each entry pairs the reply's fields
 * with a local checked flag that marks the chosen level. Getters and setters only.
 */
package com.velvotor.cn.main.mine.bean;

import java.util.List;

/**
 * The VIP price levels (vip_level): {"data":[{"id","datetime","price","privilege","state"}]}.
 */
public class LevelBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One VIP price level: datetime is the length in days, price in yuan; state 2 is offered first, 1
     * also offered. checked is the list's own selection.
     */
    public static class DataBean {

        private int id;
        /**
         * An int, so a missing length reads as 0. A per-day price built from it must handle 0, as
         * AppUtil.calculate does by returning 0元 for 0 or less.
         */
        private int datetime;
        private double price;
        private String privilege;
        private int state;
        /**
         * Defaults to false, so a newly built entry starts unselected. Keeping just one level
         * selected is up to whoever calls setChecked.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getDatetime() {
            return datetime;
        }

        public void setDatetime(int datetime) {
            this.datetime = datetime;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getPrivilege() {
            return privilege;
        }

        public void setPrivilege(String privilege) {
            this.privilege = privilege;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
