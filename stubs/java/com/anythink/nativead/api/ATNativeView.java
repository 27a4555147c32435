/** Stand-in for the Taku (AnyThink) ad SDK's ATNativeView: the native ad container used in layouts; a plain FrameLayout (not the vendor's code). */
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;

public class ATNativeView extends ATNativeAdView {

    public ATNativeView(Context context) {
        super(context);
    }

    public ATNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
