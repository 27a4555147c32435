/*
 * Binds each first-level category item to one row. The row shows the item's type name in tv_type,
 * or 暂无 when the name is empty. It is styled by the item's check flag: blue 19sp text when
 * checked, black 15sp otherwise.
 */
package com.velvotor.cn.aliplayer.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvotor.cn.R;
import com.velvotor.cn.aliplayer.bean.AhailoveBean;

/**
 * 一级标题分类
 */
public class AhailoveTitleAdapter extends BaseQuickAdapter<AhailoveBean.ListBean, BaseViewHolder> {

    public AhailoveTitleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AhailoveBean.ListBean item) {
        if (!TextUtils.isEmpty(item.getType_name())) {
            helper.setText(R.id.tv_type, item.getType_name());
        } else {
            helper.setText(R.id.tv_type, "暂无");
        }
        // Both branches set the colour and the size on every bind, so a recycled row never keeps
        // the enlarged style of a previously checked item.
        if (item.isCheck()) {
            helper.setTextColor(R.id.tv_type, Color.parseColor("#0657FC"));
            TextView  tv_type = helper.getView(R.id.tv_type);
            tv_type.setTextSize(19);
        } else {
            helper.setTextColor(R.id.tv_type, Color.parseColor("#000000"));
            TextView  tv_type = helper.getView(R.id.tv_type);
            tv_type.setTextSize(15);
        }
    }
}
