package com.velvotor.cn.ad;

/**
 * Response envelope for the ad configuration, with code, success and message around a DataBean
 * payload.
 */
public class AppAdsBean {

    private int code;
    private boolean success;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds one int and one String id per placement, named like the ADUtils switches, for example
     * banner with bannerId and draw with drawId. Nothing here checks or converts the values; each
     * setter only stores what it is given.
     */
    public static class DataBean {

        private int banner;
        private int draw;
        private int inspirit;
        private int openScreen;
        private int videoInformation;
        private int skitInformation;
        private int sliceInformation;
        private int playScreen;
        private int homeScreen;
        /**
         * Kept as the raw String it arrives as; it is not parsed here.
         */
        private String time;
        private String bannerId;
        private String drawId;
        private String inspiritId;
        private String openScreenId;
        private String skitInformationId;
        private String sliceInformationId;
        private String videoInformationId;
        private String playScreenId;
        private String homeScreenId;

        public String getOpenScreenId() {
            return openScreenId;
        }

        public void setOpenScreenId(String openScreenId) {
            this.openScreenId = openScreenId;
        }

        public String getHomeScreenId() {
            return homeScreenId;
        }

        public void setHomeScreenId(String homeScreenId) {
            this.homeScreenId = homeScreenId;
        }

        public String getPlayScreenId() {
            return playScreenId;
        }

        public void setPlayScreenId(String playScreenId) {
            this.playScreenId = playScreenId;
        }

        public String getSkitInformationId() {
            return skitInformationId;
        }

        public void setSkitInformationId(String skitInformationId) {
            this.skitInformationId = skitInformationId;
        }

        public String getSliceInformationId() {
            return sliceInformationId;
        }

        public void setSliceInformationId(String sliceInformationId) {
            this.sliceInformationId = sliceInformationId;
        }

        public String getVideoInformationId() {
            return videoInformationId;
        }

        public void setVideoInformationId(String videoInformationId) {
            this.videoInformationId = videoInformationId;
        }

        public String getDrawId() {
            return drawId;
        }

        public void setDrawId(String drawId) {
            this.drawId = drawId;
        }

        public String getInspiritId() {
            return inspiritId;
        }

        public void setInspiritId(String inspiritId) {
            this.inspiritId = inspiritId;
        }

        public String getBannerId() {
            return bannerId;
        }

        public void setBannerId(String bannerId) {
            this.bannerId = bannerId;
        }

        public int getOpenScreen() {
            return openScreen;
        }

        public void setOpenScreen(int openScreen) {
            this.openScreen = openScreen;
        }

        public int getHomeScreen() {
            return homeScreen;
        }

        public void setHomeScreen(int homeScreen) {
            this.homeScreen = homeScreen;
        }

        public int getPlayScreen() {
            return playScreen;
        }

        public void setPlayScreen(int playScreen) {
            this.playScreen = playScreen;
        }

        public int getSkitInformation() {
            return skitInformation;
        }

        public void setSkitInformation(int skitInformation) {
            this.skitInformation = skitInformation;
        }

        public int getSliceInformation() {
            return sliceInformation;
        }

        public void setSliceInformation(int sliceInformation) {
            this.sliceInformation = sliceInformation;
        }

        public int getVideoInformation() {
            return videoInformation;
        }

        public void setVideoInformation(int videoInformation) {
            this.videoInformation = videoInformation;
        }

        public int getDraw() {
            return draw;
        }

        public void setDraw(int draw) {
            this.draw = draw;
        }

        public int getInspirit() {
            return inspirit;
        }

        public void setInspirit(int inspirit) {
            this.inspirit = inspirit;
        }

        public int getBanner() {
            return banner;
        }

        public void setBanner(int banner) {
            this.banner = banner;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
