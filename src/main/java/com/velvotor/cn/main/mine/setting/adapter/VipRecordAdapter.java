/*
 * Binds a VIP purchase record to a row: the type as the title, the day count in parentheses with
 * 天, the amount with ¥ and 元, and the recharge time prefixed as the opening date.
 */
package com.velvotor.cn.main.mine.setting.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shayu.juchang.R;
import com.velvotor.cn.main.mine.bean.VipRecordBean;

public class VipRecordAdapter extends BaseQuickAdapter<VipRecordBean.DataBean, BaseViewHolder> {
    public VipRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipRecordBean.DataBean item) {

        if (!TextUtils.isEmpty(item.getType())) {
            helper.setText(R.id.tv_title, item.getType());
        } else {
            helper.setText(R.id.tv_title, "");
        }
        // A day value of 30 becomes (30天); an empty day clears the label.
        if (!TextUtils.isEmpty(item.getDay())) {
            helper.setText(com.velvotor.cn.R.id.tv_day, "(" + item.getDay() + "天)");
        } else {
            helper.setText(com.velvotor.cn.R.id.tv_day, "");
        }

        // Money is turned into a string before the emptiness check, so money printing as 18 shows
        // as ¥18元.
        if (!TextUtils.isEmpty("" + item.getMoney())) {
            helper.setText(com.velvotor.cn.R.id.tv_price, "¥" + item.getMoney() + "元");
        } else {
            helper.setText(com.velvotor.cn.R.id.tv_price, "");
        }

        if (!TextUtils.isEmpty(item.getRechargetime())) {
            helper.setText(com.velvotor.cn.R.id.tv_date, "开通日期: " + item.getRechargetime());
        } else {
            helper.setText(com.velvotor.cn.R.id.tv_date, "");
        }
    }
}
