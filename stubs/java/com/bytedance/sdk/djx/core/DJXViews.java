/** Part of the stand-in for the DJX short-drama content SDK (not the vendor's code): small view builders shared by the widgets. */
package com.bytedance.sdk.djx.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

final class DJXViews {
    private DJXViews() {
    }

    static int dp(Context c, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics()));
    }

    static TextView text(Context c, float sp, int color, boolean bold) {
        TextView t = new TextView(c);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(color);
        if (bold) {
            t.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return t;
    }

    /** A rounded translucent text button. */
    static TextView button(Context c, String label) {
        TextView b = text(c, 14, Color.WHITE, false);
        b.setText(label);
        b.setGravity(Gravity.CENTER);
        int h = dp(c, 12);
        int v = dp(c, 8);
        b.setPadding(h, v, h, v);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x66000000);
        bg.setCornerRadius(dp(c, 18));
        b.setBackground(bg);
        b.setClickable(true);
        return b;
    }

    static void addBelow(LinearLayout parent, View child, int margin) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = margin;
        parent.addView(child, lp);
    }

    static void addBeside(LinearLayout parent, View child, int margin) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = margin;
        parent.addView(child, lp);
    }

    /** Puts a view the app gave into layer, taking it from any former parent. */
    static void place(ViewGroup layer, View v) {
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        layer.addView(v);
    }

    static String clock(long ms) {
        long s = Math.max(0, ms) / 1000;
        return String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60);
    }

    static String speed(float speed) {
        return String.format(Locale.ROOT, "%.2f", speed).replaceAll("0+$", "").replaceAll("\\.$", ".0") + "x";
    }

    /** A dark background tint for a drama, so pages of different dramas look apart. */
    static int tint(long dramaId) {
        float hue = (float) (Math.abs(dramaId * 47) % 360);
        return Color.HSVToColor(new float[]{hue, 0.45f, 0.28f});
    }
}
