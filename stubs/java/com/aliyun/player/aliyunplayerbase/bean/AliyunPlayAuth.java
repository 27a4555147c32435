/**
 * Stand-in for the Aliyun player base module's AliyunPlayAuth
 * (com.aliyun.player.aliyunplayerbase.bean), written from the app's callers (not the vendor's
 * code): the play-auth answer bean.
 */
package com.aliyun.player.aliyunplayerbase.bean;

public class AliyunPlayAuth {

    public static class PlayAuthBean {

        private String playAuth;

        public String getPlayAuth() {
            return playAuth;
        }
    }
}
