package com.velvotor.cn.ad.util;

import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * One cached draw ad: its ad unit id, the loaded ad and when it was stored (ms).
 */
public class GMNativeADBean {

    private String GMNativeADID;
    private TTFeedAd mGMNativeAD;
    private long saveTime;

    public String getGMNativeADID() {
        return GMNativeADID;
    }

    public void setGMNativeADID(String GMNativeADID) {
        this.GMNativeADID = GMNativeADID;
    }

    public TTFeedAd getmGMNativeAD() {
        return mGMNativeAD;
    }

    public void setmGMNativeAD(TTFeedAd mGMNativeAD) {
        this.mGMNativeAD = mGMNativeAD;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }
}
