/*
 * Presents an episode picker dialog: a row of range buttons splits the episode list into pages of
 * 40, and a four-column grid below lists the episodes of the checked page. setViews builds both
 * lists when the dialog is created and opens on the page that holds current_index. Tapping a range
 * button refills the grid, and tapping an episode sends its 1-based number to the listener and
 * closes the dialog.
 */
package com.velvotor.cn.aliplayer.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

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

public class AliPlayOpenGalleryNewDialog extends Dialog {

    private List<IndexBean> drama_details;
    private final Listener listener;
    private final Context mContext;
    private final LayoutInflater inflater;//获取LayoutInflater对象

    /**
     * Episodes per page; drives the button labels, the current-page calculation and the grid
     * slices.
     */
    private int page_num = 40;

    /**
     * Index of the checked range button, kept so the next tap can uncheck it and so the first grid
     * shows that page.
     */
    private int old_position = 0;
    /**
     * 1-based number of the episode now playing; it picks the opening page and the checked grid
     * cell.
     */
    private int current_index = 0;

    private String title;

    /**
     * A value of 1 docks the dialog full width at the bottom and hides the choose text.
     */
    private int type;


    public AliPlayOpenGalleryNewDialog(Context context, List<IndexBean> drama_details, String title, int current_index, int type, Listener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.mContext = context;
        this.drama_details = drama_details;
        this.current_index = current_index;

        this.title = title;
        this.type = type;

        //获取LayoutInflater对象
        inflater = LayoutInflater.from(mContext);

    }

    /**
     * Same as the other constructor but leaves type at 0, so the window keeps its style-defined
     * size and the choose text stays visible.
     */
    public AliPlayOpenGalleryNewDialog(Context context, List<IndexBean> drama_details, String title, int current_index, Listener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.mContext = context;
        this.drama_details = drama_details;
        this.current_index = current_index;

        this.title = title;

        //获取LayoutInflater对象
        inflater = LayoutInflater.from(mContext);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setViews();
    }

    /**
     * Adds the first-page button, always with id 0 and label "1-num"; for example, 25 episodes on
     * a single page give "1-25".
     */
    private void setListOne(int num, boolean isCheck, List<OpenGalleryBean> list) {
        OpenGalleryBean bean3 = new OpenGalleryBean();
        bean3.setId(0);
        bean3.setName("1" + "-" + num);
        bean3.setCheck(isCheck);
        list.add(bean3);
    }

    private void setViews() {
        View rootView = inflater.inflate(R.layout.layout_dialog_opengallery_aliplay_new, null);
        setContentView(rootView);  //加载布局

        TextView tvDramaName = rootView.findViewById(R.id.tv_drama_name);

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);//分页按钮列表
        RecyclerView recyclerView2 = rootView.findViewById(R.id.recycler_view2);//显示集数数字剧集列表
        TextView tvChooseText = rootView.findViewById(R.id.tv_choose_text);

        tvDramaName.setText(title);

        this.setCanceledOnTouchOutside(true);// 点击外部区域关闭对话框
        this.setCancelable(true);    //可取消

        //type为1时底部全宽显示
        if (type == 1) {
            Window mWindow = getWindow();
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            //设置宽度为屏幕宽度
            lp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 1.0);
            //设置底部对齐
            lp.gravity = Gravity.BOTTOM;

            mWindow.setAttributes(lp);
            tvChooseText.setVisibility(View.GONE);

        }


        int d_index = current_index;
        int d_size = drama_details.size();
        // Zero-based page holding the current episode: for current_index 85, (85 - 1) / 40 = 2,
        // the "81-120" page; a current_index of 0 gives -1 / 40, which Java truncates to 0.
        int d_current = (d_index - 1) / page_num;

        List<OpenGalleryBean> list = new ArrayList<>();
        //多页处理
        if (d_size > this.page_num) {
            // Page count is (d_size - 1) / 40 + 1; with 95 episodes x1 runs from 0 to 2, giving
            // "1-40", "41-80" and "81-95".
            for (int x1 = 0; x1 <= ((d_size - 1) / this.page_num); x1++) {

                if (x1 == 0) {//第1页
                    if (d_current == x1) {
                        this.setListOne(this.page_num, true, list);
                    } else this.setListOne(this.page_num, false, list);
                } else {
                    OpenGalleryBean bean = new OpenGalleryBean();
                    bean.setId(x1);
                    if (d_size > this.page_num * (x1 + 1)) {
                        bean.setName(this.page_num * x1 + 1 + "-" + this.page_num * (x1 + 1));
                    } else bean.setName(this.page_num * x1 + 1 + "-" + d_size);
                    if (d_current == x1) {
                        this.old_position = x1;
                        bean.setCheck(true);
                    } else {
                        bean.setCheck(false);
                    }
                    list.add(bean);
                }
            }
        } else {//单页处理
            // With 40 or fewer episodes one checked button covers them all; an empty list gives
            // the label "1-0" and an empty grid.
            this.setListOne(d_size, true, list);
        }

        //初始化Adapter
        OpenGalleryAdapter mAdapter = new OpenGalleryAdapter(R.layout.item_open_gallery_layout);

        recyclerView.setAdapter(mAdapter);
        RecyclerViewHelper.initRecyclerViewH(mContext, recyclerView, mAdapter);
        mAdapter.setNewData(list);


        AliPlayOpenGalleryNewDialogAdapter openGalleryAdapter = new AliPlayOpenGalleryNewDialogAdapter(R.layout.item_index_layout2,1);
        recyclerView2.setAdapter(openGalleryAdapter);
        RecyclerViewHelper.initRecyclerViewV(mContext, recyclerView2, openGalleryAdapter);

        // Set after the helper call so this four-column grid replaces any layout manager the
        // helper installed.
        recyclerView2.setLayoutManager(new GridLayoutManager(mContext, 4));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!mAdapter.getData().get(position).isCheck()) {

                    mAdapter.getData().get(old_position).setCheck(false);
                    old_position = position;

                    mAdapter.getData().get(position).setCheck(true);//设置新Item选中
                    mAdapter.notifyDataSetChanged();

                    //最后一页, 集数到剧集末尾为止
                    if (position == mAdapter.getData().size() - 1) {

                        List<GalleryIndexBean> list2 = new ArrayList<>();

                        for (int y1 = page_num * position; y1 < drama_details.size(); y1++) {
                            setBean(list2, y1, d_index);
                        }
                        openGalleryAdapter.setNewData(list2);
                    } else {

                        List<GalleryIndexBean> list2 = new ArrayList<>();

                        for (int y1 = page_num * position; y1 < (position + 1) * page_num; y1++) {
                            setBean(list2, y1, d_index);
                        }
                        openGalleryAdapter.setNewData(list2);
                    }

                    String ss = mAdapter.getData().get(position).getName().split("-")[1];
                }
            }
        });


        if (d_size <= this.page_num) {

            List<GalleryIndexBean> list2 = new ArrayList<>();
            for (int y1 = 0; y1 < drama_details.size(); y1++) {
                setBean(list2, y1, d_index);
            }
            openGalleryAdapter.setNewData(list2);
        } else {
            // Opens on page old_position. If current_index lies past the last page, no button
            // matched and old_position stays 0, so page one is shown; 95 episodes with
            // current_index 200 is one such case.
            List<GalleryIndexBean> list2 = new ArrayList<>();
            // 当前页可能是不满一页的最后一页
            int end = Math.min((old_position + 1) * page_num, drama_details.size());
            for (int y1 = old_position * page_num; y1 < end; y1++) {
                setBean(list2, y1, d_index);
            }
            openGalleryAdapter.setNewData(list2);
        }


        openGalleryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The listener gets the 1-based episode number stored by setBean, not the grid
                // position; with no listener the tap only closes the dialog.
                if (listener != null)
                    listener.callBack(openGalleryAdapter.getData().get(position).getId());

                dismiss();
            }
        });


    }


    /**
     * Builds one grid cell for list index y1. Its label is that episode's getIndex value and its
     * id is y1 + 1, and it is checked when that number equals d_index; for example, y1 84 is
     * checked for current_index 85.
     */
    private void setBean(List<GalleryIndexBean> list2, int y1, int d_index) {
        GalleryIndexBean bean2 = new GalleryIndexBean();
        bean2.setName(drama_details.get(y1).getIndex());
        if (d_index == y1 + 1) {
            bean2.setCheck(true);
        } else bean2.setCheck(false);
        bean2.setId(y1 + 1);
        list2.add(bean2);
    }


    /**
     * 回调监听
     */
    public interface Listener {
        void callBack(int id);
    }
}
