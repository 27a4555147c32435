/** Stand-in for the CSJ (Pangle) ad SDK's TTNativeExpressAd: a loaded template (express) ad; this stand-in never hands one out (not the vendor's code). */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void setDislikeDialog(TTDislikeDialogAbstract dialog);

    void uploadDislikeEvent(String event);

    View getExpressAdView();

    void render();

    void destroy();

    DislikeInfo getDislikeInfo();

    /** 4 = an app-download ad. */
    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener listener);

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
