/*
 * Shows only the privilege text of each level entry in tv_level. It writes an empty string when
 * the privilege is null or empty, so a reused row is cleared.
 */
package com.velvotor.cn.main.mine.setting.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velvotor.cn.R;
import com.velvotor.cn.main.mine.bean.LevelBean;

public class LevelAdapter extends BaseQuickAdapter<LevelBean.DataBean, BaseViewHolder> {
    public LevelAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelBean.DataBean item) {

        if (!TextUtils.isEmpty(item.getPrivilege())) {
            helper.setText(R.id.tv_level, item.getPrivilege());
        } else {
            helper.setText(R.id.tv_level, "");
        }
    }
}
