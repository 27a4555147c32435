/*
 * Holds a response made of an int code, a msg string and a nested DataDTO, each exposed through
 * plain getters and setters. None of them checks or converts values, and nothing is defaulted
 * beyond Java's own field defaults.
 */
package com.velvotor.cn.main.bean;

public class AdvBean {

    /**
     * Reads 0 when never set.
     */
    private int code;
    private DataDTO data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Carries six string flags, adv1Flag to adv6Flag, and one int, adv4Wait. No getter converts or
     * validates, so each flag comes back exactly as stored.
     */
    public static class DataDTO {

        private String adv1Flag;
        private String adv2Flag;
        private String adv3Flag;
        private String adv4Flag;
        /**
         * Because adv4Wait is an int it reads 0 until set, while an unset flag reads null. Callers
         * therefore have to tell null apart from any stored flag value.
         */
        private int adv4Wait;
        private String adv5Flag;
        private String adv6Flag;

        public String getAdv1Flag() {
            return adv1Flag;
        }

        public void setAdv1Flag(String adv1Flag) {
            this.adv1Flag = adv1Flag;
        }

        public String getAdv2Flag() {
            return adv2Flag;
        }

        public void setAdv2Flag(String adv2Flag) {
            this.adv2Flag = adv2Flag;
        }

        public String getAdv3Flag() {
            return adv3Flag;
        }

        public void setAdv3Flag(String adv3Flag) {
            this.adv3Flag = adv3Flag;
        }

        public String getAdv4Flag() {
            return adv4Flag;
        }

        public void setAdv4Flag(String adv4Flag) {
            this.adv4Flag = adv4Flag;
        }

        public String getAdv5Flag() {
            return adv5Flag;
        }

        public void setAdv5Flag(String adv5Flag) {
            this.adv5Flag = adv5Flag;
        }

        public String getAdv6Flag() {
            return adv6Flag;
        }

        public void setAdv6Flag(String adv6Flag) {
            this.adv6Flag = adv6Flag;
        }

        public int getAdv4Wait() {
            return adv4Wait;
        }

        public void setAdv4Wait(int adv4Wait) {
            this.adv4Wait = adv4Wait;
        }
    }
}
