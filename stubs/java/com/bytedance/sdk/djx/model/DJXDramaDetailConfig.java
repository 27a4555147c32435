/** Stand-in for the DJX short-drama content SDK's DJXDramaDetailConfig: written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx.model;

import android.view.View;

import com.bytedance.sdk.djx.IDJXReportDelegate;
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaAdCustomProvider;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

/**
 * Settings of a drama detail widget. Episodes 1..freeSet play freely; later ones go through the
 * unlock listener. The hide* switches remove the widget's own title, episode info, back, favour
 * and "more" controls (the app draws its own).
 */
public class DJXDramaDetailConfig {
    private final DJXDramaUnlockAdMode adMode;
    private final int freeSet;
    private final IDJXDramaUnlockListener unlockListener;
    private boolean infiniteScroll = true;
    private IDJXDramaListener listener;
    private IDJXAdListener adListener;
    private boolean hideLikeButton;
    private boolean hideFavorButton;
    private boolean hideRewardDialog;
    private boolean hideBack;
    private View.OnClickListener backListener;
    private boolean hideTopInfo;
    private boolean hideBottomInfo;
    private boolean hideMore;
    private boolean hideCellularToast;
    private int scriptTipsTopMargin = -1;
    private int icpTipsBottomMargin = -1;
    private int topOffset = -1;
    private int bottomOffset = -1;
    private IDJXReportDelegate customReport;
    private IDJXDramaAdCustomProvider adCustomProvider;

    private DJXDramaDetailConfig(DJXDramaUnlockAdMode adMode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        this.adMode = adMode != null ? adMode : DJXDramaUnlockAdMode.MODE_COMMON;
        this.freeSet = freeSet;
        this.unlockListener = unlockListener;
    }

    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode adMode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        return new DJXDramaDetailConfig(adMode, freeSet, unlockListener);
    }

    public DJXDramaDetailConfig infiniteScrollEnabled(boolean enabled) {
        this.infiniteScroll = enabled;
        return this;
    }

    public DJXDramaDetailConfig listener(IDJXDramaListener listener) {
        this.listener = listener;
        return this;
    }

    public DJXDramaDetailConfig adListener(IDJXAdListener adListener) {
        this.adListener = adListener;
        return this;
    }

    public DJXDramaDetailConfig hideLikeButton(boolean hide) {
        this.hideLikeButton = hide;
        return this;
    }

    public DJXDramaDetailConfig hideFavorButton(boolean hide) {
        this.hideFavorButton = hide;
        return this;
    }

    public DJXDramaDetailConfig hideRewardDialog(boolean hide) {
        this.hideRewardDialog = hide;
        return this;
    }

    /** The back button finishes the activity (the app gives no onBack). */
    public DJXDramaDetailConfig hideBack(boolean hide, View.OnClickListener onBack) {
        this.hideBack = hide;
        this.backListener = onBack;
        return this;
    }

    public DJXDramaDetailConfig hideTopInfo(boolean hide) {
        this.hideTopInfo = hide;
        return this;
    }

    public DJXDramaDetailConfig hideBottomInfo(boolean hide) {
        this.hideBottomInfo = hide;
        return this;
    }

    public DJXDramaDetailConfig hideMore(boolean hide) {
        this.hideMore = hide;
        return this;
    }

    public DJXDramaDetailConfig hideCellularToast(boolean hide) {
        this.hideCellularToast = hide;
        return this;
    }

    public DJXDramaDetailConfig setScriptTipsTopMargin(int px) {
        this.scriptTipsTopMargin = px;
        return this;
    }

    public DJXDramaDetailConfig setIcpTipsBottomMargin(int px) {
        this.icpTipsBottomMargin = px;
        return this;
    }

    /** Extra space (px) above the widget's top info; -1 = default. */
    public DJXDramaDetailConfig setTopOffset(int px) {
        this.topOffset = px;
        return this;
    }

    /** Extra space (px) below the widget's controls; -1 = default. */
    public DJXDramaDetailConfig setBottomOffset(int px) {
        this.bottomOffset = px;
        return this;
    }

    public DJXDramaDetailConfig setCustomReport(IDJXReportDelegate delegate) {
        this.customReport = delegate;
        return this;
    }

    public DJXDramaDetailConfig adCustomProvider(IDJXDramaAdCustomProvider provider) {
        this.adCustomProvider = provider;
        return this;
    }

    // Read by this replacement's widget.

    public DJXDramaUnlockAdMode getAdMode() {
        return adMode;
    }

    public int getFreeSet() {
        return freeSet;
    }

    public IDJXDramaUnlockListener getUnlockListener() {
        return unlockListener;
    }

    public IDJXDramaListener getListener() {
        return listener;
    }

    public boolean isHideFavorButton() {
        return hideFavorButton;
    }

    public boolean isHideBack() {
        return hideBack;
    }

    public boolean isHideTopInfo() {
        return hideTopInfo;
    }

    public boolean isHideBottomInfo() {
        return hideBottomInfo;
    }

    public boolean isHideMore() {
        return hideMore;
    }

    public int getTopOffset() {
        return topOffset;
    }

    public int getBottomOffset() {
        return bottomOffset;
    }

    public IDJXReportDelegate getCustomReport() {
        return customReport;
    }

    public IDJXDramaAdCustomProvider getAdCustomProvider() {
        return adCustomProvider;
    }
}
