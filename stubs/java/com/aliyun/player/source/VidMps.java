/**
 * Stand-in for the Aliyun player's VidMps (com.aliyun.player.source), written from the app's
 * callers (not the vendor's code): a media id played through the vendor's MPS service. Kept only;
 * the stand-in player reports such sources as unsupported.
 */
package com.aliyun.player.source;

import com.aliyun.player.VidPlayerConfigGen;

import java.util.List;

public class VidMps {

    private String mediaId;
    private String region;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String authInfo;
    private String hlsUriToken;
    private VidPlayerConfigGen playConfig;
    private List<Definition> definitions;

    public VidMps() {
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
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

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }

    public void setHlsUriToken(String hlsUriToken) {
        this.hlsUriToken = hlsUriToken;
    }

    public void setPlayConfig(VidPlayerConfigGen playConfig) {
        this.playConfig = playConfig;
    }

    public void setDefinition(List<Definition> definitions) {
        this.definitions = definitions;
    }
}
