/**
 * Stand-in for the Aliyun player base module's AliyunSts
 * (com.aliyun.player.aliyunplayerbase.bean), written from the app's callers (not the vendor's
 * code): the STS answer bean.
 */
package com.aliyun.player.aliyunplayerbase.bean;

public class AliyunSts {

    public static class StsBean {

        private String accessKeyId;
        private String securityToken;
        private String accessKeySecret;
        private String expiration;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getExpiration() {
            return expiration;
        }
    }
}
