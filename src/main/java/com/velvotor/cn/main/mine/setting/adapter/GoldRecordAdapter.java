/*
 * Renders one gold record per row, with its type as the title, its gold amount in tv_price and its
 * time in tv_date. An empty title or date is cleared.
 */
package com.velvotor.cn.main.mine.setting.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shayu.juchang.R;
import com.velvotor.cn.main.mine.bean.GetGoldRecordBean;

public class GoldRecordAdapter extends BaseQuickAdapter<GetGoldRecordBean.DataBean, BaseViewHolder> {
    public GoldRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetGoldRecordBean.DataBean item) {

        if (!TextUtils.isEmpty(item.getType())) {
            helper.setText(R.id.tv_title, item.getType());
        } else {
            helper.setText(R.id.tv_title, "");
        }

        // Gold is written with no empty check, as the string form of the number, so a value
        // printing as 50 always fills the view.
        helper.setText(com.velvotor.cn.R.id.tv_price, item.getGold()+"");

        if (!TextUtils.isEmpty(item.getTime())) {
            helper.setText(com.velvotor.cn.R.id.tv_date, item.getTime());
        } else {
            helper.setText(com.velvotor.cn.R.id.tv_date, "");
        }
    }
}
