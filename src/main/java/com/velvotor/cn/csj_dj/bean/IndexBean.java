/*
 * Holds one episode chip: its label text and whether it is the selected chip.
 */
package com.velvotor.cn.csj_dj.bean;

/**
 * One episode chip ("01", "02"...).
 */
public class IndexBean {

    /**
     * Label as text, so zero padding such as "01" is kept.
     */
    private String index;
    private boolean check;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
