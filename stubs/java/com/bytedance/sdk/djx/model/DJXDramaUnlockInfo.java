/** Stand-in for the DJX short-drama content SDK's DJXDramaUnlockInfo: written from the app's callers (not the vendor's code). */
package com.bytedance.sdk.djx.model;

/**
 * The app's answer to an unlock request: unlock {@code unlockCount} episodes of the drama from the
 * requested one on. {@code cancel} (set by the app's "close" buttons) ends the flow without an
 * unlock. {@code flag} and {@code extra} are carried along; this replacement does not act on them.
 * One constructor per arity, since the app passes null literals.
 */
public class DJXDramaUnlockInfo {
    private final long dramaId;
    private final int unlockCount;
    private final DJXDramaUnlockMethod method;
    private final boolean flag;
    private final Object extra;
    private final boolean cancel;
    private final DJXUnlockModeType modeType;

    public DJXDramaUnlockInfo(long dramaId, int unlockCount, DJXDramaUnlockMethod method, boolean flag) {
        this(dramaId, unlockCount, method, flag, null, false, DJXUnlockModeType.UNLOCKTYPE_DEFAULT);
    }

    public DJXDramaUnlockInfo(long dramaId, int unlockCount, DJXDramaUnlockMethod method, boolean flag,
                              Object extra, boolean cancel) {
        this(dramaId, unlockCount, method, flag, extra, cancel, DJXUnlockModeType.UNLOCKTYPE_DEFAULT);
    }

    public DJXDramaUnlockInfo(long dramaId, int unlockCount, DJXDramaUnlockMethod method, boolean flag,
                              Object extra, boolean cancel, DJXUnlockModeType modeType) {
        this.dramaId = dramaId;
        this.unlockCount = unlockCount;
        this.method = method;
        this.flag = flag;
        this.extra = extra;
        this.cancel = cancel;
        this.modeType = modeType != null ? modeType : DJXUnlockModeType.UNLOCKTYPE_DEFAULT;
    }

    public long getDramaId() {
        return dramaId;
    }

    public int getUnlockCount() {
        return unlockCount;
    }

    public boolean isCancel() {
        return cancel;
    }

    @Override
    public String toString() {
        return "DJXDramaUnlockInfo{dramaId=" + dramaId + ", count=" + unlockCount + ", method=" + method
                + ", flag=" + flag + ", cancel=" + cancel + ", mode=" + modeType + "}";
    }
}
