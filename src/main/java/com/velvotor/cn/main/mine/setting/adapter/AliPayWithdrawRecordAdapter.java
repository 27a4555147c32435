/*
 * Binds each withdrawal record to a list row: the order number goes to the title, the account to
 * tv_day, the amount to tv_price as a withdrawal label in yuan, and the time to tv_date after a
 * time prefix.
 */
package com.velvotor.cn.main.mine.setting.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shayu.juchang.R;
import com.velvotor.cn.main.mine.bean.AliPayWithdrawRecordBean;

public class AliPayWithdrawRecordAdapter extends BaseQuickAdapter<AliPayWithdrawRecordBean.DataBean, BaseViewHolder> {
    public AliPayWithdrawRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AliPayWithdrawRecordBean.DataBean item) {

        // Each field is set in both branches, so a recycled row never keeps text from the item it
        // showed before.
        if (!TextUtils.isEmpty(item.getOrderNumber())) {
            helper.setText(R.id.tv_title, item.getOrderNumber());
        } else {
            helper.setText(R.id.tv_title, "");
        }
        // tv_day shows the account, or is cleared when the account is empty.
        if (TextUtils.isEmpty(item.getAccount())) {
            helper.setText(com.velvotor.cn.R.id.tv_day, "");
        } else {
            helper.setText(com.velvotor.cn.R.id.tv_day, item.getAccount());
        }

        // The amount is appended through string concatenation, so an amount that prints as 12
        // shows as 提现¥ 12元.
        if (!TextUtils.isEmpty("" + item.getMoney())) {
            helper.setText(com.velvotor.cn.R.id.tv_price, "提现¥ " + item.getMoney() + "元");
        } else {
            helper.setText(com.velvotor.cn.R.id.tv_price, "");
        }

        // A time of 10:00 becomes 提现时间: 10:00, and an empty time clears the label.
        if (!TextUtils.isEmpty(item.getTime())) {
            helper.setText(com.velvotor.cn.R.id.tv_date, "提现时间: " + item.getTime());
        } else {
            helper.setText(com.velvotor.cn.R.id.tv_date, "");
        }
    }
}
