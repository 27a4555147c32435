/*
 * Shows one category of drama items in a three-column grid, loading them page by page from a
 * remote service, and opens a search screen for a tapped item. Loading begins only once the view
 * has been set up in initData and the fragment has been reported visible through
 * setUserVisibleHint, whichever happens second. initVideo builds a fresh adapter and scroll
 * handling, then initVideoList fetches a page, decrypts and parses it into AhaiLoveDataBean, and
 * either replaces or extends the adapter's data. page advances only after a full page, and
 * requestUrl stays false after a request unless a failure or an empty first page resets it.
 */
package com.velvotor.cn.aliplayer.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.velvotor.cn.R;
import com.velvotor.cn.aliplayer.activity.Activity_Aliplayer_Search;
import com.velvotor.cn.aliplayer.adapter.AhailoveVideoAdapter;
import com.velvotor.cn.aliplayer.bean.AhaiLoveDataBean;
import com.velvotor.cn.aliplayer.bean.AhaiLoveDramaTitleBean;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.base.BaseFragment;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.RecyclerViewHelper;
import com.velvotor.cn.utils.aes.AESSecurityUtil2;

import java.util.List;

import org.json.JSONObject;


public class Fm_Ahailove_Drama extends BaseFragment {
    private LinearLayout ll_no_content;
    private RecyclerView recyclerView3;
    private ImageView iv_go_top;
    private int check_num = 0;
    /**
     * Next page to request, starting at 1; initVideo resets it, and it advances only after a full
     * page arrives.
     */
    private int page = 1;
    /**
     * Each response's list length is compared against this; a shorter list is treated as the last
     * page.
     */
    private int pageSize = 20;
    private AhailoveVideoAdapter mAdapter;
    private List<AhaiLoveDramaTitleBean> ahaiLoveDramaTitleBeans;
    /**
     * Index into ahaiLoveDramaTitleBeans that selects this fragment's category; it is read on
     * every load, so the list must still hold that index.
     */
    private int position_title = 0;
    /**
     * While true, setUserVisibleHint may start a load; initVideoList clears it at once, and
     * failures reset it.
     */
    private boolean requestUrl = true;
 private boolean isViewCreated ;//组件是否加载完毕
    private boolean isUIVisible ;//控件是否显示
    /**
     * Built in initVideo but attached to the RecyclerView only when a non-empty page arrives.
     */
    private GridLayoutManager manager;
    /**
     * Keeps a reference to the shared category list and the index of the category this instance
     * shows; nothing is fetched here.
     */
    public Fm_Ahailove_Drama(List<AhaiLoveDramaTitleBean> ahaiLoveDramaTitleBeans,  int position_title){
     this.ahaiLoveDramaTitleBeans=ahaiLoveDramaTitleBeans;
     this.position_title=position_title;
    }
    @Override
    public void initData(View view) {
        ll_no_content = view.findViewById(R.id.ll_no_content);
        recyclerView3 = view.findViewById(R.id.recycler_view3);
        iv_go_top = view.findViewById(R.id.iv_go_top);
        iv_go_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_go_top.setVisibility(View.GONE);
                recyclerView3.smoothScrollToPosition(0);
            }
        });
        iv_go_top.setVisibility(View.GONE);
        recyclerView3.setVisibility(View.VISIBLE);
        isViewCreated=true;
        if (isUIVisible){
            initVideo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            isUIVisible=true;
        }else {
            isUIVisible=false;

        }
        // Becoming visible again after a successful load does nothing, because requestUrl is then
        // false, so the grid keeps its data.
        if (isVisibleToUser&&requestUrl&&isViewCreated){
            initVideo();
        }
    }
    /**
     * Rebuilds the list from page 1: a new adapter labelled with the category name, the load-more
     * hook and a fresh scroll listener; it then fetches the first page and wires up item clicks.
     */
    private void initVideo() {
        page = 1;
        mAdapter = new AhailoveVideoAdapter(R.layout.item_ahailove_drama_info_layout, ahaiLoveDramaTitleBeans.get(position_title).getName());

        // Removes listeners left by an earlier initVideo run, so repeated calls do not stack
        // several go-top handlers.
        recyclerView3.clearOnScrollListeners();
        recyclerView3.setAdapter(mAdapter);
          // Three vertical columns; it is kept in a field because the success callback attaches
          // it.
          manager = new GridLayoutManager(getActivity(), 3, LinearLayoutManager.VERTICAL, false);
        // The load-more callback calls initVideoList, which requests whatever page value is
        // current at that moment.
        RecyclerViewHelper.initRecyclerViewV(getActivity(), recyclerView3, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initVideoList();
            }
        });
        initVideoList();
        inVideoListClick();
        recyclerView3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager, so this branch runs once the grid
                // manager is attached.
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    // The button shows from position 10 onward, which is the second item of the
                    // fourth row in three columns, and hides again nearer the top.
                    if (firstVisibleItemPosition > 9) {
                        iv_go_top.setVisibility(View.VISIBLE);
                    } else {
                        iv_go_top.setVisibility(View.GONE);
                    }
                    //最后一个可见的ItemPosition
                    linearLayoutManager.findLastVisibleItemPosition();
                }
            }
        });

    }

    private void inVideoListClick() {
        // Opens the search screen with the tapped item's name under the extra key name; the
        // position indexes the adapter's current data.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 视频封面大图
                mAdapter.getData().get(position).getVod_pic();
                String videoName = mAdapter.getData().get(position).getVod_name();
                LogK.e("name=" + mAdapter.getData().get(position).getVod_name());
                Intent intent = new Intent(getActivity(), Activity_Aliplayer_Search.class);
                intent.putExtra("name", videoName);
                startActivity(intent);
            }
        });
    }

    private void initVideoList() {
        // Cleared before the request is sent, so a visibility change while it is in flight does
        // not start a second one.
        requestUrl = false;
        AhaiLoveDramaTitleBean ahaiLoveType = ahaiLoveDramaTitleBeans.get(position_title);
        // Sends the category's type id converted to a string, the category name and the current
        // page; results are applied to views through runOnUiThread.
        new Internet().dramaNoOneInfo(ahaiLoveType.getType_id() + "",ahaiLoveType.getName(), page, new Internet.Listener() {
            @Override
            public void Success(String data, String url) {
                // When the fragment is detached, a late response is dropped without touching any
                // views.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The payload is decrypted, parsed to JSON and turned back into a
                                // string before Gson maps it; a decrypt or parse error falls into
                                // the outer catch.
                                String decrypt = AESSecurityUtil2.getInstance().decrypt(data);
                                JSONObject jsonObjects = new JSONObject(decrypt);
                                String valueOf = String.valueOf(jsonObjects);
                                LogK.e("valueOf=" + valueOf);
                                AhaiLoveDataBean ahaiLoveListBean = new Gson().fromJson(valueOf, AhaiLoveDataBean.class);
                                // A list with at least one item counts as data; a null or empty
                                // list goes to the branches below.
                                if (ahaiLoveListBean.getList() != null && ahaiLoveListBean.getList().size() > 0) {
                                    ll_no_content.setVisibility(View.GONE);
                                    List<AhaiLoveDataBean.ListBean> result = ahaiLoveListBean.getList();
                                    try {
                                        // The grid manager is attached on each successful page, so
                                        // the grid layout applies only once data exists.
                                        recyclerView3.setLayoutManager(manager);
                                        // With pageSize 20, a page of 7 items is appended and
                                        // load-more ends; page is not advanced.
                                        if (result.size() < pageSize) {
                                            mAdapter.addData(result);
                                            mAdapter.loadMoreEnd();
                                        } else {
                                            // A full first page replaces any existing data; for
                                            // example, 20 items on page 1 set the data and move
                                            // page to 2.
                                            if (page == 1) {
                                                mAdapter.setNewData(result);
                                                page += 1;
                                            } else {

                                                // A full later page is appended and load-more is
                                                // marked complete, so the next scroll to the end can
                                                // trigger it again; page moves on, for example from
                                                // 2 to 3.
                                                if (result != null) {
                                                    mAdapter.addData(result);
                                                    mAdapter.loadMoreComplete();
                                                    page += 1;

                                                } else {
                                                    mAdapter.loadMoreEnd();
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        requestUrl = true;

                                    }
                                } else if (page > 1) {
                                    mAdapter.loadMoreEnd();
                                } else {
                                    // Empty or missing first page: show the placeholder and allow
                                    // another load on the next visibility change.
                                    requestUrl = true;
                                    ll_no_content.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                requestUrl = true;
                                mAdapter.loadMoreFail();
                            }
                        }
                    });
                }
            }

            @Override
            public void fail(int code, String msg) {
                // The flag is reset and the adapter's load-more state is marked as failed.
                requestUrl = true;
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.loadMoreFail();
                        }
                    });
                }
            }
        });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ahailove_drama_layout;
    }
}
