/*
 * Keeps one static list of loaded feed ads keyed by ad unit id, and acts only on the "draw" type.
 * addAdLoaded replaces the entry for a unit id or appends one, requestHaveAD hands back a cached
 * entry, and removeAD deletes all entries for an id. init must run before the first append,
 * because addAd adds to the list with no null check. The contentID field carries the index found
 * by getContentID to its callers.
 */
package com.velvotor.cn.ad.util;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.velvotor.cn.utils.LogK;

import java.util.ArrayList;
import java.util.List;

public class CacheADManager {

    /**
     * Stays null until init; new entries go to the end, so order follows when an ad was first
     * added.
     */
    private static List<GMNativeADBean> mGMNativeADBean = null;
    /**
     * Stays at its previous value when a lookup finds nothing, so it is read only after
     * getContentID returns true.
     */
    private static int contentID = -1;

    public static void init() {
        mGMNativeADBean = new ArrayList();
    }

    public static List<GMNativeADBean> getAdBean() {
        return mGMNativeADBean;
    }

    public static GMNativeADBean requestHaveAD(String type, String adUnitId) {
        // This local shadows the static list, which is why the list is named through the class
        // below.
        GMNativeADBean mGMNativeADBean = null;
        switch (type) {
            case "draw":
                if (getAdBean() != null && getAdBean().size() > 0) {
                    if (getContentID(adUnitId)) {
                        try {
                            return getAdBean().get(contentID);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // With no entry for this unit, the first cached ad of any unit is returned
                        // only if its mediation manager reports express; otherwise it is removed
                        // and null is returned.
                        if (CacheADManager.mGMNativeADBean != null && CacheADManager.mGMNativeADBean.size() > 0) {
                            mGMNativeADBean = CacheADManager.mGMNativeADBean.get(0);
                            if (null != mGMNativeADBean && null != mGMNativeADBean.getmGMNativeAD() && mGMNativeADBean.getmGMNativeAD().getMediationManager().isExpress()) {
                                return mGMNativeADBean;
                            } else if (null != mGMNativeADBean) {
                                CacheADManager.mGMNativeADBean.remove(mGMNativeADBean);
                            }
                        }
                    }
                }
                break;
        }
        return null;
    }

    private static void addAd(String mAdUnitId, long mSaveADTime, TTFeedAd mTTNativeAd) {
        GMNativeADBean item = new GMNativeADBean();
        item.setGMNativeADID(mAdUnitId);
        item.setmGMNativeAD(mTTNativeAd);
        item.setSaveTime(mSaveADTime);

        mGMNativeADBean.add(item);
    }

    public static void removeAD(String type, String adUnitId) {
        switch (type) {
            case "draw":
                // Each pass removes the last match by index: if entries 1 and 3 match, 3 goes
                // first, then 1, then the lookup fails and the loop ends.
                do {
                    if (!getContentID(adUnitId)) {
                        LogK.e("移除广告完成! ");
                        return;
                    }
                    mGMNativeADBean.remove(contentID);
                    LogK.e("移除该广告 mAdUnitId = " + adUnitId);
                } while (true);
        }
    }

    public static void addAdLoaded(String type, String mAdUnitId, TTFeedAd mTTNativeAd) {

        switch (type) {
            case "draw":
                contentID = -1;
                if (getContentID(mAdUnitId)) {
                    GMNativeADBean item = new GMNativeADBean();
                    item.setmGMNativeAD(mTTNativeAd);
                    item.setSaveTime(System.currentTimeMillis());
                    item.setGMNativeADID(mAdUnitId);
                    // Overwrites the last entry with this id in place with a fresh save time;
                    // earlier entries with the same id stay.
                    mGMNativeADBean.set(contentID, item);
                } else {
                    addAd(mAdUnitId, System.currentTimeMillis(), mTTNativeAd);
                }
                break;
        }

    }

    // Stores the index of the last cached entry with this id in contentID
    public static boolean getContentID(String id) {
        boolean is = false;
        if (CacheADManager.mGMNativeADBean != null && CacheADManager.mGMNativeADBean.size() > 0) {
            // The scan does not stop at a match, so the last one wins: ids [a, b, a] looked up
            // with "a" give index 2.
            for (int i = 0; i < CacheADManager.mGMNativeADBean.size(); i++) {
                GMNativeADBean mdata = CacheADManager.mGMNativeADBean.get(i);
                if (id.equals(mdata.getGMNativeADID())) {
                    is = true;
                    contentID = i;
                }
            }
        }
        return is;
    }
}
