/*
 * Binds each rule entry to a row, showing its name in tv_title or the fallback 轻简免费短剧. The check
 * flag switches the ll_bg background between rectangle58 and rectangle59. It also turns tv_title
 * and tv_desc white or black. The iv_edit icon depends on UidUtils.isCurrentUser for the item's
 * uid, and taps on it are routed to the adapter's child-click listener.
 */
package com.velvotor.cn.aliplayer.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shayu.juchang.R;
import com.velvotor.cn.aliplayer.bean.RuleBean;
import com.velvotor.cn.aliplayer.geturl.UidUtils;

public class AliRuleAdapter extends BaseQuickAdapter<RuleBean.DataBeanX, BaseViewHolder> {

    public AliRuleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RuleBean.DataBeanX item) {
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_title, item.getName());
        } else {
            helper.setText(R.id.tv_title, "轻简免费短剧");
        }

        if (item.isCheck()) {
            // tv_title is resolved from the imported com.shayu.juchang.R, while ll_bg, tv_desc and
            // iv_edit are resolved from com.velvotor.cn.R.
            helper.setBackgroundRes(com.velvotor.cn.R.id.ll_bg, com.velvotor.cn.R.drawable.ll_radio_rectangle58);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#FFFFFF"));
            helper.setTextColor(com.velvotor.cn.R.id.tv_desc, Color.parseColor("#FFFFFF"));
        } else {
            helper.setBackgroundRes(com.velvotor.cn.R.id.ll_bg, com.velvotor.cn.R.drawable.ll_radio_rectangle59);
            helper.setTextColor(R.id.tv_title, Color.parseColor("#000000"));
            helper.setTextColor(com.velvotor.cn.R.id.tv_desc, Color.parseColor("#000000"));
        }
        // iv_rule_edit is shown when UidUtils.isCurrentUser accepts the uid, and iv_rule_look otherwise.
        if (UidUtils.isCurrentUser(item.getUid())) {
            helper.setImageResource(com.velvotor.cn.R.id.iv_edit, com.velvotor.cn.R.mipmap.iv_rule_edit);
        } else {
            helper.setImageResource(com.velvotor.cn.R.id.iv_edit, com.velvotor.cn.R.mipmap.iv_rule_look);
        }
        // Registering iv_edit here makes its taps reach the host through BaseQuickAdapter's
        // item-child click listener rather than the whole-row click listener.
        helper.addOnClickListener(com.velvotor.cn.R.id.iv_edit);
    }
}
