/*
 * Binds each second-level category item to a row, showing its name in tv_type or 暂无 when the name
 * is empty. The check flag switches the label between ll_radio_rectangle5 at 15sp and
 * ll_radio_rectangle6 at 13sp. It also paints the separate tv_type1 view blue for the checked item
 * and white otherwise.
 */
package com.velvotor.cn.aliplayer.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvotor.cn.R;
import com.velvotor.cn.aliplayer.bean.AhaiLoveDramaTitleBean;

/**
 * 二级标题分类
 */
public class AhailoveTitleLevel2Adapter extends BaseQuickAdapter<AhaiLoveDramaTitleBean, BaseViewHolder> {

    public AhailoveTitleLevel2Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AhaiLoveDramaTitleBean item) {
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_type, item.getName());
        } else {
            helper.setText(R.id.tv_type, "暂无");
        }
        if (item.isCheck()) {
            helper.setTextColor(R.id.tv_type, Color.parseColor("#000000"));
            helper.setBackgroundRes(R.id.tv_type, R.drawable.ll_radio_rectangle5);
            TextView tv_type = helper.getView(R.id.tv_type);
            tv_type.setTextSize(15);
            // tv_type1 is painted in both branches so a recycled holder cannot carry the blue
            // marker from an earlier checked row into an unchecked one.
            helper.setBackgroundColor(R.id.tv_type1, Color.parseColor("#0657FC"));
        } else {
            helper.setTextColor(R.id.tv_type, Color.parseColor("#000000"));
            helper.setBackgroundRes(R.id.tv_type, R.drawable.ll_radio_rectangle6);
            TextView tv_type = helper.getView(R.id.tv_type);
            tv_type.setTextSize(13);
            helper.setBackgroundColor(R.id.tv_type1, Color.parseColor("#FFFFFF"));
        }
    }
}
