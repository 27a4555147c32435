/**
 * Stand-in for the Aliyun player base module's AliyunMps
 * (com.aliyun.player.aliyunplayerbase.bean), written from the app's callers (not the vendor's
 * code): the MPS answer bean.
 */
package com.aliyun.player.aliyunplayerbase.bean;

public class AliyunMps {

    public static class MpsBean {

        private String regionId;
        private String authInfo;
        private String hlsUriToken;
        private AkInfo akInfo;

        public String getRegionId() {
            return regionId;
        }

        public String getAuthInfo() {
            return authInfo;
        }

        public String getHlsUriToken() {
            return hlsUriToken;
        }

        public AkInfo getAkInfo() {
            return akInfo;
        }

        public static class AkInfo {

            private String accessKeyId;
            private String securityToken;
            private String accessKeySecret;

            public String getAccessKeyId() {
                return accessKeyId;
            }

            public String getSecurityToken() {
                return securityToken;
            }

            public String getAccessKeySecret() {
                return accessKeySecret;
            }
        }
    }
}
