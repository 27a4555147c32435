/*
 * Binds a Taku native ad's material into the player's bottom banner and tells the SDK which view
 * shows which asset. SelfRenderViewUtil.bindText sets or hides each text, and each shown view is
 * registered on prepareInfo and added to the click list. For the icon, the SDK's own view is
 * preferred over an image loaded from the icon URL. At the end the click lists are set, and the
 * banner area is shown or hidden.
 */
package com.velvotor.cn.ad.taku.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.velvotor.cn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the slim self-render banner at the bottom of the drama player (the include
 * native_selfrender_view): icon, title, description and call to action, registered on the prepare
 * info. The banner area rl_at_view shows only when the ad has a title or a description.
 */
public class SelfRenderViewUtil_Bottom {

    public static void bindSelfRenderView(Context context, ATNativeMaterial material, View rootView, ATNativePrepareInfo prepareInfo, RelativeLayout rl_at_view) {
        TextView titleTv = rootView.findViewById(R.id.native_ad_title);
        TextView descTv = rootView.findViewById(R.id.native_ad_desc);
        TextView ctaBtn = rootView.findViewById(R.id.native_ad_install_btn);
        FrameLayout iconArea = rootView.findViewById(R.id.native_ad_image);
        View closeButton = rootView.findViewById(R.id.native_ad_close);

        // A null prepareInfo gets a local one so the registration calls below have a target.
        if (prepareInfo == null) {
            prepareInfo = new ATNativePrepareInfo();
        }
        List<View> clickViews = new ArrayList<>();

        SelfRenderViewUtil.bindText(titleTv, material.getTitle(), clickViews);
        // The view's visibility after bindText tells whether the title had text; only a shown
        // title is registered.
        if (titleTv != null && titleTv.getVisibility() == View.VISIBLE) {
            prepareInfo.setTitleView(titleTv);
        }
        SelfRenderViewUtil.bindText(descTv, material.getDescriptionText(), clickViews);
        if (descTv != null && descTv.getVisibility() == View.VISIBLE) {
            prepareInfo.setDescView(descTv);
        }
        SelfRenderViewUtil.bindText(ctaBtn, material.getCallToActionText(), clickViews);
        if (ctaBtn != null && ctaBtn.getVisibility() == View.VISIBLE) {
            prepareInfo.setCtaView(ctaBtn);
        }

        // removeAllViews clears the icon left by the previous ad when the banner is reused.
        if (iconArea != null) {
            iconArea.removeAllViews();
            View sdkIcon = material.getAdIconView();
            if (sdkIcon != null) {
                // The SDK's icon view may still be in an earlier parent, and addView throws on a
                // view that has one, so it is detached first.
                SelfRenderViewUtil.detach(sdkIcon);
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
                iconArea.setVisibility(View.GONE);
            }
        }
        if (closeButton != null) {
            // The close view is registered but kept out of clickViews.
            prepareInfo.setCloseView(closeButton);
        }
        prepareInfo.setClickViewList(clickViews);
        // Only the extended prepare info has a creative-click list, and in it the call to action
        // is the only entry. For example, a banner with a title and a button gets clickViews
        // [title, button] and creative [button].
        if (prepareInfo instanceof ATNativePrepareExInfo) {
            List<View> creative = new ArrayList<>();
            if (ctaBtn != null && ctaBtn.getVisibility() == View.VISIBLE) {
                creative.add(ctaBtn);
            }
            ((ATNativePrepareExInfo) prepareInfo).setCreativeClickViewList(creative);
        }

        if (rl_at_view != null) {
            // This is decided from the material, not from the views, so an ad with only
            // call-to-action text still hides the banner.
            boolean hasContent = !TextUtils.isEmpty(material.getTitle()) || !TextUtils.isEmpty(material.getDescriptionText());
            rl_at_view.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        }
    }
}
