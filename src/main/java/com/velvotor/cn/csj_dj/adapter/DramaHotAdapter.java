/*
 * Binds one hot-list drama entry to a row of a BaseQuickAdapter list. Empty text fields fall back
 * to fixed placeholder strings, and the rank number is printed and colored by its value. The cover
 * is loaded through GlideLoadUtils with a default image. Every branch writes its view, so a
 * recycled row never keeps the previous item's text or color.
 */
package com.velvotor.cn.csj_dj.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shayu.juchang.R;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.csj_dj.bean.HotListBean;
import com.velvotor.cn.utils.GlideLoadUtils;

public class DramaHotAdapter extends BaseQuickAdapter<HotListBean.DataBean, BaseViewHolder> {

    public DramaHotAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotListBean.DataBean item) {

        // Empty and null titles both show a fixed placeholder, because TextUtils.isEmpty treats
        // them the same way.
        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_title, item.getTitle());
        } else {
            helper.setText(R.id.tv_title, "暂无内容");
        }

        if (!TextUtils.isEmpty(item.getTotal() + "")) {
            // The count gets a fixed suffix, so a total of 40 displays as "40集全".
            helper.setText(com.velvotor.cn.R.id.tv_total, item.getTotal() + "集全");
        } else {
            helper.setText(com.velvotor.cn.R.id.tv_total, "未知");
        }

        if (!TextUtils.isEmpty(item.getChannel())) {
            helper.setText(com.velvotor.cn.R.id.tv_sex, item.getChannel());
        } else {
            helper.setText(com.velvotor.cn.R.id.tv_sex, "未知");
        }

        if (!TextUtils.isEmpty(item.getCategoryname())) {
            helper.setText(com.velvotor.cn.R.id.tv_category, item.getCategoryname());
        } else {
            helper.setText(com.velvotor.cn.R.id.tv_category, "未知");
        }

        if (!TextUtils.isEmpty(item.getDescs())) {
            helper.setText(com.velvotor.cn.R.id.tv_desc, item.getDescs());
        } else {
            helper.setText(com.velvotor.cn.R.id.tv_desc, "未知");
        }

        // The rank is turned into text first, because an int passed to setText would be read as a
        // string resource id.
        helper.setText(com.velvotor.cn.R.id.tv_hot_index, item.getPri_id() + "");
        // Ranks 1, 2 and 3 each get their own color, and any other value, including 0 or
        // negatives, shares the fallback color. Every case sets a color, so a recycled row is
        // always reset.
        switch (item.getPri_id()) {
            case 1:
                helper.setTextColor(com.velvotor.cn.R.id.tv_hot_index, Color.parseColor("#ff2760"));
                break;
            case 2:
                helper.setTextColor(com.velvotor.cn.R.id.tv_hot_index, Color.parseColor("#f67c08"));
                break;
            case 3:
                helper.setTextColor(com.velvotor.cn.R.id.tv_hot_index, Color.parseColor("#f19703"));
                break;
            default:
                helper.setTextColor(com.velvotor.cn.R.id.tv_hot_index, Color.parseColor("#7799c1"));
                break;
        }

        ImageView mView = helper.getView(com.velvotor.cn.R.id.image_view);
        // With no cover URL, the default drawable is passed as both source and placeholder, so the
        // row still shows an image.
        if (!TextUtils.isEmpty(item.getCoverimage())){
            GlideLoadUtils.loadResource(YcApp.getInstances(), item.getCoverimage(), com.velvotor.cn.R.mipmap.ic_drama_default, mView);
        } else {
            GlideLoadUtils.loadResource(YcApp.getInstances(), com.velvotor.cn.R.mipmap.ic_drama_default, com.velvotor.cn.R.mipmap.ic_drama_default, mView);
        }
    }
}
