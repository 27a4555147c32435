/*
 * Holds one page of a sub-category's video grid. The field names are the JSON keys as they stand,
 * snake case included, so renaming a field breaks matching with the reply.
 */
package com.velvotor.cn.aliplayer.bean;

import java.util.List;

/**
 * One page of a sub-category's video grid, parsed from the decrypted api.php/app/qjvideo reply:
 * {"list":[{"vod_name","vod_pic","vod_remarks"}]}.
 */
public class AhaiLoveDataBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One grid cell. Its fields keep the reply's key names, and a field stays null when its key is
     * absent from the reply.
     */
    public static class ListBean {

        private String vod_name;
        private String vod_pic;
        private String vod_remarks;

        public String getVod_name() {
            return vod_name;
        }

        public void setVod_name(String vod_name) {
            this.vod_name = vod_name;
        }

        public String getVod_pic() {
            return vod_pic;
        }

        public void setVod_pic(String vod_pic) {
            this.vod_pic = vod_pic;
        }

        public String getVod_remarks() {
            return vod_remarks;
        }

        public void setVod_remarks(String vod_remarks) {
            this.vod_remarks = vod_remarks;
        }
    }
}
