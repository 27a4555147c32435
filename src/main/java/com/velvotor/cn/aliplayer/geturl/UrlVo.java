package com.velvotor.cn.aliplayer.geturl;

/**
 * One search hit scraped by a rule; serialised to the shape of SearchContentBean.DataBean.
 */
public class UrlVo {

    private String platform;
    private String baseVideoUrl;
    private String href;
    private String title;
    private String dataOriginal;
    private String text;
    private String vlength;
    private String vtitle;
    private String vdetail;
    private String vsource;
    private String vhref;
    private String vtext;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getBaseVideoUrl() {
        return baseVideoUrl;
    }

    public void setBaseVideoUrl(String baseVideoUrl) {
        this.baseVideoUrl = baseVideoUrl;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDataOriginal() {
        return dataOriginal;
    }

    public void setDataOriginal(String dataOriginal) {
        this.dataOriginal = dataOriginal;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getVlength() {
        return vlength;
    }

    public void setVlength(String vlength) {
        this.vlength = vlength;
    }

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

    public String getVsource() {
        return vsource;
    }

    public void setVsource(String vsource) {
        this.vsource = vsource;
    }

    public String getVhref() {
        return vhref;
    }

    public void setVhref(String vhref) {
        this.vhref = vhref;
    }

    public String getVtext() {
        return vtext;
    }

    public void setVtext(String vtext) {
        this.vtext = vtext;
    }
}
