/*
 * Fills each video row with a title, a fixed label, a cover image and an optional remark. The
 * title falls back to 暂无, and the label comes from the adapter's type field. The cover is loaded
 * from the item's picture URL, or from the bundled default drawable when the URL is empty.
 */
package com.velvotor.cn.aliplayer.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvotor.cn.R;
import com.velvotor.cn.aliplayer.bean.AhaiLoveDataBean;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.utils.GlideLoadUtils;

/**
 * 视频列表
 */
public class AhailoveVideoAdapter extends BaseQuickAdapter<AhaiLoveDataBean.ListBean, BaseViewHolder> {
    /**
     * The same label is written into every row's tv_drama_number. It stays null with the
     * one-argument constructor, so every row then shows 未知.
     */
    private String type;

    public AhailoveVideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    public AhailoveVideoAdapter(int layoutResId, String type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AhaiLoveDataBean.ListBean item) {
        if (!TextUtils.isEmpty(item.getVod_name())) {
            helper.setText(R.id.tv_drama_title, item.getVod_name());
        } else {
            helper.setText(R.id.tv_drama_title, "暂无");
        }

        if (!TextUtils.isEmpty(type)) {
            helper.setText(R.id.tv_drama_number, type);
        } else {
            helper.setText(R.id.tv_drama_number, "未知");
        }
        ImageView imageView = helper.getView(R.id.image_view);
        if (!TextUtils.isEmpty(item.getVod_pic())) {
            // The URL branch passes ic_load_default and ic_drama_default as extra resources. The
            // empty branch loads ic_drama_default directly, so a row without a picture still gets
            // an image.
            GlideLoadUtils.loadResource(YcApp.getInstances(), item.getVod_pic(), R.mipmap.ic_load_default,
                    R.mipmap.ic_drama_default, imageView);
        } else {
            GlideLoadUtils.loadResource(YcApp.getInstances(), R.mipmap.ic_drama_default,
                    R.mipmap.ic_load_default, R.mipmap.ic_drama_default, imageView);
        }
        // When there is no remark, tv_total is cleared and hidden with setGone(..., false). This
        // keeps a recycled row from showing the previous item's remark.
        if (!TextUtils.isEmpty(item.getVod_remarks())){
            helper.setText(R.id.tv_total,item.getVod_remarks());
            helper.setVisible(R.id.tv_total,true);
        }else {
            helper.setText(R.id.tv_total,"");
            helper.setGone(R.id.tv_total,false);
        }
    }
}
