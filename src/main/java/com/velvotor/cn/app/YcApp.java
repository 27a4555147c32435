/*
 * Application entry point that, at process start, copies the saved user state from shared
 * preferences into static Constants fields, pre-initializes Umeng analytics, and, only when the
 * "no_first_open" flag was stored on an earlier launch, starts the ad, analytics and update SDKs.
 * The static instance and mContext are set at the start of onCreate. getChannel, getUmId, getAppid
 * and the SDK setup all read them, so none of these may run before onCreate. Separate methods set
 * up the DouYin SDK with its series-player hooks (pay dialog view, unlock counts, ad providers)
 * and the DJXHolder component. The VIP checks compare the current timestamp with values loaded
 * from preferences.
 */
package com.velvotor.cn.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;

import com.android.player.app.IComponentApplication;
import com.bytedance.android.dy.sdk.DouYinSDK;
import com.bytedance.android.dy.sdk.api.InitializeListener;
import com.bytedance.android.dy.sdk.api.SdkInitConfig;
import com.bytedance.android.dy.sdk.api.privacy.DYPrivacyConfig;
import com.bytedance.android.dy.sdk.api.series.AoSeriesAdListener;
import com.bytedance.android.dy.sdk.api.series.AoSeriesPayResultCallback;
import com.bytedance.android.dy.sdk.api.series.AoSeriesPlayConfig;
import com.bytedance.android.dy.sdk.internal.awemeopen.series.SeriesInitConfig;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.velvotor.cn.R;
import com.velvotor.cn.ad.csjad.TTAdManagerHolder;
import com.velvotor.cn.ad.taku.util.SDKUtil;
import com.velvotor.cn.ad.util.CacheADManager;
import com.velvotor.cn.csj_dj.bus.Bus;
import com.velvotor.cn.csj_dj.bus.event.DJXStartEvent;
import com.velvotor.cn.csj_dj.utils.DJXHolder;
import com.velvotor.cn.dy.series.SeriesPayContentView;
import com.velvotor.cn.dy.series.ad.HostSeriesInsertAdProviderImpl;
import com.velvotor.cn.dy.series.ad.SeriesDrawAdConfigImpl;
import com.velvotor.cn.dy.series.pay.DemoPackagePrice;
import com.velvotor.cn.dy.series.pay.DemoPriceDetail;
import com.velvotor.cn.utils.AppSigning;
import com.velvotor.cn.utils.AppUtil;
import com.velvotor.cn.utils.DateUtils;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.SpManager;
import com.velvotor.cn.utils.update.Update_Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YcApp extends Application {


    /**
     * Set in onCreate. It is null until the framework creates the Application, so static callers
     * that run earlier get null.
     */
    public static YcApp instance;
    /**
     * Application context set in onCreate. getChannel, getUmId, getAppid and the network helpers
     * read it through getContext.
     */
    public static Context mContext;
    /**
     * Cache filled lazily by getUmId. While it is empty, each call reads the resource again.
     */
    private String umId;
    private String appid;

    public static YcApp getInstances() {
        return instance;
    }

    /**
     * Reads the UMENG_CHANNEL meta-data entry from the manifest on every call. It returns "other"
     * when the entry is absent or the package lookup fails. Only NameNotFoundException is caught,
     * so any other exception reaches the caller. It needs mContext, so it works only after
     * onCreate.
     */
    public static String getChannel() {
        try {
            PackageManager pm = mContext.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            String msg = appInfo.metaData.getString("UMENG_CHANNEL");
            if (msg != null) {
                return msg;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "other";
    }

    public static Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // These two must be assigned first, because getUmId, getChannel and agreeSercurity read
        // them later in this method.
        instance = this;
        mContext = getApplicationContext();
        getUserInfo();
        // preInit runs on every start, whatever the stored flag. The full UMConfigure.init happens
        // only inside agreeSercurity.
        UMConfigure.preInit(mContext, getUmId(), getChannel());
        // Runs the SDK setup right away only if agreement was already recorded in preferences.
        agreeSercurity();
        LogK.e("\nSHA1=           " + AppSigning.getSha1(this)
                + "\nPACKAGENAME=    " + AppUtil.getPackageName(mContext)
                + "\nAPPNAME=        " + mContext.getResources().getString(R.string.app_name)
                + "\nCHANNEL=        " + getChannel()
                + "\nVDESION_CODE=   " + AppUtil.getAppVersionCode(mContext)
                + "\nVDESION_NAME=   " + AppUtil.getAppVersionName(mContext)
                + "\nMODEL_NAME=     " + android.os.Build.MODEL
                + "\nMANUFACTURER=   " + android.os.Build.MANUFACTURER
                + "\nBuild.PRODUCT=  " + android.os.Build.PRODUCT
                + "\nBuild.BRAND=    " + android.os.Build.BRAND
                + "\n"
        );
    }

    /**
     * Copies login, profile, VIP-time and cached URL-request values from the Constants.SP_NAME
     * preferences into static Constants fields. A missing key gives an empty string, false, -1 or
     * 0. getVipState and getAhailoveUrlRequest rely on the two long values loaded here.
     */
    private void getUserInfo() {
        SharedPreferences sp = SpManager.startRead(this, Constants.SP_NAME);
        Constants.USER_LOGIN=sp.getBoolean("user_login", false);
        Constants.username=sp.getString("username", "");
        Constants.show_id=sp.getString("show_id", "");
        Constants.figureurl=sp.getString("figureurl", "");
        Constants.USER_LOGIN_TYPE=sp.getInt("USER_LOGIN_TYPE", -1);
        Constants.uuid=sp.getString("uuid", "");
        Constants.USER_ISVIP_TEMPORARY_LAST_TIME=sp.getLong("USER_ISVIP_TEMPORARY_LAST_TIME", 0);
        Constants.AHAILOVE_URL_REQUEST=sp.getLong("AHAILOVE_URL_REQUEST", 0);
        Constants.AHAILOVE_URL_DATA=sp.getString("AHAILOVE_URL_DATA", "");
    }

    /**
     * Creates each listed class by reflection through its no-argument constructor. When the
     * instance implements IComponentApplication, this Application is passed to its onCreate. A
     * missing class or a failed construction is printed, and the loop moves on to the next name.
     */
    private void initOtherApps() {
        List<String> stringList = new ArrayList<>();
        // 其他业务模块的 Application，反射创建并初始化
        stringList.add("com.android.player.App");
        for (String stringItem : stringList) {
            try {
                Class clazz = Class.forName(stringItem);
                if (clazz != null) {
                    Object object = clazz.newInstance();
                    if (object instanceof IComponentApplication) {
                        ((IComponentApplication) object).onCreate(this);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Loads R.string.umId on the first call and caches it. It depends on mContext from onCreate.
     */
    public String getUmId() {
        if (TextUtils.isEmpty(umId)) {
            umId = mContext.getResources().getString(R.string.umId);
        }
        return umId;
    }

    /**
     * Same lazy caching as getUmId, but for R.string.appid.
     */
    public String getAppid() {
        if (TextUtils.isEmpty(appid)) {
            appid = mContext.getResources().getString(R.string.appid);
        }
        return appid;
    }

    /**
     * 同意协议
     */
    public void agreeSercurity() {
        SharedPreferences sp = SpManager.startRead(mContext, Constants.SP_NAME);
        // Defaults to false, so on a fresh install none of the setup below runs.
        boolean no_first_open = sp.getBoolean("no_first_open", false);
        if (no_first_open) {
            // Applies the GDT GlobalSetting map before initTakuAd starts the ad SDKs further down.
            initGdt();
            CacheADManager.init();
            // This full init uses Constants.CHANNEL, not the manifest channel that preInit
            // received.
            UMConfigure.init(this, getUmId(), Constants.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
            TTAdManagerHolder.init(mContext);
            initTakuAd();
            Tencent.setIsPermissionGranted(true);
            GlobalSetting.setPersonalizedState(0);
            // From Android P, each process that uses WebView needs its own data directory. Any
            // process whose name differs from the package name, so not the main one, gets a suffix
            // named after the process. This must happen before any WebView is created in that
            // process.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = getProcessName();
                String packageName = getPackageName();
                if (!packageName.equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
            Update_Config.initUpdate(instance);
        }
    }

    /**
     * Starts the TAKU ad SDK, then asks GDT to show its open-or-install-app dialog. The listener
     * ignores button clicks.
     */
    private void initTakuAd() {
        SDKUtil.initSDK(mContext);//初始化TAKU广告
        GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int btnIndex) {
            }
        });
    }

    /**
     * Passes a one-entry map with its flag set to false to GDT's setConvOptimizeInfo.
     */
    private void initGdt() {
        Map<String, Boolean> convOptimizeInfo = new HashMap<>();
        convOptimizeInfo.put("hieib", false);
        GlobalSetting.setConvOptimizeInfo(convOptimizeInfo);
    }

    /**
     * Builds the DouYin config with the version name and the version code parsed as a long; a
     * non-numeric code throws NumberFormatException. The privacy config bars IMEI and MAC use, and
     * the listener only logs the result. init is called before intSeriesConfig, which installs the
     * series-player hooks together with the draw-ad and insert-ad providers.
     */
    private void douyinInit(){
        SdkInitConfig.Builder builder = new SdkInitConfig.Builder(this,
                Constants.DOUYIN_APP_ID, "APP_NAME",
                AppUtil.getAppVersionName(mContext),
                Long.parseLong(AppUtil.getAppVersionCode(mContext)));
        DYPrivacyConfig privacyConfig = new DYPrivacyConfig.Builder()
                .isCanUseImei(false)
                .isCanUseMac(false)
                .build();
        SdkInitConfig config = builder
                .channel(Constants.CHANNEL)
                .privacyConfig(privacyConfig)
                .initializeListener(new InitializeListener() {
                    @Override
                    public void onInitializeFail(int errCode) {
                        //初始化失败
                        LogK.e("onInitializeFail: " + errCode);
                    }
                    @Override
                    public void onInitializeSuccess() {
                        //初始化OK
                        LogK.e("onInitializeSuccess");
                    }
                })
                .build();
        DouYinSDK.getInstance().init(config);

        DouYinSDK.getInstance().intSeriesConfig(new SeriesInitConfig.Builder().setSeriesPlayInject(
                new AoSeriesPlayConfig() {
                    @Override
                    public void showAd(Activity activity, AoSeriesAdListener adListener) {
                        // Calls onAdShow and then onRewardArrived(true, ...) at once on the
                        // calling thread; no ad view is shown.
                        LogK.e("进入激励广告");
                        adListener.onAdShow();
                        adListener.onRewardArrived(true,0,50, 9,null);
                    }
                    @Override
                    public Pair<Integer, Integer> getLockIndexAndUnLockNum(Long seriesId) {
                        //首款和解锁集数均为 4
                        return new Pair<>(4,4);
                    }
                    @Override
                    public View getPayDialogView(JSONObject subUserParams, AoSeriesPayResultCallback callback) {
                        // Turns the SDK's subUserParams JSON into a DemoPriceDetail and returns a
                        // SeriesPayContentView bound to the pay callback. series_id, unit_price
                        // and segment_unlock are required. A missing one throws JSONException,
                        // which is rethrown unchecked.
                        try {
                            LogK.e("getPayDialogView");
                            DemoPriceDetail demoPriceDetail = new DemoPriceDetail();
                            demoPriceDetail.setSeriesId(subUserParams.getLong("series_id"));
                            demoPriceDetail.setUnitPrice(subUserParams.getLong("unit_price"));
                            demoPriceDetail.setSegmentUnlock(subUserParams.getBoolean("segment_unlock"));
                            demoPriceDetail.setPackagePrice(new ArrayList<>());
                            // package_price is optional, and the list starts empty. For example,
                            // [{"unlock_count":10,"discount":0.8}] yields one DemoPackagePrice
                            // with count 10 and discount 0.8.
                            if(subUserParams.has("package_price")){
                                JSONArray priceArr= subUserParams.getJSONArray("package_price");
                                ArrayList<DemoPackagePrice> priceList=new ArrayList<>();
                                for (int i=0;i<priceArr.length();i++){
                                    // Each array element must be a JSON object, or the cast throws
                                    // ClassCastException.
                                    JSONObject priceObj= (JSONObject) priceArr.get(i);
                                    DemoPackagePrice packagePrice=new DemoPackagePrice();
                                    packagePrice.setUnlockCount(priceObj.getInt("unlock_count"));
                                    packagePrice.setDiscount(priceObj.getDouble("discount"));
                                    priceList.add(packagePrice);
                                    // The same list is set on every pass, so after the loop the
                                    // detail holds all entries.
                                    demoPriceDetail.setPackagePrice(priceList);
                                }
                            }
                            // formatData is called only after every field and package has been
                            // set.
                            demoPriceDetail.formatData();
                            SeriesPayContentView seriesPayContentView=new SeriesPayContentView(mContext);
                            seriesPayContentView.initData(demoPriceDetail,callback);
                            return seriesPayContentView;
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                    @Override
                    public String getHostUid() {
                        // Returns the same fixed host user id as a string for every call.
                        return 645642+"";
                    }
                    @Override
                    public boolean isAutoShowSeriesPayDialog() {
                        return false;
                    }
                }
        ).setSeriesDrawAdConfig(new SeriesDrawAdConfigImpl()).setHostSeriesInsertAdProvider(new HostSeriesInsertAdProviderImpl()).build());
    }
    /**
     * Initializes DJXHolder with this Application. When its callback fires, it posts a
     * DJXStartEvent carrying the callback's Boolean on the Bus.
     */
    public void initDrama() {
        DJXHolder.init(YcApp.getInstances(), new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                LogK.e("drama 初始化成功");
                Bus.getInstance().sendEvent(new DJXStartEvent(aBoolean));
                return null;
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Active while the parsed DateUtils.timeStamp() minus USER_ISVIP_TEMPORARY_LAST_TIME is at
     * most USER_ISVIP_TEMPORARY_TIME, and the boundary counts as active. Example: stored 1000, now
     * 1500, limit 600 gives 500 ≤ 600, so true; now 1700 gives 700, so false. A non-numeric
     * timestamp throws NumberFormatException.
     */
    public boolean getVipState() {
        if (Long.parseLong(DateUtils.timeStamp()) - Constants.USER_ISVIP_TEMPORARY_LAST_TIME <= Constants.USER_ISVIP_TEMPORARY_TIME) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when the parsed timestamp exceeds the stored AHAILOVE_URL_REQUEST by more than
     * 259200. A difference of exactly 259200 gives false. With the default stored value of 0, any
     * timestamp above 259200 gives true.
     */
    public boolean getAhailoveUrlRequest() {
        if (Long.parseLong(DateUtils.timeStamp()) - Constants.AHAILOVE_URL_REQUEST > 259200) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The no-ad flag is checked first, so getVipState runs only when that flag is false.
     */
    public boolean getVip() {
        return Constants.USER_ISVIP_NO_AD || getInstances().getVipState();
    }
    public int getAppSplash() {
        return R.drawable.app_splash;
    }
}
