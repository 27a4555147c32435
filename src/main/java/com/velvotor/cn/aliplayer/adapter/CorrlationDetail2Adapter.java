/*
 * Fills each related-recommendation row from a history-style record, showing the video name or the
 * literal "name". The label 观看至N集 is written to tv_drama_number. The cover is loaded from the
 * picture URL, or from ic_drama_default when there is none. tv_total is hidden on every row.
 */
package com.velvotor.cn.aliplayer.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvotor.cn.R;
import com.velvotor.cn.aliplayer.bean.AliPlayerHistoryBean;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.utils.GlideLoadUtils;

/**
 * 相关推荐
 */
public class CorrlationDetail2Adapter extends BaseQuickAdapter<AliPlayerHistoryBean.DataBean, BaseViewHolder> {

    public CorrlationDetail2Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AliPlayerHistoryBean.DataBean item) {
        String episodes = "";
        if (!TextUtils.isEmpty(item.getVideoname())) {
            helper.setText(R.id.tv_drama_title, item.getVideoname());
        } else {
            helper.setText(R.id.tv_drama_title, "name");
        }
        String s = item.getEpisodes() + "";
        if (!TextUtils.isEmpty(s)) {
            // The episode is displayed one-based, so a stored value of 0 becomes 观看至1集.
            int index = item.getEpisodes() + 1;
            episodes = "观看至" + index + "集";
            helper.setText(R.id.tv_drama_number, episodes);
            // Both branches hide tv_total, so the remark view never appears in this list.
            helper.setGone(R.id.tv_total, false);
        } else {
            helper.setText(R.id.tv_drama_number, episodes);
            helper.setGone(R.id.tv_total, false);
        }
        ImageView imageView = helper.getView(R.id.image_view);
        if (!TextUtils.isEmpty(item.getPicture())) {
            GlideLoadUtils.loadResource(YcApp.getInstances(), item.getPicture(), R.mipmap.ic_drama_default, imageView);
        } else {
            GlideLoadUtils.loadResource(YcApp.getInstances(), R.mipmap.ic_drama_default, R.mipmap.ic_drama_default, imageView);
        }
    }
}
