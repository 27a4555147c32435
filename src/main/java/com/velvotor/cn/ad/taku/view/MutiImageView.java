package com.velvotor.cn.ad.taku.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.anythink.nativead.api.ATNativeImageView;

import java.util.List;

/**
 * Several ad images in one row, equal widths with a small gap. Each image keeps the ad's main
 * image ratio (4:3 when the ad gives no size).
 */
public class MutiImageView extends LinearLayout {

    public MutiImageView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void setImageList(List<String> urls, int mainWidth, int mainHeight) {
        removeAllViews();
        if (urls == null || urls.isEmpty()) {
            return;
        }
        int count = urls.size();
        int gap = (int) (getResources().getDisplayMetrics().density * 2 + 0.5f);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int itemWidth = (screenWidth - gap * (count - 1)) / count;
        int itemHeight = mainWidth > 0 && mainHeight > 0 ? itemWidth * mainHeight / mainWidth : itemWidth * 3 / 4;
        for (int i = 0; i < count; i++) {
            ATNativeImageView image = new ATNativeImageView(getContext());
            image.setImage(urls.get(i));
            LayoutParams lp = new LayoutParams(0, itemHeight, 1f);
            if (i > 0) {
                lp.leftMargin = gap;
            }
            addView(image, lp);
        }
    }
}
