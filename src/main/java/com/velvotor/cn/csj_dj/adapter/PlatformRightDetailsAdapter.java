/*
 * Binds one search result to a row showing its title, platform name and text description, each
 * cleared to empty when missing. It also loads an image from the item's original-data URL through
 * GlideLoadUtils.
 */
package com.velvotor.cn.csj_dj.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shayu.juchang.R;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.csj_dj.bean.SearchContentBean;
import com.velvotor.cn.utils.GlideLoadUtils;

public class PlatformRightDetailsAdapter extends BaseQuickAdapter<SearchContentBean.DataBean, BaseViewHolder> {

    public PlatformRightDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchContentBean.DataBean item) {

        if (!TextUtils.isEmpty(item.getTitle())) {
            helper.setText(R.id.tv_title, item.getTitle());
        } else {
            helper.setText(R.id.tv_title, "");
        }

        // The platform name fills the content line, and missing values are blanked so recycled
        // rows do not keep old text.
        if (!TextUtils.isEmpty(item.getPlatform())) {
            helper.setText(R.id.tv_content, item.getPlatform());
        } else {
            helper.setText(R.id.tv_content, "");
        }

        if (!TextUtils.isEmpty(item.getText())){
            helper.setText(com.velvotor.cn.R.id.tv_desc, item.getText());
        } else {
            helper.setText(com.velvotor.cn.R.id.tv_desc, "");
        }

        // This overload takes no placeholder argument and the URL is passed without an empty
        // check, so what shows for an empty or null URL depends on GlideLoadUtils.
        GlideLoadUtils.loadResource(
                YcApp.getContext(),
                item.getDataOriginal(),
                (ImageView) helper.getView(com.velvotor.cn.R.id.image_view) );

    }
}
