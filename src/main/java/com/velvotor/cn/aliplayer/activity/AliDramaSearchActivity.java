/*
 * Runs a drama search screen with three parts: a hot list fetched through Internet, a search
 * history kept in shared preferences, and paged results from the DJX SDK. initView wires the views
 * and starts the hot-list request, and initData fills the history list. A search can start from
 * the search button, a newline typed into the field, or a tap on a history item. It adds the query
 * to the front of the history string, swaps the hot and history panels for the result grid, resets
 * page to 1 and loads results 20 at a time. Tapping a result, or a hot item whose source is "1",
 * stores the drama in Constants.outerDrama and opens SearchDramaDetailActivity with a fixed set of
 * playback extras.
 */
package com.velvotor.cn.aliplayer.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.shayu.juchang.R;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.base.BaseActivity;
import com.velvotor.cn.csj_dj.activity.SearchDramaDetailActivity;
import com.velvotor.cn.csj_dj.adapter.DramaHotAdapter;
import com.velvotor.cn.csj_dj.adapter.SearchDramaAdapter;
import com.velvotor.cn.csj_dj.adapter.SearchHistoryAdapter;
import com.velvotor.cn.csj_dj.bean.HotListBean;
import com.velvotor.cn.utils.AppUtil;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.RecyclerViewHelper;
import com.velvotor.cn.utils.SpManager;
import com.velvotor.cn.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AliDramaSearchActivity extends BaseActivity {

    /**
     * Result adapter. search replaces it each time the SDK has started, so inClick and the
     * callbacks of initDramaData must act on the current instance, not an earlier one.
     */
    private SearchDramaAdapter mAdapter;
    private ImageView iv_del;
    /**
     * recycler_view holds search results in a grid, rv_view holds the history entries, and
     * recycler_view_hot holds the hot list.
     */
    private RecyclerView recycler_view, rv_view,recycler_view_hot;
    private EditText et_search;
    private LinearLayout ll_history;
    /**
     * Two-column grid created once in initView. It is applied to recycler_view only when a search
     * returns at least one drama.
     */
    private GridLayoutManager manager;
    private LinearLayout ll_hot;
    /**
     * One-based page number sent to searchDrama. search resets it to 1, and it moves up by one
     * after each full page of 20.
     */
    int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //不使用BaseActivity的头布局
        setShowTitleBar(false);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        ImageView iv_back = this.findViewById(R.id.iv_back);
        // The back, clear, delete-history and search clicks all route to onClick, which switches
        // on the view id.
        iv_back.setOnClickListener(v -> onClick(v));

        ImageView iv_clear_search = this.findViewById(com.velvotor.cn.R.id.iv_clear_search);
        iv_clear_search.setOnClickListener(v -> onClick(v));


        et_search = this.findViewById(com.velvotor.cn.R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A newline in the text counts as a submit. For example, "abc\n" is reset to
                // "abc", the cursor moves to the end, and a search runs. setText fires this
                // listener again, but that pass finds no newline, so it only updates the clear
                // icon.
                if (s.toString().contains("\n")) {
                    String value = s.toString().replace("\n","");
                    et_search.setText(value);
                    et_search.setSelection(value.length());
                    search(0);
                }
                // The clear icon shows only while the field holds text.
                if (!TextUtils.isEmpty(s.toString())) {
                    iv_clear_search.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_search.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        AppUtil.pullKeyBoard(this, et_search);

        TextView tv_search = this.findViewById(R.id.tv_search);
        tv_search.setOnClickListener(v -> onClick(v));

        recycler_view = this.findViewById(com.velvotor.cn.R.id.recycler_view);
        // Kept in a field so initDramaData can attach it later, after results arrive.
        manager = new GridLayoutManager(this, 2);

        ll_hot = this.findViewById(com.velvotor.cn.R.id.ll_hot);

        rv_view = this.findViewById(com.velvotor.cn.R.id.rv_view);
        ll_history = this.findViewById(com.velvotor.cn.R.id.ll_history);
        iv_del = this.findViewById(com.velvotor.cn.R.id.iv_del);
        iv_del.setOnClickListener(v -> onClick(v));

        getHot();
    }

    /**
     * Builds the hot-list adapter and requests the hot list. On success each entry is numbered
     * before display, and load-more is ended at once because the list comes as a single page.
     */
    private void getHot() {

        recycler_view_hot = this.findViewById(com.velvotor.cn.R.id.recycler_view_hot);

        DramaHotAdapter mAdapter_hot;
        mAdapter_hot = new DramaHotAdapter(com.velvotor.cn.R.layout.item_drama_hot_layout);
        recycler_view.setAdapter(mAdapter_hot);
        RecyclerViewHelper.initRecyclerViewV(this, recycler_view_hot, mAdapter_hot);

        Internet internet = new Internet();
        internet.hotSearch(new Internet.Listener() {
            @Override
            public void Success(String data, String extra) {
                LogK.e("data=" + data);
                // Parsing happens inside the UI-thread runnable. A malformed body or a null bean
                // throws inside the try, is printed, and leaves the list unchanged.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HotListBean bean = new Gson().fromJson(data, HotListBean.class);
                            if (bean.getData() != null && bean.getData().size() > 0){
                                List<HotListBean.DataBean> list = new ArrayList<>();
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    LogK.e("title=" + bean.getData().get(i).getTitle());
                                    // pri_id is one-based list order, so the third entry gets 3.
                                    bean.getData().get(i).setPri_id(i + 1);
                                    list.add(bean.getData().get(i));
                                }
                                mAdapter_hot.setNewData(list);
                                mAdapter_hot.loadMoreEnd();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(int state, String msg) {
                ToastUtil.showShort(AliDramaSearchActivity.this, msg);
            }
        });

        mAdapter_hot.setOnItemClickListener((adapter, view, position) -> {
            // Only source "1" items can open. Their shortplayid is parsed to a Long through its
            // string form and looked up with requestDrama, and the first returned drama is opened.
            // Other sources only show a toast.
            if (mAdapter_hot.getData().get(position).getSource().equals("1")) {
                List<Long> list = new ArrayList<>();
                list.add(Long.parseLong(mAdapter_hot.getData().get(position).getShortplayid() + ""));
                DJXSdk.service().requestDrama(list, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
                    @Override
                    public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers djxOthers) {
                        if (djxDramas != null && djxDramas.size() > 0) {
                            DJXDrama djxDrama = djxDramas.get(0);

                            LogK.e("djxDrama=" + djxDrama);
                            Intent intent = new Intent(AliDramaSearchActivity.this, SearchDramaDetailActivity.class);
                            // The drama object is handed over through the static
                            // Constants.outerDrama, not through the intent.
                            Constants.outerDrama = djxDrama;
                            LogK.e("mAdapter.getData().get(position)=" + mAdapter_hot.getData().get(position).getShortplayid());
                            // This block of extras matches the one in inClick, so a change to one
                            // should be made to both.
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
                            intent.putExtra("key_drama_hide_cellular_toast", true);

                            intent.putExtra("key_drama_insert_custom_view", false);
                            intent.putExtra("key_drama_script_top_margin", "-1");
                            intent.putExtra("key_drama_icp_bottom_margin", "-1");

                            intent.putExtra("key_drama_top_offset", "-1");
                            intent.putExtra("key_drama_bottom_offset", "-1");


                            startActivity(intent);

                        }else {
                            ToastUtil.showShort(AliDramaSearchActivity.this, "短剧异常");
                        }
                    }

                    @Override
                    public void onError(DJXError djxError) {
                        // The error callback posts its toast to the UI thread before showing it.
                        runOnUiThread(() -> ToastUtil.showShort(AliDramaSearchActivity.this, "短剧异常"));
                    }
                });
            }else {
                ToastUtil.showShort(AliDramaSearchActivity.this, "短剧类型未接入");
            }


        });

    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // search hides the hot and history panels, so clearing brings them back, hides the
            // results and reloads the history from storage.
            case com.velvotor.cn.R.id.iv_clear_search:
                et_search.setText("");
                recycler_view.setVisibility(View.GONE);
                ll_hot.setVisibility(View.VISIBLE);
                ll_history.setVisibility(View.VISIBLE);
                setAdapter();
                break;
            case com.velvotor.cn.R.id.iv_del:
                // Writes an empty history string. setAdapter then sees it as empty and hides the
                // history panel.
                SharedPreferences.Editor edit = SpManager.startWrite(YcApp.getContext(), Constants.SP_NAME);
                edit.putString("search_history", "");
                edit.commit();
                setAdapter();
                break;
            case R.id.tv_search:
                search(0);
                break;
        }
    }

    @Override
    protected void initData() {
        setAdapter();
    }

    /**
     * 显示历史记录
     */
    private void setAdapter() {

        // History is one string of queries joined by "___", newest first because search prepends.
        // It is split, repeats keep only their first (newest) occurrence, and the list stops at 10
        // distinct entries. For example, "b___a___b" shows b then a. A new adapter is built on
        // each call.
        SharedPreferences pref = SpManager.startRead(this, Constants.SP_NAME);
        String search = pref.getString("search_history", "");
        if (!TextUtils.isEmpty(search)) {
            ll_history.setVisibility(View.VISIBLE);
            String[] split = search.split("___");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                LogK.e("split=" + split[i]);
                if (!list.contains(split[i])) {
                    list.add(split[i]);
                }
                // The check runs after each add, so the list holds at most 10 entries even if the
                // stored string has more.
                if (list.size() >= 10) {
                    break;
                }
            }
            SearchHistoryAdapter mAdapter = new SearchHistoryAdapter(com.velvotor.cn.R.layout.item_search_history_layout);
            RecyclerViewHelper.initRecyclerViewF(this, rv_view, mAdapter);
            mAdapter.setNewData(list);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tapped entry is trimmed, put in the field with the cursor at the end, and
                    // searched.
                    et_search.setText(mAdapter.getData().get(position).trim());
                    et_search.setSelection(et_search.length());
                    search(1);
                }
            });
        } else {
            ll_history.setVisibility(View.GONE);
        }

    }

    private void search(int type) {

        ll_history.setVisibility(View.GONE);
        // With an empty or blank query nothing is saved or requested. The hot list returns, and
        // the history panel shows only if a saved history string exists.
        if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
            Toast.makeText(this, "请先输入搜索名称", Toast.LENGTH_SHORT).show();
            ll_hot.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
            SharedPreferences pref = SpManager.startRead(this, Constants.SP_NAME);
            String search = pref.getString("search_history", "");
            if (TextUtils.isEmpty(search)||search==null){
                ll_history.setVisibility(View.GONE);
            }else {
                ll_history.setVisibility(View.VISIBLE);
            }
            return;
        }
        ll_hot.setVisibility(View.GONE);
        recycler_view.setVisibility(View.VISIBLE);
        SharedPreferences.Editor edit = SpManager.startWrite(YcApp.getContext(), Constants.SP_NAME);
        SharedPreferences pref = SpManager.startRead(this, Constants.SP_NAME);
        String search = pref.getString("search_history", "");
        // The trimmed query is put in front of the old string with "___". Searching "a" and then
        // "b" stores "b___a". Repeats stay in storage, and setAdapter folds them only for display.
        if (TextUtils.isEmpty(search)||search==null){
            edit.putString("search_history", (et_search.getText().toString().trim()));
        }else {
            edit.putString("search_history", (et_search.getText().toString().trim())+ "___" + search);
        }

        // commit writes at once, so setAdapter sees the new entry whenever it runs next.
        edit.commit();

        // 关闭软键盘
        AppUtil.closeKeyBoard(getCurrentFocus());

        if (DJXSdk.isStartSuccess()) {
            // Every new search restarts at page 1 with a fresh adapter, which drops earlier
            // results. The load-more listener calls initDramaData to fetch the page that page now
            // points to.
            page = 1;
            mAdapter = new SearchDramaAdapter(com.velvotor.cn.R.layout.item_drama_info_layout);
            recycler_view.setAdapter(mAdapter);

            RecyclerViewHelper.initRecyclerViewV(this, recycler_view, mAdapter,
                    new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            initDramaData();
                        }
                    });
            initDramaData();
            // Must run after mAdapter is replaced, because it binds the click listener to the
            // current instance.
            inClick();
        } else Toast.makeText(this, "sdk还未初始化", Toast.LENGTH_SHORT).show();
    }


    /**
     * Opens the tapped result. The SDK's DJXDrama goes into Constants.outerDrama, and the same
     * extras as the hot-list path set up the detail screen.
     */
    private void inClick() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AliDramaSearchActivity.this, SearchDramaDetailActivity.class);
                Constants.outerDrama = mAdapter.getData().get(position);
                LogK.e("mAdapter.getData().get(position)=" + mAdapter.getData().get(position).id);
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
                intent.putExtra("key_drama_hide_cellular_toast", true);

                intent.putExtra("key_drama_insert_custom_view", false);
                intent.putExtra("key_drama_script_top_margin", "-1");
                intent.putExtra("key_drama_icp_bottom_margin", "-1");

                intent.putExtra("key_drama_top_offset", "-1");
                intent.putExtra("key_drama_bottom_offset", "-1");


                startActivity(intent);
            }
        });
    }

    private void initDramaData() {
        // Searches the trimmed field text for the current page, 20 per page. The text is read at
        // load time, so a scroll-triggered load uses whatever the field holds at that moment. The
        // adapter is touched only inside runOnUiThread.
        DJXSdk.service().searchDrama(et_search.getText().toString().trim(), true, page, 20, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers djxOthers) {
                //服务端数据加载成功
                LogK.e("request success, drama size = " + djxDramas.size());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (djxDramas != null && djxDramas.size() > 0) {

                                // The grid layout is attached only when there are results to show.
                                recycler_view.setLayoutManager(manager);

                                // Page size is 20, the value passed to searchDrama. A response
                                // shorter than that is taken as the last page and stops load-more.
                                // Any page replaces the list when page is 1 and is appended
                                // otherwise. A full page also advances page, so the next
                                // scroll-triggered load asks for the following page.
                                if (djxDramas.size() < 20) {
                                    if (page == 1) {
                                        mAdapter.setNewData(djxDramas);
                                    } else {
                                        mAdapter.addData(djxDramas);
                                    }
                                    mAdapter.loadMoreEnd();
                                } else {
                                    if (page == 1) {
                                        mAdapter.setNewData(djxDramas);
                                        page = page + 1;
                                    } else if (djxDramas != null) {
                                        // loadMoreComplete clears the loading state before the
                                        // next page is appended.
                                        mAdapter.loadMoreComplete();
                                        mAdapter.addData(djxDramas);
                                        page = page + 1;
                                    } else mAdapter.loadMoreEnd();
                                }

                            } else {
                                // An empty or null response shows a toast and ends load-more. For
                                // example, if page 3 returns nothing, pages 1 and 2 stay on
                                // screen. For a new search the fresh adapter stays empty.
                                ToastUtil.showShort(AliDramaSearchActivity.this, "搜索无结果");
                                mAdapter.loadMoreEnd();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onError(DJXError djxError) {
                //服务端数据加载失败
                Toast.makeText(AliDramaSearchActivity.this, "搜索短剧失败", Toast.LENGTH_SHORT).show();
                // Marks the pending load as failed on the UI thread and leaves page unchanged, so
                // the next load asks for the same page again.
                runOnUiThread(() -> mAdapter.loadMoreFail());
                LogK.e("drama search6: request failed, code = $error");
            }
        });
    }


    @Override
    protected int initLayout() {
        // Layout that BaseActivity inflates for this screen; it holds every view id looked up in
        // initView.
        return com.velvotor.cn.R.layout.activity_ali_drama_search_layout;
    }
}
