/**
 * Stand-in for the Aliyun player's UrlSource (com.aliyun.player.source), written from the app's
 * callers (not the vendor's code): a stream address (http(s) URL, file URL or local path) and a
 * title. AliyunVodPlayerView reads both.
 */
package com.aliyun.player.source;

public class UrlSource {

    private String uri;
    private String title;

    public UrlSource() {
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
