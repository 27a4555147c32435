/** Stand-in for the CSJ (Pangle) ad SDK's TTAdDislike: holds the dislike callback type (not the vendor's code). */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
