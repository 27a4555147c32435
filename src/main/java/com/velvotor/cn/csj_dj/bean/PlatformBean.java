/*
 * Holds one site tab of the results: the site name, its video address and whether the tab is
 * selected.
 */
package com.velvotor.cn.csj_dj.bean;

/**
 * One site tab of the search results.
 */
public class PlatformBean {

    private String platform;
    private String video_url;
    /**
     * Set by the tab UI; all tabs start unselected.
     */
    private boolean check;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
