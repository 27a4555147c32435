package com.velvotor.cn.ad.taku.imp;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNativeAdCustomRender;
import com.anythink.core.api.ATNativeAdInfo;
import com.velvotor.cn.utils.LogK;

/**
 * Custom rendering of a native ad the mediation serves into a splash or interstitial slot. The
 * app has no own layout for that slot, so it keeps the SDK's default rendering (null).
 */
public class NativeAdCustomRender implements ATNativeAdCustomRender {

    public NativeAdCustomRender(Context context) {
    }

    @Override
    public View getMediationViewFromNativeAd(ATNativeAdInfo nativeAdInfo, ATAdInfo adInfo) {
        LogK.e("getMediationViewFromNativeAd " + adInfo);
        return null;
    }
}
