/**
 * Stand-in for the Aliyun player's PlayerConfig (com.aliyun.player.nativeclass), written from the
 * app's callers (not the vendor's code): buffer and network settings as public fields.
 * AliyunVodPlayerView uses mNetworkTimeout, mNetworkRetryCount and mReferrer when it opens a
 * source; the rest is kept.
 */
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public int mStartBufferDuration;
    public int mHighBufferDuration;
    public int mMaxBufferDuration;
    public int mMaxDelayTime;
    /** ms; 0 or less means the view's own default. */
    public int mNetworkTimeout;
    public int mMaxProbeSize;
    public int mNetworkRetryCount;
    public String mReferrer;
    public String mHttpProxy;
    public boolean mEnableSEI;
    public boolean mClearFrameWhenStop;
}
