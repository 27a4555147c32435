/*
 * ImageView that passes its measured width and height to an optional listener after every measure
 * pass.
 */
package com.velvotor.cn.csj_dj.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomImageView extends ImageView {

    private OnMeasureListener onMeasureListener;

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Holds one listener; a later call replaces it, and null stops the callbacks.
     */
    public void setOnMeasureListener(OnMeasureListener listener) {
        this.onMeasureListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so getMeasuredWidth and getMeasuredHeight hold this pass's results.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (onMeasureListener != null) {
            onMeasureListener.onMeasureSize(getMeasuredWidth(), getMeasuredHeight());
        }
    }


    /**
     * 自定义控件测量回调
     */
    public interface OnMeasureListener {
        /**
         * 返回自定义控件的宽高
         *
         * @param width  宽
         * @param height 高
         */
        void onMeasureSize(int width, int height);
    }

}
