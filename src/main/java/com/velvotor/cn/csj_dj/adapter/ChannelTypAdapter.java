/*
 * Renders the child type tags of a DramaTypeInfoBean as selectable items. A checked item gets
 * larger text, its own background drawable and a coloured marker view. An unchecked item goes back
 * to the smaller size, the other drawable and a white marker.
 */
package com.velvotor.cn.csj_dj.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvotor.cn.R;
import com.velvotor.cn.csj_dj.bean.DramaTypeInfoBean;

public class ChannelTypAdapter extends BaseQuickAdapter<DramaTypeInfoBean.DataBean.ListBean.ChildrenBean, BaseViewHolder> {

    public ChannelTypAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DramaTypeInfoBean.DataBean.ListBean.ChildrenBean item) {
        if(!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_type, item.getName());
        }
        else {
            helper.setText(R.id.tv_type, "暂无");
        }

        // Both branches set every styled property, so a recycled row never keeps the look of the
        // item it showed before. The text size is 15 when checked and 13 otherwise, in scaled
        // pixels, the unit TextView.setTextSize uses.
        if(item.isCheck()){
            helper.setTextColor(R.id.tv_type,Color.parseColor("#000000"));
            helper.setBackgroundRes(R.id.tv_type,R.drawable.ll_radio_rectangle5);
            TextView textView = helper.getView(R.id.tv_type);
            textView.setTextSize(15);
            helper.setBackgroundColor(R.id.tv_type1,Color.parseColor("#0657FC"));
        }else{
            helper.setTextColor(R.id.tv_type,Color.parseColor("#000000"));
            helper.setBackgroundRes(R.id.tv_type,R.drawable.ll_radio_rectangle6);
            TextView textView = helper.getView(R.id.tv_type);
            textView.setTextSize(13);
            helper.setBackgroundColor(R.id.tv_type1,Color.parseColor("#FFFFFF"));
        }
    }
}
