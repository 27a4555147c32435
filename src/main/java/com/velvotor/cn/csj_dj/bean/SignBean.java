package com.velvotor.cn.csj_dj.bean;

/**
 * The signature reply: {"data":"<signature>"}, handed to the content SDK's login.
 */
public class SignBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
