/** Stand-in for the Taku (AnyThink) ad SDK's ATNativeAdView: the container a native ad is drawn into; a plain FrameLayout (not the vendor's code). */
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ATNativeAdView extends FrameLayout {

    public ATNativeAdView(Context context) {
        super(context);
    }

    public ATNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
