/*
 * Runs a search screen that sends the query to every loaded rule at once and shows the results
 * grouped by platform. Setup fills five ranking lists from separate requests. It also loads the
 * rules: from a local config.json when storage access is granted and the file exists, otherwise
 * from the server. Once rules are present, a "name" intent extra starts a search at once. search()
 * saves the query to the shared-preferences history, resets the per-search state and sends one
 * NewRuleUrlUtil request per rule, tagged with a generation so only the latest search's replies
 * reach getSearchData. That method counts each reply and passes it to setPlatformLeft, which
 * appends a platform to the left list, regroups all items by platform in map and fills the right
 * list once per search.
 */
package com.velvotor.cn.aliplayer.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;
import com.shayu.juchang.R;
import com.velvotor.cn.aliplayer.adapter.SearchRankingAdapter;
import com.velvotor.cn.aliplayer.bean.AliPlayerSearchDetailsBean;
import com.velvotor.cn.aliplayer.bean.ChartTypeBean;
import com.velvotor.cn.aliplayer.bean.RuleBean;
import com.velvotor.cn.aliplayer.bean.RuleUrlBean;
import com.velvotor.cn.aliplayer.bean.UrlGetListBean;
import com.velvotor.cn.aliplayer.geturl.NewRuleUrlUtil;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.app.utils.InternetRegular;
import com.velvotor.cn.base.BaseActivity;
import com.velvotor.cn.csj_dj.adapter.PlatformAdapter;
import com.velvotor.cn.csj_dj.adapter.PlatformRightDetailsAdapter;
import com.velvotor.cn.csj_dj.adapter.SearchHistoryAdapter;
import com.velvotor.cn.csj_dj.bean.PlatformBean;
import com.velvotor.cn.csj_dj.bean.SearchContentBean;
import com.velvotor.cn.utils.AppUtil;
import com.velvotor.cn.utils.FileUtil;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.RecyclerViewHelper;
import com.velvotor.cn.utils.SpManager;
import com.velvotor.cn.utils.ToastUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Activity_Aliplayer_Search extends BaseActivity {
    /**
     * Only read for its user agent string, which search() passes to every rule request.
     */
    private WebView webView;
    private EditText et_search;
    private RecyclerView recycler_view, recycler_details;
    private PlatformAdapter mAdapter_list;
    private PlatformRightDetailsAdapter mAdapter_details;
    /**
     * Index of the checked entry in the left platform list. Each search resets it to 0 to match
     * the first platform, which is created checked. initOnClick moves the check from this index to
     * the tapped one, and initOnClick2 only opens an item while it is a valid index.
     */
    private int old_position = 0;
    /**
     * Set true by each search and set false once a platform is added or the query is empty; the
     * 6-second timer in search() shows the empty-result toast only if it is still true when it
     * fires.
     */
    private boolean isUrl_request;
    private LinearLayout ll_no_content;
    private SearchContentBean searchContentBeans;
    /**
     * Cleared by a tap on the search button and set again 500 ms later; the other paths that call
     * search() do not check it.
     */
    private boolean url_request = true;      //防止重复点击
    /**
     * Lets only the first response with items of a search fill the details list.
     */
    private boolean setRvData = true;
    /**
     * Incremented by each search that sends requests; replies of older searches are dropped.
     */
    private int searchGeneration = 0;
    private LinearLayout ll_content;
    /**
     * Every item of every reply in the current search; setPlatformLeft groups it by platform into
     * map.
     */
    private List<SearchContentBean.DataBean> dataBeanLists;
    private ImageView iv_del;
    private LinearLayout ll_history;
    private RecyclerView rv_view, recycler_view1, recycler_view2, recycler_view3, recycler_view4, recycler_view5;
    private SearchRankingAdapter mAdapter_list1, mAdapter_list2, mAdapter_list3, mAdapter_list4, mAdapter_list5;
    private List<UrlGetListBean.DataBean> url_data = new ArrayList<>();
    /**
     * Rules to query; search() sends exactly one request per entry, so an empty list sends none.
     */
    private List<RuleUrlBean.DataBean> regularUrlBeanData = new ArrayList<>();
    /**
     * Number of rules when the current search started, i.e. how many callbacks getSearchData
     * expects.
     */
    private int request_no_data_size = 0;
    /**
     * Callbacks counted so far for the current search; the no-data panel is decided when it equals
     * request_no_data_size.
     */
    private int request_no_data_this_position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowTitleBar(false);
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return com.velvotor.cn.R.layout.activity_aliplayer_search_layout;
    }

    @Override
    protected void initView() {
        TextView tv_title = findViewById(R.id.tv_title);

        TextView tv_right = findViewById(com.velvotor.cn.R.id.tv_right);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        webView = findViewById(com.velvotor.cn.R.id.webView);
        et_search = findViewById(com.velvotor.cn.R.id.et_search);
        TextView tv_search = findViewById(R.id.tv_search);
        // The search button and the clear icon both go to onClick, which dispatches by view id.
        tv_search.setOnClickListener(this::onClick);
        ImageView iv_clear_search = findViewById(com.velvotor.cn.R.id.iv_clear_search);
        iv_clear_search.setOnClickListener(this::onClick);
        recycler_view = findViewById(com.velvotor.cn.R.id.recycler_view);
        recycler_details = findViewById(com.velvotor.cn.R.id.recycler_details);
        ll_no_content = findViewById(com.velvotor.cn.R.id.ll_no_content);
        // Hidden by each search and shown again by the clear button.
        scroll_view = findViewById(com.velvotor.cn.R.id.scroll_view);
        ll_content = findViewById(com.velvotor.cn.R.id.ll_content);


        //主下面的默认显示
        iv_clear_search.setVisibility(View.GONE);   //右侧的 x
        recycler_view1 = findViewById(com.velvotor.cn.R.id.recycler_view1);
        recycler_view2 = findViewById(com.velvotor.cn.R.id.recycler_view2);
        recycler_view3 = findViewById(com.velvotor.cn.R.id.recycler_view3);
        recycler_view4 = findViewById(com.velvotor.cn.R.id.recycler_view4);
        recycler_view5 = findViewById(com.velvotor.cn.R.id.recycler_view5);


        ll_no_data = findViewById(com.velvotor.cn.R.id.ll_no_data);
        // Left list: one entry per platform that returned items in the current search.
        mAdapter_list = new PlatformAdapter(com.velvotor.cn.R.layout.item_aliplayer_search_layout);
        recycler_view.setAdapter(mAdapter_list);
        RecyclerViewHelper.initRecyclerViewV(this, recycler_view, mAdapter_list);
        initOnClick();

        // Right list: the items of the platform checked on the left.
        mAdapter_details = new PlatformRightDetailsAdapter(com.velvotor.cn.R.layout.item_aliplayer_details_layout);
        recycler_details.setAdapter(mAdapter_details);
        RecyclerViewHelper.initRecyclerViewV(this, recycler_details, mAdapter_details);
        initOnClick2();

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence chars, int start, int before, int count) {
                if (chars.toString().contains("\n")) {
                    String s1 = chars.toString().replace("\n", "");
                    et_search.setText(s1);
                    et_search.setSelection(s1.length());
                    search();
                }
                if (TextUtils.isEmpty(chars.toString())) {
                    iv_clear_search.setVisibility(View.GONE);
                } else {
                    iv_clear_search.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Must run after recycler_view1 to recycler_view5 are looked up, since it sets adapters on
        // them.
        initBottomRv();

        //历史记录
        rv_view = findViewById(com.velvotor.cn.R.id.rv_view);
        ll_history = findViewById(com.velvotor.cn.R.id.ll_history);
        iv_del = findViewById(com.velvotor.cn.R.id.iv_del);
        iv_del.setOnClickListener(this::onClick);

        // Needs ll_history and rv_view, so it comes after their lookups.
        setAdapter();
    }

    /**
     * Rebuilds the history list from the stored string, whose entries are joined by "___" with the
     * newest first. Duplicates keep their first, newest place, and the list stops at 10 distinct
     * entries. Each call builds a new adapter; an empty stored string hides the section.
     */
    private void setAdapter() {
        String search_history = SpManager.startRead(this, Constants.SP_NAME).getString("search_history_ys", "");
        LogK.e("search_history=" + search_history);
        if (!TextUtils.isEmpty(search_history)) {
            ll_history.setVisibility(View.VISIBLE);
            // Example: "b___a___b" splits into b, a, b and shows b, a.
            String[] split = search_history.split("___");
            List<String> searchList = new ArrayList<>();
            for (int j = 0; j < split.length; j++) {
                LogK.e("split=" + split[j]);
                boolean contains = searchList.contains(split[j]);
                if (!contains) {
                    searchList.add(split[j]);
                }
                // Only the display is capped; the stored string keeps growing with every search.
                if (searchList.size() >= 10) break;
            }
            SearchHistoryAdapter mAdapter = new SearchHistoryAdapter(com.velvotor.cn.R.layout.item_search_history_layout);
            RecyclerViewHelper.initRecyclerViewF(this, rv_view, mAdapter);
            mAdapter.setNewData(searchList);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Searching from history also prepends the entry to the stored history again.
                    String s = mAdapter.getData().get(position);
                    et_search.setText(s.trim());
                    et_search.setSelection(et_search.length());
                    search();
                }
            });
        } else {
            ll_history.setVisibility(View.GONE);
        }
    }

    /**
     * Gives each of the five ranking lists its own adapter with the same item layout, then loads
     * their data and attaches their tap handlers.
     */
    private void initBottomRv() {
        mAdapter_list1 = new SearchRankingAdapter(com.velvotor.cn.R.layout.item_aliplayer_search_ranking_layout);
        recycler_view1.setAdapter(mAdapter_list1);
        RecyclerViewHelper.initRecyclerViewV(this, recycler_view1, mAdapter_list1);

        mAdapter_list2 = new SearchRankingAdapter(com.velvotor.cn.R.layout.item_aliplayer_search_ranking_layout);
        recycler_view2.setAdapter(mAdapter_list2);
        RecyclerViewHelper.initRecyclerViewV(this, recycler_view2, mAdapter_list2);

        mAdapter_list3 = new SearchRankingAdapter(com.velvotor.cn.R.layout.item_aliplayer_search_ranking_layout);
        recycler_view3.setAdapter(mAdapter_list3);
        RecyclerViewHelper.initRecyclerViewV(this, recycler_view3, mAdapter_list3);

        mAdapter_list4 = new SearchRankingAdapter(com.velvotor.cn.R.layout.item_aliplayer_search_ranking_layout);
        recycler_view4.setAdapter(mAdapter_list4);
        RecyclerViewHelper.initRecyclerViewV(this, recycler_view4, mAdapter_list4);

        mAdapter_list5 = new SearchRankingAdapter(com.velvotor.cn.R.layout.item_aliplayer_search_ranking_layout);
        recycler_view5.setAdapter(mAdapter_list5);
        RecyclerViewHelper.initRecyclerViewV(this, recycler_view5, mAdapter_list5);

        initRv_1();
        initOnClick_1();
    }

    /**
     * Sends five independent requests, one per ranking list. Each success is parsed as
     * ChartTypeBean on the main thread and its name list fills the matching adapter. A failed
     * request, an empty or missing name list, or a parse error leaves that list as it was.
     */
    private void initRv_1() {
        Internet duanjuRequest = new Internet();
        duanjuRequest.duanju(new Internet.Listener() {
            @Override
            public void Success(String content, String url) {
                LogK.e("data=" + content);
                // Adapter updates must run on the main thread; runOnUiThread runs at once when
                // already there and posts otherwise.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ChartTypeBean chartTypeBean = new Gson().fromJson(content, ChartTypeBean.class);
                            List<String> name = chartTypeBean.getName();
                            if (name != null && name.size() > 0) {
                                mAdapter_list1.setNewData(name);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(int code, String message) {

            }
        });
        Internet dianshijvRequest = new Internet();
        dianshijvRequest.dianshijv(new Internet.Listener() {
            @Override
            public void Success(String content, String url) {
                LogK.e("dianshijv data=" + content);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ChartTypeBean chartTypeBean = new Gson().fromJson(content, ChartTypeBean.class);
                            List<String> name = chartTypeBean.getName();
                            if (name != null && name.size() > 0) {
                                mAdapter_list2.setNewData(name);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(int code, String message) {

            }
        });
        Internet dongmanRequest = new Internet();
        dongmanRequest.dongman(new Internet.Listener() {
            @Override
            public void Success(String content, String url) {
                LogK.e("dongman data=" + content);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ChartTypeBean chartTypeBean = new Gson().fromJson(content, ChartTypeBean.class);
                            List<String> name = chartTypeBean.getName();
                            if (name != null && name.size() > 0) {
                                mAdapter_list3.setNewData(name);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(int code, String message) {

            }
        });
        Internet dianyingRequest = new Internet();
        dianyingRequest.dianying(new Internet.Listener() {
            @Override
            public void Success(String content, String url) {
                LogK.e("dianying data=" + content);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ChartTypeBean chartTypeBean = new Gson().fromJson(content, ChartTypeBean.class);
                            List<String> name = chartTypeBean.getName();
                            if (name != null && name.size() > 0) {
                                mAdapter_list4.setNewData(name);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(int code, String message) {

            }
        });
        Internet zongyiRequest = new Internet();
        zongyiRequest.zongyi(new Internet.Listener() {
            @Override
            public void Success(String content, String url) {
                LogK.e("zongyi data=" + content);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ChartTypeBean chartTypeBean = new Gson().fromJson(content, ChartTypeBean.class);
                            List<String> name = chartTypeBean.getName();
                            if (name != null && name.size() > 0) {
                                mAdapter_list5.setNewData(name);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(int code, String message) {

            }
        });
    }

    /**
     * Every ranking list feeds its tapped entry into the search box the same way.
     */
    private void initOnClick_1() {
        toSearch(mAdapter_list1);
        toSearch(mAdapter_list2);
        toSearch(mAdapter_list3);
        toSearch(mAdapter_list4);
        toSearch(mAdapter_list5);
    }

    /**
     * Attaches a tap handler that removes the rank prefix from the entry, puts the rest in the
     * search box and searches.
     */
    private void toSearch(SearchRankingAdapter mAdapter) {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String s = mAdapter.getData().get(position);
                // strip the leading rank number from the entry
                String substring = s.substring(0, 2);
                String per = "";
                if (AppUtil.regexIsNumber(substring)) {
                    per = s.substring(3);
                } else {
                    per = s.substring(2);
                }
                et_search.setText(per);
                et_search.setSelection(et_search.getText().length());
                search();
            }
        });
    }

    /**
     * Prefers the rules in config.json under the app path, but only when MANAGE_EXTERNAL_STORAGE
     * is granted and the file exists. Without the permission or the file, and after any exception,
     * the rules come from getRule instead.
     */
    @Override
    protected void initData() {
        try {
            boolean granted = XXPermissions.isGranted(this, "android.permission.MANAGE_EXTERNAL_STORAGE");
            if (granted) {
                String myAppPath = FileUtil.getMyAppPath(this);
                File file = new File(myAppPath, "config.json");
                if (file.exists()) {
                    String content = FileUtil.readConfigFile(file.getAbsolutePath());
                    LogK.e("本地规则信息 content= " + content);
                    RuleBean ruleBean = new Gson().fromJson(content, RuleBean.class);
                    List<RuleBean.DataBeanX> data = ruleBean.getData();
                    RuleBean.DataBeanX ruleDataBeanX = new RuleBean.DataBeanX();
                    // Keeps the last checked group: if groups 0 and 2 are both checked, group 2
                    // wins.
                    for (int i = 0; i < data.size(); i++) {
                        boolean check = data.get(i).isCheck();
                        if (check) {
                            ruleDataBeanX = data.get(i);
                        }
                    }


                    List<RuleUrlBean.DataBean> arrayList = new ArrayList<>();
                    // Copies each checked rule of that group into the RuleUrlBean form that
                    // search() and NewRuleUrlUtil use.
                    for (int j = 0; j < ruleDataBeanX.getData().size(); j++) {
                        boolean check = ruleDataBeanX.getData().get(j).isCheck();
                        if (check) {
                            RuleBean.DataBeanX.DataBean ruleDataBean = ruleDataBeanX.getData().get(j);
                            LogK.e("ruleDataBean=" + ruleDataBean.toString());

                            RuleUrlBean.DataBean dataBean = new RuleUrlBean.DataBean();
                            dataBean.setId(ruleDataBean.getId());
                            dataBean.setUrl(ruleDataBean.getUrl());
                            dataBean.setUrlhref(ruleDataBean.getUrlhref());
                            dataBean.setUrltitle(ruleDataBean.getUrltitle());
                            dataBean.setUrldataoriginal(ruleDataBean.getUrldataoriginal());
                            dataBean.setUrltext(ruleDataBean.getUrltext());
                            dataBean.setVideo(ruleDataBean.getVideo());
                            dataBean.setVlength(ruleDataBean.getVlength());
                            dataBean.setVtitle(ruleDataBean.getVtitle());
                            dataBean.setVdetail(ruleDataBean.getVdetail());
                            dataBean.setVsource(ruleDataBean.getVsource());
                            dataBean.setVhref(ruleDataBean.getVhref());
                            dataBean.setVtext(ruleDataBean.getVtext());
                            dataBean.setParam(ruleDataBean.getParam());

                            // A rule without a name gets the fixed platform label, so its results
                            // still have a key in map.
                            if (!TextUtils.isEmpty(ruleDataBean.getName())) {
                                dataBean.setPlatform(ruleDataBean.getName());
                            } else {
                                dataBean.setPlatform("专线");
                            }
                            arrayList.add(dataBean);
                        }
                    }

                    // Replaces the rule list even when no rule was checked; a search made then
                    // sends no requests.
                    regularUrlBeanData = arrayList;
                    if (regularUrlBeanData.size() > 0) {
                        // Auto-search only runs once rules exist, because search() sends one
                        // request per rule.
                        String intentName = getIntent().getStringExtra("name");  //是否从高频直接搜素跳转过来,直接搜索
                        if (!TextUtils.isEmpty(intentName)) {
                            et_search.setText(intentName);
                            et_search.setSelection(intentName.length());
                            search();
                        }
                    } else {
                        ToastUtil.showShort(this, "暂未选中规则");
                    }
                } else {
                    //本地没有，从服务器请求最新规则
                    getRule();
                }

            } else {
                getRule();
            }

        } catch (Exception e) {
            // Any failure while reading or parsing the local file is logged, and the rules are
            // then fetched from the server.
            e.printStackTrace();
            getRule();
        }
    }

    //获取规则
    private void getRule() {
        // Fetches the rule list from the server. On the main thread it replaces regularUrlBeanData
        // only when the reply holds at least one rule, then runs the intent auto-search. If the
        // request fails, or its reply cannot be parsed or holds no rules, the old list stays,
        // which is empty at start. A search then sends nothing and only the 6-second empty-result
        // toast appears.
        InternetRegular regular = new InternetRegular();
        regular.url_rule_list(new InternetRegular.Listener() {
            @Override
            public void Success(String content, String url) {
                LogK.e("url_rule_list=" + content);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            RuleUrlBean ruleUrlBean = new Gson().fromJson(content, RuleUrlBean.class);
                            if (ruleUrlBean != null) {
                                if (ruleUrlBean.getData() != null && ruleUrlBean.getData().size() > 0) {
                                    regularUrlBeanData = ruleUrlBean.getData();
                                    String intentName = getIntent().getStringExtra("name");  //是否从高频直接搜素跳转过来,直接搜索
                                    if (!TextUtils.isEmpty(intentName)) {
                                        et_search.setText(intentName);
                                        et_search.setSelection(intentName.length());
                                        search();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                LogK.e("----------------------------------------data=" + content);
            }

            @Override
            public void fail(int code, String message) {

            }
        });
    }


    /**
     * The same intent-driven auto-search that initData and getRule perform inline.
     */
    private void intetntAutoSearch() {
        String intentName = getIntent().getStringExtra("name");  //是否从高频直接搜素跳转过来,直接搜索
        if (!TextUtils.isEmpty(intentName)) {
            et_search.setText(intentName);
            et_search.setSelection(intentName.length());
            search();
        }
    }

    /**
     * Opens Activity_AliPlayer for a tapped result. It passes the item's base video URL joined
     * directly with its href, e.g. base "X" and href "/p" give "X/p", plus its text, rule,
     * platform, image, title and the whole item.
     */
    private void initOnClick2() {
        mAdapter_details.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String videoUrl = mAdapter_details.getData().get(position).getHref();
                String videoUrlTrue = mAdapter_details.getData().get(position).getBaseVideoUrl();
                String icon = mAdapter_details.getData().get(position).getDataOriginal();
                String title = mAdapter_details.getData().get(position).getTitle();
                LogK.e("---------------- videoUrl=" + videoUrlTrue + " " + videoUrl);
                LogK.e("---------------- icon=" + icon);
                LogK.e("---------------- title=" + title);
                // The tap is ignored when old_position is not an index of the left list, e.g. 0
                // while that list is empty.
                if (old_position < mAdapter_list.getData().size()) {
                    Intent intent = new Intent(Activity_Aliplayer_Search.this, Activity_AliPlayer.class);
                    intent.putExtra("type", "search");
                    intent.putExtra("video_url", videoUrlTrue + videoUrl);
                    intent.putExtra("text", mAdapter_details.getData().get(position).getText());
                    intent.putExtra("videorule", mAdapter_details.getData().get(position).getVideorule());
                    intent.putExtra("platform", mAdapter_details.getData().get(position).getPlatform());
                    intent.putExtra("dataOriginal", icon);
                    intent.putExtra("title", title);
                    intent.putExtra("dataBean", mAdapter_details.getData().get(position));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Parses a details reply and opens Activity_AliPlayer with its data and the text of the
     * right-list item at position. A parse error or a failed Serializable cast is printed and
     * nothing opens.
     */
    private void toAliPlayer(String content, int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    AliPlayerSearchDetailsBean searchDetailsBean = new Gson().fromJson(content, AliPlayerSearchDetailsBean.class);
                    Intent intent = new Intent(Activity_Aliplayer_Search.this, Activity_AliPlayer.class);
                    intent.putExtra("type", "search");
                    intent.putExtra("drama_details", (Serializable) searchDetailsBean.getData());
                    intent.putExtra("text", mAdapter_details.getData().get(position).getText());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Tapping a platform moves the check mark to it and shows its items from map. Tapping the
     * platform that is already checked does nothing.
     */
    private void initOnClick() {
        mAdapter_list.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position != old_position) {
                    mAdapter_list.getData().get(old_position).setCheck(false);
                    mAdapter_list.getData().get(position).setCheck(true);
                    old_position = position;
                    mAdapter_list.notifyDataSetChanged();

                    String platform = mAdapter_list.getData().get(position).getPlatform();

                    // map is keyed by platform name, so two rules reporting the same platform
                    // share one list holding both replies' items. If the name has no entry, the
                    // right list keeps its current items.
                    List<SearchContentBean.DataBean> list = (List<SearchContentBean.DataBean>) map.get(platform);
                    if (list != null) {
                        if (list != null) {
                            mAdapter_details.setNewData(list);
                        }
                    }
                }

            }
        });
    }

    /**
     * Search-button taps are debounced: a second tap within 500 ms of an accepted one is ignored.
     * The Handler uses this thread's looper, which is the main one here.
     */
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_search) {
            if (url_request) {
                url_request = false;
                search();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        url_request = true;
                    }
                }, 500);
            }
        } else if (id == com.velvotor.cn.R.id.iv_clear_search) {

            // Emptying the text makes the TextWatcher hide the clear icon; results are hidden and
            // scroll_view returns.
            et_search.setText("");
            ll_content.setVisibility(View.GONE);
            scroll_view.setVisibility(View.VISIBLE);
            ll_no_content.setVisibility(View.GONE);
        } else if (id == com.velvotor.cn.R.id.iv_del) {
            // commit writes the empty history at once, so setAdapter reads it back as empty and
            // hides the history section.
            SharedPreferences.Editor edit = SpManager.startWrite(YcApp.getContext(), Constants.SP_NAME);
            edit.putString("search_history_ys", "");
            edit.commit();
            setAdapter();
        }
    }

    /**
     * Starts a search: saves history, arms the empty-result timer, resets per-search state and
     * sends one request per rule. Any caller may run it; only the button path is debounced.
     */
    private void search() {
        ll_history.setVisibility(View.GONE);
        ll_no_content.setVisibility(View.GONE);
        isUrl_request = true;
        //搜索框写入历史
        SharedPreferences.Editor edit = SpManager.startWrite(YcApp.getContext(), Constants.SP_NAME);
        String search_history_ys = SpManager.startRead(this, Constants.SP_NAME).getString("search_history_ys", "");
        if (!TextUtils.isEmpty(search_history_ys)) {
            if (search_history_ys != null && !TextUtils.isEmpty(et_search.getText().toString().trim())) {
                edit.putString("search_history_ys", et_search.getText().toString().trim() + "___" + search_history_ys);
            }
        } else {
            edit.putString("search_history_ys", et_search.getText().toString().trim());

        }
        edit.commit();


        // Each search arms its own 6-second timer. A timer is not cancelled by a newer search and
        // reads the shared isUrl_request when it fires.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isUrl_request) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showShort(Activity_Aliplayer_Search.this, "搜索结果为空");
                        }
                    });
                }
            }
        }, 6000);
        scroll_view.setVisibility(View.GONE);   //隐藏搜索列表

        String content = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(this, "搜索内容不能为空");
            // Clearing the flag keeps the timer from also showing the empty-result toast.
            isUrl_request = false;
        } else {
            // Resets everything the reply handlers build on before any request is sent, so replies
            // of this search start from empty lists. old_position goes back to 0 to match the
            // first platform, which setPlatformLeft creates checked.
            list_left_record = new ArrayList<>();
            searchContentBeans = new SearchContentBean();
            dataBeanLists = new ArrayList<>();
            setRvData = true;
            old_position = 0;
            map = new HashMap<>();
            ll_content.setVisibility(View.GONE);

            // With zero rules no callback ever arrives, so the no-data panel stays as it was and
            // only the timer toast appears.
            request_no_data_size = regularUrlBeanData.size();
            request_no_data_this_position = 0;
            // Captured per search and only raised here. Replies compare it with searchGeneration
            // on the main thread, where the counter changes, so replies of an older search are
            // dropped.
            final int generation = ++searchGeneration;
            for (int i = 0; i < regularUrlBeanData.size(); i++) {
                RuleUrlBean.DataBean dataBean = regularUrlBeanData.get(i);
                LogK.e("dataBean=" + dataBean);
                String userAgentString = webView.getSettings().getUserAgentString();
                NewRuleUrlUtil util = new NewRuleUrlUtil();
                util.searchtitle(dataBean, content, userAgentString, new NewRuleUrlUtil.Listener() {
                    @Override
                    public void success(boolean success, String json) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (generation == searchGeneration) {
                                    getSearchData(success, json);
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Raw map from platform name to that platform's list of SearchContentBean.DataBean items;
     * replaced by each search and rebuilt by setPlatformLeft.
     */
    private Map map;

    /**
     * Called once per rule request; only callbacks with success true are parsed and added to the
     * results.
     */
    private void getSearchData(boolean success, String urlVOS) {
        // Counted on the main thread before parsing, so every callback of the current search
        // counts, including those with success false and those whose result later fails to parse.
        request_no_data_this_position += 1;
        LogK.e("urlVOS=" + urlVOS);
        // getSearchData is called on the main thread, so runOnUiThread runs this block at once.
        // The setPlatformLeft call inside it also runs at once, so the left list already includes
        // this reply's platform when the count check below reads its size.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (success) {
                        SearchContentBean searchContentBean = new Gson().fromJson(urlVOS, SearchContentBean.class);
                        // Only the first item's href becomes the platform's video URL; a response
                        // whose data list is empty adds no platform.
                        setPlatformLeft(urlVOS, searchContentBean.getData().isEmpty() ? null : searchContentBean.getData().get(0).getHref());
                    }

                    // Decides the no-result panel once every rule has called back. The counter is
                    // read when this posted block runs, so later callbacks may already have added
                    // to it.
                    if (request_no_data_this_position == request_no_data_size) {
                        // The panel shows only when the whole search added no platform. Example:
                        // with 3 rules, the third callback makes the count 3 and decides.
                        if (mAdapter_list.getData().size() > 0) {
                            ll_no_data.setVisibility(View.GONE);
                        } else {
                            ll_no_data.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private List<PlatformBean> list_left_record;        //记录所有
    private LinearLayout ll_no_data;
    private HorizontalScrollView scroll_view;

    /**
     * Adds the platform of one reply to the left list and regroups all items of the search by
     * platform. The first reply of a search, even one with no items, replaces the previous
     * search's left list; later replies append. Both branches reset recycler_view and
     * ll_no_content visibility the same way.
     */
    private void setPlatformLeft(String content, String video_url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<PlatformBean> list = new ArrayList<>();
                    // An empty record means this is the first successful reply of the current
                    // search.
                    if (list_left_record.size() == 0) {
                        SearchContentBean searchContentBean = new Gson().fromJson(content, SearchContentBean.class);
                        if (searchContentBean.getData().size() > 0) {
                            dataBeanLists.addAll(searchContentBean.getData());

                            String platform = searchContentBean.getData().get(0).getPlatform();
                            PlatformBean platformBean = new PlatformBean();
                            // Always true in this branch, so only the first platform of a search
                            // is created checked, matching old_position 0.
                            if (list_left_record.size() == 0) {
                                platformBean.setCheck(true);
                            }
                            platformBean.setVideo_url(video_url);
                            platformBean.setPlatform(platform);
                            list.add(platformBean);
                        }

                        recycler_view.setVisibility(View.VISIBLE);
                        ll_no_content.setVisibility(View.GONE);
                        mAdapter_list.setNewData(list);
                        list_left_record.addAll(list);
                    } else {
                        SearchContentBean searchContentBean = new Gson().fromJson(content, SearchContentBean.class);
                        if (searchContentBean.getData().size() > 0) {
                            dataBeanLists.addAll(searchContentBean.getData());

                            String platform = searchContentBean.getData().get(0).getPlatform();
                            PlatformBean platformBean = new PlatformBean();
                            // list_left_record is never empty in this branch, so later platforms
                            // are created unchecked.
                            if (list_left_record.size() == 0) {
                                platformBean.setCheck(true);
                            }
                            platformBean.setVideo_url(video_url);
                            platformBean.setPlatform(platform);
                            list.add(platformBean);
                        }
                        recycler_view.setVisibility(View.VISIBLE);
                        ll_no_content.setVisibility(View.GONE);
                        mAdapter_list.addData(list);
                        list_left_record.addAll(list);
                    }

                    // Only when this reply added a platform are all lists rebuilt from every item
                    // so far. Example: left entries A and B with items A1, B1, A2 give A to [A1,
                    // A2] and B to [B1]. Clearing isUrl_request keeps the timer silent.
                    if (list_left_record.size() > 0 && list.size() > 0) {
                        ll_content.setVisibility(View.VISIBLE);
                        isUrl_request = false;
                        //设置数据
                        for (int i = 0; i < mAdapter_list.getData().size(); i++) {
                            List<SearchContentBean.DataBean> arrayList = new ArrayList<>();
                            for (int j = 0; j < dataBeanLists.size(); j++) {
                                String platform = mAdapter_list.getData().get(i).getPlatform();
                                String platform1 = dataBeanLists.get(j).getPlatform();
                                if (platform.equals(platform1)) {
                                    arrayList.add(dataBeanLists.get(j));
                                }
                            }
                            String name = mAdapter_list.getData().get(i).getPlatform();
                            map.put(name, arrayList);
                        }
                    } else if (list_left_record.size() == 0) {
                        // Hides the content area while no response of this search has added a
                        // platform.
                        ll_content.setVisibility(View.GONE);
                    }
                    //设置好下来
                    if (setRvData && list.size() > 0) {
                        setRvData = false;
                        if (map != null && map.entrySet().size() > 0) {
                            List<SearchContentBean.DataBean> dataBeanList = (List<SearchContentBean.DataBean>) map.get(list.get(0).getPlatform());
                            if (dataBeanList != null) {
                                mAdapter_details.setNewData(dataBeanList);
                                mAdapter_details.loadMoreEnd();
                                recycler_details.setVisibility(View.VISIBLE);
                            } else {
                                recycler_details.setVisibility(View.GONE);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
