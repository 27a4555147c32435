/** Stand-in for the DJX short-drama content SDK's IDJXDramaUnlockListener: written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

/**
 * The unlock flow for an episode past the free set: unlockFlowStart(drama with index = that
 * episode, callback, extra {is_continuity_unlock: Boolean, first_unlock_index: Integer}); the app
 * answers onConfirm(info) or onCancel(); in MODE_SPECIFIC the widget then asks showCustomAd and
 * waits for the reward; unlockFlowEnd(drama, null on success or the reason, extra).
 */
public interface IDJXDramaUnlockListener {
    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, Object> extra);

    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus status, Map<String, Object> extra);

    void showCustomAd(DJXDrama drama, CustomAdCallback callback);

    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo info);

        void onCancel();
    }

    interface CustomAdCallback {
        void onShow(String extra);

        void onRewardVerify(DJXRewardAdResult result);

        void onError();
    }

    /** Why an unlock flow ended without an unlock. */
    enum UnlockErrorStatus {
        USER_CANCEL,
        REWARD_NOT_VERIFIED,
        AD_ERROR
    }
}
