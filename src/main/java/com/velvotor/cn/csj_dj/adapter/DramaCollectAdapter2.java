/*
 * Renders collected dramas with a title, the total episode count, the episode reached so far and a
 * cover image, all read from DJXDrama fields. An empty title or cover falls back to placeholder
 * text or a default drawable. The two counts are numbers turned into text and joined with fixed
 * wording.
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

public class DramaCollectAdapter2 extends BaseQuickAdapter<DJXDrama, BaseViewHolder> {

    public DramaCollectAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DJXDrama item) {

        if (!TextUtils.isEmpty(item.title)) {
            helper.setText(R.id.tv_drama_title, item.title);
        } else {
            helper.setText(R.id.tv_drama_title, "暂无内容");
        }

        // The count is turned into text before the check; for example, a total of 24 is shown as
        // "24" followed by the suffix.
        if(!TextUtils.isEmpty(""+item.total)){
            helper.setText(R.id.tv_total, item.total+"集全");
        }
        else {
            helper.setText(R.id.tv_total, "");
        }
        if(!TextUtils.isEmpty(""+item.index)){
            // The progress label is made visible explicitly, because the other branch may have
            // hidden it while the row was showing an earlier item.
            helper.setText(com.shayu.juchang.R.id.tv_index, "观看至"+item.index+"集");
            helper.setVisible(com.shayu.juchang.R.id.tv_index,true);
        }
        else {
            helper.setText(com.shayu.juchang.R.id.tv_index, "");
            // Besides clearing the text, this hides the progress label, so it takes no space in
            // the row.
            helper.setGone(com.shayu.juchang.R.id.tv_index,false);
        }

        ImageView imageView = helper.getView(R.id.image_view);

        if (!TextUtils.isEmpty(item.coverImage)) {
            GlideLoadUtils.loadResource(YcApp.getInstances(), item.coverImage, R.mipmap.ic_drama_default, imageView);
        } else {
            GlideLoadUtils.loadResource(YcApp.getInstances(), R.mipmap.ic_drama_default, R.mipmap.ic_drama_default, imageView);
        }

    }
}
