/**
 * Stand-in for the Aliyun player's LiveSts (com.aliyun.player.source), written from the app's
 * callers (not the vendor's code): an encrypted live stream with STS credentials (kept only).
 */
package com.aliyun.player.source;

public class LiveSts {

    private String url;
    private String region;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String domain;
    private String app;
    private String stream;

    public LiveSts() {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }
}
