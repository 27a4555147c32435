/*
 * Shows a three-column grid of dramas taken from the shared static list Constants.djxDramas,
 * titled as watch history or favourites depending on the "type" intent extra. In the watch-history
 * case, the right-hand header text clears the SDK's drama history and closes the screen. Tapping a
 * tile puts that drama into Constants.outerDrama and opens SearchDramaDetailActivity with a fixed
 * set of playback and ad extras. initData writes to recycler_view, which is only assigned in
 * initView, so initView has to run before initData.
 */
package com.velvotor.cn.csj_dj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shayu.juchang.R;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.base.BaseActivity;
import com.velvotor.cn.csj_dj.adapter.CorrlationDetailAdapter;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.RecyclerViewHelper;
import com.velvotor.cn.utils.ToastUtil;

import java.util.List;

public class Activity_CorrlationDetail extends BaseActivity {


    private RecyclerView recycler_view;
    private List<? extends DJXDrama> djxDramas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while BaseActivity's onCreate
        // runs.
        setShowTitleBar(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        TextView tv_title = findViewById(R.id.tv_title);
        // This is looked up through com.velvotor.cn.R, while tv_title and iv_back use
        // com.shayu.juchang.R.
        TextView tv_right = findViewById(com.velvotor.cn.R.id.tv_right);
        // A missing "type" extra reads as 0, so watch history is the default; any other value
        // shows the favourites title, and tv_right keeps its layout text and does nothing.
        if (getIntent().getIntExtra("type", 0) == 0) {
            tv_title.setText("观看记录");
            tv_right.setText("清空");
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clear();
                }
            });
        } else {
            tv_title.setText("收藏列表");
        }
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recycler_view = findViewById(com.velvotor.cn.R.id.recycler_view);
    }

    /**
     * Does nothing at all, not even a toast, when DJXSdk has not started successfully.
     */
    private void clear() {
        if (DJXSdk.isStartSuccess()) {
            // On success the screen closes instead of redrawing its grid, so the cleared list is
            // never shown; on error the screen stays open with its old contents.
            DJXSdk.service().clearDramaHistory(new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
                @Override
                public void onSuccess(List<? extends DJXDrama> data, DJXOthers others) {
                    ToastUtil.showShort(Activity_CorrlationDetail.this, "清除成功");
                    finish();
                }

                @Override
                public void onError(DJXError error) {
                    ToastUtil.showShort(Activity_CorrlationDetail.this, "清除失败");
                }
            });
        }
    }

    @Override
    protected void initData() {
        // Reads the shared static list once, here. If it is null or empty, the RecyclerView gets
        // no adapter, no layout manager and no click handler, so the screen shows only the header.
        djxDramas = Constants.djxDramas;
        if (djxDramas != null && djxDramas.size() > 0) {
            CorrlationDetailAdapter mAdapter = new CorrlationDetailAdapter(com.velvotor.cn.R.layout.item_channel_list_info_layout);
            recycler_view.setAdapter(mAdapter);
            // Three columns, vertical.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
            // The grid manager is applied after this helper call, so the three-column grid is the
            // layout manager the view ends up with.
            RecyclerViewHelper.initRecyclerViewV(this, recycler_view, mAdapter);
            recycler_view.setLayoutManager(gridLayoutManager);
            mAdapter.setNewData(djxDramas);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped drama is read from the djxDramas field, the list that was passed
                    // to setNewData, rather than from the adapter argument.
                    DJXDrama djxDrama = djxDramas.get(position);
                    LogK.e("djxDrama=" + djxDrama);
                    Intent intent = new Intent(Activity_CorrlationDetail.this, SearchDramaDetailActivity.class);
                    // The drama itself travels through this static field and not as an extra, so
                    // it must be assigned before startActivity; it holds whichever drama was
                    // tapped last.
                    Constants.outerDrama = djxDrama;
                    LogK.e("mAdapter.getData().get(position)=" + mAdapter.getData().get(position).id);
                    // Unlock mode, free and locked episode counts, and insert-ad settings come
                    // from Constants; duration 0 and false flags are passed for play time,
                    // infinite play, continuous unlock and custom reporting.
                    intent.putExtra("key_drama_ad_mode", DJXDramaUnlockAdMode.MODE_SPECIFIC);
                    intent.putExtra("key_drama_free_set", Constants.KEY_DRAMA_FREE_SET);
                    intent.putExtra("key_drama_lock_set", Constants.KEY_DRAMA_LOCK_SET);
                    intent.putExtra("key_drama_play_duration", 0);
                    intent.putExtra("key_drama_enable_infinity", false);
                    intent.putExtra("key_drama_enable_continues_unlock", false);
                    intent.putExtra("key_custom_report_page", false);
                    intent.putExtra("key_drama_insert_draw_ad", Constants.USER_ISVIP_NO_AD);
                    intent.putExtra("key_drama_insert_draw_ad_config", Constants.insertDrawAdConfigStr);
                    // 推剧参数
                    intent.putExtra("key_drama_hide_like_button", false);
                    intent.putExtra("key_drama_hide_favor_button", false);
                    // Only the reward dialog and the cellular-data toast are hidden; every other
                    // hide flag is false.
                    intent.putExtra("key_drama_hide_reward_dialog", true);
                    intent.putExtra("key_drama_hide_back", false);
                    intent.putExtra("key_drama_hide_top_info", false);
                    intent.putExtra("key_drama_hide_bottom_info", false);
                    intent.putExtra("key_drama_hide_more", false);
                    intent.putExtra("key_drama_hide_cellular_toast", true);
                    intent.putExtra("key_drama_insert_custom_view", false);
                    // The margin and offset extras are passed as the string "-1", not as ints.
                    intent.putExtra("key_drama_script_top_margin", "-1");
                    intent.putExtra("key_drama_icp_bottom_margin", "-1");
                    intent.putExtra("key_drama_top_offset", "-1");
                    intent.putExtra("key_drama_bottom_offset", "-1");
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected int initLayout() {

        return com.velvotor.cn.R.layout.activity_corrlation_details_layout;
    }
}
