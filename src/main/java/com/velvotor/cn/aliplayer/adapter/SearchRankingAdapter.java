/*
 * Renders search-ranking rows whose strings have the form "rank.title". The text before the first
 * dot goes to tv_index and the rest goes to tv_title. Ranks 1, 2 and 3 get their own highlight
 * colours, and any other rank is dark grey. An empty item clears both views.
 */
package com.velvotor.cn.aliplayer.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shayu.juchang.R;

/**
 * 搜索排行
 */
public class SearchRankingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchRankingAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (!TextUtils.isEmpty(item)) {
            // 条目格式为 "序号.标题"
            if (item.contains(".")) {
                // The split is at the first dot only, so "3.A.B" gives rank "3" and title "A.B".
                int i = item.indexOf(".");
                String substring = item.substring(0, i);
                String substring1 = item.substring(i + 1);

                // Ranks are compared as exact strings, so "01" does not count as 1 and gets the
                // default colour.
                if ("1".equals(substring)) {
                    helper.setTextColor(R.id.tv_index, Color.parseColor("#ff2760"));
                } else if ("2".equals(substring)) {
                    helper.setTextColor(R.id.tv_index, Color.parseColor("#f67c08"));
                } else if ("3".equals(substring)) {
                    helper.setTextColor(R.id.tv_index, Color.parseColor("#f19703"));
                } else {
                    helper.setTextColor(R.id.tv_index, Color.parseColor("#1E1E1E"));
                }
                helper.setText(R.id.tv_index, substring);
                helper.setText(R.id.tv_title, substring1);
            }
        } else {
            helper.setText(R.id.tv_index, "");
            helper.setText(R.id.tv_title, "");
        }

    }
}
