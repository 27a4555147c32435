/** Stand-in for the CSJ (Pangle) ad SDK's mediation MediationExpressRenderListener: template rendering of a feed ad (not the vendor's code). */
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public interface MediationExpressRenderListener {
    void onRenderFail(View view, String msg, int code);

    void onAdClick();

    void onAdShow();

    void onRenderSuccess(View view, float width, float height, boolean isExpress);
}
