/*
 * Holds app-wide configuration and mutable session state as static fields. Most values are read
 * from Android resources through YcApp.getContext() during class initialization. The application
 * context must therefore be available before any field here is first used. Login, VIP, drama and
 * similar fields start empty or unset and are read and overwritten at runtime by every caller that
 * shares them.
 */
package com.velvotor.cn.app;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.velvotor.cn.R;
import com.velvotor.cn.aliplayer.bean.RegularUrlBean;
import com.velvotor.cn.main.bean.UserInfoBean;

import java.util.List;

public class Constants {

    /**
     * If any resource lookup or parse here fails during static initialization, the class cannot be
     * used. The first access throws ExceptionInInitializerError, and later accesses throw
     * NoClassDefFoundError.
     */
    public static final String SP_NAME = YcApp.getContext().getResources().getString(R.string.sp_name);

    public static boolean APP_DEBUG_PRINT = YcApp.getContext().getResources().getBoolean(R.bool.APP_DEBUG_PRINT);
    /**
     * Captured once at class initialization, so later changes to what YcApp.getChannel() returns
     * are not seen here.
     */
    public static String CHANNEL = YcApp.getChannel();
    public static int URL_REQUEST_ERROR = 401; // 接口请求失败
    public static String APP_NAME = YcApp.getContext().getResources().getString(R.string.app_name);
    public static boolean AD_Switch_Requested = false;
    public static String SDK_SETTINGS_CONFIG = YcApp.getContext().getResources().getString(R.string.SDK_SETTINGS_CONFIG);
    public static int MAIN_TYPE = 2;
    public static String WX_APP_ID = YcApp.getContext().getResources().getString(R.string.wx_app_id); // 微信appid
    public static String WX_APP_SECRET = YcApp.getContext().getResources().getString(R.string.wx_AppSecret); // 微信AppSecret
    public static String openId = ""; // 微信用户唯一标识ID
    public static String TOKEN = ""; //微信接口调用凭证token
    public static boolean USER_ISVIP_NO_AD = false; // VIP免广告功能
    public static long USER_ISVIP_TEMPORARY_LAST_TIME = 0;
    public static int USER_ISVIP_TEMPORARY_TIME = YcApp.getContext().getResources().getInteger(R.integer.USER_ISVIP_TEMPORARY_TIME); // VIP临时时间
    public static String USER_ISVIP_DAY = "";
    public static String USER_ISVIP_DAY_ENDTEXT = "天后过期";
    public static Long AHAILOVE_URL_REQUEST = 0L;
    public static String AHAILOVE_URL_DATA = "";
    public static String QQ_APP_ID = YcApp.getContext().getResources().getString(R.string.QQ_APP_ID);

    public static String UMENG_VERIFY_SECRET_KEY = YcApp.getContext().getResources().getString(R.string.UMENG_VERIFY_SECRET_KEY);

    private static boolean VIP_SHOW_DETAILS = YcApp.getContext().getResources().getBoolean(R.bool.VIP_SHOW_DETAILS);

    /**
     * Returns true when the VIP_SHOW_DETAILS flag is off. When the flag is on, it returns true
     * only if USER_ISVIP_NO_AD is set. For example, flag on with a non-VIP user gives false, and
     * flag off gives true whatever the VIP state.
     */
    public static boolean REG_VIP_SHOW_DETAILS(){

        if (VIP_SHOW_DETAILS){
            if (Constants.USER_ISVIP_NO_AD) return true;
            else return false;
        }else {
            return true;
        }
    }

    public static int FAIL_AND_AGAIN = 401;
    public static int request_splash_time = 60; //保存请求的时间间隔  60 秒
    public static long this_time = 0;
    public static int ADV_Wait = 30; //广告显示间隔

    /**
     * The login fields start as empty strings, not null, so concatenation and equals calls on them
     * work before any login fills them.
     */
    public static String LOGIN_PHONENUM = "";
    public static boolean USER_LOGIN = false;
    public static int USER_LOGIN_TYPE = 2;
    public static String username = "";
    public static String show_id = "";
    public static String figureurl = "";
    public static String uuid = "";

    public static String DOUYIN_APP_ID = YcApp.getContext().getResources().getString(R.string.DOUYIN_APP_ID); // 抖音appid
    public static String CSJ_APPID = YcApp.getContext().getResources().getString(R.string.appid);
    public static String CODE_AD_CQP = YcApp.getContext().getResources().getString(R.string.csjIdCQP);
    public static String CODE_AD_FEED = YcApp.getContext().getResources().getString(R.string.csjIdFeed1);
    public static String CODE_AD_FEED2 = YcApp.getContext().getResources().getString(R.string.csjIdFeed2);
    public static String CODE_AD_SPLASH = YcApp.getContext().getResources().getString(R.string.csjIdSplash);
    public static String CODE_AD_REWARD = YcApp.getContext().getResources().getString(R.string.CODE_AD_REWARD);
    public static String CODE_AD_DRAW = YcApp.getContext().getResources().getString(R.string.CODE_AD_DRAW);
    public static String CODE_AD_BANNER = YcApp.getContext().getResources().getString(R.string.CODE_AD_BANNER);
    public static String insertDrawAdConfigStr = YcApp.getContext().getResources().getString(R.string.insertDrawAdConfigStr);

    public static boolean showText = false;

    public static List<? extends DJXDrama> djxDramas;  //保存的短剧播放源

    public static DJXDrama outerDrama;  //从外部打开视频源

    public static boolean requestVip = false;

    public static UserInfoBean userInfoBean = null;

    public static boolean isScrollDisabled = false;

    public static boolean _isShow = false;

    /**
     * The resource is a string parsed with Integer.parseInt, so it must hold a plain decimal
     * integer such as "3". Surrounding spaces or an empty value throw NumberFormatException during
     * class initialization.
     */
    public static int KEY_DRAMA_FREE_SET = Integer.parseInt(YcApp.getContext().getResources().getString(R.string.KEY_DRAMA_FREE_SET));

    public static int KEY_DRAMA_LOCK_SET = Integer.parseInt(YcApp.getContext().getResources().getString(R.string.KEY_DRAMA_LOCK_SET));

    /**
     * Stays null until assigned, so readers must handle the case where the rules have not been
     * loaded yet.
     */
    public static List<RegularUrlBean.DataBean> regularUrlBeanData = null;




}
