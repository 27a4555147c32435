/*
 * Keeps only the data object of this login reply: the profile and balance fields. getData is null
 * when the reply has none, so callers must check it before reading any field.
 */
package com.velvotor.cn.main.login.qq;

/**
 * The QQ login reply: {"data":{"nickname","head","gold","surplus","id","duration"}}.
 */
public class LoginQQBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * id is the user's uuid; surplus the cash balance in yuan as text.
     */
    public static class DataBean {

        /**
         * Display name and head are kept as text exactly as sent, and each is null when its key is
         * absent.
         */
        private String nickname;
        private String head;
        /**
         * Whole coin count as an int, 0 when absent.
         */
        private int gold;
        /**
         * Text, so the balance keeps its decimal places as sent; parse it before comparing or
         * adding.
         */
        private String surplus;
        private String id;
        /**
         * Reads 0 when the key is absent.
         */
        private int duration;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public String getSurplus() {
            return surplus;
        }

        public void setSurplus(String surplus) {
            this.surplus = surplus;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }
}
