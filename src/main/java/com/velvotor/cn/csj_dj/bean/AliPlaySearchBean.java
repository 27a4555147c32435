/*
 * Gson data holder that maps three JSON keys, each an array of strings, onto the lists W, G and
 * HD. Getters and setters expose them, and a key missing from the JSON leaves its list null.
 */
package com.velvotor.cn.csj_dj.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AliPlaySearchBean {
    @SerializedName("线路W")
    private List<String> W;
    @SerializedName("线路G")
    private List<String> G;
    @SerializedName("高清线路")
    private List<String> HD;

    public List<String> getW() {
        return W;
    }

    public void setW(List<String> w) {
        W = w;
    }

    public List<String> getG() {
        return G;
    }

    public void setG(List<String> g) {
        G = g;
    }

    public List<String> getHD() {
        return HD;
    }

    public void setHD(List<String> HD) {
        this.HD = HD;
    }
}
