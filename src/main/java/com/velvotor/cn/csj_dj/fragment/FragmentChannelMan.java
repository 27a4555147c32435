/*
 * Shows one channel of short dramas as a row of sub-category titles above a three-column grid of
 * dramas. The first title is a made-up "全部" entry that carries the channel's own id. Tapping any
 * other title changes id and rebuilds the grid through initVideo. Ids 1 and 2 fill the grid from
 * the hot-video request, and every other id uses the drama-list request with a type-id string
 * derived from id; both page through the shared page counter. Tapping a drama asks DJXSdk for it
 * by id, stores the result in Constants.outerDrama and opens SearchDramaDetailActivity. Each
 * response is applied on the UI thread and is dropped if the adapter or id changed after the
 * request was sent.
 */
package com.velvotor.cn.csj_dj.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.velvotor.cn.R;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.base.BaseFragment;
import com.velvotor.cn.csj_dj.activity.SearchDramaDetailActivity;
import com.velvotor.cn.csj_dj.adapter.ChannelTypAdapter;
import com.velvotor.cn.csj_dj.adapter.ChannelVideoAdapter;
import com.velvotor.cn.csj_dj.adapter.HotVideoAdapter;
import com.velvotor.cn.csj_dj.bean.ChannelVideoBean;
import com.velvotor.cn.csj_dj.bean.DramaTypeInfoBean;
import com.velvotor.cn.csj_dj.bean.HotVideoBean;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.RecyclerViewHelper;
import com.velvotor.cn.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentChannelMan extends BaseFragment {
    private RecyclerView recyclerView, recyclerView2, recyclerView3;
    private LinearLayout ll_no_content;
    private ChannelVideoAdapter mAdapter2;
    private HotVideoAdapter mAdapter3;
    /**
     * Index in the title adapter of the currently checked title. It starts at 0 because the
     * made-up "全部" entry is added first and starts out checked.
     */
    private int check_num = 0;
    /**
     * A three-column vertical grid, built anew by each initVideo call. It is attached to the
     * visible RecyclerView only when a non-empty response arrives.
     */
    private GridLayoutManager manager;
    /**
     * The next page number to request. initVideo resets it to 1, and it advances only after a full
     * page is shown, so a short page leaves it unchanged.
     */
    private int page = 1;
    /**
     * Full page size for the drama-list request; a response with fewer items is taken as the last
     * page.
     */
    private int pageSize = 30;
    /**
     * The category id being shown. It comes from listBean in initData and from the tapped title
     * after that, and the response callbacks compare it to throw away stale results.
     */
    private int id = 1;
    private DramaTypeInfoBean.DataBean.ListBean listBean, listBean2;

    public FragmentChannelMan(DramaTypeInfoBean.DataBean.ListBean listBean) {
        this.listBean = listBean;
    }

    public FragmentChannelMan(DramaTypeInfoBean.DataBean.ListBean listBean, DramaTypeInfoBean.DataBean.ListBean listBean2) {
        this.listBean = listBean;
        this.listBean2 = listBean2;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_channel_drama;
    }

    @Override
    public void initData(View view) {
        ll_no_content = view.findViewById(R.id.ll_no_content);
        id = listBean.getId();
        initRvTitle(view);//二级标题
        recyclerView2 = view.findViewById(R.id.recycler_view2);//视频
        recyclerView3 = view.findViewById(R.id.recycler_view3);//全部
        initVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogK.e("AdFeedUtils.pauseAd();1113");
    }

    private void initVideo() {
        // If the SDK has not started, nothing loads and only a toast is shown. Tapping another
        // title later goes through this same check again.
        if (DJXSdk.isStartSuccess()) {
            page = 1;
            // Ids 1 and 2 use the hot-video grid in recyclerView3 and hide recyclerView2; any
            // other id does the reverse. Each call builds a fresh adapter, so the previous title's
            // items are dropped and older in-flight responses fail the adapter identity check.
            if (id == 1 || id == 2) {//全部
                recyclerView2.setVisibility(View.GONE);
                recyclerView3.setVisibility(View.VISIBLE);
                mAdapter3 = new HotVideoAdapter(R.layout.item_channel_list_info_layout);
                recyclerView3.setAdapter(mAdapter3);
                manager = new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false);
                // This lambda is the callback that the existing comment marks as load-more. It
                // requests the current page, which already holds the next page number after each
                // full page.
                RecyclerViewHelper.initRecyclerViewV(getActivity(), recyclerView3, mAdapter3, () -> {
                    //加载更多。。。。。。。。。。。。。
                    initVideoList_All();
                });
                // The first page is requested right away. The click listener is attached next
                // because each call replaces the adapter it would belong to.
                initVideoList_All();
                inVideoListClick_All();
            } else {
                recyclerView2.setVisibility(View.VISIBLE);
                recyclerView3.setVisibility(View.GONE);
                mAdapter2 = new ChannelVideoAdapter(R.layout.item_channel_list_info_layout);
                recyclerView2.setAdapter(mAdapter2);
                manager = new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false);
                RecyclerViewHelper.initRecyclerViewV(getActivity(), recyclerView2, mAdapter2, () -> {
                    //加载更多。。。。。。。。。。。。。
                    initVideoList();
                });
                initVideoList();
                inVideoListClick();
            }
        } else {
            Toast.makeText(getActivity(), "sdk还未初始化", Toast.LENGTH_SHORT).show();
        }
    }

    private void inVideoListClick() {
        mAdapter2.setOnItemClickListener((adapter, view, position) -> {
            List<Long> longList = new ArrayList<>();
            // The short-play id is turned into a long through its string form, so a value that is
            // not a plain integer throws NumberFormatException inside the click handler.
            longList.add(Long.parseLong(mAdapter2.getData().get(position).getShortplay_id() + ""));
            // requestDrama takes a list, but exactly one id is sent and only the first returned
            // drama is used.
            DJXSdk.service().requestDrama(longList, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
                @Override
                public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers djxOthers) {
                    // A fragment that left its activity meanwhile opens nothing.
                    if (getActivity() == null) {
                        return;
                    }
                    if (djxDramas == null || djxDramas.isEmpty()) {
                        ToastUtil.showShort(activity, "当前短剧id不正确");
                        return;
                    }
                    DJXDrama djxDrama = djxDramas.get(0);
                    LogK.e("djxDrama=" + djxDrama);
                    Intent it = new Intent(getActivity(), SearchDramaDetailActivity.class);
                    // The drama reaches the detail screen through the static Constants.outerDrama
                    // field, not the Intent. It must be set before startActivity, and the next tap
                    // overwrites it.
                    Constants.outerDrama = djxDrama;
                    // The log reads position from mAdapter2 again at callback time, not at tap
                    // time.
                    LogK.e("mAdapter.getData().get(position)=" + mAdapter2.getData().get(position).getShortplay_id());
                    // These extras are the same on every launch except the ones read from
                    // Constants. The offsets and margins go in as the string "-1" and the flags as
                    // booleans.
                    it.putExtra("key_drama_ad_mode", DJXDramaUnlockAdMode.MODE_SPECIFIC);
                    it.putExtra("key_drama_free_set", Constants.KEY_DRAMA_FREE_SET);
                    it.putExtra("key_drama_lock_set", Constants.KEY_DRAMA_LOCK_SET);
                    it.putExtra("key_drama_play_duration", 0);
                    it.putExtra("key_drama_enable_infinity", false);
                    it.putExtra("key_drama_enable_continues_unlock", false);
                    it.putExtra("key_custom_report_page", false);
                    it.putExtra("key_drama_insert_draw_ad", Constants.USER_ISVIP_NO_AD);
                    it.putExtra("key_drama_insert_draw_ad_config", Constants.insertDrawAdConfigStr);
                    it.putExtra("key_drama_hide_like_button", false);
                    it.putExtra("key_drama_hide_favor_button", false);
                    it.putExtra("key_drama_hide_reward_dialog", true);
                    it.putExtra("key_drama_hide_back", false);
                    it.putExtra("key_drama_hide_top_info", false);
                    it.putExtra("key_drama_hide_bottom_info", false);
                    it.putExtra("key_drama_hide_more", false);
                    it.putExtra("key_drama_hide_cellular_toast", true);
                    it.putExtra("key_drama_insert_custom_view", false);
                    it.putExtra("key_drama_script_top_margin", "-1");
                    it.putExtra("key_drama_icp_bottom_margin", "-1");
                    it.putExtra("key_drama_top_offset", "-1");
                    it.putExtra("key_drama_bottom_offset", "-1");
                    startActivity(it);
                }

                // Request errors show a short toast.
                @Override
                public void onError(DJXError djxError) {
                    ToastUtil.showShort(activity, "短剧请求失败");
                }
            });
        });
    }

    private void inVideoListClick_All() {
        mAdapter3.setOnItemClickListener((adapter, view, position) -> {
            List<Long> longList = new ArrayList<>();
            // The flow matches inVideoListClick, except that the id comes from the hot-video
            // item's getId.
            longList.add(Long.parseLong(mAdapter3.getData().get(position).getId() + ""));
            DJXSdk.service().requestDrama(longList, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
                @Override
                public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers djxOthers) {
                    if (getActivity() == null) {
                        return;
                    }
                    // An empty or null result shows the wrong-id toast in the else branch instead
                    // of returning early.
                    if (djxDramas != null && djxDramas.size() > 0) {
                        DJXDrama djxDrama = djxDramas.get(0);
                        LogK.e("djxDrama=" + djxDrama);
                        Intent it = new Intent(getActivity(), SearchDramaDetailActivity.class);
                        Constants.outerDrama = djxDrama;
                        LogK.e("mAdapter.getData().get(position)=" + mAdapter3.getData().get(position).getId());
                        it.putExtra("key_drama_ad_mode", DJXDramaUnlockAdMode.MODE_SPECIFIC);
                        it.putExtra("key_drama_free_set", Constants.KEY_DRAMA_FREE_SET);
                        it.putExtra("key_drama_lock_set", Constants.KEY_DRAMA_LOCK_SET);
                        it.putExtra("key_drama_play_duration", 0);
                        it.putExtra("key_drama_enable_infinity", false);
                        it.putExtra("key_drama_enable_continues_unlock", false);
                        it.putExtra("key_custom_report_page", false);
                        it.putExtra("key_drama_insert_draw_ad", Constants.USER_ISVIP_NO_AD);
                        it.putExtra("key_drama_insert_draw_ad_config", Constants.insertDrawAdConfigStr);
                        it.putExtra("key_drama_hide_like_button", false);
                        it.putExtra("key_drama_hide_favor_button", false);
                        it.putExtra("key_drama_hide_reward_dialog", true);
                        it.putExtra("key_drama_hide_back", false);
                        it.putExtra("key_drama_hide_top_info", false);
                        it.putExtra("key_drama_hide_bottom_info", false);
                        it.putExtra("key_drama_hide_more", false);
                        it.putExtra("key_drama_hide_cellular_toast", true);
                        it.putExtra("key_drama_insert_custom_view", false);
                        it.putExtra("key_drama_script_top_margin", "-1");
                        it.putExtra("key_drama_icp_bottom_margin", "-1");
                        it.putExtra("key_drama_top_offset", "-1");
                        it.putExtra("key_drama_bottom_offset", "-1");
                        startActivity(it);
                    } else {
                        ToastUtil.showShort(activity, "当前短剧id不正确");
                    }
                }

                @Override
                public void onError(DJXError djxError) {
                    ToastUtil.showShort(activity, "短剧请求失败");
                }
            });
        });
    }

    private void initVideoList() {
        // Ids 3 to 11 and 14 expand to two comma-joined values, for example 5 becomes "5,17" and
        // 14 becomes "14,26". Ids 12 and 159, and any id not listed, are sent as the id alone.
        String typeId = id + "";
        if (id == 3) {
            typeId = 3 + "," + 15;
        } else if (id == 4) {
            typeId = 4 + "," + 16;
        } else if (id == 5) {
            typeId = 5 + "," + 17;
        } else if (id == 6) {
            typeId = 6 + "," + 18;
        } else if (id == 7) {
            typeId = 7 + "," + 19;
        } else if (id == 8) {
            typeId = 8 + "," + 20;
        } else if (id == 9) {
            typeId = 9 + "," + 21;
        } else if (id == 10) {
            typeId = 10 + "," + 22;
        } else if (id == 11) {
            typeId = 11 + "," + 23;
        } else if (id == 12) {
            typeId = 12 + "";
        } else if (id == 14) {
            typeId = 14 + "," + 26;
        } else if (id == 159) {
            typeId = 159 + "";
        }
        // These values are captured so the callback can tell whether initVideo ran again (a new
        // adapter) or another title was picked (a new id) while the request was in flight.
        final ChannelVideoAdapter requestAdapter = mAdapter2;
        final int requestId = id;
        new Internet().dramaListInfo(typeId, page, pageSize, new Internet.Listener() {
            @Override
            public void Success(String data, String msg) {
                LogK.e("data=" + data);
                try {
                    // Parsing happens before the switch to the UI thread, so a malformed body is
                    // caught by the outer catch and the grid is left as it was.
                    ChannelVideoBean channelVideoBean = new Gson().fromJson(data, ChannelVideoBean.class);
                    // A fragment that has left its activity drops the response.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A stale response returns here without touching the views or the
                                // page counter.
                                if (requestAdapter != mAdapter2 || requestId != id) {
                                    return;
                                }
                                if (channelVideoBean.getData() != null && channelVideoBean.getData().getList() != null && channelVideoBean.getData().getList().size() > 0) {
                                    ll_no_content.setVisibility(View.GONE);
                                    List<ChannelVideoBean.DataBean.ListBean> list = channelVideoBean.getData().getList();
                                    LogK.e("list=" + list.size());
                                    try {
                                        // The layout manager is set again on every non-empty
                                        // response; it is the one built by the latest initVideo.
                                        recyclerView2.setLayoutManager(manager);
                                        // With pageSize 30: a 30-item reply on page 1 replaces the
                                        // data and moves page to 2. A 30-item reply on page 2
                                        // appends, completes load-more and moves to 3. A 12-item
                                        // reply appends and ends load-more, leaving page
                                        // unchanged.
                                        if (list.size() < pageSize) {
                                            mAdapter2.addData(list);
                                            mAdapter2.loadMoreEnd();
                                        } else if (page == 1) {
                                            mAdapter2.setNewData(list);
                                            page++;
                                        } else {
                                            if (list != null) {
                                                mAdapter2.addData(list);
                                                mAdapter2.loadMoreComplete();
                                                page++;
                                            } else {
                                                mAdapter2.loadMoreEnd();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (page == 1) {
                                    // An empty first page shows the empty view; an empty later
                                    // page ends load-more and keeps the items already loaded.
                                    ll_no_content.setVisibility(View.VISIBLE);
                                } else {
                                    mAdapter2.loadMoreEnd();
                                }
                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(int code, String msg) {
                // The toast shows the server message. Page and adapter state stay as they were, so
                // the same page is requested again next time.
                ToastUtil.showShort(getActivity(), msg);
            }
        });
    }

    private void initVideoList_All() {
        final HotVideoAdapter requestAdapter = mAdapter3;
        final int requestId = id;
        // Only the page number is sent here. This path treats fewer than 15 items, not pageSize,
        // as the last page.
        new Internet().hotvideo(page, new Internet.Listener() {
            @Override
            public void Success(String data, String msg) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Same stale-response guard as initVideoList: another title or a
                            // rebuilt adapter discards the result.
                            if (requestAdapter != mAdapter3 || requestId != id) {
                                return;
                            }
                            // Here parsing runs inside the UI-thread runnable, so a malformed body
                            // is caught by this catch.
                            try {
                                HotVideoBean hotVideoBean = new Gson().fromJson(data, HotVideoBean.class);
                                if (hotVideoBean.getData() != null && hotVideoBean.getData().size() > 0) {
                                    ll_no_content.setVisibility(View.GONE);
                                    List<HotVideoBean.DataBean> list = hotVideoBean.getData();
                                    LogK.e("list=" + list.size());
                                    recyclerView3.setLayoutManager(manager);
                                    // A 15-item reply on page 1 replaces the data and moves page
                                    // to 2. A 7-item reply appends and ends load-more, leaving
                                    // page unchanged.
                                    if (list.size() < 15) {
                                        mAdapter3.addData(list);
                                        mAdapter3.loadMoreEnd();
                                    } else if (page == 1) {
                                        mAdapter3.setNewData(list);
                                        page++;
                                    } else {
                                        if (list != null) {
                                            mAdapter3.addData(list);
                                            mAdapter3.loadMoreComplete();
                                            page++;
                                        } else {
                                            mAdapter3.loadMoreEnd();
                                        }
                                    }
                                } else if (page == 1) {
                                    // An empty first page shows the empty view. An empty later
                                    // page ends load-more and keeps the loaded items.
                                    ll_no_content.setVisibility(View.VISIBLE);
                                } else {
                                    mAdapter3.loadMoreEnd();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void fail(int code, String msg) {
                ToastUtil.showShort(getActivity(), msg);
            }
        });
    }

    /**
     * Builds the horizontal title row from listBean, putting the made-up "全部" entry first and the
     * channel's children after it in their given order.
     */
    private void initRvTitle(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        List<DramaTypeInfoBean.DataBean.ListBean.ChildrenBean> list_title = new ArrayList<>();
        // The "全部" entry takes the channel's own id, so picking it reloads the whole channel
        // rather than one child category.
        DramaTypeInfoBean.DataBean.ListBean.ChildrenBean bean3 = new DramaTypeInfoBean.DataBean.ListBean.ChildrenBean();
        if (listBean != null) {
            bean3.setId(listBean.getId());
        } else {
            bean3.setId(0);
        }
        bean3.setName("全部");
        bean3.setLevel(2);
        bean3.setChildren(null);
        bean3.setCheck(true);
        list_title.add(bean3);
        // Children follow the made-up entry, so adapter position 0 is always "全部" and a child's
        // position is its index in getChildren plus one.
        list_title.addAll(listBean.getChildren());
        final ChannelTypAdapter mAdapter = new ChannelTypAdapter(R.layout.item_channel_type_layout);
        recyclerView.setAdapter(mAdapter);
        RecyclerViewHelper.initRecyclerViewH(getActivity(), recyclerView, mAdapter);
        mAdapter.setNewData(list_title);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the title that is already checked does nothing, which avoids a duplicate
                // reload. Otherwise the entry at check_num is unchecked, the tapped one is checked
                // and the whole row is redrawn.
                if (!mAdapter.getData().get(position).isCheck()) {
                    mAdapter.getData().get(check_num).setCheck(false);
                    mAdapter.getData().get(position).setCheck(true);
                    mAdapter.notifyDataSetChanged();
                    check_num = position;
                    // The child's id becomes the shown category, and initVideo reruns with page
                    // reset to 1. A child id of 1 or 2 therefore switches to the hot-video grid.
                    id = mAdapter.getData().get(position).getId();
                    initVideo();
                }
            }
        });
    }
}
