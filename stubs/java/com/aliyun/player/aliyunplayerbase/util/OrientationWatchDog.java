/**
 * Stand-in for the Aliyun player base module's OrientationWatchDog
 * (com.aliyun.player.aliyunplayerbase.util), written from the app's callers (not the vendor's
 * code). The app creates one and sets its listener but never starts watching (it calls no start
 * method), so this stand-in only keeps the listener and reads no sensor.
 */
package com.aliyun.player.aliyunplayerbase.util;

import android.content.Context;

public class OrientationWatchDog {

    public interface OnOrientationListener {
        void changedToLandForwardScape(boolean fromPort);

        void changedToPortrait(boolean fromLand);

        void changedToLandReverseScape(boolean fromPort);
    }

    private OnOrientationListener listener;

    public OrientationWatchDog(Context context) {
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        this.listener = listener;
    }
}
