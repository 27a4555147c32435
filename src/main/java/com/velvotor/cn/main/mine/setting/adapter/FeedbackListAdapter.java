/*
 * Fills a feedback row from one record: the user's phone name, the submit time and the feedback
 * text each go to their own TextView. A null or empty value writes an empty string, so a reused
 * row shows no stale text.
 */
package com.velvotor.cn.main.mine.setting.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvotor.cn.R;
import com.velvotor.cn.main.mine.setting.bean.FeedbackRecordBean;

public class FeedbackListAdapter extends BaseQuickAdapter<FeedbackRecordBean.DataBean, BaseViewHolder> {
    public FeedbackListAdapter( int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackRecordBean.DataBean item) {
        if (!TextUtils.isEmpty(item.getUserPhoneName())) {
            helper.setText(R.id.tv_phone, item.getUserPhoneName());
        } else {
            helper.setText(R.id.tv_phone, "");
        }

        if (!TextUtils.isEmpty(item.getUserTime())) {
            helper.setText(R.id.tv_time, item.getUserTime());
        } else {
            helper.setText(R.id.tv_time, "");
        }

        // The content view id comes from the com.shayu.juchang R class, while the phone and time
        // ids come from this app's R class.
        if (!TextUtils.isEmpty(item.getUserText())) {
            helper.setText(com.shayu.juchang.R.id.tv_content, item.getUserText());
        } else {
            helper.setText(com.shayu.juchang.R.id.tv_content, "");
        }
    }

}
