package com.velvotor.cn.aliplayer.geturl;

import com.velvotor.cn.aliplayer.bean.AliPlayerSearchDetailsBean;

/**
 * One play line scraped from a detail page: an AliPlayerSearchDetailsBean.DataBean, the shape it is
 * read back as.
 */
public class VideoVo extends AliPlayerSearchDetailsBean.DataBean {
}
