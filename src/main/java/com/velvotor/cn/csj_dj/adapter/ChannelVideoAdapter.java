/*
 * Binds channel video entries into cards showing a title, a category name, the total episode count
 * and a cover image loaded through GlideLoadUtils. A missing title or category falls back to
 * placeholder text. A missing cover url loads the bundled default drawable instead.
 */
package com.velvotor.cn.csj_dj.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvotor.cn.R;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.csj_dj.bean.ChannelVideoBean;
import com.velvotor.cn.utils.GlideLoadUtils;

public class ChannelVideoAdapter extends BaseQuickAdapter<ChannelVideoBean.DataBean.ListBean, BaseViewHolder> {

    public ChannelVideoAdapter(int layoutResId){
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChannelVideoBean.DataBean.ListBean item) {
        if(!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_drama_title, item.getTitle());
        }
        else {
            helper.setText(R.id.tv_drama_title, "暂无");
        }

        if(!TextUtils.isEmpty(item.getCategory_name())) {
            helper.setText(R.id.tv_drama_number, item.getCategory_name());
        }
        else {
            helper.setText(R.id.tv_drama_number, "未知");
        }
        ImageView imageView = helper.getView(R.id.image_view);

        // This call passes a loading drawable and a default drawable separately after the url.
        // With no url, the default drawable itself becomes the source.
        if (!TextUtils.isEmpty(item.getCover_image())) {
            GlideLoadUtils.loadResource(YcApp.getInstances(),
                    item.getCover_image(),
                    R.mipmap.ic_load_default,
                    R.mipmap.ic_drama_default,
                    imageView);
        } else {
            GlideLoadUtils.loadResource(YcApp.getInstances(),
                    R.mipmap.ic_drama_default,
                    R.mipmap.ic_load_default,
                    R.mipmap.ic_drama_default,
                    imageView);
        }
        // The total is shown without an empty check, so a total of 0 appears as a zero between the
        // fixed prefix and suffix.
        helper.setText(R.id.tv_total, "共"+item.getTotal()+"集");
    }
}
