/*
 * Shows the user's watch history, fetched from the server, in a three-column grid and opens a
 * tapped entry in Activity_AliPlayer. initView builds the views, click handlers and adapter;
 * initData then requests the history through Internet.gethistory and fills the adapter on the UI
 * thread. Tapping an item copies its address, name, source, picture and episode fields into Intent
 * extras and into a SearchContentBean.DataBean. The right-hand text button clears the history on
 * the server and closes the screen once that call succeeds.
 */
package com.velvotor.cn.aliplayer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.shayu.juchang.R;
import com.velvotor.cn.aliplayer.adapter.CorrlationDetail2Adapter;
import com.velvotor.cn.aliplayer.bean.AliPlayerHistoryBean;
import com.velvotor.cn.aliplayer.geturl.UrlUtils;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.base.BaseActivity;
import com.velvotor.cn.csj_dj.bean.SearchContentBean;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.RecyclerViewHelper;
import com.velvotor.cn.utils.ToastUtil;

import java.util.List;

public class Activity_CorrlationDetail2 extends BaseActivity {


    private RecyclerView recycler_view;
    private CorrlationDetail2Adapter mAdapter;
    private List<DJXDrama> djxDramas;
    private TextView tv_right;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate so it is already in place while BaseActivity's
        // onCreate runs.
        setShowTitleBar(true);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initView() {
        TextView tv_title = findViewById(R.id.tv_title);
         tv_right = findViewById(com.velvotor.cn.R.id.tv_right);
        //type 为 0 时显示观看记录
        if (getIntent().getIntExtra("type",0)==0){
            // getIntExtra falls back to 0, so a caller that passes no type also gets these texts;
            // any other value leaves the layout's own texts.
            tv_title.setText("观看记录");
            tv_right.setText("清空");
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recycler_view = findViewById(com.velvotor.cn.R.id.recycler_view);

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clear();
            }
        });
        mAdapter = new CorrlationDetail2Adapter(com.velvotor.cn.R.layout.item_channel_list_info_layout);
        recycler_view.setAdapter(mAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);


        RecyclerViewHelper.initRecyclerViewV(this, recycler_view, mAdapter);
        // Set after RecyclerViewHelper.initRecyclerViewV, so this three-column vertical grid is
        // the layout manager in effect whatever the helper installed.
        recycler_view.setLayoutManager(gridLayoutManager);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's current list by position, so it reflects the
                // last setNewData call made in initData.
                AliPlayerHistoryBean.DataBean dataBean = mAdapter.getData().get(position);
                LogK.e("mAdapter="+ dataBean.toString() );
                Intent intent = new Intent(Activity_CorrlationDetail2.this, Activity_AliPlayer.class);
                // The fixed type "history" and platform "888" are passed as they are for
                // Activity_AliPlayer to read.
                intent.putExtra("type", "history");
                intent.putExtra("video_url", mAdapter.getData().get(position).getAddress());
                intent.putExtra("text", mAdapter.getData().get(position).getVideoname());
                intent.putExtra("videorule", mAdapter.getData().get(position).getSource());
                intent.putExtra("platform","888");
                intent.putExtra("dataOriginal",mAdapter.getData().get(position).getPicture());
                intent.putExtra("title",mAdapter.getData().get(position).getVideoname());
                SearchContentBean.DataBean dataBean1=new SearchContentBean.DataBean();
                // The address is split in two: UrlUtils.getBaseUrl gives the base part, and
                // replace removes that text to leave the href. For an address made of base B
                // followed by path P, baseVideoUrl is B and href is P; replace removes each
                // occurrence of B, not only the leading one.
                String baseUrl = UrlUtils.getBaseUrl(mAdapter.getData().get(position).getAddress());
                LogK.e("baseUrl="+baseUrl);
                dataBean1.setBaseVideoUrl(baseUrl);

                String replace = mAdapter.getData().get(position).getAddress().replace(baseUrl, "");
                dataBean1.setHref(replace);

                // The episode fields are copied straight from the history row, so the player
                // receives that row's vlength, vsource, vhref and vtext.
                dataBean1.setVlength(dataBean.getVlength());
                dataBean1.setVsource(dataBean.getVsource());
                dataBean1.setVhref(dataBean.getVhref());
                dataBean1.setVtext(dataBean.getVtext());
                intent.putExtra("dataBean",dataBean1);
                startActivity(intent);
            }
        });
    }

    private void clear(){
        // finish is posted with runOnUiThread so it runs on the main thread whichever thread calls
        // the listener; a failed delete is ignored and the list stays as shown.
        new Internet().deletehistory(new Internet.Listener() {
            @Override
            public void Success(String data,String code) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }

            @Override
            public void fail(int code,String msg) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {

        // The response is parsed inside runOnUiThread, so the adapter and views are touched only
        // on the main thread. The clear button is hidden whenever there is nothing to clear: an
        // empty list, a parse error or a failed request.
        new Internet().gethistory(new Internet.Listener() {
            @Override
            public void Success(String data,String code) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            AliPlayerHistoryBean aliPlayerHisotrayBean= gson.fromJson(data,AliPlayerHistoryBean.class);
                            // Only a non-null bean with a non-empty data list shows the grid; a
                            // null bean, a null list or zero rows hides both the grid and the
                            // clear button.
                            if(aliPlayerHisotrayBean!=null&&aliPlayerHisotrayBean.getData()!=null&& aliPlayerHisotrayBean.getData().size()>0){
                                recycler_view.setVisibility(View.VISIBLE);
                                mAdapter.setNewData(aliPlayerHisotrayBean.getData());
                            }else{
                                recycler_view.setVisibility(View.GONE);
                                tv_right.setVisibility(View.GONE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            tv_right.setVisibility(View.GONE);
                        }
                    
                    }
                });
            }

            @Override
            public void fail(int code,String msg) {
                // A failed request shows a short toast and hides the clear button; the adapter
                // keeps whatever it already held.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_right.setVisibility(View.GONE);
                        ToastUtil.showShort(Activity_CorrlationDetail2.this, "加载失败");
                    }
                });
            }
        });

    }

    @Override
    protected int initLayout() {
        // Layout resource for this screen, taken from the com.velvotor.cn R class rather than the
        // com.shayu.juchang one used for the title and back views.
        return com.velvotor.cn.R.layout.activity_corrlation_details_layout;
    }
}
