/*
 * Binds each watch-history record to a row, showing its video name or the literal "name" when that
 * is empty. A "watched up to" episode label goes in tv_index, which comes from the second R class.
 * The cover is loaded from the picture URL, or from ic_drama_default when there is none. tv_total
 * is always hidden for history rows.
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

public class AliHistoryAdapter extends BaseQuickAdapter<AliPlayerHistoryBean.DataBean, BaseViewHolder> {

    public AliHistoryAdapter(int layoutResId) {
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
        // The episode value is concatenated with "" before the emptiness check. The label built
        // below always uses getEpisodes() plus one.
        String s = item.getEpisodes() + "";
        if (!TextUtils.isEmpty(s)) {
            // The stored episode is shown one higher, so a stored value of 4 renders as 观看至5集.
            int index = item.getEpisodes() + 1;
            episodes = "观看至" + index + "集";
            // This tv_index id comes from com.shayu.juchang.R, not from the com.velvotor.cn.R
            // imported above.
            helper.setText(com.shayu.juchang.R.id.tv_index, episodes);
            helper.setVisible(com.shayu.juchang.R.id.tv_index, true);
        } else {
            helper.setText(com.shayu.juchang.R.id.tv_index, episodes);
            helper.setGone(com.shayu.juchang.R.id.tv_index, false);
        }
        // This runs after both branches, so every history row hides tv_total regardless of the
        // episode text.
        helper.setGone(R.id.tv_total, false);
        ImageView imageView = helper.getView(R.id.image_view);
        if (!TextUtils.isEmpty(item.getPicture())) {
            GlideLoadUtils.loadResource(YcApp.getInstances(), item.getPicture(), R.mipmap.ic_drama_default, imageView);
        } else {
            GlideLoadUtils.loadResource(YcApp.getInstances(), R.mipmap.ic_drama_default, R.mipmap.ic_drama_default, imageView);
        }
    }
}
