/*
 * Loads and shows one Taku splash ad, then hands control back once. onCreate starts the SDK and
 * builds the ad. It shows a ready ad at once, or else loads one, and onAdLoaded then shows it. A
 * timeout, no fill or dismissal all lead to jumpToMain, and its jumped flag stops a second
 * hand-over when several of these callbacks fire. onDestroy detaches the listener from the ad.
 */
package com.velvotor.cn.ad.taku;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.velvotor.cn.R;
import com.velvotor.cn.ad.taku.util.SDKUtil;
import com.velvotor.cn.utils.LogK;

/**
 * Shows the splash ad of the placement in the "placementId" extra in splash_ad_container. When
 * the ad ends, fails or times out, the app carries on through AdSplashUtils_Taku.listener and this
 * screen closes.
 */
public class SplashAdShowActivity extends AppCompatActivity implements ATSplashExListener {

    private ATSplashAd splashAd;
    private FrameLayout container;
    /**
     * Per instance, so a fresh screen starts at false, and any callback after the first hand-over
     * returns at once.
     */
    private boolean jumped = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_ad_show);
        container = findViewById(R.id.splash_ad_container);
        String placementId = getIntent().getStringExtra("placementId");
        // The SDK starts before the ad object is built; repeated calls return at once.
        SDKUtil.initSDK(getApplicationContext());
        // 5000 is the fetch timeout in milliseconds. When it passes, onAdLoadTimeout or
        // onAdLoaded(true) leads out to the main screen.
        splashAd = new ATSplashAd(this, placementId, this, 5000);
        // A ready ad was cached by an earlier load and can show without waiting.
        if (splashAd.isAdReady()) {
            splashAd.show(this, container);
        } else {
            splashAd.loadAd();
        }
    }

    /**
     * Hands over once: the listener opens the main screen.
     */
    private void jumpToMain() {
        if (jumped) {
            return;
        }
        jumped = true;
        if (AdSplashUtils_Taku.listener != null) {
            AdSplashUtils_Taku.listener.Success();
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The ad ends by itself or by its skip button; back does not cut it short.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            splashAd.setAdListener(null);
        }
    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        // A load that finished only after the time limit is not shown and leads straight out.
        if (isTimeout) {
            jumpToMain();
        } else if (!isFinishing()) {
            splashAd.show(this, container);
        }
    }

    @Override
    public void onAdLoadTimeout() {
        jumpToMain();
    }

    @Override
    public void onNoAdError(AdError adError) {
        LogK.e("splash onNoAdError " + adError);
        jumpToMain();
    }

    @Override
    public void onAdShow(ATAdInfo adInfo) {
        LogK.e("splash onAdShow");
    }

    @Override
    public void onAdClick(ATAdInfo adInfo) {
        LogK.e("splash onAdClick");
    }

    @Override
    public void onAdDismiss(ATAdInfo adInfo, ATSplashAdExtraInfo extraInfo) {
        // This is the normal end of an ad that was shown.
        jumpToMain();
    }

    @Override
    public void onDeeplinkCallback(ATAdInfo adInfo, boolean isSuccess) {
        LogK.e("splash onDeeplinkCallback " + isSuccess);
    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {
        LogK.e("splash onDownloadConfirm");
    }
}
