/*
 * Plain data holder for the user-info reply, filled through setters whose names match the reply's
 * keys. It holds no logic: each getter returns what was set. When a key is absent, numeric fields
 * stay 0, and strings and lists stay null.
 */
package com.velvotor.cn.main.bean;

import java.util.List;

/**
 * The user's coins and sign-in state: the data object of the user_info reply, parsed without its
 * envelope. surplus is the cash balance in yuan as text; frequency the reward videos left today.
 */
public class UserInfoBean {

    private int gold;
    /**
     * Kept as text, so its formatting is exactly as sent; it must be parsed before any arithmetic.
     */
    private String surplus;
    /**
     * A double, so fractional values survive parsing.
     */
    private double ratio;
    /**
     * Held as the reply's text; nothing here parses it into a date.
     */
    private String createTime;
    private int newStatus;
    private int signIn;
    private String signTime;
    /**
     * Null when the reply has no such key, so callers must check before iterating.
     */
    private List<SginrecordBean> sginrecord;
    private int duration;
    /**
     * An int count that reads 0 when the key is absent, the same as when none are left.
     */
    private int frequency;
    private int withdrawal;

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

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getNewStatus() {
        return newStatus;
    }

    public void setNewStatus(int newStatus) {
        this.newStatus = newStatus;
    }

    public int getSignIn() {
        return signIn;
    }

    public void setSignIn(int signIn) {
        this.signIn = signIn;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public List<SginrecordBean> getSginrecord() {
        return sginrecord;
    }

    public void setSginrecord(List<SginrecordBean> sginrecord) {
        this.sginrecord = sginrecord;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getWithdrawal() {
        return withdrawal;
    }

    public void setWithdrawal(int withdrawal) {
        this.withdrawal = withdrawal;
    }

    /**
     * One day signed in (yyyy-MM-dd).
     */
    public static class SginrecordBean {

        /**
         * Date text exactly as sent, in the yyyy-MM-dd form given above.
         */
        private String signTime;

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }
    }
}
