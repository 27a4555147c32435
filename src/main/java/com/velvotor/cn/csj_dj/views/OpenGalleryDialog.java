/*
 * Builds a bottom-anchored episode picker for a drama: a horizontal row of range tabs splits the
 * episodes into pages of 36, and a six-column grid below shows the episode numbers of the selected
 * page. The caller passes a map holding "total" and "index" (the current episode, 1-based) as
 * Integer values, plus an optional "title". It also passes a status that picks the finished or
 * ongoing label. Tapping a tab rebuilds the grid for that page, and when the grid adapter reports
 * a selection, that episode's 1-based number goes to Listener.callBack.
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

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvotor.cn.R;
import com.velvotor.cn.ad.UIUtils;
import com.velvotor.cn.csj_dj.activity.GalleryIndexBean;
import com.velvotor.cn.csj_dj.activity.OpenGalleryBean;
import com.velvotor.cn.csj_dj.adapter.GridAdapter;
import com.velvotor.cn.csj_dj.adapter.OpenGalleryAdapter;
import com.velvotor.cn.utils.AppUtil;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OpenGalleryDialog extends Dialog {

    /**
     * Read in setViews, where "total" and "index" are cast to int, so both must be present and
     * hold Integer values or the unboxing throws.
     */
    private final Map<String, Object> drama_map;
    /**
     * Only 1 shows the ongoing label; 0 and every other value show the finished label.
     */
    private final int status;
    private final LayoutInflater inflater;
    private final OpenGalleryDialog.Listener listener;

    ////每页36项
    private int gridview_num = 36;
    /**
     * Index of the range tab currently checked, kept in step by the click handler so the previous
     * tab can be unchecked; stays 0 when the current episode is on the first page.
     */
    private int old_position = 0;
    /**
     * Replaced with a new GridAdapter on every gridAdapter call.
     */
    private GridAdapter adapter;
    private final Context mContext;
    /**
     * Assigned in setViews before any gridAdapter call, since gridAdapter sets its adapter.
     */
    private GridView main_grid;


    /**
     * Receives the 1-based episode number chosen in the grid.
     */
    public interface Listener{
        void callBack(int index);
    }
    public OpenGalleryDialog(Context context, Map<String, Object>  drama_map, int status,OpenGalleryDialog.Listener listener) {
        super(context, R.style.CustomDialog);
        this.listener=listener;
        mContext = context;
        this.drama_map=drama_map;
        this.status=status;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Adds the first range tab, id 0, named "1-" plus total; callers pass 36 when there are
     * several pages, or the real total when everything fits on one page.
     */
    private static void setListOne(int total, boolean is, List<OpenGalleryBean> datalist) {
        OpenGalleryBean gallery = new OpenGalleryBean();
        gallery.setId(0);
        gallery.setName("1-" + total);
        gallery.setCheck(is);
        datalist.add(gallery);
    }

    /**
     * Adds the grid cell for zero-based position i, whose name and id both become i+1; it is
     * checked only when that equals the current episode index, so i=39 with index=40 gives a
     * checked cell "40".
     */
    private static void setBeans(List<GalleryIndexBean> mbeans, int i, int index) {
        GalleryIndexBean bean = new GalleryIndexBean();
        bean.setName("" + (i + 1));
        if (index == (i + 1)) {
            bean.setCheck(true);
        } else {
            bean.setCheck(false);
        }
        bean.setId((i + 1));
        mbeans.add(bean);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViews();
    }
    private void setViews() {
        View root = inflater.inflate(R.layout.layout_dialog_opengallery, null);
        setContentView(root);
        TextView tv_status_drama_finished =  root.findViewById(R.id.tv_status_drama_finished);
        TextView tv_drama_name = root.findViewById(R.id.tv_drama_name);
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        main_grid=root.findViewById(R.id.main_grid);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置宽度
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels*1.0);
        // 设置位置为底部
        params.gravity= Gravity.BOTTOM;
        window.setAttributes(params);
        if (status==0){
            tv_status_drama_finished.setText("完结");
        }else if (status==1){
            tv_status_drama_finished.setText("连载中");
        }else {
            tv_status_drama_finished.setText("完结");
        }
        // Worked example: total=80 and index=40 give page=(40-1)/36=1, so the second tab is
        // preselected and the grid opens on episodes 37 to 72.
        int total= (int) drama_map.get("total");
        int index= (int) drama_map.get("index");
        int page = (index - 1) / gridview_num; //剧集gridview的当前页
        List<OpenGalleryBean> datalist =new ArrayList();

        // With more than 36 episodes one tab is built per page, and row rounds up, so 80 episodes
        // give (80+35)/36=3 tabs named "1-36", "37-72" and "73-80".
        if (total> gridview_num){
            int row = (total + gridview_num - 1) / gridview_num;  //gridview的页数,需要几个gridview页
            for (int i=0;i<row;i++){
                if (i==0){
                    if (page==i){
                        setListOne(gridview_num,true,datalist);
                    }else {
                        setListOne(gridview_num,false,datalist);
                    }
                }else {
                    OpenGalleryBean openGalleryBean =new OpenGalleryBean();
                    openGalleryBean.setId(i);
                    // Full pages end at 36*(i+1); the final, possibly partial, page ends at total.
                    if (total> gridview_num *(i+1)){
                        openGalleryBean.setName(gridview_num *i+1+"-"+ gridview_num *(i+1));
                    }else {
                        openGalleryBean.setName(gridview_num *i+1+"-"+total);
                    }
                    if (page==i){
                        // Remember the preselected tab so the initial grid shows its page and the
                        // click handler can uncheck it later.
                        old_position=i;
                        openGalleryBean.setCheck(true);
                    }else {
                        openGalleryBean.setCheck(false);
                    }
                    datalist.add(openGalleryBean);
                }
            }
        }else {
            // Single page: one checked tab covering 1 to total.
            setListOne(total,true,datalist);
        }
        OpenGalleryAdapter mAdapter = new OpenGalleryAdapter(R.layout.item_open_gallery_layout);
        recyclerView.setAdapter(mAdapter);
        RecyclerViewHelper.initRecyclerViewH(mContext, recyclerView, mAdapter);
        mAdapter.setNewData(datalist);

        // Fill the grid with the preselected page; Math.min cuts the last page off at total, so
        // page 2 of 80 episodes holds 73 to 80.
        if (total<= gridview_num){
            List<GalleryIndexBean> mbeans = new ArrayList<>();
            for (int i = 0; i < total; i++) {
                setBeans(mbeans, i,  index);
            }
            gridAdapter(mbeans, index);
        }else {
            List<GalleryIndexBean> mbeans=new ArrayList<>();
            for (int i=old_position *gridview_num;i<Math.min((old_position +1)*gridview_num, total);i++){
                setBeans(mbeans, i,  index);
            }
            gridAdapter(mbeans, index);
        }

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on the already checked tab do nothing; otherwise the old tab is unchecked
                // before old_position moves, so the previous tab loses its check.
                if (!mAdapter.getData().get(position).isCheck()){
                    mAdapter.getData().get(old_position).setCheck(false);
                    old_position=position;
                    mAdapter.getData().get(position).setCheck(true);
                    mAdapter.notifyDataSetChanged();
                    List<GalleryIndexBean> mbeans;
                    // The last tab may be partial, so its loop stops at total; earlier tabs always
                    // cover a full 36 episodes.
                    if (position==mAdapter.getData().size()-1){
                        mbeans=new ArrayList<>();
                        for (int i=position*gridview_num;i<total;i++){
                            setBeans(mbeans, i, index);
                        }
                        gridAdapter(mbeans, index);
                    }else {
                        mbeans=new ArrayList<>();
                        for (int i=position*gridview_num;i<(position+1)*gridview_num;i++){
                            setBeans(mbeans, i, index);
                        }
                        gridAdapter(mbeans, index);
                    }
                    String [] sourceStrArray = mAdapter.getData().get(position).getName().split("-");
                    String gridview_start= sourceStrArray[1];
                    String gridview_end= sourceStrArray[1];
                }

            }
        });


        // Every map entry is logged, and the "title" entry, if present, becomes the drama name
        // shown.
        for (Map.Entry<String, Object> entry : drama_map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            LogK.e("Key: " + key + ", Value: " + value);
            if (key.equals("title")){
                tv_drama_name.setText(value+"");
            }
        }
        LogK.e("value="+drama_map.get("total"));
    }

    /**
     * 绑定适配器
     */
    private void gridAdapter(List<GalleryIndexBean> mbeans, int index) {
        // Splits the screen width, less the 30dp margin, into six columns; with a 1080 px screen
        // and a margin that converts to 90 px, each item gets 990/6=165 px.
        int length = 6;
        int screenWidth = AppUtil.getScreenDispaly(mContext)[0];// 获取分辨率宽度
        int gridviewWidth = screenWidth-UIUtils.dp2px(mContext,30); // 停留30dp
        int itemWidth = gridviewWidth / length; // 取得每一项GridView里的Item的宽度
        // The selection callback forwards the chosen bean's id, its 1-based episode number, to the
        // dialog's listener.
        adapter=new GridAdapter(mContext, mbeans, main_grid,itemWidth, new GridAdapter.Listener() {
            @Override
            public void success(List<GalleryIndexBean> bean, int position) {
                LogK.e("name="+bean.get(position).getName()+"  id="+bean.get(position).getId());
                listener.callBack(bean.get(position).getId());
            }
        });
        main_grid.setAdapter(adapter);
    }
}
