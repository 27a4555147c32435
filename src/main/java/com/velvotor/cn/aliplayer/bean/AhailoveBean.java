/*
 * Holds the media site's navigation reply. Each list entry becomes a home tab with a numeric type
 * id, a name and a comma-separated string of sub-categories. The check flag has no JSON key, so it
 * is false after parsing until the tab bar sets it.
 */
package com.velvotor.cn.aliplayer.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The media site's navigation reply (api.php/app/nav):
 * {"list":[{"type_id","type_name","type_extend":{"class"}}]}.
 */
public class AhailoveBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One home tab of the media site's navigation. check is the tab bar's own selection state.
     */
    public static class ListBean {

        /**
         * An int here, so the reply's type id must be numeric; AhaiLoveDramaTitleBean keeps its
         * type_id as a String.
         */
        private int type_id;
        private String type_name;
        private TypeExtendBean type_extend;
        private boolean check;

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public TypeExtendBean getType_extend() {
            return type_extend;
        }

        public void setType_extend(TypeExtendBean type_extend) {
            this.type_extend = type_extend;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * The sub-categories of a tab, comma separated (JSON key "class").
         */
        public static class TypeExtendBean {

            /**
             * class is a Java keyword, so the field is named classX and SerializedName maps it to
             * the JSON key.
             */
            @SerializedName("class")
            private String classX;

            public String getClassX() {
                return classX;
            }

            public void setClassX(String classX) {
                this.classX = classX;
            }
        }
    }
}
