/** Stand-in for the Taku (AnyThink) ad SDK's ATNativeMaterial: the texts, images and views of a native ad; never handed out here (not the vendor's code). */
package com.anythink.nativead.api;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

public interface ATNativeMaterial {
    String getTitle();

    String getDescriptionText();

    String getCallToActionText();

    String getIconImageUrl();

    String getMainImageUrl();

    String getAdChoiceIconUrl();

    String getAdFrom();

    /** The media view for the given parent(s), or null for image ads. */
    View getAdMediaView(Object... parents);

    View getAdIconView();

    View getAdLogoView();

    Bitmap getAdLogo();

    List<String> getImageUrlList();

    int getMainImageWidth();

    int getMainImageHeight();

    /** 1 = an app-download ad. */
    int getNativeAdInteractionType();
}
