/**
 * Stand-in for the Aliyun player's CacheConfig (com.aliyun.player.nativeclass), written from the
 * app's callers (not the vendor's code): cache settings as public fields (kept, not used: the
 * stand-in downloads no media).
 */
package com.aliyun.player.nativeclass;

public class CacheConfig {
    public boolean mEnable;
    public String mDir;
    public int mMaxDurationS;
    public int mMaxSizeMB;

    public CacheConfig() {
    }
}
