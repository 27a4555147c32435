package com.velvotor.cn.aliplayer.bean;

/**
 * The element type of Constants.regularUrlBeanData, which nothing fills.
 */
public class RegularUrlBean {


    public static class DataBean {
    }
}
