/*
 * Holds the parsed verification reply: an outer verifyResult string and a nested DataBean with the
 * duration and id. Getters and setters only, with no checks.
 */
package com.velvotor.cn.main.login.umeng;

/**
 * The one-click phone verification reply: {"verifyResult":"PASS","data":{"duration","id"}}.
 */
public class VerifyBean {

    private String verifyResult;
    private DataBean data;

    public String getVerifyResult() {
        return verifyResult;
    }

    public void setVerifyResult(String verifyResult) {
        this.verifyResult = verifyResult;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so a duration that was never set reads as 0, not null.
         */
        private int duration;
        private String id;

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
