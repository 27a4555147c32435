/*
 * Renders one selectable VIP plan per row with its name, price and per-day figure. The row is
 * styled as selected or not from the item's checked flag, which is read again on every bind.
 */
package com.velvotor.cn.main.mine.setting.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvotor.cn.R;
import com.velvotor.cn.main.mine.bean.LevelBean;
import com.velvotor.cn.utils.AppUtil;

public class VipAdapter extends BaseQuickAdapter<LevelBean.DataBean, BaseViewHolder> {
    public VipAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelBean.DataBean item) {

        // Without a privilege name, the title falls back to vip.
        if (!TextUtils.isEmpty(item.getPrivilege())) {
            helper.setText(R.id.tv_01, item.getPrivilege());
        } else {
            helper.setText(R.id.tv_01, "vip");
        }
        // A zero or negative price shows as ¥0.
        if (item.getPrice() > 0) {
            helper.setText(R.id.tv_02, "¥" + item.getPrice());
        } else {
            helper.setText(R.id.tv_02, "¥0");
        }
        // The per-day text comes from AppUtil.calculate with the price and datetime, and only when
        // datetime is positive; otherwise the fixed 低至0元/天 is shown.
        if (item.getDatetime() > 0) {
            helper.setText(R.id.tv_03, "低至" + AppUtil.calculate(item.getPrice(),item.getDatetime()) + "/天");
        } else {
            helper.setText(R.id.tv_03, "低至0元/天");
        }

        // Both branches set the background and all three text colors, so a recycled row never
        // keeps the other state's look. Checked rows get white text on rectangle13, and unchecked
        // rows get #4d4d4d text on rectangle12.
        if (item.isChecked()){
            helper.setBackgroundRes(R.id.ll_01, R.drawable.ll_radio_rectangle13);
            helper.setTextColor(R.id.tv_01, Color.parseColor("#FFFFFF"));
            helper.setTextColor(R.id.tv_02, Color.parseColor("#FFFFFF"));
            helper.setTextColor(R.id.tv_03, Color.parseColor("#FFFFFF"));
        }else {
            helper.setBackgroundRes(R.id.ll_01, R.drawable.ll_radio_rectangle12);
            helper.setTextColor(R.id.tv_01, Color.parseColor("#4d4d4d"));
            helper.setTextColor(R.id.tv_02, Color.parseColor("#4d4d4d"));
            helper.setTextColor(R.id.tv_03, Color.parseColor("#4d4d4d"));
        }
    }
}
