/*
 * Binds each port entry nested under a rule to a row, showing its name in tv_title or the fallback
 * 专线. It uses the same checked and unchecked backgrounds and white or black text as the rule list.
 * The iv_edit child view is registered for child clicks.
 */
package com.velvotor.cn.aliplayer.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shayu.juchang.R;
import com.velvotor.cn.aliplayer.bean.RuleBean;

public class AliRulePortAdapter extends BaseQuickAdapter<RuleBean.DataBeanX.DataBean, BaseViewHolder> {

    public AliRulePortAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RuleBean.DataBeanX.DataBean item) {
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_title, item.getName());
        } else {
            helper.setText(R.id.tv_title, "专线");
        }

        if (item.isCheck()) {
            helper.setBackgroundRes(com.velvotor.cn.R.id.ll_bg, com.velvotor.cn.R.drawable.ll_radio_rectangle58);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FFFFFF"));
            helper.setTextColor(com.velvotor.cn.R.id.tv_desc, Color.parseColor("#FFFFFF"));
        } else {
            helper.setBackgroundRes(com.velvotor.cn.R.id.ll_bg, com.velvotor.cn.R.drawable.ll_radio_rectangle59);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#000000"));
            helper.setTextColor(com.velvotor.cn.R.id.tv_desc, Color.parseColor("#000000"));
        }
        // This registers iv_edit clicks with the adapter's child-click listener but never sets an
        // image on iv_edit. Whatever the layout declares for that view is what appears.
        helper.addOnClickListener(com.velvotor.cn.R.id.iv_edit);
    }
}
