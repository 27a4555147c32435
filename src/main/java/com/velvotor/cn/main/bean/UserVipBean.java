/*
 * Keeps only the data object of the VIP-status reply. When the reply has no data key, getData
 * returns null, so callers must check it before reading isVip or endTime.
 */
package com.velvotor.cn.main.bean;

/**
 * The uservip reply: {"code":200,"data":{"isVip","endTime"}}.
 */
public class UserVipBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * isVip 0 = not VIP; endTime yyyy-MM-dd HH:mm:ss or empty.
     */
    public static class DataBean {

        /**
         * An int flag and not a boolean, and it reads 0 when the key is absent.
         */
        private int isVip;
        private String endTime;

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
