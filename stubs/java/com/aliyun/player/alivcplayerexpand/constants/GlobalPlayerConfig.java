/**
 * Stand-in for the Aliyun player UI module's GlobalPlayerConfig
 * (com.aliyun.player.alivcplayerexpand.constants), written from the app's callers (not the
 * vendor's code): process-wide player settings as static fields. The defaults are this
 * stand-in's own: play type DEFAULT, no credentials, no cache, no play in background,
 * a 10 s network timeout with 1 retry.
 */
package com.aliyun.player.alivcplayerexpand.constants;

public class GlobalPlayerConfig {

    /** Where a source comes from. */
    public enum PLAYTYPE {
        DEFAULT,
        URL,
        STS,
        AUTH,
        MPS,
        LIVE_STS
    }

    /** The preferred bandwidth for multi-rate streams; 0 means no preference. */
    public enum MutiRate {
        RATE_DEFAULT(0);

        private final int value;

        MutiRate(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Sub-directory of FileUtils.getDir for the player cache. */
    public static final String CACHE_DIR_PATH = "/player_cache/";

    public static PLAYTYPE mCurrentPlayType = PLAYTYPE.DEFAULT;

    public static String mRegion = "";
    public static String mVid = "";
    public static String mPlayAuth = "";
    public static String mLivePlayAuth = "";
    public static String mLiveExpiration = "";
    public static String mUrlPath = "";
    public static String mStsAccessKeyId = "";
    public static String mStsAccessKeySecret = "";
    public static String mStsSecurityToken = "";
    public static String mLiveStsUrl = "";
    public static String mLiveStsAccessKeyId = "";
    public static String mLiveStsAccessKeySecret = "";
    public static String mLiveStsSecurityToken = "";
    public static String mLiveStsDomain = "";
    public static String mLiveStsApp = "";
    public static String mLiveStsStream = "";
    public static String mMpsRegion = "";
    public static String mMpsAccessKeyId = "";
    public static String mMpsAccessKeySecret = "";
    public static String mMpsSecurityToken = "";
    public static String mMpsAuthInfo = "";
    public static String mMpsHlsUriToken = "";

    /** Seconds a viewer may preview a vid source; 0 = no limit. */
    public static int mPreviewTime = 0;
    public static boolean mEnableHardDecodeType = true;
    /** 0 none, 1 horizontal, 2 vertical. */
    public static int mMirrorMode = 0;
    /** Degrees: 0, 90, 180 or 270. */
    public static int mRotateMode = 0;
    public static MutiRate mCurrentMutiRate = MutiRate.RATE_DEFAULT;

    /** Play settings, copied by the app into the view's PlayerConfig. */
    public static class PlayConfig {
        public static boolean mAutoSwitchOpen = false;
        public static boolean mEnablePlayBackground = false;
        public static boolean mEnableSei = false;
        public static boolean mEnableClearWhenStop = false;
        public static boolean mEnableAccurateSeekModule = false;
        /** ms */
        public static int mStartBufferDuration = 500;
        /** ms */
        public static int mHighBufferDuration = 3000;
        /** ms */
        public static int mMaxBufferDuration = 50000;
        /** ms */
        public static int mMaxDelayTime = 5000;
        public static int mMaxProbeSize = -1;
        /** ms */
        public static int mNetworkTimeout = 10000;
        public static int mNetworkRetryCount = 1;
        public static String mReferrer = "";
        public static String mHttpProxy = "";
    }

    /** Cache settings, copied by the app into a CacheConfig. */
    public static class PlayCacheConfig {
        public static boolean mEnableCache = false;
        public static String mDir = "";
        public static int mMaxDurationS = 100;
        public static int mMaxSizeMB = 200;
    }
}
