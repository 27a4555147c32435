package com.velvotor.cn.ad.taku.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.velvotor.cn.ad.taku.AdFeedUtils_Self_Taku;

import java.util.List;

/**
 * The self-render card (layout_native_self) for the ad code that has no AdFeedUtils_Self_Taku of its own:
 * the binding and dip2px are that class's, which fills the same card.
 */
public class SelfRenderViewUtil {

    public static void bindSelfRenderView(Context context, ATNativeMaterial material, View rootView, ATNativePrepareInfo prepareInfo) {
        new AdFeedUtils_Self_Taku().bindSelfRenderView(context, material, rootView, prepareInfo);
    }

    public static int dip2px(Context context, float dipValue) {
        return new AdFeedUtils_Self_Taku().dip2px(context, dipValue);
    }

    /** Shows the text and makes it clickable, or hides the view when there is none. */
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

    static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
