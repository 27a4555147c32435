/*
 * Holds the app ID, app key and ad placement ID strings as public static fields for the ad code to
 * read. The fields are not final, so any code can reassign them at runtime, and every read sees
 * the latest value.
 */
package com.velvotor.cn.ad.taku;

public class Taku_ID {

    /**
     * The app ID and the app key below it form the application's credential pair.
     */
    public static String taku_id_appid = "YOUR_TAKU_APP_ID";

    public static String taku_id_appkey = "YOUR_TAKU_APP_KEY";

    /**
     * Each of the fields from here on names one ad placement. The fields are kept separate so that
     * each ad format or screen can use its own placement.
     */
    public static String banner_id = "YOUR_BANNER_PLACEMENT_ID";

    public static String draw_id = "YOUR_DRAW_PLACEMENT_ID";

    public static String playScreen_id = "YOUR_PLAY_SCREEN_PLACEMENT_ID";

    public static String videoInformation_id = "YOUR_VIDEO_INFORMATION_PLACEMENT_ID";

    public static String sliceInformation_id = "YOUR_SLICE_INFORMATION_PLACEMENT_ID";

    public static String skitInformation_id = "YOUR_SKIT_INFORMATION_PLACEMENT_ID";

    public static String homeScreen_id = "YOUR_HOME_SCREEN_PLACEMENT_ID";

    public static String inspirit_id = "YOUR_INSPIRIT_PLACEMENT_ID";

    public static String openScreen_id = "YOUR_OPEN_SCREEN_PLACEMENT_ID";

}
