package com.velvotor.cn.aliplayer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The play lines of a detail page, as NewRuleVideoUtil writes them:
 * {"data":[{"route","address":[..]}]}.
 */
public class AliPlayerSearchDetailsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One play line; each address entry is "episode name,url".
     */
    public static class DataBean implements Serializable {

        private String route;
        private List<String> address;

        public String getRoute() {
            return route;
        }

        public void setRoute(String route) {
            this.route = route;
        }

        public List<String> getAddress() {
            return address;
        }

        public void setAddress(List<String> address) {
            this.address = address;
        }
    }
}
