/**
 * Stand-in for the DouYin open SDK's SdkInitConfig (com.bytedance.android.dy.sdk.api), written from
 * the app's callers (not the vendor's code): what DouYinSDK.init is given.
 */
package com.bytedance.android.dy.sdk.api;

import android.app.Application;

import com.bytedance.android.dy.sdk.api.privacy.DYPrivacyConfig;

public class SdkInitConfig {

    private final Application application;
    private final String appId;
    private final String appName;
    private final String versionName;
    private final long versionCode;
    private final String channel;
    private final DYPrivacyConfig privacyConfig;
    private final InitializeListener initializeListener;

    private SdkInitConfig(Builder builder) {
        this.application = builder.application;
        this.appId = builder.appId;
        this.appName = builder.appName;
        this.versionName = builder.versionName;
        this.versionCode = builder.versionCode;
        this.channel = builder.channel;
        this.privacyConfig = builder.privacyConfig;
        this.initializeListener = builder.initializeListener;
    }

    /** The app id the host registered; init fails without one. */
    public String getAppId() {
        return appId;
    }

    public InitializeListener getInitializeListener() {
        return initializeListener;
    }

    public static class Builder {

        private final Application application;
        private final String appId;
        private final String appName;
        private final String versionName;
        private final long versionCode;
        private String channel;
        private DYPrivacyConfig privacyConfig;
        private InitializeListener initializeListener;

        public Builder(Application application, String appId, String appName, String versionName, long versionCode) {
            this.application = application;
            this.appId = appId;
            this.appName = appName;
            this.versionName = versionName;
            this.versionCode = versionCode;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder privacyConfig(DYPrivacyConfig privacyConfig) {
            this.privacyConfig = privacyConfig;
            return this;
        }

        public Builder initializeListener(InitializeListener listener) {
            this.initializeListener = listener;
            return this;
        }

        public SdkInitConfig build() {
            return new SdkInitConfig(this);
        }
    }
}
