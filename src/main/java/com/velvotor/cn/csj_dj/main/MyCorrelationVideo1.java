/*
 * Shows two horizontal lists on one page, the user's watch history and favorited dramas, both
 * fetched from the drama SDK, along with a native feed ad. Each time the page resumes, or becomes
 * visible after its views are bound, initDrama resets the size counters and starts both requests.
 * Each callback moves to the UI thread and skips a redraw when the new list matches the cached
 * one. setNoContent then decides whether the empty-state panel covers the page. Taps on a drama or
 * a "more" link hand data to the next activity through static fields in Constants, not through the
 * Intent.
 */
package com.velvotor.cn.csj_dj.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeView;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvotor.cn.R;
import com.velvotor.cn.ad.taku.AdFeedUtilsBottom_Taku;
import com.velvotor.cn.ad.taku.AdFeedUtils_Taku;
import com.velvotor.cn.ad.taku.Taku_ID;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.base.BaseFragment;
import com.velvotor.cn.csj_dj.activity.Activity_CorrlationDetail;
import com.velvotor.cn.csj_dj.activity.SearchDramaDetailActivity;
import com.velvotor.cn.csj_dj.adapter.DramaCollectAdapter2;
import com.velvotor.cn.csj_dj.adapter.DramaHistoryAdapter2;
import com.velvotor.cn.main.MainActivity;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.RecyclerViewHelper;
import com.velvotor.cn.utils.ToastUtil;

import java.util.List;

public class MyCorrelationVideo1 extends BaseFragment {

    private RecyclerView recyclerView, recyclerView2;
    private TextView tv_no_data, tv_more, tv_more2, tv_no_data2;
    private FrameLayout fl_content;
    private ATNativeView native_ad_view;
    private View mSelfRenderView;
    private RelativeLayout rl_no_content;

    /**
     * Set only at the end of initData. setUserVisibleHint checks it because the hint can arrive
     * before the views and adapters exist, and a refresh then would hit null fields.
     */
    private boolean initData;

    private DramaHistoryAdapter2 mAdapter;
    private DramaCollectAdapter2 mAdapter2;
    private ImageView iv_arrow, iv_arrow2;

    /**
     * Last lists handed to setRv. They are kept to detect unchanged results and are passed on by
     * the "more" links; each is null until its first successful request.
     */
    private List<? extends DJXDrama> djxDramas1, djxDramas2;

    /**
     * Counts reported by the latest history and favorites responses. -1 means that request has not
     * reported since initDrama last reset it, which keeps the empty-state panel hidden.
     */
    private int drama_size1 = -1, drama_size2 = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initData(View root) {
        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView2 = root.findViewById(R.id.recycler_view2);
        tv_no_data = root.findViewById(R.id.tv_no_data);
        tv_no_data2 = root.findViewById(R.id.tv_no_data2);
        fl_content = root.findViewById(R.id.fl_content);
        // The content frame starts hidden, and nothing in this fragment shows it again.
        fl_content.setVisibility(View.GONE);
        native_ad_view = root.findViewById(com.shayu.juchang.R.id.native_ad_view);
        mSelfRenderView = root.findViewById(com.shayu.juchang.R.id.native_selfrender_view);
        rl_no_content = root.findViewById(R.id.rl_no_content);
        Button btn_to_home = root.findViewById(R.id.btn_to_home);
        // btn_to_home is kept only as a local, since its clicks are routed through onClick by view
        // id.
        btn_to_home.setOnClickListener(v -> onClick(v));

        tv_more = root.findViewById(R.id.tv_more);
        tv_more2 = root.findViewById(R.id.tv_more2);

        iv_arrow = root.findViewById(R.id.iv_arrow);
        iv_arrow2 = root.findViewById(R.id.iv_arrow2);

        tv_more.setOnClickListener(v -> onClick(v));
        tv_more2.setOnClickListener(v -> onClick(v));
        iv_arrow.setOnClickListener(v -> onClick(v));
        iv_arrow2.setOnClickListener(v -> onClick(v));

        mAdapter = new DramaHistoryAdapter2(R.layout.item_drama_history_layout2);
        recyclerView.setAdapter(mAdapter);
        RecyclerViewHelper.initRecyclerViewH(getActivity(), recyclerView, mAdapter);

        mAdapter2 = new DramaCollectAdapter2(R.layout.item_drama_history_layout2);
        recyclerView2.setAdapter(mAdapter2);
        RecyclerViewHelper.initRecyclerViewH(getActivity(), recyclerView2, mAdapter2);

        initData = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes both lists on every resume, so returning from a detail screen picks up new
        // history or favorites.
        initDrama();
        // A new ad helper is created on each resume and fills native_ad_view and mSelfRenderView.
        new AdFeedUtils_Taku().show_ad(getActivity(), Taku_ID.sliceInformation_id, "sliceInformation", native_ad_view, mSelfRenderView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the ad through a static call, so no helper instance has to be kept.
        AdFeedUtilsBottom_Taku.pauseAd();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility hints refresh too, so a tab switch and onResume can each start a pair of
        // requests.
        if (isVisibleToUser) {
            if (initData) {
                initDrama();
            }

        }
    }

    /**
     * Resetting both counters first means setNoContent cannot show the empty panel from stale
     * counts. It waits until both new responses are in.
     */
    private void initDrama() {

        drama_size1 = -1;
        drama_size2 = -1;

        // Requests go out only after the SDK reports a successful start; otherwise the lists and
        // listeners stay as they were.
        if (DJXSdk.isStartSuccess()) {
            //获取观看记录
            initDramaData();
            // The item listener is set again on each refresh, and each call replaces the previous
            // one.
            inClick();
        }

        if (DJXSdk.isStartSuccess()) {
            initDramaData2();
            inClick2();
        }
    }


    private void inClick() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the list last given to
                // setNewData.
                openDramaDetail(mAdapter.getData().get(position));
            }
        });
    }

    private void inClick2() {
        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openDramaDetail(mAdapter2.getData().get(position));
            }
        });
    }

    /**
     * The drama travels through the static Constants.outerDrama, so it must be set before
     * startActivity. The extras only configure playback: specific unlock mode, free and locked
     * episode counts from Constants, no infinite or continuous unlock, and the reward dialog
     * hidden.
     */
    private void openDramaDetail(DJXDrama djxDrama) {
        LogK.e("djxDrama=" + djxDrama);
        Intent intent = new Intent(getActivity(), SearchDramaDetailActivity.class);
        Constants.outerDrama = djxDrama;
        intent.putExtra("key_drama_ad_mode", DJXDramaUnlockAdMode.MODE_SPECIFIC);
        intent.putExtra("key_drama_free_set", Constants.KEY_DRAMA_FREE_SET);
        intent.putExtra("key_drama_lock_set", Constants.KEY_DRAMA_LOCK_SET);
        intent.putExtra("key_drama_play_duration", 0);
        intent.putExtra("key_drama_enable_infinity", false);
        intent.putExtra("key_drama_enable_continues_unlock", false);
        intent.putExtra("key_custom_report_page", false);
        intent.putExtra("key_drama_insert_draw_ad", Constants.USER_ISVIP_NO_AD);
        intent.putExtra("key_drama_insert_draw_ad_config", Constants.insertDrawAdConfigStr);
        intent.putExtra("key_drama_hide_like_button", false);
        intent.putExtra("key_drama_hide_favor_button", false);
        intent.putExtra("key_drama_hide_reward_dialog", true);
        intent.putExtra("key_drama_hide_back", false);
        intent.putExtra("key_drama_hide_top_info", false);
        intent.putExtra("key_drama_hide_bottom_info", false);
        intent.putExtra("key_drama_hide_more", false);
        intent.putExtra("key_drama_hide_cellular_toast", false);
        intent.putExtra("key_drama_insert_custom_view", false);
        // The four offsets are passed as the string "-1", not as ints, so the receiving side has
        // to read them as strings.
        intent.putExtra("key_drama_script_top_margin", "-1");
        intent.putExtra("key_drama_icp_bottom_margin", "-1");
        intent.putExtra("key_drama_top_offset", "-1");
        intent.putExtra("key_drama_bottom_offset", "-1");
        startActivity(intent);
    }

    private void initDramaData() {
        // The result comes back through the callback, which may run off the main thread; that is
        // why views are touched only inside runOnUiThread.
        DJXSdk.service().getDramaHistory(0, 0, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers others) {
                LogK.e("request success, drama size = " + djxDramas.size());
                // A null activity means the fragment has detached. The result is then dropped and
                // no view is touched.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Recorded before the comparison so setNoContent sees it even when
                                // the list is unchanged and setRv is skipped.
                                drama_size1 = djxDramas.size();
                                // The comparison applies only when the cached and new lists are
                                // both non-empty. Any other case, such as a first load or an empty
                                // result, goes straight to setRv. Example: 4 cached items and a
                                // response of 0 lead to setRv showing tv_no_data.
                                if (djxDramas1 != null && djxDramas != null && djxDramas1.size() > 0 && djxDramas.size() > 0) {
                                    if (djxDramas1.size() == djxDramas.size()) {
                                        boolean changed = false;
                                        for (int i = 0; i < djxDramas1.size(); i++) {
                                            for (int j = 0; j < djxDramas.size(); j++) {
                                                // Compares element i of both lists. A single
                                                // mismatch sets changed, which forces setRv.
                                                if (!djxDramas1.get(i).title.equals(djxDramas.get(i).title) || djxDramas1.get(i).total != djxDramas.get(i).total || djxDramas1.get(i).index != djxDramas.get(i).index) {
                                                    changed = true;
                                                    break;
                                                }
                                            }
                                        }
                                        // When no element differs, nothing is reset and the
                                        // adapter keeps its current items.
                                        if (changed) {
                                            setRv();
                                        }
                                    } else {
                                        // A different size always counts as a change, for example
                                        // 3 cached items against 4 new ones.
                                        setRv();
                                    }
                                } else {
                                    setRv();
                                }
                                // Runs after either outcome so the shared empty panel reflects
                                // both counters.
                                setNoContent();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Caches the new list, then toggles the "more" link and list visibility.
                        // Any non-empty history shows the link, and an empty one shows tv_no_data
                        // instead of the list.
                        private void setRv() {
                            djxDramas1 = djxDramas;
                            if (djxDramas != null && djxDramas.size() > 0) {
                                tv_more.setVisibility(View.VISIBLE);
                                iv_arrow.setVisibility(View.VISIBLE);
                            } else {
                                tv_more.setVisibility(View.GONE);
                                iv_arrow.setVisibility(View.GONE);
                            }

                            if (djxDramas != null && djxDramas.size() > 0) {
                                tv_no_data.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                mAdapter.setNewData(djxDramas);
                                // Marks paging as finished, because the whole list arrives in this
                                // one call.
                                mAdapter.loadMoreEnd();
                            } else {
                                tv_no_data.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(DJXError error) {
                // A failure only shows a toast. The counter stays -1 and the cached list is
                // unchanged, so the empty panel stays hidden.
                ToastUtil.showShort(getActivity(), "获取观看记录失败");
            }
        });
    }

    /**
     * The panel appears only when both counts are exactly 0. Example: history 0 with favorites
     * still -1 keeps it hidden; once favorites reports 0, it shows.
     */
    private void setNoContent() {
        if (drama_size2 == 0 && drama_size1 == 0) {
            rl_no_content.setVisibility(View.VISIBLE);
        } else {
            rl_no_content.setVisibility(View.GONE);
        }
    }

    private void initDramaData2() {
        // Same flow as initDramaData, but for favorites, filling djxDramas2, drama_size2 and the
        // second list.
        DJXSdk.service().getFavorList(0, 0, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers others) {
                LogK.e("request success, drama size = " + djxDramas.size());
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                drama_size2 = djxDramas.size();
                                if (djxDramas2 != null && djxDramas != null && djxDramas2.size() > 0 && djxDramas.size() > 0) {
                                    if (djxDramas2.size() == djxDramas.size()) {
                                        boolean changed = false;
                                        for (int i = 0; i < djxDramas2.size(); i++) {
                                            for (int j = 0; j < djxDramas.size(); j++) {
                                                if (!djxDramas2.get(i).title.equals(djxDramas.get(i).title) || djxDramas2.get(i).total != djxDramas.get(i).total || djxDramas2.get(i).index != djxDramas.get(i).index) {
                                                    changed = true;
                                                    break;
                                                }
                                            }
                                        }
                                        if (changed) {
                                            setRv();
                                        }
                                    } else {
                                        setRv();
                                    }
                                } else {
                                    setRv();
                                }
                                setNoContent();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        private void setRv() {
                            djxDramas2 = djxDramas;
                            // Unlike the history list, the favorites "more" link shows only for
                            // more than three items: 3 favorites hide it and 4 show it.
                            if (djxDramas != null && djxDramas.size() > 3) {
                                tv_more2.setVisibility(View.VISIBLE);
                                iv_arrow2.setVisibility(View.VISIBLE);
                            } else {
                                tv_more2.setVisibility(View.GONE);
                                iv_arrow2.setVisibility(View.GONE);
                            }

                            if (djxDramas != null && djxDramas.size() > 0) {
                                tv_no_data2.setVisibility(View.GONE);
                                recyclerView2.setVisibility(View.VISIBLE);
                                mAdapter2.setNewData(djxDramas);
                                mAdapter2.loadMoreEnd();
                            } else {
                                tv_no_data2.setVisibility(View.VISIBLE);
                                recyclerView2.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(DJXError error) {
                // On failure drama_size2 stays -1, so this response never reveals the empty panel.
                ToastUtil.showShort(getActivity(), "获取观看记录失败");
            }
        });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fm_video_correlation1_layout;
    }


    /**
     * Handles every click registered in initData by matching the view id.
     */
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_to_home:
                ((MainActivity) getActivity()).changeViewPager(0);
                break;
            case R.id.iv_arrow:
            case R.id.tv_more:
                Intent intent = new Intent(getActivity(), Activity_CorrlationDetail.class);
                intent.putExtra("type", 0);
                // Overwrites the shared Constants.djxDramas with whichever history list was last
                // rendered, which is null before any load. Type 0 marks it as history.
                Constants.djxDramas = djxDramas1;
                startActivity(intent);
                break;
            case R.id.iv_arrow2:
            case R.id.tv_more2:
                Intent intent2 = new Intent(getActivity(), Activity_CorrlationDetail.class);
                intent2.putExtra("type", 1);
                // Same handoff for the favorites list, marked with type 1.
                Constants.djxDramas = djxDramas2;
                startActivity(intent2);
                break;
        }
    }
}
