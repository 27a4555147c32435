/*
 * Fills each row of a search result list from a HotListBean.DataBean: title, episode count,
 * channel, category, description, a ranking number and a cover image. Text fields that are null or
 * empty fall back to fixed placeholder strings, and a missing cover falls back to a bundled
 * default picture. The colour of the ranking number depends on its value, and the first three
 * ranks each get their own colour.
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

/**
 * 搜索
 */
public class AliPlayerSearchAdapter extends BaseQuickAdapter<HotListBean.DataBean, BaseViewHolder> {
    public AliPlayerSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotListBean.DataBean item) {

        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_title, item.getTitle());
        } else {
            helper.setText(R.id.tv_title, "暂无内容");
        }
        // The total is turned into text before the check; for example, 30 becomes "30" and is then
        // shown with a fixed suffix.
        if (!TextUtils.isEmpty("" + item.getTotal())) {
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

        // Prefixing an empty string makes the number plain text, because passing a bare int to
        // setText would be read as a string resource id.
        helper.setText(com.velvotor.cn.R.id.tv_hot_index, "" + item.getPri_id());
        // Ranks 1, 2 and 3 each get their own colour; every other value, including 0 or a negative
        // number, gets the shared default colour.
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
        }
        ImageView imageView = helper.getView(com.velvotor.cn.R.id.image_view);
        // When there is no cover url, the default image is loaded as both the source and the
        // placeholder.
        if (!TextUtils.isEmpty(item.getCoverimage())) {
            GlideLoadUtils.loadResource(YcApp.getInstances(),
                    item.getCoverimage(),
                    com.velvotor.cn.R.mipmap.ic_drama_default,
                    imageView);
        } else {
            GlideLoadUtils.loadResource(YcApp.getInstances(),
                    com.velvotor.cn.R.mipmap.ic_drama_default,
                    com.velvotor.cn.R.mipmap.ic_drama_default,
                    imageView);
        }
    }
}
