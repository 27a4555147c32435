/*
 * Fills a GridView with square cells, one per GalleryIndexBean, each showing the bean's name with
 * a checked or unchecked look. getView reuses recycled cells through a ViewHolder stored in the
 * view tag, then rebinds text, background and text color from the bean. Tapping a cell's image
 * hands the whole list and the tapped position to the Listener given to the constructor, which
 * leaves selection changes to the caller.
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

public class GridAdapter extends BaseAdapter {
    private Point mPoint = new Point(0, 0);
    private Context mContext;
    protected LayoutInflater mInflater;
    /**
     * The list is held by reference, so getCount and getView read the caller's current contents.
     * Callers that change it need notifyDataSetChanged for the grid to redraw.
     */
    private List<GalleryIndexBean> indexBean;
    /**
     * Side length in pixels, used for both the width and the height of every cell.
     */
    private int width;
    private GridView mGridView;
    private Listener listener;

    public GridAdapter(Context mContext, List<GalleryIndexBean> indexBean, GridView mGridView, int width, Listener listener) {
        this.listener = listener;
        this.mContext = mContext;
        this.indexBean = indexBean;
        this.width = width;
        this.mGridView = mGridView;
        mInflater = LayoutInflater.from(mContext);
    }

    static public class ViewHolder {
        public TextView tv_index;
        public CustomImageView iv_index;
    }

    /**
     * Called on a tap with the adapter's own list, not a copy, together with the tapped index.
     */
    public interface Listener {
        void success(List<GalleryIndexBean> indexBean, int position);
    }

    @Override
    public int getCount() {
        return indexBean.size();
    }

    @Override
    public Object getItem(int arg0) {
        return indexBean.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // The position doubles as the id, so ids stay stable only while the list order does not
        // change.
        return arg0;
    }

    @Override
    public View getView(int position, View targetView, ViewGroup arg2) {
        View view = targetView;
        ViewHolder mHolder;
        String name = indexBean.get(position).getName();
        boolean check = indexBean.get(position).isCheck();

        // Only new cells are inflated and sized, because a recycled view already carries its
        // layout params and ViewHolder.
        if (view == null) {
            mHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_index_layout, null);

            // Passing width twice makes each cell square: width 200 gives a 200 by 200 cell.
            AbsListView.LayoutParams param = new AbsListView.LayoutParams(width,width);

            view.setLayoutParams(param);
            mHolder.iv_index = view.findViewById(R.id.iv_index);
            mHolder.tv_index = view.findViewById(com.shayu.juchang.R.id.tv_index);
            mHolder.iv_index.setOnMeasureListener(new CustomImageView.OnMeasureListener() {
                @Override
                public void onMeasureSize(int width, int height) {
                    mPoint.set(width, height);
                }
            });
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();

        }

        mHolder.tv_index.setText(name);

        // Both branches set the background and the text color, so a recycled cell that was checked
        // does not stay highlighted.
        if (check) {
            mHolder.iv_index.setBackgroundResource(R.drawable.ll_radio_rectangle48);
            mHolder.tv_index.setTextColor(Color.parseColor("#3cb265"));
        } else {
            mHolder.iv_index.setBackgroundResource(R.drawable.ll_radio_rectangle49);
            mHolder.tv_index.setTextColor(Color.parseColor("#000000"));
        }

        // The listener is replaced on every bind, so the captured position always matches the bean
        // now shown in this cell.
        mHolder.iv_index.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogK.e("iv_index position=" + position);
                listener.success(indexBean, position);
            }
        });

        return view;
    }
}
