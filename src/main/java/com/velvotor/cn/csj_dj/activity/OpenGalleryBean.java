package com.velvotor.cn.csj_dj.activity;

/**
 * One range tab of an episode picker ("1-40", "41-80"...).
 */
public class OpenGalleryBean {

    private int id;
    private String name;
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
