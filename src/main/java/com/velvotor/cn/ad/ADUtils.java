package com.velvotor.cn.ad;

import android.app.Activity;
import android.content.Context;

import com.velvotor.cn.app.Constants;
import com.velvotor.cn.utils.LogK;

/**
 * Each switch gates one ad placement; regexSwitch reports whether that placement may show.
 */
public class ADUtils{
    public static boolean openScreen = true,//开机广告开关
            homeScreen = true,//首页广告（分类页面）
            playScreen = true,//播放详情页面广告
            skitInformation = true,//短剧列表广告
            sliceInformation = true,//切片列表广告
            videoInformation = true,//视频列表广告
            draw = true,//视频流
            inspirit = true,//激励广告
            banner=true,//（播放页面）
            GMNativeAd = true;//全屏
    /**
     * Static, so every instance shares the type set by the most recent two-argument constructor;
     * the no-argument constructor checks that stored type.
     */
    private static String type;
    private Activity mContext;
    public ADUtils(){
        regexSwitch();
    }
    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    public ADUtils(String type, Context mContext){
        this.mContext = (Activity)mContext;
        this.type = type;
        regexSwitch();
    }
    /**
     * Returns false for VIP users; otherwise returns the switch for the type. It returns true when
     * no case matches, for example "GMInterstitialFullAd".
     */
    public boolean regexSwitch(){
        boolean _type = true;
        // This flag is cleared on every call, before the VIP check, so even VIP users reset it.
        com.velvotor.cn.app.Constants._isShow = false;
        if(Constants.USER_ISVIP_NO_AD){
            return false;
        }
        // The type must be non-null here, because a switch on a null String throws
        // NullPointerException.
        switch (type) {
            case "skitInformation"://短剧列表广告
                _type = skitInformation;
                break;
            case "sliceInformation"://切片列表广告
                _type = sliceInformation;
                break;
            case "videoInformation"://视频列表广告
                _type = videoInformation;
                break;
            case "draw"://feed广告
                _type = draw;
                break;
            case "openScreen"://开机广告
                _type = openScreen;
                break;
            case "inspirit"://激励广告
                _type = inspirit;
                break;
            case "banner":
                _type = banner;
                break;
            case "homeScreen":
                _type = homeScreen;
                break;
            case "playScreen":
                _type = playScreen;
                break;
        }
        LogK.e("Constants.USER_ISVIP_NO_AD="+Constants.USER_ISVIP_NO_AD+" _type="+_type);
        return _type;
    }

}
