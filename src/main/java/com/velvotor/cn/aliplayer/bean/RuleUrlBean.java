package com.velvotor.cn.aliplayer.bean;

import java.util.List;

/**
 * The search rules of the chosen rule file:
 * {"data":[{"id","platform","url","param","urlhref",...}]}.
 */
public class RuleUrlBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One site's search rule: the URL template and the XPath of each field.
     */
    public static class DataBean {

        private int id;
        private String platform;
        private String url;
        private String param;
        private String urlhref;
        private String urltitle;
        private String urldataoriginal;
        private String urltext;
        private String video;
        private String vlength;
        private String vtitle;
        private String vdetail;
        private String vsource;
        private String vhref;
        private String vtext;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }

        public String getUrlhref() {
            return urlhref;
        }

        public void setUrlhref(String urlhref) {
            this.urlhref = urlhref;
        }

        public String getUrltitle() {
            return urltitle;
        }

        public void setUrltitle(String urltitle) {
            this.urltitle = urltitle;
        }

        public String getUrldataoriginal() {
            return urldataoriginal;
        }

        public void setUrldataoriginal(String urldataoriginal) {
            this.urldataoriginal = urldataoriginal;
        }

        public String getUrltext() {
            return urltext;
        }

        public void setUrltext(String urltext) {
            this.urltext = urltext;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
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
}
