/*
 * Fills a list of related dramas from DJXDrama objects of the ByteDance drama SDK, reading the
 * public title, type and coverImage fields directly. An empty or null title or type falls back to
 * a placeholder string. A missing cover loads the default drama image as both source and fallback.
 */
package com.velvotor.cn.csj_dj.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvotor.cn.R;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.utils.GlideLoadUtils;

public class CorrlationDetailAdapter extends BaseQuickAdapter<DJXDrama, BaseViewHolder> {

    public CorrlationDetailAdapter(int layoutResId){
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DJXDrama item) {
        if(!TextUtils.isEmpty(item.title)) {
            helper.setText(R.id.tv_drama_title, item.title);
        }
        else {
            helper.setText(R.id.tv_drama_title, "暂无");
        }
        // The type string fills tv_drama_number, the same slot that ChannelVideoAdapter fills with
        // a category name.
        if(!TextUtils.isEmpty(item.type)) {
            helper.setText(R.id.tv_drama_number, item.type);
        }
        else {
            helper.setText(R.id.tv_drama_number, "未知");
        }
        ImageView imageView = helper.getView(R.id.image_view);
        if (!TextUtils.isEmpty(item.coverImage)) {
            GlideLoadUtils.loadResource(YcApp.getInstances(), item.coverImage, R.mipmap.ic_drama_default, imageView);
        } else {
            GlideLoadUtils.loadResource(YcApp.getInstances(), R.mipmap.ic_drama_default, R.mipmap.ic_drama_default, imageView);
        }
    }
}
