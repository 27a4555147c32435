/*
 * Shows each route option in tv_route, trimmed of surrounding whitespace, with an empty string
 * when the route is empty. The item's checked flag styles the row.
 */
package com.velvotor.cn.aliplayer.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvotor.cn.R;
import com.velvotor.cn.aliplayer.bean.AliRouteBean;

/**
 * 线路列表
 */
public class AliRouteAdapter extends BaseQuickAdapter<AliRouteBean, BaseViewHolder> {

    public AliRouteAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AliRouteBean item) {
        if (!TextUtils.isEmpty(item.getRoute())) {
            helper.setText(R.id.tv_route, item.getRoute().trim());
        } else {
            helper.setText(R.id.tv_route, "");
        }

        // The checked style colours the text and also swaps the background of the enclosing
        // ll_route container, not only the label.
        if (item.isChecked()) {
            helper.setTextColor(R.id.tv_route, Color.parseColor("#87B7FF"));
            helper.setBackgroundRes(R.id.ll_route, R.drawable.ll_radio_rectangle56);
        } else {
            helper.setTextColor(R.id.tv_route, Color.parseColor("#272727"));
            helper.setBackgroundRes(R.id.ll_route, R.drawable.ll_radio_rectangle57);
        }
    }
}
