/*
 * Shows an episode picker in two lists: a horizontal strip of ranges of up to 40 episodes each,
 * and a four-column grid of the episodes in the selected range. setViews, run from onCreate,
 * builds the range entries from the size of drama_details, checks the range holding current_index
 * and fills the grid from that range. Tapping an unchecked range moves the check, which is tracked
 * in old_position, and refills the grid. Tapping an episode sends its 1-based number to the
 * Listener and dismisses the dialog. With type 2 the window becomes a right-side panel at 48% of
 * the screen width.
 */
package com.velvotor.cn.aliplayer.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvotor.cn.R;
import com.velvotor.cn.aliplayer.adapter.AliPlayOpenGalleryNewDialogAdapter;
import com.velvotor.cn.csj_dj.activity.GalleryIndexBean;
import com.velvotor.cn.csj_dj.activity.OpenGalleryBean;
import com.velvotor.cn.csj_dj.adapter.OpenGalleryAdapter;
import com.velvotor.cn.csj_dj.bean.IndexBean;
import com.velvotor.cn.utils.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class AliPlayOpenGalleryNewDialog2 extends Dialog {
    private final Context mContext;
    private final LayoutInflater inflater;
    private final AliPlayOpenGalleryNewDialog2.Listener listener;
    /**
     * Episodes per range; every range name and every grid slice is computed from it.
     */
    private int page_num = 40;
    private List<IndexBean> drama_details;
    /**
     * Index of the checked entry in the range strip. The click handler unchecks the entry at this
     * index, so it has to match the entry that is currently checked.
     */
    private int old_position = 0;
    /**
     * 1-based number of the current episode: setBean checks the entry whose list index i satisfies
     * i + 1 == current_index.
     */
    private int current_index = 0;
    private String title;
    private int type;//2:显示在屏幕右侧

    public AliPlayOpenGalleryNewDialog2(@NonNull Context context, List<IndexBean> drama_details, String title, int current_index, int type, AliPlayOpenGalleryNewDialog2.Listener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.mContext = context;
        this.drama_details = drama_details;
        this.current_index = current_index;
        this.title = title;
        this.type = type;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Leaves type at 0, so the dialog keeps its style's window size and shows the name and prompt
     * text.
     */
    public AliPlayOpenGalleryNewDialog2(@NonNull Context context, List<IndexBean> drama_details, String title, int current_index, AliPlayOpenGalleryNewDialog2.Listener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.mContext = context;
        this.drama_details = drama_details;
        this.current_index = current_index;
        this.title = title;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * The views are built only here, so the constructor values are read when the dialog is first
     * shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViews();
    }


    /**
     * Adds the first range entry with id 0, named from episode 1 to num, e.g. "1-40". When every
     * episode fits in one range, num is the total.
     */
    private void setListOne(int num, boolean is_check, List<OpenGalleryBean> datas) {
        OpenGalleryBean openGalleryBean = new OpenGalleryBean();
        openGalleryBean.setId(0);
        openGalleryBean.setName("1" + "-" + num);
        openGalleryBean.setCheck(is_check);
        datas.add(openGalleryBean);
    }

    /**
     * The range list is built before the grid so that old_position already holds the checked range
     * when the initial slice is chosen.
     */
    private void setViews() {
        View contentView = inflater.inflate(R.layout.layout_dialog_opengallery_aliplay_new2, null);
        setContentView(contentView);
        TextView tv_drama_name = contentView.findViewById(R.id.tv_drama_name);
        RecyclerView recycler_view = contentView.findViewById(R.id.recycler_view);
        RecyclerView recycler_view2 = contentView.findViewById(R.id.recycler_view2);
        TextView tv_choose_text = contentView.findViewById(R.id.tv_choose_text);

        tv_drama_name.setText(title);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // In type 2, a 1080-pixel-wide screen gives a 518-pixel panel (1080 * 0.48 = 518.4,
        // truncated). The panel is full height and pinned right, with the title and prompt hidden.
        if (type == 2) {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            params.width = (int) (dm.widthPixels * 0.48);
            params.height = (int) (dm.heightPixels * 1.0);
            params.gravity = Gravity.RIGHT;//显示在屏幕右侧
            window.setAttributes(params);
            tv_drama_name.setVisibility(View.GONE);
            tv_choose_text.setVisibility(View.GONE);
        }
        int total_index = drama_details.size();
        // With 85 episodes, page_count below is 84 / 40 + 1 = 3, and exactly 80 gives 79 / 40 + 1
        // = 2. A current_index of 0 still lands on page 0, because Java truncates -1 / 40 to 0.
        int cur_index = current_index;
        // Page holding the current episode, e.g. (85 - 1) / 40 = 2, the third range.
        int cur_page = (cur_index - 1) / page_num;
        //总共页数
        int page_count = (total_index - 1) / page_num + 1;
        List<OpenGalleryBean> datas = new ArrayList<>();//0 1到40
        //不足也算一页
        if (total_index > page_num) {
            for (int i = 0; i < page_count; i++) {
                // The first range goes through setListOne and does not set old_position, which
                // already starts at 0.
                if (i == 0) {
                    if (cur_page == i) {
                        setListOne(page_num, true, datas);
                    } else {
                        setListOne(page_num, false, datas);
                    }
                } else {
                    OpenGalleryBean openGalleryBean = new OpenGalleryBean();
                    openGalleryBean.setId(i);
                    if (total_index > page_num * (i + 1)) {
                        openGalleryBean.setName((page_num * (i) + 1) + "-" + page_num * (i + 1));
                    } else {
                        openGalleryBean.setName((page_num * (i) + 1) + "-" + total_index);
                    }
                    // Records the checked range, so the initial grid and later taps start from it.
                    if (cur_page == i) {
                        old_position = i;
                        openGalleryBean.setCheck(true);
                    } else {
                        openGalleryBean.setCheck(false);
                    }
                    datas.add(openGalleryBean);
                }
            }
        } else {
            // A single range from 1 to the total, checked whatever current_index is.
            setListOne(total_index, true, datas);
        }
        OpenGalleryAdapter mAdapter = new OpenGalleryAdapter(R.layout.item_open_gallery_layout2, 2);
        recycler_view.setAdapter(mAdapter);
        RecyclerViewHelper.initRecyclerViewH(mContext, recycler_view, mAdapter);
        mAdapter.setNewData(datas);

        AliPlayOpenGalleryNewDialogAdapter openGalleryAdapter = new AliPlayOpenGalleryNewDialogAdapter(R.layout.item_index_layout, 2);
        recycler_view2.setAdapter(openGalleryAdapter);
        RecyclerViewHelper.initRecyclerViewV(mContext, recycler_view2, openGalleryAdapter);
        // Set after the helper call, so the four-column grid is the layout manager in use.
        recycler_view2.setLayoutManager(new GridLayoutManager(mContext, 4));//控制列数
        //选择集数
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //只有选择的不相同的item才会刷新
                if (!mAdapter.getData().get(position).isCheck()) {
                    mAdapter.getData().get(old_position).setCheck(false);
                    old_position = position;
                    mAdapter.getData().get(position).setCheck(true);
                    mAdapter.notifyDataSetChanged();
                    //当到达最后一个时
                    if (position == mAdapter.getData().size() - 1) {
                        List<GalleryIndexBean> mlist = new ArrayList<>();
                        // The last range reads to the end of the list because it may be short;
                        // with 85 episodes, position 2 yields indexes 80 to 84.
                        for (int i = page_num * (position); i < drama_details.size(); i++) {
                            setBean(mlist, i, cur_index);
                        }
                        openGalleryAdapter.setNewData(mlist);
                    } else {
                        List<GalleryIndexBean> mlist = new ArrayList<>();
                        // Every other range is full; position 1 yields indexes 40 to 79.
                        for (int i = page_num * (position); i < page_num * (position + 1); i++) {
                            setBean(mlist, i, cur_index);
                        }
                        openGalleryAdapter.setNewData(mlist);
                    }

                    String page_str = mAdapter.getData().get(position).getName();
                    String start = page_str.split("-")[1];
                    String end = page_str.split("-")[1];
                }
            }
        });
        // The initial grid shows all episodes when they fit in one range. Otherwise it shows the
        // slice of the range checked above, capped by the list size so that a short last range
        // stops early.
        if (total_index <= page_num) {
            List<GalleryIndexBean> mlist = new ArrayList<>();
            for (int i = 0; i < drama_details.size(); i++) {
                setBean(mlist, i, cur_index);
            }
            openGalleryAdapter.setNewData(mlist);
        } else {
            List<GalleryIndexBean> mlist = new ArrayList<>();
            for (int i = page_num * (old_position); i < page_num * (old_position + 1) && i < drama_details.size(); i++) {
                setBean(mlist, i, cur_index);
            }
            openGalleryAdapter.setNewData(mlist);
        }
        //选择具体一集
        openGalleryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // The item id is the 1-based episode number set in setBean, not the grid
                    // position.
                    listener.callBack(openGalleryAdapter.getData().get(position).getId());
                }
                // Dismisses whether or not a listener was given.
                dismiss();
            }
        });
    }

    /**
     * Builds one grid entry from drama_details index i. Its label is that episode's getIndex value
     * and its id is i + 1. It is checked when i + 1 equals the current_index argument, e.g. i = 84
     * with 85.
     */
    private void setBean(List<GalleryIndexBean> mlist, int i, int current_index) {
        GalleryIndexBean galleryIndexBean = new GalleryIndexBean();
        galleryIndexBean.setName(drama_details.get(i).getIndex());
        if (current_index == (i + 1)) {
            galleryIndexBean.setCheck(true);
        } else {
            galleryIndexBean.setCheck(false);
        }
        galleryIndexBean.setId((i + 1));
        mlist.add(galleryIndexBean);
    }

    /**
     * Receives the 1-based episode number of the tapped grid item.
     */
    public interface Listener {
        public void callBack(int index);
    }
}
