/*
 * Binds a HotVideoBean entry to an item view. It shows the name and type text with placeholder
 * fallbacks, loads a cover through GlideLoadUtils with a default image, and shows an episode count
 * reformatted from the raw number string.
 */
package com.velvotor.cn.csj_dj.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvotor.cn.R;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.csj_dj.bean.HotVideoBean;
import com.velvotor.cn.utils.GlideLoadUtils;

public class HotVideoAdapter extends BaseQuickAdapter<HotVideoBean.DataBean, BaseViewHolder> {

    public HotVideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotVideoBean.DataBean item) {

        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_drama_title, item.getName());
        } else {
            helper.setText(R.id.tv_drama_title, "暂无");
        }

        if (!TextUtils.isEmpty(item.getType())) {
            helper.setText(R.id.tv_drama_number, item.getType());
        } else {
            helper.setText(R.id.tv_drama_number, "未知");
        }

        ImageView mView = helper.getView(R.id.image_view);
        if (!TextUtils.isEmpty(item.getImage())){
            GlideLoadUtils.loadResource(YcApp.getInstances(), item.getImage(), R.mipmap.ic_drama_default, mView);
        } else {
            GlideLoadUtils.loadResource(YcApp.getInstances(), R.mipmap.ic_drama_default, R.mipmap.ic_drama_default, mView);
        }

        if (!TextUtils.isEmpty(item.getNumber())) {
            // The marker is stripped before wrapping, so "80集全" becomes "共80集", and a plain "80"
            // gives the same result.
            helper.setText(R.id.tv_total, "共" + item.getNumber().replaceAll("集全", "") + "集");
        } else {
            // An empty number clears the field instead of showing a placeholder.
            helper.setText(R.id.tv_total, "");
        }

    }
}
