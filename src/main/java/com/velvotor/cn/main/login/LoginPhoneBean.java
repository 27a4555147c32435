/*
 * Keeps only the data object of the code-login reply. getData is null when the reply has none.
 * Inside it, absent keys leave success false, duration 0 and id null.
 */
package com.velvotor.cn.main.login;

/**
 * The SMS-code login reply: {"data":{"success","duration","id"}}.
 */
public class LoginPhoneBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * id is the user's uuid; duration the minutes watched today.
     */
    public static class DataBean {

        /**
         * A primitive boolean, so a missing key reads as false, the same as a failed login.
         */
        private boolean success;
        private int duration;
        private String id;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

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
