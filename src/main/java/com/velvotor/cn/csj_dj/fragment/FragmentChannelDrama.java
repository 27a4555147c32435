/*
 * Shows one grid of short dramas inside a paged screen. When id is 0 it loads the all-dramas list
 * through Internet.hotvideo into recyclerView3; any other id loads a channel list through
 * Internet.dramaListInfo into recyclerView2, and the unused view is hidden. The load is lazy:
 * initVideo runs only once the fragment is resumed and visible and requesrUrl is true. The
 * adapter's load-more callback fetches each later page, counted by page. Tapping an item asks
 * DJXSdk for that drama, stores it in Constants.outerDrama and opens SearchDramaDetailActivity
 * with player options as extras.
 */
package com.velvotor.cn.csj_dj.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.velvotor.cn.csj_dj.adapter.ChannelVideoAdapter;
import com.velvotor.cn.csj_dj.adapter.HotVideoAdapter;
import com.velvotor.cn.csj_dj.bean.ChannelVideoBean;
import com.velvotor.cn.csj_dj.bean.HotVideoBean;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.RecyclerViewHelper;
import com.velvotor.cn.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentChannelDrama extends BaseFragment {

    private RecyclerView recyclerView3;
    /**
     * initVideo creates only one of these two adapters, chosen by id; the other stays null.
     */
    private ChannelVideoAdapter mAdapter2;
    private HotVideoAdapter mAdapter3;


    /**
     * A three-column grid built in initVideo, but attached to the list only when a page of results
     * arrives.
     */
    private GridLayoutManager manager;

    private int check_num = 0;
    /**
     * The next page to request. initVideo resets it to 1, and it advances only after a full page
     * has been shown.
     */
    private int page = 1;
    /**
     * The channel request sends this size, and a channel page shorter than it counts as the last
     * page; the all-dramas path uses 15 instead.
     */
    private int pageSize = 30;
    private RecyclerView recyclerView2;
    private ImageView iv_go_top;
    private LinearLayout ll_no_content;
    /**
     * Set by the constructor. A non-zero value becomes one or two category ids in initVideoList,
     * so 7 becomes "7,19".
     */
    private int id = 1;// 0：全部短剧，其他：频道分类

    /**
     * True while a first load is still wanted. Each fetch clears it when it starts, and it is set
     * again after a failure, an exception or an empty first channel page.
     */
    private boolean requesrUrl = true;
    /**
     * visibleUI follows the last visibility hint. onResume turns true on the first resume and is
     * never cleared, so it only stops a load before the views exist.
     */
    private boolean visibleUI = false;
    private boolean onResume = false;


    public FragmentChannelDrama(int id) {
        this.id = id;
    }

    @Override
    public void initData(View view) {
        ll_no_content = view.findViewById(R.id.ll_no_content);
        recyclerView2 = view.findViewById(R.id.recycler_view2);
        recyclerView3 = view.findViewById(R.id.recycler_view3);
        iv_go_top = view.findViewById(R.id.iv_go_top);


        // The button hides itself and scrolls whichever list is visible back to the top; the
        // listener from setTopVisible shows it again further down.
        iv_go_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_go_top.setVisibility(View.GONE);
                if (recyclerView2.getVisibility() == View.VISIBLE) {
                    recyclerView2.smoothScrollToPosition(0);
                } else {
                    recyclerView3.smoothScrollToPosition(0);
                }
            }
        });

        // The button starts hidden until the scroll listener reveals it.
        iv_go_top.setVisibility(View.GONE);

    }


    /**
     * Visibility can change before or after the first resume, so this method and onResume both
     * check all three conditions, and whichever comes last starts the load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            visibleUI = true;
        } else {
            visibleUI = false;
        }

        if (visibleUI && requesrUrl && onResume) {
            initVideo();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        onResume = true;
        if (requesrUrl && visibleUI) {
            initVideo();
        }
    }

    /**
     * Does nothing until DJXSdk has started successfully. requesrUrl then stays true, so the next
     * resume or visibility change tries again. Each call builds a new adapter, resets page to 1
     * and fetches the first page.
     */
    private void initVideo() {
        if (DJXSdk.isStartSuccess()) {
            page = 1;
            if (id == 0) {//全部短剧
                recyclerView2.setVisibility(View.GONE);
                recyclerView3.setVisibility(View.VISIBLE);
                mAdapter3 = new HotVideoAdapter(R.layout.item_channel_list_info_layout);
                recyclerView3.setAdapter(mAdapter3);
                manager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
                // The load-more listener calls the fetch method directly and does not check
                // requesrUrl, so paging goes on after the first load.
                RecyclerViewHelper.initRecyclerViewV(getActivity(), recyclerView3, mAdapter3, new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        initVideoList_All();
                    }
                });

                // Fetches the first page; later pages come only from the load-more listener above.
                initVideoList_All();
                inVideoListClick_All();
                setTopVisible(recyclerView3);
            } else {//频道
                recyclerView2.setVisibility(View.VISIBLE);
                recyclerView3.setVisibility(View.GONE);
                mAdapter2 = new ChannelVideoAdapter(R.layout.item_channel_list_info_layout);
                recyclerView2.setAdapter(mAdapter2);
                manager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
                // As on the all-dramas path, page 2 onward is requested only through this
                // listener.
                RecyclerViewHelper.initRecyclerViewV(getActivity(), recyclerView2, mAdapter2, new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        initVideoList();
                    }
                });

                initVideoList();
                inVideoListClick();
                setTopVisible(recyclerView2);
            }
        }

    }

    /**
     * Adds a listener that shows the go-to-top button while the first visible adapter position is
     * above 9 and hides it otherwise. GridLayoutManager extends LinearLayoutManager, so the grid
     * passes the instanceof check.
     */
    private void setTopVisible(RecyclerView recyclerView) {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = linearManager.findFirstVisibleItemPosition(); // 获取第一个可见的项目的位置
                    // For example, a first visible position of 12 shows the button and 9 hides it.
                    if (firstVisibleItemPosition > 9) {
                        iv_go_top.setVisibility(View.VISIBLE);
                    } else {
                        iv_go_top.setVisibility(View.GONE);
                    }
                    linearManager.findLastVisibleItemPosition();
                }
            }
        });
    }


    /**
     * 短剧列表点击事件
     */
    private void inVideoListClick() {
        // Each tap asks DJXSdk for the one drama behind the row's shortplay id and opens the
        // detail screen on success.
        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<Long> dramaIds = new ArrayList<>();
                // Joining with "" turns the id into text whatever its type, so parseLong can read
                // it. Text that is not a number throws NumberFormatException inside the click
                // handler.
                dramaIds.add(Long.parseLong(mAdapter2.getData().get(position).getShortplay_id()+""));
                DJXSdk.service().requestDrama(dramaIds, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
                    @Override
                    public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers djxOthers) {
                        // A fragment that left its activity meanwhile opens nothing.
                        if (getActivity() == null) {
                            return;
                        }
                        // A null or empty result shows a toast and opens nothing; otherwise only
                        // the first drama is used.
                        if (djxDramas == null || djxDramas.isEmpty()) {
                            ToastUtil.showShort(activity, "当前短剧id不正确");
                            return;
                        }
                        DJXDrama djxDrama = djxDramas.get(0);
                        LogK.e("djxDrama=" + djxDrama);
                        Intent intent = new Intent(getActivity(), SearchDramaDetailActivity.class);

                        // The drama object goes to the detail screen through this static field,
                        // not through the intent, and it is set just before startActivity.
                        Constants.outerDrama = djxDrama;
                        LogK.e("mAdapter.getData().get(position)=" + mAdapter2.getData().get(position).getShortplay_id());
                        // The extras below are fixed player options under these key names. Only
                        // the free and lock sets and the two insert-draw-ad values come from
                        // Constants.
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
                        intent.putExtra("key_drama_hide_bottom_info", false); // true 隐藏 false 显示
                        intent.putExtra("key_drama_hide_more", false);
                        intent.putExtra("key_drama_hide_cellular_toast", true);
                        intent.putExtra("key_drama_insert_custom_view", false);
                        intent.putExtra("key_drama_script_top_margin", "-1");
                        intent.putExtra("key_drama_icp_bottom_margin", "-1");
                        intent.putExtra("key_drama_top_offset", "-1");
                        intent.putExtra("key_drama_bottom_offset", "-1");


                        startActivity(intent);
                    }

                    @Override
                    public void onError(DJXError djxError) {
                        ToastUtil.showShort(activity, "短剧请求失败");
                    }
                });


            }
        });
    }

    /**
     * 短剧列表点击事件
     */
    private void inVideoListClick_All() {
        // Follows the same flow as inVideoListClick, but the id comes from getId of the all-dramas
        // item, and the empty result is handled in the else branch.
        mAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<Long> dramaIds = new ArrayList<>();
                dramaIds.add(Long.parseLong(mAdapter3.getData().get(position).getId() + ""));
                DJXSdk.service().requestDrama(dramaIds, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
                    @Override
                    public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers djxOthers) {
                        // Does nothing at all, not even a toast, once the fragment is no longer
                        // attached.
                        if (getActivity() == null) {
                            return;
                        }
                        if (djxDramas != null && djxDramas.size() > 0) {
                            DJXDrama djxDrama = djxDramas.get(0);
                            LogK.e("djxDrama=" + djxDrama);

                            Intent intent = new Intent(getActivity(), SearchDramaDetailActivity.class);

                            // As in the channel path, the static field carries the drama to the
                            // detail screen.
                            Constants.outerDrama = djxDrama;
                            LogK.e("mAdapter.getData().get(position)=" + mAdapter3.getData().get(position).getId());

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
                            intent.putExtra("key_drama_hide_bottom_info", false); // true 隐藏 false 显示
                            intent.putExtra("key_drama_hide_more", false);
                            intent.putExtra("key_drama_hide_cellular_toast", true);
                            intent.putExtra("key_drama_insert_custom_view", false);
                            intent.putExtra("key_drama_script_top_margin", "-1");
                            intent.putExtra("key_drama_icp_bottom_margin", "-1");
                            intent.putExtra("key_drama_top_offset", "-1");
                            intent.putExtra("key_drama_bottom_offset", "-1");


                            startActivity(intent);
                        } else {
                            ToastUtil.showShort(activity, "当前短剧id不正确");
                        }
                    }

                    @Override
                    public void onError(DJXError djxError) {
                        ToastUtil.showShort(activity, "短剧请求失败");
                    }
                });

            }
        });
    }


    /**
     * 获取子分类短剧
     */
    private void initVideoList() {

        // Channel ids 3 to 11 and 14 are sent together with the id 12 higher, so 7 becomes "7,19".
        // Ids 12 and 159 and every other id are sent alone, so 13 becomes "13".
        String categoryIdStr = id + "";
        if (id == 3) {
            categoryIdStr = "3,15";
        } else if (id == 4) {
            categoryIdStr = "4,16";
        } else if (id == 5) {
            categoryIdStr = "5,17";
        } else if (id == 6) {
            categoryIdStr = "6,18";
        } else if (id == 7) {
            categoryIdStr = "7,19";
        } else if (id == 8) {
            categoryIdStr = "8,20";
        } else if (id == 9) {
            categoryIdStr = "9,21";
        } else if (id == 10) {
            categoryIdStr = "10,22";
        } else if (id == 11) {
            categoryIdStr = "11,23";
        } else if (id == 12) {
            categoryIdStr = "12";
        } else if (id == 14) {
            categoryIdStr = "14,26";
        } else if (id == 159) {
            categoryIdStr = "159";
        }
        // The flag is cleared before the request, so a second visibility change cannot start
        // another first load while this one is pending.
        requesrUrl = false;

        // The response is parsed on the callback's thread, and only the UI work is posted through
        // runOnUiThread. A parse error reaches the outer catch, which allows the first load again.
        new Internet().dramaListInfo(categoryIdStr, page, pageSize, new Internet.Listener() {
            @Override
            public void Success(String data, String dataStr) {
                LogK.e("data=" + data);

                try {
                    ChannelVideoBean entity = new Gson().fromJson(data, ChannelVideoBean.class);

                    // When the fragment is detached, the result is dropped and requesrUrl stays
                    // false.
                    if (getActivity() != null) {
                        // Fragment 仍附着在 Activity 上时更新 UI
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A non-empty list is shown. An empty one shows the placeholder on
                                // page 1 and ends load-more on later pages.
                                if (entity.getData() != null && entity.getData().getList() != null && entity.getData().getList().size() > 0) {
                                    ll_no_content.setVisibility(View.GONE);
                                    List<ChannelVideoBean.DataBean.ListBean> list = entity.getData().getList();
                                    LogK.e("list=" + list.size());
                                    try {
                                        recyclerView2.setLayoutManager(manager);

                                        // A page shorter than pageSize is the last page. For
                                        // example, a full first page of 30 replaces the data and
                                        // moves page to 2; a second page of 12 is then appended
                                        // and load-more stops, with page unchanged. A short first
                                        // page is appended, which has the same effect as replacing
                                        // it, because initVideo just created the adapter.
                                        if (list.size() < pageSize) {//列表显示不够一页时，结束
                                            mAdapter2.addData(list);
                                            mAdapter2.loadMoreEnd();
                                        } else {
                                            if (page == 1) {
                                                mAdapter2.setNewData(list);//第一次显示的list
                                                page += 1;
                                            } else {
                                                if (list != null) {
                                                    mAdapter2.addData(list);
                                                    mAdapter2.loadMoreComplete();
                                                    page += 1;
                                                } else {
                                                    mAdapter2.loadMoreEnd();
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();

                                        // A failure while binding allows the first load again on
                                        // the next resume or visibility change.
                                        requesrUrl = true;
                                    }
                                } else if (page == 1) {
                                    // An empty first page shows the placeholder and lets a later
                                    // resume or visibility change try again.
                                    requesrUrl = true;

                                    ll_no_content.setVisibility(View.VISIBLE);
                                } else {
                                    mAdapter2.loadMoreEnd();
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    requesrUrl = true;

                }
            }

            @Override
            public void fail(int type, String msg) {
                // Resets the flag, marks the load-more footer as failed so that loading can be
                // retried, and shows the server message.
                requesrUrl = true;
                mAdapter2.loadMoreFail();
                ToastUtil.showShort(getActivity(), msg);
            }
        });
    }


    /**
     * 获取全部短剧
     */
    private void initVideoList_All() {
        // Uses the same guard as initVideoList: clearing the flag blocks a second first load while
        // this one is pending.
        requesrUrl = false;

        // Only page is sent, and a result shorter than 15 counts as the last page. Unlike the
        // channel path, parsing happens inside the posted Runnable, so its catch also covers a bad
        // response.
        new Internet().hotvideo(page, new Internet.Listener() {
            @Override
            public void Success(String data, String dataStr) {


                if (getActivity() != null) {
                    // Fragment 仍附着在 Activity 上时更新 UI
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                HotVideoBean bean = new Gson().fromJson(data, HotVideoBean.class);
                                if (bean.getData() != null && bean.getData().size() > 0) {
                                    ll_no_content.setVisibility(View.GONE);
                                    List<HotVideoBean.DataBean> list = bean.getData();
                                    LogK.e("list=" + list.size());
                                    recyclerView3.setLayoutManager(manager);

                                    // For example, 15 items on page 1 replace the data and move
                                    // page to 2, while 14 items are appended and stop load-more.
                                    if (list.size() < 15) {//列表显示不够一页时，结束
                                        mAdapter3.addData(list);
                                        mAdapter3.loadMoreEnd();
                                    } else {
                                        if (page == 1) {
                                            mAdapter3.setNewData(list);//第一次显示的list
                                            page += 1;
                                        } else {
                                            if (list != null) {
                                                mAdapter3.addData(list);
                                                mAdapter3.loadMoreComplete();
                                                page += 1;
                                            } else {
                                                mAdapter3.loadMoreEnd();
                                            }
                                        }
                                    }

                                } else if (page == 1) {
                                    ll_no_content.setVisibility(View.VISIBLE);
                                } else {
                                    mAdapter3.loadMoreEnd();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                requesrUrl = true;
                            }

                        }
                    });
                }

            }

            @Override
            public void fail(int type, String msg) {
                // Allows the first load again and marks the footer as failed; page is unchanged,
                // so a retry asks for the same page.
                requesrUrl = true;
                mAdapter3.loadMoreFail();

                ToastUtil.showShort(getActivity(), msg);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_channel_drama;
    }
}
