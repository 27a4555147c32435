/*
 * Runs a full-screen splash that shows the app's splash image as its background and at once starts
 * a Taku splash ad for the open-screen placement. The ad helper's Success callback is the only
 * path here that finishes the activity. The shared Constants._isShow flag stays true from the ad
 * request until that callback.
 */
package com.velvotor.cn.ad.csjad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.velvotor.cn.R;
import com.velvotor.cn.ad.csjad.AdSplashUtils;
import com.velvotor.cn.ad.taku.AdSplashUtils_Taku;
import com.velvotor.cn.ad.taku.Taku_ID;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.utils.LogK;

public class AdSplashActivity extends Activity {

    FrameLayout mSplashContainer;
    AdSplashUtils mAdSplashManager;
    ImageView ivSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //透明状态栏
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mSplashContainer = this.findViewById(R.id.frameLayout);
        ivSplash=findViewById(R.id.iv_splash);
        ivSplash.setBackgroundResource(YcApp.getInstances().getAppSplash());
        initData();
    }

    protected void initData() {
        // Set before the ad helper is created, so other code reading the flag sees the splash as
        // active; only the Success callback below resets it to false.
        Constants._isShow=true;
        AdSplashUtils_Taku splashUtils = new AdSplashUtils_Taku(this, Taku_ID.openScreen_id, new AdSplashUtils_Taku.Listener() {
            @Override
            public void Success() {
                LogK.e("Success1");
                finish();
                Constants._isShow=false;
            }
        });
        splashUtils.initSplashAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAdSplashManager != null) {
            mAdSplashManager.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Back is consumed, so the user cannot leave the splash; only the ad callback's finish()
        // closes it.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
