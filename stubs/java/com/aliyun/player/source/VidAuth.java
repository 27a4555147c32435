/**
 * Stand-in for the Aliyun player's VidAuth (com.aliyun.player.source), written from the app's
 * callers (not the vendor's code): a vid played with a play-auth token. Kept only; the stand-in
 * player cannot reach the vendor's VOD service and reports such sources as unsupported.
 */
package com.aliyun.player.source;

import com.aliyun.player.VidPlayerConfigGen;

import java.util.List;

public class VidAuth {

    private String vid;
    private String region;
    private String playAuth;
    private VidPlayerConfigGen playConfig;
    private List<Definition> definitions;

    public VidAuth() {
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public void setPlayConfig(VidPlayerConfigGen playConfig) {
        this.playConfig = playConfig;
    }

    public void setDefinition(List<Definition> definitions) {
        this.definitions = definitions;
    }
}
