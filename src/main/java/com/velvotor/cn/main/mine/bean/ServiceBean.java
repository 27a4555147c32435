/*
 * Holds the customer-service reply: a nested DataBean whose only field is the service phone number
 * string. Getters and setters only.
 */
package com.velvotor.cn.main.mine.bean;

/**
 * The customer-service reply: {"data":{"servePhone"}}.
 */
public class ServiceBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String servePhone;

        public String getServePhone() {
            return servePhone;
        }

        public void setServePhone(String servePhone) {
            this.servePhone = servePhone;
        }
    }
}
