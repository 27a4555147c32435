/*
 * Binds each OpenGalleryBean to a cell that shows its name. A checked entry is drawn in a
 * highlight color with its indicator view shown. The type field picks the unchecked text color, so
 * the same adapter fits two backgrounds.
 */
package com.velvotor.cn.csj_dj.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvotor.cn.R;
import com.velvotor.cn.csj_dj.activity.OpenGalleryBean;

public class OpenGalleryAdapter extends BaseQuickAdapter<OpenGalleryBean, BaseViewHolder> {

    /**
     * Only the value 2 is tested here. The one-argument constructor leaves the field at 0, which
     * takes the other branch.
     */
    private int type;

    public OpenGalleryAdapter(int layoutResId) {
        super(layoutResId);
    }

    public OpenGalleryAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenGalleryBean item) {

        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_number, item.getName());
        } else {
            helper.setText(R.id.tv_number, "");
        }

        if (item.isCheck()) {
            helper.setVisible(R.id.view, true);
        } else {
            helper.setGone(R.id.view, true);
        }

        // This block runs last, so its setVisible call decides the indicator's final state:
        // visible when checked, and invisible with its space kept when not.
        if (type == 2) {
            if (item.isCheck()) {
                helper.setTextColor(R.id.tv_number, Color.parseColor("#01c867"));
                helper.setVisible(R.id.view, true);
            } else {
                // With type 2, unchecked text is white, while every other type uses a near-black
                // color.
                helper.setTextColor(R.id.tv_number, Color.parseColor("#FFFFFF"));
                helper.setVisible(R.id.view, false);
            }
        } else {
            if (item.isCheck()) {
                helper.setTextColor(R.id.tv_number, Color.parseColor("#01c867"));
                helper.setVisible(R.id.view, true);
            } else {
                helper.setTextColor(R.id.tv_number, Color.parseColor("#020202"));
                helper.setVisible(R.id.view, false);
            }
        }
    }
}
