/**
 * Stand-in for the Aliyun player's VidPlayerConfigGen (com.aliyun.player), written from the app's
 * callers (not the vendor's code): extra play settings for vid sources.
 */
package com.aliyun.player;

public class VidPlayerConfigGen {

    private int previewTime;

    public VidPlayerConfigGen() {
    }

    /** Seconds a viewer may preview; 0 means no limit. */
    public void setPreviewTime(int previewTime) {
        this.previewTime = previewTime;
    }
}
