package com.velvotor.cn.aliplayer.geturl;

import com.velvotor.cn.csj_dj.bean.SearchContentBean;

/**
 * One search hit scraped by a rule: a SearchContentBean.DataBean (the shape it is read back as) with the
 * rule's detail fields it was scraped with.
 */
public class UrlVo extends SearchContentBean.DataBean {

    private String vtitle;
    private String vdetail;

    public String getVtitle() {
        return vtitle;
    }

    public void setVtitle(String vtitle) {
        this.vtitle = vtitle;
    }

    public String getVdetail() {
        return vdetail;
    }

    public void setVdetail(String vdetail) {
        this.vdetail = vdetail;
    }
}
