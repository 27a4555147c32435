/*
 * Holds search results as a data array of DataBean entries. Only DataBean is Serializable, so
 * single results can travel in Intent extras while the wrapper cannot.
 */
package com.velvotor.cn.csj_dj.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Search results as NewRuleUrlUtil writes them:
 * {"data":[{"platform","baseVideoUrl","href","title","dataOriginal","text","v*"}]}.
 */
public class SearchContentBean {

    /**
     * Null until set; an empty result array and a missing one are different cases.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One scraped search result with the rule XPaths that open its detail page; passed through
     * Intents.
     */
    public static class DataBean implements Serializable {

        /**
         * Site name for the result; it matches the platform of a PlatformBean tab.
         */
        private String platform;
        private String baseVideoUrl;
        /**
         * href and baseVideoUrl are kept exactly as written; nothing here joins them into a full
         * address.
         */
        private String href;
        private String title;
        /**
         * Cover image attribute of the result.
         */
        private String dataOriginal;
        private String text;
        /**
         * The five v fields are rule strings used to open the detail page, and they ride along in
         * the same Serializable object.
         */
        private String videorule;
        private String vlength;
        private String vsource;
        private String vhref;
        /**
         * Every field is a String, which is what lets the object serialize. A new field of a type
         * that is not Serializable would make putting it in an Intent fail.
         */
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

        public String getVideorule() {
            return videorule;
        }

        public void setVideorule(String videorule) {
            this.videorule = videorule;
        }

        public String getVlength() {
            return vlength;
        }

        public void setVlength(String vlength) {
            this.vlength = vlength;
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

        /**
         * Logs the display fields only; videorule, vlength, vsource, vhref and vtext are left out.
         */
        @Override
        public String toString() {
            return "DataBean{platform=" + platform + ", title=" + title + ", href=" + href + ", baseVideoUrl=" + baseVideoUrl
                    + ", dataOriginal=" + dataOriginal + ", text=" + text + "}";
        }
    }
}
