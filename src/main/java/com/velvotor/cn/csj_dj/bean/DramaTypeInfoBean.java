/*
 * Holds the drama category tree as nested plain objects. Top-level entries carry only an id and
 * their ChildrenBean categories. Each ChildrenBean also holds a check flag that is not among the
 * reply keys, so the tab bar keeps its selection on the same objects it displays.
 */
package com.velvotor.cn.csj_dj.bean;

import java.util.List;

/**
 * The drama category tree (dramaTypeInfo):
 * {"data":{"list":[{"id","children":[{"id","name","level","children"}]}]}}.
 */
public class DramaTypeInfoBean {

    /**
     * Null until set; callers reach the categories through data, then list, then children.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Top-level groups; each group's visible tabs are its children rather than the group
         * itself.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;
            /**
             * Null until set, so a group with no categories must be skipped before iterating.
             */
            private List<ChildrenBean> children;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * One category tab; check is the tab bar's own selection state.
             */
            public static class ChildrenBean {

                private int id;
                private String name;
                private int level;
                /**
                 * Element type is left open as List<?>, so deeper levels can be read only as
                 * untyped objects.
                 */
                private List<?> children;
                /**
                 * Is false until the UI sets it, so a freshly loaded tree has no tab selected.
                 * Only one ChildrenBean should be true at a time, and it is the UI that keeps that
                 * true.
                 */
                private boolean check;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getLevel() {
                    return level;
                }

                public void setLevel(int level) {
                    this.level = level;
                }

                public List<?> getChildren() {
                    return children;
                }

                public void setChildren(List<?> children) {
                    this.children = children;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }
            }
        }
    }
}
