/*
 * Holds the invite reply, whose data field is the share URL string itself, not an object.
 */
package com.velvotor.cn.main.mine.bean;

/**
 * The invite reply: {"data":"<share url>"}.
 */
public class UrlShareBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
