package com.velvotor.cn.ad.taku.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.velvotor.cn.R;
import com.velvotor.cn.ad.taku.view.MutiImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the self-render card (layout_native_self) from a native ad's material and registers its
 * views on the prepare info: title, description, icon, call to action, main image, logo, source
 * and close. Parts without content are hidden and not clickable.
 */
public class SelfRenderViewUtil {

    public static void bindSelfRenderView(Context context, ATNativeMaterial material, View rootView, ATNativePrepareInfo prepareInfo) {
        int padding = dip2px(context, 5);
        rootView.setPadding(padding, padding, padding, padding);
        TextView titleTv = rootView.findViewById(R.id.native_ad_title);
        TextView descTv = rootView.findViewById(R.id.native_ad_desc);
        TextView ctaBtn = rootView.findViewById(R.id.native_ad_install_btn);
        TextView adFromTv = rootView.findViewById(R.id.native_ad_from);
        FrameLayout iconArea = rootView.findViewById(R.id.native_ad_image);
        FrameLayout mainImageArea = rootView.findViewById(R.id.native_ad_content_image_area);
        ImageView logoImageView = rootView.findViewById(R.id.native_ad_logo);
        View closeButton = rootView.findViewById(R.id.native_ad_close);
        FrameLayout logoLayout = rootView.findViewById(R.id.native_ad_logo_container);

        if (prepareInfo == null) {
            prepareInfo = new ATNativePrepareInfo();
        }
        List<View> clickViews = new ArrayList<>();

        bindText(titleTv, material.getTitle(), clickViews);
        if (titleTv != null && titleTv.getVisibility() == View.VISIBLE) {
            prepareInfo.setTitleView(titleTv);
        }
        bindText(descTv, material.getDescriptionText(), clickViews);
        if (descTv != null && descTv.getVisibility() == View.VISIBLE) {
            prepareInfo.setDescView(descTv);
        }
        bindText(ctaBtn, material.getCallToActionText(), clickViews);
        if (ctaBtn != null && ctaBtn.getVisibility() == View.VISIBLE) {
            prepareInfo.setCtaView(ctaBtn);
        }

        if (iconArea != null) {
            iconArea.removeAllViews();
            View sdkIcon = material.getAdIconView();
            if (sdkIcon != null) {
                detach(sdkIcon);
                iconArea.addView(sdkIcon);
                iconArea.setVisibility(View.VISIBLE);
                prepareInfo.setIconView(sdkIcon);
                clickViews.add(sdkIcon);
            } else if (!TextUtils.isEmpty(material.getIconImageUrl())) {
                ATNativeImageView icon = new ATNativeImageView(context);
                icon.setImage(material.getIconImageUrl());
                iconArea.addView(icon);
                iconArea.setVisibility(View.VISIBLE);
                prepareInfo.setIconView(icon);
                clickViews.add(icon);
            } else {
                iconArea.setVisibility(View.INVISIBLE);
            }
        }

        if (mainImageArea != null) {
            bindMainImage(context, material, mainImageArea, prepareInfo, clickViews);
        }

        View sdkLogo = material.getAdLogoView();
        if (sdkLogo != null && logoLayout != null) {
            detach(sdkLogo);
            logoLayout.removeAllViews();
            logoLayout.addView(sdkLogo);
            logoLayout.setVisibility(View.VISIBLE);
        } else {
            if (logoLayout != null) {
                logoLayout.setVisibility(View.GONE);
            }
            if (logoImageView != null) {
                String choiceUrl = material.getAdChoiceIconUrl();
                Bitmap logo = material.getAdLogo();
                if (!TextUtils.isEmpty(choiceUrl) && logoImageView instanceof ATNativeImageView) {
                    ((ATNativeImageView) logoImageView).setImage(choiceUrl);
                    logoImageView.setVisibility(View.VISIBLE);
                    prepareInfo.setAdLogoView(logoImageView);
                } else if (logo != null) {
                    logoImageView.setImageBitmap(logo);
                    logoImageView.setVisibility(View.VISIBLE);
                    prepareInfo.setAdLogoView(logoImageView);
                } else {
                    logoImageView.setVisibility(View.GONE);
                }
            }
        }

        FrameLayout.LayoutParams choiceParams = new FrameLayout.LayoutParams(dip2px(context, 40), dip2px(context, 10));
        choiceParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        prepareInfo.setChoiceViewLayoutParams(choiceParams);

        if (adFromTv != null) {
            String adFrom = material.getAdFrom();
            adFromTv.setText(adFrom);
            adFromTv.setVisibility(TextUtils.isEmpty(adFrom) ? View.GONE : View.VISIBLE);
            prepareInfo.setAdFromView(adFromTv);
        }
        if (closeButton != null) {
            prepareInfo.setCloseView(closeButton);
        }
        prepareInfo.setClickViewList(clickViews);
        if (prepareInfo instanceof ATNativePrepareExInfo) {
            // Only the call to action counts as the "creative" click (download/open).
            List<View> creative = new ArrayList<>();
            if (ctaBtn != null && ctaBtn.getVisibility() == View.VISIBLE) {
                creative.add(ctaBtn);
            }
            ((ATNativePrepareExInfo) prepareInfo).setCreativeClickViewList(creative);
        }
    }

    /**
     * Rounds to the nearest pixel: 5dp at density 2.75 gives 14.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    static void bindText(TextView view, String text, List<View> clickViews) {
        if (view == null) {
            return;
        }
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
            clickViews.add(view);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The SDK's media view, else several images side by side, else the main image URL; sized to
     * the screen width less 10dp, keeping a landscape image's ratio and 1024:600 otherwise.
     */
    static void bindMainImage(Context context, ATNativeMaterial material, FrameLayout area, ATNativePrepareInfo prepareInfo, List<View> clickViews) {
        int width = context.getResources().getDisplayMetrics().widthPixels - dip2px(context, 10);
        int mainWidth = material.getMainImageWidth();
        int mainHeight = material.getMainImageHeight();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2);
        if (mainWidth > 0 && mainHeight > 0 && mainWidth > mainHeight) {
            lp.width = width;
            lp.height = width * mainHeight / mainWidth;
        } else {
            lp.height = width * 600 / 1024;
        }
        lp.gravity = Gravity.CENTER;
        area.removeAllViews();
        View mediaView = material.getAdMediaView(area);
        List<String> imageUrls = material.getImageUrlList();
        if (mediaView != null) {
            detach(mediaView);
            area.addView(mediaView, lp);
            area.setVisibility(View.VISIBLE);
        } else if (imageUrls != null && imageUrls.size() > 1) {
            MutiImageView images = new MutiImageView(context);
            images.setImageList(imageUrls, mainWidth, mainHeight);
            area.addView(images, new FrameLayout.LayoutParams(-1, -2));
            prepareInfo.setMainImageView(images);
            clickViews.add(images);
            area.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(material.getMainImageUrl())) {
            ATNativeImageView image = new ATNativeImageView(context);
            image.setImage(material.getMainImageUrl());
            area.addView(image, lp);
            prepareInfo.setMainImageView(image);
            clickViews.add(image);
            area.setVisibility(View.VISIBLE);
        } else {
            area.setVisibility(View.GONE);
        }
    }

    static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
