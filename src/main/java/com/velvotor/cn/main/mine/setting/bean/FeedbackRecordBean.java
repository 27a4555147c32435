/*
 * Holds the user's feedback history as a list of DataBean rows. Each row has the phone name, the
 * time and the text of one message, all as strings, with getters and setters only.
 */
package com.velvotor.cn.main.mine.setting.bean;

import java.util.List;

/**
 * The user's feedback history: {"data":[{"userPhoneName","userTime","userText"}]}.
 */
public class FeedbackRecordBean {

    /**
     * Null until setData is called, so a history that was never set is null rather than an empty
     * list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String userPhoneName;
        private String userTime;
        private String userText;

        public String getUserPhoneName() {
            return userPhoneName;
        }

        public void setUserPhoneName(String userPhoneName) {
            this.userPhoneName = userPhoneName;
        }

        public String getUserTime() {
            return userTime;
        }

        public void setUserTime(String userTime) {
            this.userTime = userTime;
        }

        public String getUserText() {
            return userText;
        }

        public void setUserText(String userText) {
            this.userText = userText;
        }
    }
}
