/** Stand-in for the Taku (AnyThink) ad SDK's ATNativePrepareExInfo: ATNativePrepareInfo plus the views that open the ad's creative (not the vendor's code). */
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareExInfo extends ATNativePrepareInfo {

    private List<View> creativeClickViewList = new ArrayList<>();

    public ATNativePrepareExInfo() {
    }

    public void setCreativeClickViewList(List<View> views) {
        creativeClickViewList = views;
    }
}
