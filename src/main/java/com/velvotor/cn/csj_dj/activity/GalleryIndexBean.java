package com.velvotor.cn.csj_dj.activity;

/**
 * One cell of an episode grid: name is the label, id the 1-based episode, check the current one.
 */
public class GalleryIndexBean {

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
