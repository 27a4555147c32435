/** Stand-in for the Taku (AnyThink) ad SDK's ATNativeImageView: an ImageView for ad images; it loads nothing from the network (not the vendor's code). */
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {

    private String imageUrl;

    public ATNativeImageView(Context context) {
        super(context);
    }

    public ATNativeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Records the address; no image is fetched. */
    public void setImage(String url) {
        imageUrl = url;
    }
}
