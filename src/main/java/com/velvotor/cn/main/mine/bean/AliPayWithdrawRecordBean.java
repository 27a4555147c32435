/*
 * Holds the withdrawal history as a list of DataBean rows, one per withdrawal, each with its order
 * number, account, money and time as strings. Getters and setters only, with no checks or
 * conversion.
 */
package com.velvotor.cn.main.mine.bean;

import java.util.List;

/**
 * The withdrawal history: {"data":[{"orderNumber","account","money","time"}]}.
 */
public class AliPayWithdrawRecordBean {

    /**
     * Null until setData is called, so a history that was never set is null rather than an empty
     * list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String orderNumber;
        private String account;
        /**
         * Kept as a string, so any arithmetic or formatting of the amount is left to the caller.
         */
        private String money;
        private String time;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
