/*
 * Loads a native feed ad for a placement and, once the SDK reports it loaded, renders it into an
 * ATNativeView supplied by the caller. show_ad first stores the context, placement, container and
 * optional self-render view in fields. It calls init only when the ADUtils switch check passes,
 * and init creates the ATNative loader on first use, sizes the request and starts it. The load
 * callback calls showNativeAd, which takes the cached NativeAd and destroys the previous one. It
 * then either lets the SDK render a template or fills the self-render layout through
 * bindSelfRenderView, and prepares the ad last. init and showNativeAd both read the fields, so
 * show_ad must run before either of them.
 */
package com.velvotor.cn.ad.taku;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.velvotor.cn.R;
import com.velvotor.cn.ad.ADUtils;
import com.velvotor.cn.ad.UIUtils;
import com.velvotor.cn.ad.taku.view.MutiImageView;
import com.velvotor.cn.utils.LogK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps per-instance state, so one instance drives one container. init reuses the loader built on
 * its first call, so a later show_ad with another placement id still requests through that first
 * loader.
 */
public class AdFeedUtils_Self_Taku {
    private Context mContext;
    private String placementId;
    private ATNative atNative;//信息流对象

    /**
     * Container the ad is rendered into and prepared on; its width also sizes the request in init.
     */
    private ATNativeAdView mATNativeAdView;
    /**
     * The ad currently on screen, kept so that the next showNativeAd can destroy it before taking
     * a new one.
     */
    private NativeAd mNativeAd;
    private View mSelfRenderView;//自渲染控件,来自外部资源添加

    /**
     *
     * 展示信息流广告
     * @param context
     * @param placementId 广告位id
     * @param atNativeAdView
     */
    public void show_ad(Context context, String placementId, ATNativeView atNativeAdView, View selfRenderView){
        this.mContext=context;
        this.placementId=placementId;
        this.mATNativeAdView=atNativeAdView;
        this.mSelfRenderView=selfRenderView;

        // The switch key is fixed here. When the check fails nothing is requested and the
        // container is left as it was.
        if (new ADUtils("GMNativeAd",mContext).regexSwitch()){//检测渠道开关
            init();
        }
    }
    public void init() {

        // The loader and its listener are built once per instance; later init calls only send new
        // requests through the same object.
        if(atNative == null) {
            atNative = new ATNative(mContext, placementId, new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoaded() {
                    LogK.e("onNativeAdLoaded");
                    // Rendering is driven from this callback, so a successful load of this loader
                    // leads straight to showNativeAd.
                    showNativeAd();
                }

                @Override
                public void onNativeAdLoadFail(AdError adError) {
                    // A failed load is only logged; the container keeps whatever it already shows.
                    LogK.e("onNativeAdLoadFail:" + adError.getFullErrorInfo());
                }
            });
        }

        int mWidth;
        // An unmeasured container reports width 0, so the screen width is used instead; for
        // example, on a 1080 px wide screen the request asks for 1080 px.
        if (mATNativeAdView.getWidth() != 0) {
            mWidth = mATNativeAdView.getWidth();
        } else {
            mWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        }
        // Height is a fixed 70 dp converted by UIUtils, independent of the width chosen above.
        int mHeight = UIUtils.dp2px(mContext, 70);

        // The key_width and key_height entries pass the wanted ad size to the SDK as local extras;
        // they are set before makeAdRequest so that this request carries them.
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("key_width", mWidth);
        localMap.put("key_height", mHeight);


        atNative.setLocalExtra(localMap);
        atNative.makeAdRequest();//加载广告，成功后回调onNativeAdLoaded
    }

    /**
     * Fills the self-render layout from the ad material and records in atNativePrepareInfo which
     * views the SDK should bind. Each text or image slot is shown only when the material supplies
     * its content and is hidden otherwise. Shown title, description, icon, CTA and main-image
     * views go into the click list; the logo, source label and close button are registered
     * separately. rootView must contain every id looked up below.
     */
    public void bindSelfRenderView(Context context, ATNativeMaterial atNativeMaterial, View rootView, ATNativePrepareInfo atNativePrepareInfo) {
        // Adds 5 dp of padding on every side; at density 3.0 that is 15 px, because 5*3 + 0.5 =
        // 15.5 is truncated.
        int padding = dip2px(context, 5f);
        rootView.setPadding(padding, padding, padding, padding);
        TextView titleTv = rootView
                .findViewById(R.id.native_ad_title);
        TextView descTv = rootView.findViewById(R.id.native_ad_desc);
        TextView ctaBtn = rootView
                .findViewById(R.id.native_ad_install_btn);
        TextView adFromTV = rootView.findViewById(R.id.native_ad_from);
        FrameLayout adIconView = rootView.findViewById(R.id.native_ad_image);
        FrameLayout mainImageView = rootView.findViewById(R.id.native_ad_content_image_area);
        ATNativeImageView logoImageView = rootView.findViewById(R.id.native_ad_logo);
        View closeButton = rootView.findViewById(R.id.native_ad_close);
        FrameLayout shakeView = rootView.findViewById(R.id.native_ad_shake_view_container);
        FrameLayout slideView = rootView.findViewById(R.id.native_ad_slide_view_container);
        FrameLayout logoLayout = rootView.findViewById(R.id.native_ad_logo_container);

        if (atNativePrepareInfo == null) {
            atNativePrepareInfo = new ATNativePrepareInfo();
        }

        // Collects every slot that was filled so the whole list can be handed to setClickViewList
        // at the end.
        List<View> clickView = new ArrayList<>();

        String title = atNativeMaterial.getTitle();
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
            atNativePrepareInfo.setTitleView(titleTv);
            clickView.add(titleTv);
        } else {
            titleTv.setVisibility(View.GONE);
        }

        String descriptionText = atNativeMaterial.getDescriptionText();
        if (!TextUtils.isEmpty(descriptionText)) {
            descTv.setText(descriptionText);
            descTv.setVisibility(View.VISIBLE);
            atNativePrepareInfo.setDescView(descTv);
            clickView.add(descTv);
        } else {
            descTv.setVisibility(View.GONE);
        }

        View adIconViewFrom = atNativeMaterial.getAdIconView();
        String iconUrl = atNativeMaterial.getIconImageUrl();
        // Old icon children are cleared first because the same root view is rebound for each new
        // ad.
        adIconView.removeAllViews();
        final ATNativeImageView iconImageView = new ATNativeImageView(context);

        // A network-supplied icon view wins over an icon URL. With neither, the slot becomes
        // INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (adIconViewFrom != null) {
            adIconView.addView(adIconViewFrom);
            adIconView.setVisibility(View.VISIBLE);
            atNativePrepareInfo.setIconView(adIconViewFrom);
            clickView.add(adIconViewFrom);
        } else if (!TextUtils.isEmpty(iconUrl)) {
            adIconView.addView(iconImageView);
            iconImageView.setImage(iconUrl);
            adIconView.setVisibility(View.VISIBLE);
            atNativePrepareInfo.setIconView(iconImageView);
            clickView.add(iconImageView);
        } else {
            adIconView.setVisibility(View.INVISIBLE);
        }

        String cta = atNativeMaterial.getCallToActionText();
        if (!TextUtils.isEmpty(cta)) {
            ctaBtn.setText(cta);
            ctaBtn.setVisibility(View.VISIBLE);
            atNativePrepareInfo.setCtaView(ctaBtn);
            clickView.add(ctaBtn);
        } else {
            ctaBtn.setVisibility(View.GONE);
        }

        View mediaView = atNativeMaterial.getAdMediaView(mainImageView);
        List<String> imageUrlList = atNativeMaterial.getImageUrlList();
        int mainHeight = atNativeMaterial.getMainImageHeight();
        int mainWidth = atNativeMaterial.getMainImageWidth();
        // Media width is the screen width minus 10 dp, which matches the 5 dp root padding on each
        // side.
        int mediaWidth = context.getResources().getDisplayMetrics().widthPixels - dip2px(context, 10f);
        FrameLayout.LayoutParams mediaViewLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // A landscape image keeps its aspect ratio: mediaWidth 1050 and a 1280x720 image give a
        // height of 1050*720/1280 = 590. Square, portrait or unknown sizes fall back to a 1024:600
        // box, for example 1050*600/1024 = 615.
        if (mainWidth > 0 && mainHeight > 0 && mainWidth > mainHeight) {
            int mediaViewPicWidth = mediaWidth;
            int mediaViewPicHeight = mediaWidth * mainHeight / mainWidth;

            mediaViewLP.width = mediaViewPicWidth;
            mediaViewLP.height = mediaViewPicHeight;
        } else {
            mediaViewLP.width = FrameLayout.LayoutParams.MATCH_PARENT;
            mediaViewLP.height = mediaWidth * 600 / 1024;
        }

        mainImageView.removeAllViews();
        if (mediaView != null) {
            // addView throws if the view already has a parent, so the media view is detached from
            // any earlier one first.
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }

            mediaViewLP.gravity = Gravity.CENTER;
            mediaView.setLayoutParams(mediaViewLP);

            mainImageView.addView(mediaView, mediaViewLP);
            mainImageView.setVisibility(View.VISIBLE);
        } else {
            // More than one image URL goes to MutiImageView along with the material's reported
            // size; exactly one URL falls through to the single-image path.
            if (imageUrlList != null && imageUrlList.size() > 1) {
                MutiImageView mutiImageView = new MutiImageView(context);
                mutiImageView.setImageList(imageUrlList, mainWidth, mainHeight);
                atNativePrepareInfo.setMainImageView(mutiImageView);

                mainImageView.addView(mutiImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                clickView.add(mutiImageView);
                mainImageView.setVisibility(View.VISIBLE);
            } else {
                if (!TextUtils.isEmpty(atNativeMaterial.getMainImageUrl())) {
                    ATNativeImageView imageView = new ATNativeImageView(context);
                    imageView.setImage(atNativeMaterial.getMainImageUrl());

                    imageView.setLayoutParams(mediaViewLP);
                    mainImageView.addView(imageView, mediaViewLP);

                    atNativePrepareInfo.setMainImageView(imageView);
                    clickView.add(imageView);
                    mainImageView.setVisibility(View.VISIBLE);
                } else {
                    // With no media view, no image list and no main URL, the whole image area is
                    // collapsed.
                    mainImageView.removeAllViews();
                    mainImageView.setVisibility(View.GONE);
                }
            }
        }

        // A network logo view replaces the logo image entirely. Otherwise the choice-icon URL is
        // tried before the bitmap from getAdLogo.
        View logoView = atNativeMaterial.getAdLogoView();
        if (logoView != null) {
            logoLayout.setVisibility(View.VISIBLE);
            logoLayout.removeAllViews();
            logoLayout.addView(logoView);
        } else {
            logoLayout.setVisibility(View.GONE);
            String choiceUrl = atNativeMaterial.getAdChoiceIconUrl();
            Bitmap localBitmap = atNativeMaterial.getAdLogo();

            if (!TextUtils.isEmpty(choiceUrl)) {
                logoImageView.setImage(choiceUrl);
                logoImageView.setVisibility(View.VISIBLE);
                atNativePrepareInfo.setAdLogoView(logoImageView);
            } else if (localBitmap != null) {
                logoImageView.setImageBitmap(localBitmap);

                logoImageView.setVisibility(View.VISIBLE);
                atNativePrepareInfo.setAdLogoView(logoImageView);
            } else {
                // The bitmap is cleared so that a logo from a previously bound ad does not stay on
                // screen.
                logoImageView.setImageBitmap(null);
                logoImageView.setVisibility(View.GONE);
            }
        }

        // The choice view is requested at 40x10 dp in the bottom-right corner, which is 120x30 px
        // at density 3.0.
        FrameLayout.LayoutParams adChoiceLayoutParams = new FrameLayout.LayoutParams(dip2px(context, 40f), dip2px(context, 10f));
        adChoiceLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        atNativePrepareInfo.setChoiceViewLayoutParams(adChoiceLayoutParams);

        String adFrom = atNativeMaterial.getAdFrom();
        if(!TextUtils.isEmpty(adFrom)) {
            adFromTV.setText(adFrom);
            adFromTV.setVisibility(View.VISIBLE);
        } else {
            adFromTV.setVisibility(View.GONE);
        }
        // The source label and the close button are registered even when the label is hidden.
        atNativePrepareInfo.setAdFromView(adFromTV);
        atNativePrepareInfo.setCloseView(closeButton);
        atNativePrepareInfo.setClickViewList(clickView);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 5 dp at density 2.75 gives
     * 13.75 + 0.5 = 14.25, so the result is 14.
     */
    public int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dipValue * scale + 0.5F);
    }

    /**
     * Renders the ad that was just loaded. It returns without doing anything if there is no loader
     * or no ready ad. Otherwise it inflates the default layout when the caller gave no self-render
     * view, swaps in the new NativeAd with its event listener, and renders it. prepare comes last
     * on the container.
     */
    public void showNativeAd() {

        ATNative.entryAdScenario("your Native placementID","your scenarioID");

        // 判断是否有原生广告缓存
        if(atNative == null) {
            return;
        }
        // getNativeAd below relies on this check; without a ready ad there is nothing to render.
        if(!atNative.checkAdStatus().isReady()) {
            return;
        }


        // 获取原生素材渲染界面
        if(mSelfRenderView == null){
            // Inflated with no parent so it can be handed to renderAdContainer below.
            mSelfRenderView = LayoutInflater.from(mContext).inflate(R.layout.layout_native_self, null, false);
        }
        // 获取原生
        NativeAd nativeAd = atNative.getNativeAd();
        // A null ad from the loader leaves the current ad and the container unchanged.
        if (nativeAd != null) {
            if (mNativeAd != null) {//如果上次的对象没释放则释放
                mNativeAd.destory();
            }
            mNativeAd = nativeAd;

            //设置事件监听器
            nativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo atAdInfo) {
                    LogK.e("native ad onAdImpressed:\n" + atAdInfo.toString());
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo atAdInfo) {
                    LogK.e("native ad onAdClicked:\n" + atAdInfo.toString());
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
                public void onAdVideoProgress(ATNativeAdView view, int i) {

                }

            });

            // Stays null for template ads, so prepare gets no view info in that branch.
            ATNativePrepareInfo nativePrepareInfo = null;
            //模版渲染方式
            if (mNativeAd.isNativeExpress()) {
                mNativeAd.renderAdContainer(mATNativeAdView, null);
                //自渲染方式
            } else {
                nativePrepareInfo = new ATNativePrepareInfo();
                ATNativeMaterial atNativeMaterial = mNativeAd.getAdMaterial();

                // 自定义渲染方法，添加渲染视图到广告容器
                bindSelfRenderView(mContext, atNativeMaterial, mSelfRenderView, nativePrepareInfo);
                mNativeAd.renderAdContainer(mATNativeAdView, mSelfRenderView);
            }
            // prepare runs after rendering in both branches; for self-render ads it receives the
            // info filled by bindSelfRenderView.
            mNativeAd.prepare(mATNativeAdView, nativePrepareInfo);
        }
    }


}
