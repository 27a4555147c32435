/*
 * Binds a PlatformBean to a row that shows the platform name. The row background switches between
 * two drawables by the bean's check flag, giving a selected look and an unselected look.
 */
package com.velvotor.cn.csj_dj.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shayu.juchang.R;
import com.velvotor.cn.csj_dj.bean.PlatformBean;

public class PlatformAdapter extends BaseQuickAdapter<PlatformBean, BaseViewHolder> {

    public PlatformAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlatformBean item) {

        if (!TextUtils.isEmpty(item.getPlatform())) {
            helper.setText(R.id.tv_title, item.getPlatform());
        } else {
            // Clearing to empty text keeps a recycled row from showing the previous platform's
            // name.
            helper.setText(R.id.tv_title, "");
        }

        if (item.isCheck()) {
            helper.setBackgroundRes(com.velvotor.cn.R.id.ll_platform, com.velvotor.cn.R.drawable.ll_radio_rectangle54);
        } else {
            helper.setBackgroundRes(com.velvotor.cn.R.id.ll_platform, com.velvotor.cn.R.drawable.ll_radio_rectangle55);
        }

    }
}
