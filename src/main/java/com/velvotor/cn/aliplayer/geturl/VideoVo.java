package com.velvotor.cn.aliplayer.geturl;

import java.util.List;

/**
 * One play line scraped from a detail page; serialised to the shape of
 * AliPlayerSearchDetailsBean.DataBean.
 */
public class VideoVo {

    private String route;
    private List<String> address;

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public List<String> getAddress() {
        return address;
    }

    public void setAddress(List<String> address) {
        this.address = address;
    }
}
