/*
 * Holds the version-check reply that AppUpdateUtils parses with Gson: a nested DataBean with the
 * version and the APK url, both strings. AppUpdateUtils offers an update only when the version is
 * all digits.
 */
package com.velvotor.cn.utils.update;

/**
 * The version-check reply: {"data":{"version":"<numeric version code>","url":"<apk url>"}}.
 */
public class AppUpdateBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String version;
        private String url;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
