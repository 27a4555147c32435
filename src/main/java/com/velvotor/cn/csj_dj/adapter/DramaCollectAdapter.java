/*
 * Renders collected dramas as cards that show only a title and a cover image, both taken from
 * DJXDrama fields. A null or empty title shows placeholder text. A missing cover url loads the
 * default drama drawable through GlideLoadUtils as both the image and its fallback.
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

public class DramaCollectAdapter extends BaseQuickAdapter<DJXDrama, BaseViewHolder> {

    public DramaCollectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DJXDrama item) {

        if (!TextUtils.isEmpty(item.title)) {
            helper.setText(R.id.tv_drama_title, item.title);
        } else {
            helper.setText(R.id.tv_drama_title, "暂无内容");
        }
        ImageView imageView = helper.getView(R.id.image_view);

        // TextUtils.isEmpty treats null the same as an empty string, so an entry with no cover
        // field takes the default-image branch.
        if (!TextUtils.isEmpty(item.coverImage)) {
            GlideLoadUtils.loadResource(YcApp.getInstances(), item.coverImage, R.mipmap.ic_drama_default, imageView);
        } else {
            GlideLoadUtils.loadResource(YcApp.getInstances(), R.mipmap.ic_drama_default, R.mipmap.ic_drama_default, imageView);
        }

    }
}
