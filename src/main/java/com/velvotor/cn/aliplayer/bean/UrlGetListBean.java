package com.velvotor.cn.aliplayer.bean;

/**
 * The element type of Activity_Aliplayer_Search.url_data, which nothing fills.
 */
public class UrlGetListBean {


    public static class DataBean {
    }
}
