/*
 * Builds a two-line clickable row inside a vertical LinearLayout: a larger dark title above a
 * smaller grey description, both created in code. Each constructor passes its arguments down to
 * the three-argument one. That constructor builds the two TextViews first, then reads the XML
 * attributes, and passes them through setTitle and setDesc so that the empty-description rule
 * holds from the first layout pass.
 */
package com.velvotor.cn.csj_dj.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvotor.cn.R;

/**
 * A labelled menu row of frag_main_more: a title with a short description under it, taken from
 * the itemTitle and itemDesc attributes. The whole row is clickable.
 */
public class ItemButton extends LinearLayout {

    /**
     * Both TextViews are created once in the constructor and reused by the setters, so setTitle
     * and setDesc change text in place.
     */
    private final TextView tvTitle;
    private final TextView tvDesc;

    public ItemButton(Context context) {
        // A null AttributeSet skips attribute reading, so a row built in code starts with empty
        // text and its description hidden.
        this(context, null);
    }

    public ItemButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Clickable and focusable on the container itself, so taps and focus go to the whole row
        // and not only to the text.
        setClickable(true);
        setFocusable(true);
        // The super constructor has already applied any android:background from XML, so white is
        // only the fallback when none was given.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // 16dp converted to pixels for this screen: at density 3.0 that is 48 px, and the cast
        // truncates any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        // Only the left and right padding are replaced; top and bottom keep whatever the XML set.
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTitle.setTextColor(Color.parseColor("#222222"));
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvDesc = new TextView(context);
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvDesc.setTextColor(Color.parseColor("#999999"));
        addView(tvDesc, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        CharSequence title = null;
        CharSequence desc = null;
        if (attrs != null) {
            // defStyleAttr lets a theme supply default itemTitle and itemDesc values; the
            // TypedArray must be recycled once both are read.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemButton, defStyleAttr, 0);
            title = a.getText(R.styleable.ItemButton_itemTitle);
            desc = a.getText(R.styleable.ItemButton_itemDesc);
            a.recycle();
        }
        // Called even when both values are null, so the description line starts as GONE.
        setTitle(title);
        setDesc(desc);
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    /**
     * An empty description hides its line, so the title sits alone in the middle of the row.
     */
    public void setDesc(CharSequence desc) {
        tvDesc.setText(desc);
        // A single space has length 1, so it keeps the line visible; only null and "" hide it.
        tvDesc.setVisibility(desc == null || desc.length() == 0 ? GONE : VISIBLE);
    }
}
