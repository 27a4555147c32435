/**
 * Stand-in for the Aliyun player's VidSts (com.aliyun.player.source), written from the app's
 * callers (not the vendor's code): a vid played with STS credentials. Kept only; the stand-in
 * player cannot reach the vendor's VOD service and reports such sources as unsupported.
 */
package com.aliyun.player.source;

import com.aliyun.player.VidPlayerConfigGen;

import java.util.List;

public class VidSts {

    private String vid;
    private String region;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String title;
    private String quality;
    private boolean forceQuality;
    private VidPlayerConfigGen playConfig;
    private List<Definition> definitions;

    public VidSts() {
    }

    public void setVid(String vid) {
        this.vid = vid;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setQuality(String quality, boolean forceQuality) {
        this.quality = quality;
        this.forceQuality = forceQuality;
    }

    public void setPlayConfig(VidPlayerConfigGen playConfig) {
        this.playConfig = playConfig;
    }

    public void setDefinition(List<Definition> definitions) {
        this.definitions = definitions;
    }
}
