/*
 * Renders one episode entry of a detail catalogue, showing the item's name in tv_index or an empty
 * string. The type field chosen at construction picks between two colour schemes. Within that
 * scheme, the item's check flag picks the highlighted or plain background.
 */
package com.velvotor.cn.aliplayer.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shayu.juchang.R;
import com.velvotor.cn.csj_dj.activity.GalleryIndexBean;

/**
 * 详情目录
 */
public class AliPlayOpenGalleryNewDialogAdapter extends BaseQuickAdapter<GalleryIndexBean, BaseViewHolder> {
    /**
     * The one-argument constructor leaves this at 0, which selects the same styling as any other
     * value except 2.
     */
    private int type;

    public AliPlayOpenGalleryNewDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    public AliPlayOpenGalleryNewDialogAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GalleryIndexBean item) {
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_index, item.getName());
        } else {
            helper.setText(R.id.tv_index, "");
        }

        // With type 2, text is white in both states and only the background swaps between
        // rectangle62 and rectangle63. With any other type, a checked item gets rectangle48 with
        // green text and an unchecked item gets rectangle49 with black text.
        if (type == 2) {
            if (item.isCheck()) {
                helper.setBackgroundRes(R.id.tv_index, com.velvotor.cn.R.drawable.ll_radio_rectangle62);
                helper.setTextColor(R.id.tv_index, Color.parseColor("#FFFFFF"));
            } else {
                helper.setBackgroundRes(R.id.tv_index, com.velvotor.cn.R.drawable.ll_radio_rectangle63);
                helper.setTextColor(R.id.tv_index, Color.parseColor("#FFFFFF"));
            }
        } else {
            if (item.isCheck()) {
                helper.setBackgroundRes(R.id.tv_index, com.velvotor.cn.R.drawable.ll_radio_rectangle48);
                helper.setTextColor(R.id.tv_index, Color.parseColor("#3cb265"));
            } else {
                helper.setBackgroundRes(R.id.tv_index, com.velvotor.cn.R.drawable.ll_radio_rectangle49);
                helper.setTextColor(R.id.tv_index, Color.parseColor("#000000"));
            }
        }
    }
}
