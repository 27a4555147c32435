/** Stand-in for the DJX short-drama content SDK's DJXWidgetDramaDetailParams: written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

/** What a detail widget opens: the drama, the 1-based episode, the start position and the config. */
public class DJXWidgetDramaDetailParams {
    private final long dramaId;
    private final int index;
    private final DJXDramaDetailConfig config;
    private int currentDuration;
    private String fromGid = "-1";
    private DJXDramaEnterFrom from = DJXDramaEnterFrom.DEFAULT;

    private DJXWidgetDramaDetailParams(long dramaId, int index, DJXDramaDetailConfig config) {
        this.dramaId = dramaId;
        this.index = index;
        this.config = config;
    }

    public static DJXWidgetDramaDetailParams obtain(long dramaId, int index, DJXDramaDetailConfig config) {
        return new DJXWidgetDramaDetailParams(dramaId, index, config);
    }

    /** Start position in ms within the first episode shown. */
    public DJXWidgetDramaDetailParams currentDuration(int ms) {
        this.currentDuration = ms;
        return this;
    }

    public DJXWidgetDramaDetailParams fromGid(String gid) {
        this.fromGid = gid;
        return this;
    }

    public DJXWidgetDramaDetailParams from(DJXDramaEnterFrom from) {
        this.from = from != null ? from : DJXDramaEnterFrom.DEFAULT;
        return this;
    }

    // Read by this replacement's widget.

    public long getDramaId() {
        return dramaId;
    }

    public int getIndex() {
        return index;
    }

    public DJXDramaDetailConfig getConfig() {
        return config;
    }

    public int getCurrentDuration() {
        return currentDuration;
    }

    /** Where the user came from: DEFAULT (a list) or SKIT_MIXED (the draw feed). */
    public enum DJXDramaEnterFrom {
        DEFAULT,
        SKIT_MIXED
    }
}
