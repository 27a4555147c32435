/*
 * Shows a full-width bottom dialog for picking an episode. The episodes are split into ranges of
 * page_num (50), shown as selectable tabs in a horizontal RecyclerView, and the chosen range's
 * episodes fill a GridView. On opening, the tab containing current_index is checked and its
 * episodes are shown. Tapping another tab moves the check and rebuilds the grid through
 * gridAdapter. Tapping an episode passes its 1-based number to Listener.callBack and dismisses the
 * dialog.
 */
package com.velvotor.cn.csj_dj.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvotor.cn.R;
import com.velvotor.cn.ad.UIUtils;
import com.velvotor.cn.csj_dj.activity.GalleryIndexBean;
import com.velvotor.cn.csj_dj.activity.OpenGalleryBean;
import com.velvotor.cn.csj_dj.adapter.AliPlayerGridAdapter;
import com.velvotor.cn.csj_dj.adapter.OpenGalleryAdapter;
import com.velvotor.cn.utils.AppUtil;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class AliPlayOpenGalleryDialog extends Dialog {
    private final Context mContext;
    private final LayoutInflater inflater;
    private GridView main_grid;
    /**
     * No shown code assigns status, so it stays 0 and the label reads "完结".
     */
    private int status = 0;
    private int page_num = 50;
    /**
     * Index of the checked range tab; the tab click handler uses it to uncheck the previous tab.
     */
    private int old_position = 0;
    private final Listener listener;
    private int drama_num = 0;
    /**
     * 1-based number of the current episode, compared against position + 1 in setBeans.
     */
    private int current_index = 0;
    private String title;
    private AliPlayerGridAdapter adapter;

    public interface Listener {
        void callBack(int end);
    }

    public AliPlayOpenGalleryDialog(@NonNull Context context, int drama_num,String title,int current_index,Listener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        mContext = context;
        this.drama_num = drama_num;
        this.current_index = current_index;
        this.title = title;
        inflater = LayoutInflater.from(context);
    }


    /**
     * Builds the first range tab, id 0, named "1-end".
     */
    private static void setListOne(int end, boolean check,List<OpenGalleryBean> list) {
        OpenGalleryBean openGalleryBean = new OpenGalleryBean();
        openGalleryBean.setId(0);
        openGalleryBean.setName("1-"+end);
        openGalleryBean.setCheck(check);
        list.add(openGalleryBean);
    }

    /**
     * position is 0-based, while name and id are 1-based; e.g. position 4 gives "5" and id 5,
     * checked only when current_index is 5.
     */
    private static void setBeans(List<GalleryIndexBean> list, int position,  int current_index) {
        GalleryIndexBean  galleryIndexBean = new GalleryIndexBean();
        galleryIndexBean.setName(position+1+"");
        if (current_index==position+1){
            galleryIndexBean.setCheck(true);
        }else {
            galleryIndexBean.setCheck(false);
        }
        galleryIndexBean.setId(position + 1);
        list.add(galleryIndexBean);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViews();
    }


    private void setViews() {
        View inflate = inflater.inflate(R.layout.layout_dialog_opengallery_aliplay, null);
        setContentView(inflate);
        TextView tv_status_drama_finished = inflate.findViewById(R.id.tv_status_drama_finished);
        TextView tv_drama_name = inflate.findViewById(R.id.tv_drama_name);
        RecyclerView recycler_view = inflate.findViewById(R.id.recycler_view);
         main_grid = inflate.findViewById(R.id.main_grid);
         tv_drama_name.setText(title);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A factor of 1.0 gives the full screen width.
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 1.);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        if (status == 0) {
            tv_status_drama_finished.setText("完结");
        } else if (status == 1) {
            tv_status_drama_finished.setText("连载中");
        } else {
            tv_status_drama_finished.setText("完结");
        }
        final int total = drama_num;
        final int index = current_index;
        // Tab holding the current episode, e.g. index 75 gives 74/50 = 1; an index of 0 gives
        // -1/50 = 0 under Java's truncating division.
        final int position = (index - 1) / page_num;
        List<OpenGalleryBean> list = new ArrayList<>();
        if (total > page_num) {
            int page_num_all;
            // Rounds the tab count up, e.g. 120 episodes give 3 tabs: "1-50", "51-100", "101-120".
            if (total % page_num == 0) {
                page_num_all = total / page_num;
            } else {
                page_num_all = total / page_num + 1;
            }
            for (int i = 0; i < page_num_all; i++) {
                if (i == 0) {
                    if (position == i) {
                        setListOne(page_num,true,list);
                    } else {
                        setListOne(page_num,false,list);
                    }
                } else {
                    OpenGalleryBean openGalleryBean = new OpenGalleryBean();
                    openGalleryBean.setId(i);
                    // Full ranges end at page_num * (i + 1); the last, partial range ends at
                    // total.
                    if (total > page_num * (i + 1)) {
                        openGalleryBean.setName(page_num * i + 1 + "-" + page_num * (i + 1));
                    } else {
                        openGalleryBean.setName(page_num * i + 1 + "-" + total);
                    }
                    if (position == i) {
                        // Only tabs after the first set old_position, since 0 already matches the
                        // first tab.
                        old_position = i;
                        openGalleryBean.setCheck(true);
                    } else {
                        openGalleryBean.setCheck(false);
                    }
                    list.add(openGalleryBean);
                }
            }
        } else {
            // For 50 or fewer episodes there is one checked tab "1-total"; a total of 0 gives
            // "1-0" and an empty grid.
            setListOne(total,true,list);
        }
        OpenGalleryAdapter mAdapter = new OpenGalleryAdapter(R.layout.item_open_gallery_layout);
        recycler_view.setAdapter(mAdapter);
        RecyclerViewHelper.initRecyclerViewH(mContext, recycler_view, mAdapter);
        mAdapter.setNewData(list);
        if (total <= page_num) {
            ArrayList<GalleryIndexBean> listNow = new ArrayList<>();
            for (int i = 0; i <total; i++) {
                setBeans(listNow,i,index);
            }
            gridAdapter(listNow,index);
        }else {
            ArrayList<GalleryIndexBean> listNow = new ArrayList<>();
            // Fills the grid from the checked tab's range, e.g. old_position 1 with 120 episodes
            // covers i 50..99, episodes 51-100.
            for (int i =old_position*page_num;i<Math.min((old_position+ 1)* page_num, total);i++){
                setBeans(listNow,i,index);
            }
            gridAdapter(listNow,index);
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on the already-checked tab are ignored.
                if (!mAdapter.getData().get(position).isCheck()) {
                    mAdapter.getData().get(old_position).setCheck(false);
                    old_position = position;
                    mAdapter.getData().get(position).setCheck(true);
                    mAdapter.notifyDataSetChanged();
                    // The last tab runs to total, others hold a full page_num; e.g. tab 2 with 120
                    // episodes gives i 100..119, episodes 101-120.
                    if (position == mAdapter.getData().size() - 1) {
                        ArrayList<GalleryIndexBean> listNow = new ArrayList<>();
                        for (int i=page_num*position;i<total;i++){
                            setBeans(listNow,i,index);
                        }
                        gridAdapter(listNow,index);
                    } else {
                        ArrayList<GalleryIndexBean> listNow = new ArrayList<>();
                        for (int i =page_num*position;i<(position+ 1)* page_num;i++){
                            setBeans(listNow,i,index);
                        }
                        gridAdapter(listNow,index);
                    }
                    String name = mAdapter.getData().get(position).getName();
                    String[] split = name.split("-");
                    String min = split[1];
                    String max = split[1];
                }
            }
        });
    }

    private void gridAdapter(List<GalleryIndexBean> list,int index) {
        int[] screenDispaly = AppUtil.getScreenDispaly(mContext);
        // Cell width is one sixth of the screen width minus 30dp, e.g. 1080 px with 30dp = 90 px
        // gives 990 / 6 = 165.
        int right_width = screenDispaly[0] - UIUtils.dp2px(mContext,30);
        int width = right_width / 6;
         // Each call builds a new adapter and replaces the grid's previous one.
         adapter = new AliPlayerGridAdapter(mContext, list, main_grid, width, new AliPlayerGridAdapter.Listener() {
            @Override
            public void success(List<GalleryIndexBean> list, int position) {
                LogK.e("name="+list.get(position).getName()+"  id="+list.get(position).getId());
                // Reports the tapped episode's 1-based id.
                listener.callBack(list.get(position).getId());
                dismiss();
            }
        });

        main_grid.setAdapter(adapter);
    }
}
