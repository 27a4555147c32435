/*
 * Models a two-level tree of rule data as plain Serializable beans: RuleBean wraps a list of
 * DataBeanX groups, and each group carries identifiers, an update URL, a version number, a check
 * flag and a list of DataBean entries. The beans hold only fields with getters and setters, so
 * whatever code fills them sets every value; unset strings and lists stay null, ints 0 and
 * booleans false. Both toString methods print every field, so logging a group also prints each of
 * its entries.
 */
package com.velvotor.cn.aliplayer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or removing a
 * field changes it, and older serialized objects can then no longer be read back.
 */
public class RuleBean  implements Serializable {

    /**
     * Top-level list of groups, null until setData is called, so callers must check before
     * iterating. Serializing a RuleBean succeeds only if the runtime list object is itself
     * serializable, such as an ArrayList, because the List interface is not.
     */
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * One group in the tree; being a static nested class, it needs no enclosing RuleBean instance
     * and can be created and serialized on its own.
     */
    public static class DataBeanX  implements Serializable {

        private String uid;
        private String ruleUpdateUrl;
        /**
         * Plain int, so it reads 0 when the source supplies no value.
         */
        private int versionCode;
        private String name;
        /**
         * Defaults to false and is kept separately from each entry's own check flag; nothing here
         * links the two.
         */
        private boolean check;
        /**
         * Entries of this group; the same null and serializability rules apply as for the outer
         * list.
         */
        private List<DataBean> data;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getRuleUpdateUrl() {
            return ruleUpdateUrl;
        }

        public void setRuleUpdateUrl(String ruleUpdateUrl) {
            this.ruleUpdateUrl = ruleUpdateUrl;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Builds the text by concatenation, so null fields print as null, for example name='null';
         * the data list prints through its own toString, which calls DataBean.toString for every
         * entry.
         */
        @Override
        public String toString() {
            return "DataBeanX{" +
                    "name='" + name + '\'' +
                    ", check=" + check +
                    ", uid='" + uid + '\'' +
                    ", ruleUpdateUrl='" + ruleUpdateUrl + '\'' +
                    ", versionCode=" + versionCode +
                    ", data=" + data +
                    '}';
        }

        /**
         * Single entry of a group, holding eighteen fields: sixteen strings, the int id and the
         * boolean check. All start unset and are filled only through setters.
         */
        public static class DataBean  implements Serializable {
            private String param;
            private  String urlhref;
            private  String urltitle;
            private  String urldataoriginal;
            private String urltext;
            private  String vlength;
            private  String vtitle;
            private  String vdetail;
            private  String vsource;
            private  String vhref;
            private  String vtext;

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

            /**
             * Second block of fields, declared after the first block's accessors; the split does
             * not change how the fields are read or written, and toString lists this block first.
             */
            private int id;
            private String url;
            private String urlrule;
            private String video;
            private String videorule;
            private String name;
            private boolean check;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getUrlrule() {
                return urlrule;
            }

            public void setUrlrule(String urlrule) {
                this.urlrule = urlrule;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getVideorule() {
                return videorule;
            }

            public void setVideorule(String videorule) {
                this.videorule = videorule;
            }

            /**
             * Prints all eighteen fields, starting with id; with nothing set, the output reads
             * id=0, url='null' and so on, with check=false, through to param='null'.
             */
            @Override
            public String toString() {
                return "DataBean{" +
                        "id=" + id +
                        ", url='" + url + '\'' +
                        ", urlrule='" + urlrule + '\'' +
                        ", video='" + video + '\'' +
                        ", videorule='" + videorule + '\'' +
                        ", name='" + name + '\'' +
                        ", check=" + check +
                        ", urlhref='" + urlhref + '\'' +
                        ", urltitle='" + urltitle + '\'' +
                        ", urldataoriginal='" + urldataoriginal + '\'' +
                        ", urltext='" + urltext + '\'' +
                        ", vlength='" + vlength + '\'' +
                        ", vtitle='" + vtitle + '\'' +
                        ", vdetail='" + vdetail + '\'' +
                        ", vsource='" + vsource + '\'' +
                        ", vhref='" + vhref + '\'' +
                        ", vtext='" + vtext + '\'' +
                        ", param='" + param + '\'' +
                        '}';
            }
        }
    }
}
