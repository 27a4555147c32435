/*
 * Runs a short-drama search screen with three parts: a hot-search list fetched with
 * `Internet.hotSearch`, a search history kept in shared preferences, and paged results from the
 * DJX SDK. `initView` wires the listeners and loads the hot list, and `initData` builds the
 * history list. `search` records the query, switches which sections are visible and builds a fresh
 * results adapter. `initDramaData` then fetches results 20 at a time, using the shared `page`
 * counter. Tapping a hot item or a result puts the drama in `Constants.outerDrama` and opens
 * `SearchDramaDetailActivity` with a fixed set of player extras.
 */
package com.velvotor.cn.csj_dj.activity;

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

public class DramaSearchActivity extends BaseActivity {
    private LinearLayout ll_history;
    private LinearLayout ll_hot;
    private ImageView iv_del;
    private RecyclerView rv_view;
    private EditText et_search;
    private RecyclerView recycler_view;
    private RecyclerView recycler_view_hot;
    private GridLayoutManager manager;
    private SearchDramaAdapter mAdapter;
    /**
     * Next results page to request. `search` resets it to 1, and `initDramaData` advances it only
     * after a full page of 20 arrives, so a failed or short page is never skipped past.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowTitleBar(false);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this::onClick);
        ImageView iv_clear_search = findViewById(com.velvotor.cn.R.id.iv_clear_search);
        iv_clear_search.setOnClickListener(this::onClick);
        et_search = findViewById(com.velvotor.cn.R.id.et_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Pressing Enter puts a newline into the text, which is treated as a submit: the
                // newline is stripped, the cursor moves to the end, and a search runs. `setText`
                // calls this watcher again, but the new text has no newline, so it does not loop.
                if (s.toString().contains("\n")) {
                    String sWithoutEnter = s.toString().replace("\n", "");
                    et_search.setText(sWithoutEnter);
                    et_search.setSelection(sWithoutEnter.length());
                    search(0);
                }

                // The clear icon is shown only while the field has text, including whitespace-only
                // text.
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
        findViewById(R.id.tv_search).setOnClickListener(this::onClick);
        recycler_view = findViewById(com.velvotor.cn.R.id.recycler_view);
        // Two-column grid for search results. It is attached to `recycler_view` only once a
        // non-empty result page arrives in `initDramaData`.
        manager = new GridLayoutManager(this, 2);
        ll_hot = findViewById(com.velvotor.cn.R.id.ll_hot);
        rv_view = findViewById(com.velvotor.cn.R.id.rv_view);
        ll_history = findViewById(com.velvotor.cn.R.id.ll_history);
        iv_del = findViewById(com.velvotor.cn.R.id.iv_del);
        iv_del.setOnClickListener(this::onClick);

        //热搜
        getHot();

    }

    private void getHot() {
        recycler_view_hot = findViewById(com.velvotor.cn.R.id.recycler_view_hot);
        DramaHotAdapter mAdapter_hot = new DramaHotAdapter(com.velvotor.cn.R.layout.item_drama_hot_layout);
        recycler_view.setAdapter(mAdapter_hot);
        RecyclerViewHelper.initRecyclerViewV(this, recycler_view_hot, mAdapter_hot);
        new Internet().hotSearch(new Internet.Listener() {
            @Override
            public void Success(String data, String errorMsg) {
                LogK.e("data=" + data);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Null or malformed JSON makes Gson or `getData()` throw, and the catch
                        // below swallows it, so the hot list just stays empty.
                        try {
                            HotListBean dataBean = new Gson().fromJson(data, HotListBean.class);
                            if (dataBean.getData() != null && dataBean.getData().size() > 0) {
                                List<HotListBean.DataBean> listData = new ArrayList<>();
                                for (int i = 0; i < dataBean.getData().size(); i++) {
                                    LogK.e("title=" + dataBean.getData().get(i).getTitle());
                                    // Gives each item a 1-based rank in server order, e.g. the
                                    // third entry gets `pri_id` 3.
                                    dataBean.getData().get(i).setPri_id(i + 1);
                                    listData.add(dataBean.getData().get(i));
                                }
                                mAdapter_hot.setNewData(listData);
                                // The whole hot list arrives in one response, so load-more is
                                // ended at once.
                                mAdapter_hot.loadMoreEnd();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            @Override
            public void fail(int errorCode, String errorMsg) {
                ToastUtil.showShort(com.velvotor.cn.csj_dj.activity.DramaSearchActivity.this, errorMsg);
            }
        });
        mAdapter_hot.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only entries whose source is "1" can be opened through the DJX SDK; any other
                // source just shows a toast.
                if (mAdapter_hot.getData().get(position).getSource().equals("1")) {
                    List<Long> list = new ArrayList<>();
                    // The short-play id is turned into a string and parsed as a long, so it must
                    // be numeric or `parseLong` throws `NumberFormatException`.
                    list.add(Long.parseLong("" + mAdapter_hot.getData().get(position).getShortplayid()));
                    DJXSdk.service().requestDrama(list, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
                        @Override
                        public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers djxOthers) {
                            if (djxDramas != null && djxDramas.size() > 0) {
                                // Only the first drama returned for the requested id is used.
                                DJXDrama djxDrama = djxDramas.get(0);
                                LogK.e("djxDrama=" + djxDrama);
                                Intent intent = new Intent(com.velvotor.cn.csj_dj.activity.DramaSearchActivity.this,
                                        com.velvotor.cn.csj_dj.activity.SearchDramaDetailActivity.class);
                                // The drama object goes to the detail screen through the static
                                // `Constants.outerDrama` rather than as an intent extra, so it
                                // must be set before `startActivity`.
                                Constants.outerDrama = djxDrama;
                                LogK.e("mAdapter.getData().get(position)=" + mAdapter_hot.getData().get(position).getShortplayid());
                                // This extras block matches the one in `inClick`; a change to
                                // player options has to be made in both places to keep hot items
                                // and search results consistent.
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
                            } else {
                                ToastUtil.showShort(com.velvotor.cn.csj_dj.activity.DramaSearchActivity.this, "短剧异常");
                            }
                        }

                        @Override
                        public void onError(DJXError djxError) {
                            // The error toast is posted to the UI thread, while the success path
                            // above shows its toast directly.
                            runOnUiThread(() -> ToastUtil.showShort(com.velvotor.cn.csj_dj.activity.DramaSearchActivity.this, "短剧异常"));
                        }
                    });
                } else {
                    ToastUtil.showShort(DramaSearchActivity.this, "短剧类型未接入");
                }

            }
        });
    }


    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case com.velvotor.cn.R.id.iv_clear_search://清除搜索内容
                // Returns the screen to its starting state: results hidden, hot list shown, and
                // history reloaded from preferences.
                et_search.setText("");
                recycler_view.setVisibility(View.GONE);
                ll_hot.setVisibility(View.VISIBLE);
                ll_history.setVisibility(View.VISIBLE);
                setAdapter();
                break;
            case R.id.tv_search://搜索
                search(0);
                break;
            case com.velvotor.cn.R.id.iv_del://删除搜索记录
                // Clears the history by storing an empty string. `setAdapter` then sees it empty
                // and hides the history section.
                SharedPreferences.Editor editor = SpManager.startWrite(YcApp.getContext(), Constants.SP_NAME);
                editor.putString("search_history", "");
                editor.commit();
                setAdapter();
                break;
        }
    }

    @Override
    protected void initData() {
        //搜索历史
        setAdapter();
    }

    private void setAdapter() {
        // History is one string with the newest query first and entries joined by "___". For
        // example, searching "a" then "b" stores "b___a".
        String search_history = SpManager.startRead(DramaSearchActivity.this, Constants.SP_NAME).getString("search_history", "");
        if (!TextUtils.isEmpty(search_history)) {
            ll_history.setVisibility(View.VISIBLE);
            String[] split = search_history.split("___");
            List<String> split_list = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                LogK.e("split=" + split[i]);
                // Duplicates are dropped, keeping the first (newest) occurrence, and at most 10
                // distinct entries are shown. For example, "b___a___b" displays [b, a].
                if (!split_list.contains(split[i])) {
                    split_list.add(split[i]);
                }
                if (split_list.size() >= 10) {
                    break;
                }
            }
            //搜索历史
            SearchHistoryAdapter mAdapter = new SearchHistoryAdapter(com.velvotor.cn.R.layout.item_search_history_layout);
            // A new adapter is built on each call, so the list always reflects what is currently
            // stored.
            RecyclerViewHelper.initRecyclerViewF(this, rv_view, mAdapter);
            mAdapter.setNewData(split_list);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping a history entry fills the field with it, moves the cursor to the end
                    // and runs the search right away.
                    et_search.setText(mAdapter.getData().get(position).trim());
                    et_search.setSelection(et_search.length());
                    search(1);
                }
            });
        } else {
            ll_history.setVisibility(View.GONE);
        }
    }


    private void search(int from) {
        // History is hidden first and shown again only in the empty-query branch, when saved
        // history exists.
        ll_history.setVisibility(View.GONE);

        // A query that is empty after trimming does not search. It restores the hot list and, if
        // any history is stored, the history section.
        if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
            Toast.makeText(com.velvotor.cn.csj_dj.activity.DramaSearchActivity.this, "请先输入搜索名称", Toast.LENGTH_SHORT).show();
            ll_hot.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
            //搜索历史
            String search_history = SpManager.startRead(DramaSearchActivity.this, Constants.SP_NAME).getString("search_history", "");
            if (search_history != null && !TextUtils.isEmpty(search_history)) {
                ll_history.setVisibility(View.VISIBLE);
            } else {
                ll_history.setVisibility(View.GONE);
            }
            return;
        } else {
            ll_hot.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }

        // The trimmed query is put in front of the stored history, e.g. stored "a" plus query "b"
        // gives "b___a". Repeats stay in storage and are removed only when shown. A query that
        // itself contains "___" is split into separate entries when read back.
        SharedPreferences.Editor editor = SpManager.startWrite(YcApp.getContext(), Constants.SP_NAME);
        String search_history = SpManager.startRead(DramaSearchActivity.this, Constants.SP_NAME).getString("search_history", "");
        if (search_history != null && !TextUtils.isEmpty(search_history)) {
            editor.putString("search_history", et_search.getText().toString().trim() + "___" + search_history);
        } else {
            editor.putString("search_history", et_search.getText().toString().trim());
        }
        // History is written before the SDK check below, so the query is recorded even when the
        // search cannot run.
        editor.commit();

        AppUtil.closeKeyBoard(getCurrentFocus());

        if (DJXSdk.isStartSuccess()) {
            // Each new search starts from page 1 with a new adapter, so results from the earlier
            // query are dropped.
            page = 1;
            mAdapter = new SearchDramaAdapter(com.velvotor.cn.R.layout.item_drama_info_layout);
            recycler_view.setAdapter(mAdapter);
            // When the user scrolls to the end, the load-more callback calls `initDramaData` again
            // with the current `page`.
            RecyclerViewHelper.initRecyclerViewV(this, recycler_view, mAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    initDramaData();
                }
            });

            initDramaData();
            // The click listener has to be set again here because a new adapter was just created
            // above.
            inClick();
        } else {
            Toast.makeText(com.velvotor.cn.csj_dj.activity.DramaSearchActivity.this, "sdk还未初始化", Toast.LENGTH_SHORT).show();
        }


    }

    private void inClick() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(DramaSearchActivity.this, SearchDramaDetailActivity.class);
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
        // Each call searches with the field's current trimmed text, the current `page` and a page
        // size of 20. A load-more request therefore uses whatever text is in the field at that
        // moment, not the text first searched.
        DJXSdk.service().searchDrama(et_search.getText().toString().trim(), true, page, 20, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers djxOthers) {
                //请求短剧搜索成功
                LogK.e("request success, drama size = " + djxDramas.size());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (djxDramas != null && djxDramas.size() > 0) {
                                // The grid layout manager is applied only once results exist.
                                recycler_view.setLayoutManager(manager);
                                // Fewer than 20 items marks the last page: they are appended and
                                // load-more ends. For example, 7 hits on page 1 are appended to
                                // the empty new adapter, and `page` stays at 1.
                                if (djxDramas.size() < 20) {
                                    mAdapter.addData(djxDramas);
                                    mAdapter.loadMoreEnd();
                                } else {
                                    // A full page on page 1 replaces the data, and a later full
                                    // page finishes the pending load-more and appends. Either way
                                    // `page` advances, e.g. two full pages move it 1 → 2 → 3.
                                    if (page == 1) {
                                        mAdapter.setNewData(djxDramas);
                                        page += 1;
                                    } else if (djxDramas != null) {
                                        mAdapter.loadMoreComplete();
                                        mAdapter.addData(djxDramas);
                                        page += 1;
                                    } else {
                                        mAdapter.loadMoreEnd();
                                    }
                                }
                            } else if (page > 1) {
                                mAdapter.loadMoreEnd();
                            } else {
                                ToastUtil.showShort(DramaSearchActivity.this, "搜索无结果");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }

            @Override
            public void onError(DJXError djxError) {
                //请求短剧搜索失败
                runOnUiThread(() -> mAdapter.loadMoreFail());
                Toast.makeText(com.velvotor.cn.csj_dj.activity.DramaSearchActivity.this, "搜索短剧失败", Toast.LENGTH_SHORT).show();
                LogK.e("drama search6: request failed, code = $error");
            }
        });
    }

    @Override
    protected int initLayout() {
        // Supplies the layout resource that `BaseActivity` uses for this screen.
        return com.velvotor.cn.R.layout.activity_drama_search_layout;
    }
}
