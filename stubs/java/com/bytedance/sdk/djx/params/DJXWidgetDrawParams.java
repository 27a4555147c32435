/** Stand-in for the DJX short-drama content SDK's DJXWidgetDrawParams: written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx.params;

import android.view.View;

import com.bytedance.sdk.djx.IDJXDramaDetailDelegate;
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

/**
 * Settings of the draw (feed) widget: one drama a page, the first episode of each, with an
 * "enter" control that hands the drama to the enter delegate.
 */
public class DJXWidgetDrawParams {
    private int adOffset;
    private int drawContentType;
    private int drawChannelType;
    private boolean hideLikeButton;
    private boolean hideChannelName;
    private boolean hideDramaInfo;
    private boolean hideDramaEnter;
    private int dramaFree = -1;
    private long topDramaId = -1;
    private boolean hideClose = true;
    private View.OnClickListener closeListener;
    private boolean hideLongClickSpeed;
    private IDJXDrawListener listener;
    private IDJXAdListener adListener;
    private IDJXDramaDetailDelegate enterDelegate;
    private DJXDramaDetailConfig detailConfig;

    private DJXWidgetDrawParams() {
    }

    public static DJXWidgetDrawParams obtain() {
        return new DJXWidgetDrawParams();
    }

    public DJXWidgetDrawParams adOffset(int offset) {
        this.adOffset = offset;
        return this;
    }

    public DJXWidgetDrawParams drawContentType(int type) {
        this.drawContentType = type;
        return this;
    }

    public DJXWidgetDrawParams drawChannelType(int type) {
        this.drawChannelType = type;
        return this;
    }

    public DJXWidgetDrawParams hideLikeButton(boolean hide) {
        this.hideLikeButton = hide;
        return this;
    }

    public DJXWidgetDrawParams hideChannelName(boolean hide) {
        this.hideChannelName = hide;
        return this;
    }

    public DJXWidgetDrawParams hideDramaInfo(boolean hide) {
        this.hideDramaInfo = hide;
        return this;
    }

    public DJXWidgetDrawParams hideDramaEnter(boolean hide) {
        this.hideDramaEnter = hide;
        return this;
    }

    /** Free episodes of a drama in the feed (the feed plays episode 1). */
    public DJXWidgetDrawParams dramaFree(int free) {
        this.dramaFree = free;
        return this;
    }

    /** A drama to show first; -1 = none (the app's: the feed keeps the catalogue's order). */
    public DJXWidgetDrawParams topDramaId(long dramaId) {
        this.topDramaId = dramaId;
        return this;
    }

    public DJXWidgetDrawParams hideClose(boolean hide, View.OnClickListener onClose) {
        this.hideClose = hide;
        this.closeListener = onClose;
        return this;
    }

    /** false (the app's) = a long press plays at double speed while held. */
    public DJXWidgetDrawParams hideLongClickSpeed(boolean hide) {
        this.hideLongClickSpeed = hide;
        return this;
    }

    /**
     * Settings of the dramas the feed shows: the feed asks its listener for a custom view on each
     * drama page. (They are also what a detail the feed opened by itself would use; with an enter
     * delegate the app opens its own.)
     */
    public DJXWidgetDrawParams detailConfig(DJXDramaDetailConfig config) {
        this.detailConfig = config;
        return this;
    }

    public DJXWidgetDrawParams listener(IDJXDrawListener listener) {
        this.listener = listener;
        return this;
    }

    public DJXWidgetDrawParams adListener(IDJXAdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    public DJXWidgetDrawParams setEnterDelegate(IDJXDramaDetailDelegate delegate) {
        this.enterDelegate = delegate;
        return this;
    }

    // Read by this replacement's widget.

    public IDJXDrawListener getListener() {
        return listener;
    }

    public IDJXDramaDetailDelegate getEnterDelegate() {
        return enterDelegate;
    }

    public DJXDramaDetailConfig getDetailConfig() {
        return detailConfig;
    }
}
