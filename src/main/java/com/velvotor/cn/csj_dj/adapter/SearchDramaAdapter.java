/*
 * Binds a DJXDrama from the drama SDK to a search result row, reading its public title, total and
 * coverImage fields. Empty values get placeholder text or a default cover.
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

public class SearchDramaAdapter extends BaseQuickAdapter<DJXDrama, BaseViewHolder> {

    public SearchDramaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DJXDrama item) {

        if (!TextUtils.isEmpty(item.title)) {
            helper.setText(R.id.tv_drama_title, item.title);
        } else {
            helper.setText(R.id.tv_drama_title, "暂无内容");
        }

        if (!TextUtils.isEmpty(item.total + "")) {
            // The total is wrapped in fixed text, so a drama with 60 episodes reads "已完结共60集".
            helper.setText(R.id.tv_drama_number, "已完结共" + item.total + "集");
        } else {
            helper.setText(R.id.tv_drama_number, "未知");
        }

        ImageView mView = helper.getView(R.id.image_view);
        // A missing cover URL falls back to the default drawable, used as both image and
        // placeholder.
        if (!TextUtils.isEmpty(item.coverImage)){
            GlideLoadUtils.loadResource(YcApp.getInstances(), item.coverImage, R.mipmap.ic_drama_default, mView);
        } else {
            GlideLoadUtils.loadResource(YcApp.getInstances(), R.mipmap.ic_drama_default, R.mipmap.ic_drama_default, mView);
        }
    }
}
