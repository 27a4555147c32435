/** Stand-in for the CSJ (Pangle) ad SDK's TTDislikeDialogAbstract: the base of an app-made dislike dialog given to TTNativeExpressAd.setDislikeDialog; a plain Dialog (not the vendor's code). */
package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

public abstract class TTDislikeDialogAbstract extends Dialog {

    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }

    public TTDislikeDialogAbstract(Context context, int themeResId) {
        super(context, themeResId);
    }
}
