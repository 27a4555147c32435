/*
 * Binds a list of GalleryIndexBean items into a GridView cell by cell, showing each name and
 * highlighting the cells whose check flag is set. Each view is inflated once and then recycled
 * through a ViewHolder kept in the view's tag. A tap on a cell's image passes the whole list and
 * the tapped position to the Listener. The adapter never changes a check flag itself, so the
 * highlight moves only after the caller changes the flags and the grid redraws.
 */
package com.velvotor.cn.csj_dj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.velvotor.cn.R;
import com.velvotor.cn.csj_dj.activity.GalleryIndexBean;
import com.velvotor.cn.csj_dj.views.CustomImageView;
import com.velvotor.cn.utils.LogK;

import java.util.List;

public class AliPlayerGridAdapter extends BaseAdapter {

    private Context mContext;

    protected LayoutInflater mInflater;

    private List<GalleryIndexBean> indexBean;

    private int width;

    private GridView mGridView;

    /**
     * Every cell shares this one object, and each image's measure callback overwrites it, so it
     * holds the size of whichever cell was measured last.
     */
    private Point mPoint = new Point(0, 0);//用来封装ImageView的宽和高的对象

    private Listener listener;  //回调

    /**
     * The list is stored by reference, so later changes to it show on the next redraw. The
     * listener must be non-null by the time any cell is tapped.
     */
    public AliPlayerGridAdapter(Context ctx, List<GalleryIndexBean> indexBean, GridView grid, int width, Listener listener) {
        this.listener = listener;
        mContext = ctx;
        this.indexBean = indexBean;
        this.width = width;
        this.mGridView = grid;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return indexBean.size();
    }

    @Override
    public Object getItem(int position) {
        return indexBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so an item's id changes when items are inserted or removed
        // before it.
        return position;
    }

    public static class ViewHolder {

        public CustomImageView iv_index;
        public TextView tv_index;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String name = indexBean.get(position).getName();
        boolean check = indexBean.get(position).isCheck();
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_index_layout, null);//加载item布局
            // Each newly inflated cell gets the width passed to the constructor.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(width, 0);
            convertView.setLayoutParams(params);
            holder.iv_index = convertView.findViewById(R.id.iv_index);
            holder.tv_index = convertView.findViewById(com.shayu.juchang.R.id.tv_index);
            holder.iv_index.setOnMeasureListener(new CustomImageView.OnMeasureListener() {
                @Override
                public void onMeasureSize(int width, int height) {
                    mPoint.set(width, height);
                }
            });

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_index.setText(name);
        if (check){
            holder.iv_index.setBackgroundResource(R.drawable.ll_radio_rectangle48);
            holder.tv_index.setTextColor(Color.parseColor("#3cb265"));
        }else{
            holder.iv_index.setBackgroundResource(R.drawable.ll_radio_rectangle49);
            holder.tv_index.setTextColor(Color.parseColor("#000000"));
        }
        // The click listener is set on every bind, not only when the view is inflated, so a
        // recycled view reports the position it shows now rather than the one it was first built
        // for.
        holder.iv_index.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogK.e("iv_index position=" + position);
                listener.success(indexBean, position);
            }
        });
        return convertView;
    }


    public interface Listener {
        /**
         * Receives the full backing list and the tapped index; for example, tapping the third cell
         * passes position 2.
         */
        public void success(List<GalleryIndexBean> indexBean, int position);  //回调
    }

}
