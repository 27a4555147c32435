/*
 * Binds IndexBean items as index labels, showing each index text. The checked item gets its own
 * text colour and background drawable, and unchecked items get black text and another drawable.
 */
package com.velvotor.cn.csj_dj.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shayu.juchang.R;
import com.velvotor.cn.csj_dj.bean.IndexBean;

public class AliplayIndexAdapter extends BaseQuickAdapter<IndexBean, BaseViewHolder> {

    public AliplayIndexAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexBean item) {
        if(!TextUtils.isEmpty(item.getIndex())) {
            helper.setText(R.id.tv_index, item.getIndex());
        }
        else {
            // An explicit empty string clears any text left over in a recycled row.
            helper.setText(R.id.tv_index, "");
        }
        // Both branches set both the colour and the background, so a reused row never keeps the
        // style of its previous item.
        if(item.isCheck()){
            helper.setTextColor(R.id.tv_index,Color.parseColor("#0367fc"));
            helper.setBackgroundRes(com.velvotor.cn.R.id.ll_index, com.velvotor.cn.R.drawable.ll_radio_rectangle54);
        }else{
            helper.setTextColor(R.id.tv_index,Color.parseColor("#000000"));
            helper.setBackgroundRes(com.velvotor.cn.R.id.ll_index, com.velvotor.cn.R.drawable.ll_radio_rectangle55);
        }

    }
}
