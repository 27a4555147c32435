/*
 * Requests a Taku native "draw" ad sized to the screen and renders it into a caller-supplied
 * ATNativeAdView. show stores the context, placement and container, and only requests an ad when
 * ADUtils' regexSwitch for "draw" passes. The load callback calls showNativeAd, which replaces any
 * previous NativeAd. It renders template ads directly, while self-rendered ads are drawn through a
 * layout filled by bindSelfRenderView. The inflated self-render layout is created once and reused
 * for later ads, so binding must reset whatever a previous ad left in it.
 */
package com.velvotor.cn.ad.taku;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.velvotor.cn.R;
import com.velvotor.cn.ad.ADUtils;
import com.velvotor.cn.ad.UIUtils;
import com.velvotor.cn.ad.taku.util.SelfRenderViewUtil;
import com.velvotor.cn.utils.LogK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdDrawUtils_Taku {
    private ATNative mATNative;
    private View mSelfRenderView;
    private String placementId;
    private Context mContext;
    private ATNativeAdView mATNativeAdView;
    private NativeAd mNativeAd;

    /**
     * The container passed here is the one later rendered into, so it must stay attached until the
     * ad loads.
     */
    public void show(Context mContext, String placementId, ATNativeAdView mATNativeAdView) {
        this.mContext = mContext;
        this.placementId = placementId;
        this.mATNativeAdView = mATNativeAdView;
        if (new ADUtils("draw", mContext).regexSwitch()) {
            initDrawAdRequest();
        }
    }

    /**
     * Fills the reused layout from the ad material: text fields are shown only when non-empty. For
     * the main area, a media view takes priority over the main image URL, and the area is hidden
     * if neither exists.
     */
    public void bindSelfRenderView(ATNativeMaterial material, View selfRenderView, ATNativePrepareInfo prepareInfo) {
        FrameLayout mainImageArea = selfRenderView.findViewById(R.id.native_draw_main_image_area);
        ATNativeImageView iconImageView = selfRenderView.findViewById(R.id.icon_view);
        TextView title = selfRenderView.findViewById(com.shayu.juchang.R.id.tv_title);
        TextView desc = selfRenderView.findViewById(R.id.tv_desc);
        Button creative = selfRenderView.findViewById(R.id.button_creative);
        // Clearing first removes media left by a previously bound ad in the reused layout.
        mainImageArea.removeAllViews();

        List<View> clickViewList = new ArrayList<>();

        // Non-null only for ads that supply their own media view; null falls through to the main
        // image URL below.
        View videoView = material.getAdMediaView(mainImageArea);

        if (!TextUtils.isEmpty(material.getIconImageUrl())) {
            iconImageView.setImage(material.getIconImageUrl());
        } else {
            iconImageView.setImageBitmap(null);
        }

        if (!TextUtils.isEmpty(material.getTitle())) {
            title.setText(material.getTitle());
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(material.getDescriptionText())) {
            desc.setText(material.getDescriptionText());
            desc.setVisibility(View.VISIBLE);
        } else {
            desc.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(material.getCallToActionText())) {
            creative.setText(material.getCallToActionText());
            creative.setVisibility(View.VISIBLE);
        } else {
            creative.setVisibility(View.GONE);
        }
        // Title, description and button are registered as click targets even when hidden because
        // their text was empty.
        clickViewList.add(title);
        clickViewList.add(desc);
        clickViewList.add(creative);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        if (videoView != null) {
            // A View can have only one parent, so the media view is detached first; adding it
            // while still attached elsewhere would throw.
            if (videoView.getParent() != null) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            lp.gravity = Gravity.CENTER;
            videoView.setLayoutParams(lp);
            mainImageArea.addView(videoView, lp);
            mainImageArea.setVisibility(View.VISIBLE);
        } else {
            // The image view is also handed to prepareInfo as the main image so the SDK can track
            // it; with no URL, the area is emptied and hidden.
            if (!TextUtils.isEmpty(material.getMainImageUrl())) {
                ATNativeImageView imageView = new ATNativeImageView(mContext);
                imageView.setImage(material.getMainImageUrl());
                prepareInfo.setMainImageView(imageView);
                mainImageArea.addView(imageView, lp);
                mainImageArea.setVisibility(View.VISIBLE);
            } else {
                mainImageArea.removeAllViews();
                mainImageArea.setVisibility(View.GONE);
            }
        }

        // 添加点击区域
        prepareInfo.setClickViewList(clickViewList);
        // 设置创意点击区域（空列表）
        if (prepareInfo instanceof ATNativePrepareExInfo) {
            // An explicitly empty list is set, so no view is registered as a creative click
            // target.
            ArrayList<View> creativeList = new ArrayList<>();
            ((ATNativePrepareExInfo) prepareInfo).setCreativeClickViewList(creativeList);
        }

        // 自定义AdChoice视图的大小和位置
        FrameLayout.LayoutParams imageParam = new FrameLayout.LayoutParams(SelfRenderViewUtil.dip2px(mContext, 30), FrameLayout.LayoutParams.WRAP_CONTENT);
        // The AdChoice badge is 30dp wide and sits bottom-right, inset 7dp from the bottom and
        // 12dp from the right.
        imageParam.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        imageParam.bottomMargin = SelfRenderViewUtil.dip2px(mContext, 7);
        imageParam.rightMargin = SelfRenderViewUtil.dip2px(mContext, 12);
        prepareInfo.setChoiceViewLayoutParams(imageParam);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 30dp at density 2.75 gives 82.5
     * + 0.5 = 83.0, so 83.
     */
    public int dip2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    //draw
    private void initDrawAdRequest() {
        // The listener starts rendering as soon as loading succeeds; a failed load is only logged
        // and never retried.
        mATNative = new ATNative(mContext, placementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {//load成功后，回调方法
                LogK.e("onNativeAdLoaded");
                showNativeAd();
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                LogK.e("onNativeAdLoadFail, " + adError.getFullErrorInfo());
            }

        });

        Map<String, Object> mMap = new HashMap<>();
        int mWidth = mContext.getResources().getDisplayMetrics().widthPixels;//实时获取当前屏幕的宽（竖屏宽度）
        //获取当前屏幕的高（竖屏高度），再加上70dp作为广告的高度
        int mHeight = mContext.getResources().getDisplayMetrics().heightPixels - -UIUtils.dp2px(mContext, 70);
        // The double minus adds the converted 70dp to the screen height. For example, if the 70dp
        // value converts to 210 pixels, a 2400-pixel-tall screen gives a requested height of 2610.
        mMap.put("key_width", mWidth);
        mMap.put("key_height", mHeight);
        mATNative.setLocalExtra(mMap);
        // The request starts only after the size extras are set, so it carries them.
        mATNative.makeAdRequest();
    }

    /**
     * Returns silently when no request was made or the ad is not ready, which leaves the container
     * unchanged.
     */
    public void showNativeAd() {
        ATNative.entryAdScenario("your Native placementID", "your scenarioID");
        if (mATNative == null) {
            return;
        }
        //检查广告是否已就绪
        if (!mATNative.checkAdStatus().isReady()) {
            return;
        }
        // Inflated without a parent only on first use; later ads reuse the same view tree.
        if (mSelfRenderView == null) {
            mSelfRenderView = LayoutInflater.from(mContext).inflate(R.layout.native_draw_ad_item, null, false);
        }
        //获取广告对象
        NativeAd nativeAd = mATNative.getNativeAd();
        if (nativeAd != null) {
            // The previous ad is destroyed before the field is replaced, so only one NativeAd is
            // held at a time.
            if (mNativeAd != null) {
                mNativeAd.destory();
            }
            mNativeAd = nativeAd;
            //build native event listener
            nativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                    LogK.e("native ad onAdImpressed:\n" + entity.toString());
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                    LogK.e("native ad onAdClicked:\n" + entity.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {
                    LogK.e("native ad onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                    LogK.e("native ad onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {

                }
            });
            // Stays null for template ads, which are rendered without a custom layout, so prepare
            // below then receives null. For self-rendered ads, prepare receives whatever the
            // binding filled in.
            ATNativePrepareInfo mATNativePrepareInfo = null;
            // 模板渲染广告
            if (nativeAd.isNativeExpress()) {
                LogK.e("模板渲染、Draw广告");
                mNativeAd.renderAdContainer(mATNativeAdView, null);
            } else {
                LogK.e("自渲染、Draw广告");
                // Any exception in binding or rendering is printed and swallowed, and prepare
                // still runs afterwards.
                try {
                    mATNativePrepareInfo = new ATNativePrepareInfo();
                    bindSelfRenderView(mNativeAd.getAdMaterial(), mSelfRenderView, mATNativePrepareInfo);
                    mNativeAd.renderAdContainer(mATNativeAdView, mSelfRenderView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //prepare all create view。
            mNativeAd.prepare(mATNativeAdView, mATNativePrepareInfo);
        }
    }
}
