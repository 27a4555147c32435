/** Stand-in for the DJX short-drama content SDK's IDJXWidget: written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

/** A drama detail or draw (feed) widget: a plain androidx Fragment plus playback controls. */
public interface IDJXWidget {
    Fragment getFragment();

    /** 1-based episode number; episodes past the free set go through the unlock flow first. */
    void setCurrentDramaIndex(int index);

    void seekTo(long ms);

    void openDramaGallery();

    void openMoreDialog();

    void setSpeedPlay(float speed, DJXPlaySpeedScope scope);

    void destroy();
}
