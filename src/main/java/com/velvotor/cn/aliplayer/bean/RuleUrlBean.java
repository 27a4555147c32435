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
     * One site's search rule: a rule file's site entry (RuleBean.DataBeanX.DataBean) with the
     * platform name it is listed under.
     */
    public static class DataBean extends RuleBean.DataBeanX.DataBean {

        private String platform;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }
    }
}
