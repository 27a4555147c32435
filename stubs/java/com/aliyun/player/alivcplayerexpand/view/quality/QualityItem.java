/**
 * Stand-in for the Aliyun player UI module's QualityItem
 * (com.aliyun.player.alivcplayerexpand.view.quality), written from the app's callers (not the
 * vendor's code): the display name of a quality. The stand-in names a quality by its own text,
 * and an empty one "自动".
 */
package com.aliyun.player.alivcplayerexpand.view.quality;

import android.content.Context;
import android.text.TextUtils;

public class QualityItem {

    private final String name;

    private QualityItem(String name) {
        this.name = name;
    }

    public static QualityItem getItem(Context context, String quality, boolean mtsSource) {
        return new QualityItem(TextUtils.isEmpty(quality) ? "自动" : quality);
    }

    public String getName() {
        return name;
    }
}
