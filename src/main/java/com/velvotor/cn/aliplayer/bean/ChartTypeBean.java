/*
 * Maps a ranking list reply to its list of entry strings; the reply's code has no field here.
 */
package com.velvotor.cn.aliplayer.bean;

import java.util.List;

/**
 * A ranking list reply (tb-charts-model/*): {"code":200,"name":["1.片名",..]}.
 */
public class ChartTypeBean {

    private List<String> name;

    public List<String> getName() {
        return name;
    }

    public void setName(List<String> name) {
        this.name = name;
    }
}
