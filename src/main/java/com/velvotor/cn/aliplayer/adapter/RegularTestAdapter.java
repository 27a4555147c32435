/*
 * Shows each string item as is in tv_text, with no fallback text for empty items.
 */
package com.velvotor.cn.aliplayer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvotor.cn.R;

public class RegularTestAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RegularTestAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text, item);
    }
}
