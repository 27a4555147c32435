/*
 * Shows a full-screen launch image and, on first launch only, a terms and privacy dialog that must
 * be accepted before anything else runs. After that it either checks the user's VIP status (when
 * Constants.uuid is set) or fetches the ad configuration, then starts SDK initialisation and the
 * launch ad together. Whichever of those finishes first opens the main screen, starts a one-second
 * timer that decides when to show a splash ad after the app returns from the background, and
 * finishes this activity. The steps share state only through static fields on Constants, ADUtils
 * and Taku_ID, not through arguments.
 */
package com.velvotor.cn.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velvotor.cn.R;
import com.velvotor.cn.ad.ADUtils;
import com.velvotor.cn.ad.AppAdsBean;
import com.velvotor.cn.ad.csjad.TTAdManagerHolder;
import com.velvotor.cn.ad.csjad.activity.AdSplashActivity;
import com.velvotor.cn.ad.taku.AdFeedUtilsBottom_Taku;
import com.velvotor.cn.ad.taku.AdSplashUtils_Taku;
import com.velvotor.cn.ad.taku.Taku_ID;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.main.activity.Activity_WebView;
import com.velvotor.cn.main.bean.UserVipBean;
import com.velvotor.cn.main.mine.TwActivity;
import com.velvotor.cn.utils.AppUtil;
import com.velvotor.cn.utils.DateUtils;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.SpManager;
import com.velvotor.cn.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Back presses are swallowed in onKeyDown, so the dialog's disagree button and to_main are the
 * only paths in this class that finish the activity.
 */
public class Activity_Splash extends Activity {
    FrameLayout frameLayout;
    boolean onResume = true;
    /**
     * Both the SDK init error callback and the splash ad success callback call to_main, so this
     * flag lets only the first call start the main screen and the timer.
     */
    private boolean toMainStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideStatusBarNavigationBar();
        setContentView(R.layout.activity_splash);
        frameLayout = findViewById(R.id.frameLayout);

        ImageView mSplashContainer = findViewById(R.id.iv_splash);
        // The launch image is a drawable resource id chosen by the application object, so it can
        // differ per build or configuration.
        mSplashContainer.setBackgroundResource(YcApp.getInstances().getAppSplash());

        //延时加载页面
        run_start();
    }

    /**
     * On Lollipop and later the content is laid out under transparent status and navigation bars;
     * on KitKat translucent flags are used instead; older versions keep the default window.
     */
    private void hideStatusBarNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The translucent flags must be cleared because they take precedence over
            // setStatusBarColor, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the colour
            // calls below to have any effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }


    /**
     * The flag defaults to false, so a fresh install or cleared data always shows the consent
     * dialog. The no-argument Handler posts to the main looper, so the choice runs about 100 ms
     * after onCreate returns.
     */
    private void run_start() {
        SharedPreferences msp = SpManager.startRead(this, Constants.SP_NAME);
        //获取bool值的方法
        boolean openNoFirst = msp.getBoolean("no_first_open", false);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (openNoFirst) {
                    toDmMain();
                } else {
                    startSecurity();
                }
            }
        }, 100);
    }

    /**
     * The dialog cannot be dismissed by back or outside taps; only the agree or disagree buttons
     * close it.
     */
    private void startSecurity() {
        Dialog mDialog = new Dialog(this, R.style.CustomDialog);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        View dialogView = View.inflate(this, R.layout.dialog_activity_sercurity, null);
        TextView tv_sercurity = dialogView.findViewById(R.id.tv_sercurity);
        TextView iv_agree = dialogView.findViewById(R.id.iv_agree);
        TextView iv_disagree = dialogView.findViewById(R.id.iv_disagree);

        SpannableStringBuilder builder = new SpannableStringBuilder(tv_sercurity.getText());
        // Precondition: the layout text must contain both bracketed titles. Each is 6 characters
        // long, including the brackets, so a title found at index 12 is coloured and made
        // clickable over 12 to 18.
        int ForegroundColorSpanIndex = tv_sercurity.getText().toString().indexOf("《用户协议》");
        int ForegroundColorSpanIndex2 = tv_sercurity.getText().toString().indexOf("《隐私政策》");

        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#0C7CD8"));
        builder.setSpan(redSpan, ForegroundColorSpanIndex, ForegroundColorSpanIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan redSpan2 = new ForegroundColorSpan(Color.parseColor("#0C7CD8"));
        builder.setSpan(redSpan2, ForegroundColorSpanIndex2, ForegroundColorSpanIndex2 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not deliver touches to the ClickableSpans
        // set below.
        tv_sercurity.setMovementMethod(LinkMovementMethod.getInstance());

        //用户协议
        TextClick clickableSpan = new TextClick();
        builder.setSpan(clickableSpan, ForegroundColorSpanIndex, ForegroundColorSpanIndex + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //隐私政策
        TextClick2 clickableSpan2 = new TextClick2();
        builder.setSpan(clickableSpan2, ForegroundColorSpanIndex2, ForegroundColorSpanIndex2 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_sercurity.setText(builder);
        // 点击事件背景颜色
        tv_sercurity.setHighlightColor(Color.parseColor("#00ffffff"));


        iv_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disagreeing finishes without saving the flag, so the dialog appears again on the
                // next launch.
                mDialog.dismiss();
                finish();
            }
        });

        iv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // commit writes synchronously, so the consent flag is saved before the app is told
                // consent was given and the flow continues.
                SharedPreferences.Editor editor = SpManager.startWrite(Activity_Splash.this, Constants.SP_NAME);
                editor.putBoolean("no_first_open", true);
                editor.commit();

                YcApp.getInstances().agreeSercurity();
                toDmMain();
            }
        });


        mDialog.setContentView(dialogView);
        mDialog.show();
    }

    /**
     * Opens TwActivity for the user agreement span. updateDrawState only sets the colour and skips
     * the super call, so the link is drawn without the default underline.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(Activity_Splash.this, TwActivity.class);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#0C7CD8"));
        }
    }

    /**
     * Opens the privacy text in Activity_WebView, passing "assets" as the type extra and the page
     * title as the title extra.
     */
    private class TextClick2 extends ClickableSpan {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(Activity_Splash.this, Activity_WebView.class);
            intent.putExtra("type", "assets");
            intent.putExtra("title", "隐私政策");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#0C7CD8"));
        }
    }


    /**
     * Without a uuid the VIP lookup is skipped and the ad config is fetched directly. With a uuid,
     * getUserVip runs first and falls back to getAd itself when the user is not VIP or the lookup
     * fails.
     */
    private void toDmMain() {
        if (Constants.uuid == null || TextUtils.isEmpty(Constants.uuid)) {
            getAd();
        } else {
            getUserVip();
        }
    }

    /**
     * Each switch is only ever turned off here: a value of 0 sets the static flag to false, and
     * any other value leaves its current value. Each unit id is replaced only when the server
     * sends a non-empty one. Every outcome, whether success, parse exception or request failure,
     * ends in toAd.
     */
    private void getAd() {
        //直接请求接口 保存配置
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogK.e("getAd====================");
                new Internet().getAppAD(new Internet.Listener() {
                    @Override
                    public void Success(String data, String msg) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // If the body cannot be parsed or getData() is null, the
                                    // exception is caught below and toAd still runs with whatever
                                    // switches and ids were already set.
                                    AppAdsBean s = new Gson().fromJson(data, AppAdsBean.class);

                                    if (s.getData().getOpenScreen() == 0)
                                        ADUtils.openScreen = false;

                                    if (s.getData().getHomeScreen() == 0)
                                        ADUtils.homeScreen = false;

                                    if (s.getData().getPlayScreen() == 0)
                                        ADUtils.playScreen = false;

                                    if (s.getData().getSkitInformation() == 0)
                                        ADUtils.skitInformation = false;

                                    if (s.getData().getSliceInformation() == 0)
                                        ADUtils.sliceInformation = false;

                                    if (s.getData().getVideoInformation() == 0)
                                        ADUtils.videoInformation = false;

                                    if (s.getData().getDraw() == 0)
                                        ADUtils.draw = false;

                                    if (s.getData().getInspirit() == 0)
                                        ADUtils.inspirit = false;

                                    if (s.getData().getBanner() == 0)
                                        ADUtils.banner = false;


                                    if (!TextUtils.isEmpty(s.getData().getOpenScreenId()))
                                        Taku_ID.openScreen_id = s.getData().getOpenScreenId();

                                    if (!TextUtils.isEmpty(s.getData().getHomeScreenId()))
                                        Taku_ID.homeScreen_id = s.getData().getHomeScreenId();

                                    if (!TextUtils.isEmpty(s.getData().getPlayScreenId()))
                                        Taku_ID.playScreen_id = s.getData().getPlayScreenId();

                                    if (!TextUtils.isEmpty(s.getData().getSkitInformationId()))
                                        Taku_ID.skitInformation_id = s.getData().getSkitInformationId();

                                    if (!TextUtils.isEmpty(s.getData().getSliceInformationId()))
                                        Taku_ID.sliceInformation_id = s.getData().getSliceInformationId();

                                    if (!TextUtils.isEmpty(s.getData().getVideoInformationId()))
                                        Taku_ID.videoInformation_id = s.getData().getVideoInformationId();

                                    if (!TextUtils.isEmpty(s.getData().getDrawId()))
                                        Taku_ID.draw_id = s.getData().getDrawId();

                                    if (!TextUtils.isEmpty(s.getData().getInspiritId()))
                                        Taku_ID.inspirit_id = s.getData().getInspiritId();

                                    if (!TextUtils.isEmpty(s.getData().getBannerId()))
                                        Taku_ID.banner_id = s.getData().getBannerId();

                                    toAd();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    toAd();
                                }

                            }
                        });
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure the message is shown and the launch continues with the
                        // existing ad settings.
                        ToastUtil.showShort(Activity_Splash.this, msg);
                        toAd();
                    }
                });
            }
        });


    }


    /**
     * The first Success argument is the JSON body parsed here. A VIP user goes straight to toAd
     * without fetching ad config; a non-VIP user, a parse error or a request failure clears the
     * no-ad flag and goes through getAd.
     */
    private void getUserVip() {
        //根据用户id 查询用户是否vip
        //直接请求接口 保存配置
        Internet internet = new Internet();
        internet.uservip(new Internet.Listener() {
            @Override
            public void Success(String msg, String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            UserVipBean s = new Gson().fromJson(msg, UserVipBean.class);
                            // Any non-zero isVip counts as a VIP (ad-free) user.
                            if (s.getData().getIsVip() != 0)//是vip 免广用户
                            {
                                Constants.USER_ISVIP_NO_AD = true;
                                //模糊计算vip天数
                                String e = s.getData().getEndTime();
                                if (!TextUtils.isEmpty(e)) {
                                    // USER_ISVIP_DAY keeps its previous value when the end time is
                                    // empty.
                                    Constants.USER_ISVIP_DAY = DateUtils.getVipDay(e);
                                }
                                toAd();
                            } else {
                                Constants.USER_ISVIP_NO_AD = false;
                                getAd();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constants.USER_ISVIP_NO_AD = false;
                            getAd();
                        }

                    }
                });
            }

            @Override
            public void fail(int code, String msg) {
                Constants.USER_ISVIP_NO_AD = false;
                getAd();
            }
        });

    }

    /**
     * Two jobs start together: the TTAdManagerHolder init check (success initialises the drama
     * module, error goes to the main screen) and the splash ad for Taku_ID.openScreen_id, whose
     * success also goes to the main screen. On the VIP path that id was not refreshed by getAd.
     */
    private void toAd() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //请求穿山甲
                TTAdManagerHolder.getAdInitState(new TTAdManagerHolder.AdInitSuccess() {
                    @Override
                    public void success() {
                        YcApp.getInstances().initDrama();//短剧初始化
                    }

                    @Override
                    public void error() {
                        to_main();
                    }
                });
                new AdSplashUtils_Taku(Activity_Splash.this, Taku_ID.openScreen_id, new AdSplashUtils_Taku.Listener() {
                    @Override
                    public void Success() {
                        to_main();
                    }
                }).initSplashAd();
            }
        });

    }

    /**
     * 跳转首页
     */
    private void to_main() {
        // Guards against the second of the two callbacks in toAd.
        if (toMainStarted) {
            return;
        }
        toMainStarted = true;
        // The ad timer is started before leaving, because this is the point where the app moves
        // into normal use.
        startTimerTask();
        // MAIN_TYPE 1 opens Activity_Main; any other value opens MainActivity.
        if (Constants.MAIN_TYPE == 1) {
            startActivity(new Intent(this, Activity_Main.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }

        finish();
    }

    TimerTask task = null;
    /**
     * Period in seconds; schedule multiplies it by 1000, giving 1000 ms between ticks.
     */
    long time = 1;//间隔1秒一次

    /**
     * 开启循环定时器
     */
    public void startTimerTask() {
        // this_time records the start in the units DateUtils.timeStamp returns; the background
        // check below compares against it.
        Constants.this_time = Long.parseLong(DateUtils.timeStamp());
        //实例化定时器
        Timer timer = new Timer();
        // First tick runs immediately, then every second. Each tick hops to the UI thread before
        // reading or writing the shared Constants fields.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each foreground tick pauses the bottom feed ad; its own callback resumes
                        // playback.
                        if (AppUtil.isRunningForeground(Activity_Splash.this)) {
                            //应用存在前台
                            //如果存在底部广告 需要暂停，走回调重新播放的
                            AdFeedUtilsBottom_Taku.pauseAd();
                        }
                        if (AppUtil.isRunningForeground(Activity_Splash.this)) {//应用在前台

                            // In the foreground the countdown drops by one per tick and stops at
                            // 0. For example, from the reset value 60 it reaches 3 after 57
                            // foreground ticks.
                            if (Constants.request_splash_time > 0) {
                                Constants.request_splash_time--;
                            }
                        } else {//应用在后台

                            // The first background tick after a return shows the ad if the
                            // countdown is between 0 and 3, meaning the app spent at least 57
                            // ticks in the foreground. Otherwise the ad is shown only if 55 or
                            // more units have passed since this_time.
                            if ((Constants.request_splash_time >= 0 && Constants.request_splash_time <= 3)) {//开屏时
                                //开屏广告
                                if (!Constants._isShow) {
                                    // _isShow is set before the switch check, so once it is true,
                                    // neither branch starts another AdSplashActivity until it is
                                    // cleared again.
                                    Constants._isShow = true;

                                    ADUtils adUtils = new ADUtils("openScreen", Activity_Splash.this);
                                    // The ad screen opens only when ADUtils approves the
                                    // "openScreen" key.
                                    boolean is_show_tac = adUtils.regexSwitch();

                                    if (is_show_tac) {
                                        Intent intent = new Intent(Activity_Splash.this, AdSplashActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            } else {
                                // Because this_time is refreshed on every background tick, this
                                // gap can only reach 55 on the first background tick after a long
                                // time without one. It cannot build up while the app stays in the
                                // background.
                                if ((Long.parseLong(DateUtils.timeStamp()) - Constants.this_time) >= 55) {
                                    LogK.e("应当开启开屏页");

                                    if (!Constants._isShow) {
                                        Constants._isShow = true;

                                        ADUtils adUtils = new ADUtils("openScreen", Activity_Splash.this);
                                        boolean is_show_tac = adUtils.regexSwitch();

                                        if (is_show_tac) {
                                            Intent intent = new Intent(Activity_Splash.this, AdSplashActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }

                            // Every background tick resets the countdown to 60, so the next return
                            // to the foreground starts a new 60-tick count.
                            Constants.request_splash_time = 60;//进入后台时 重置计时

                            // This test always holds right after the reset, so this_time is
                            // refreshed on every background tick.
                            if (Constants.request_splash_time == 60) {//进入后台时
                                Constants.this_time = Long.parseLong(DateUtils.timeStamp());
                            }
                        }
                    }
                });
            }
        }, 0, time * 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResume = true;
    }


    /**
     * Clears any child views of the container when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        onResume = false;

        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the splash cannot be closed mid-flow; other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
