/*
 * Plays one episode at a time of a multi-episode title, picked from a list of routes (alternative
 * sources) and their episode entries. initData sends the search item to NewRuleVideoUtil, and
 * setData parses the returned JSON into a route list and the episode list of the selected route.
 * Picking an episode loads its page in a WebView and checks each resource the page requests; the
 * first resource judged to be video becomes the player's source through setResourceUrl and
 * initDataSource. The setAddurl latch keeps it to one source per episode. Along the way the
 * activity records history on a server and saves the playback position to a local JSON file keyed
 * by user and title; player events reach it through small listener wrappers that hold it by
 * WeakReference.
 */
package com.velvotor.cn.aliplayer.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.common.utils.DateUtil;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.VidPlayerConfigGen;
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig;
import com.aliyun.player.alivcplayerexpand.listener.OnScreenCostingSingleTagListener;
import com.aliyun.player.alivcplayerexpand.listener.OnStoppedListener;
import com.aliyun.player.alivcplayerexpand.listener.RefreshStsCallback;
import com.aliyun.player.alivcplayerexpand.playlist.AlivcVideoInfo;
import com.aliyun.player.alivcplayerexpand.theme.Theme;
import com.aliyun.player.alivcplayerexpand.util.TimeFormater;
import com.aliyun.player.alivcplayerexpand.util.VidStsUtil;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadInfoListener;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadManager;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.aliyun.player.alivcplayerexpand.view.choice.AlivcShowMoreDialog;
import com.aliyun.player.alivcplayerexpand.view.control.ControlView;
import com.aliyun.player.alivcplayerexpand.view.gesturedialog.BrightnessDialog;
import com.aliyun.player.alivcplayerexpand.view.more.AliyunShowMoreValue;
import com.aliyun.player.alivcplayerexpand.view.more.ShowMoreView;
import com.aliyun.player.alivcplayerexpand.view.more.SpeedValue;
import com.aliyun.player.alivcplayerexpand.view.more.TrackInfoView;
import com.aliyun.player.alivcplayerexpand.view.quality.QualityItem;
import com.aliyun.player.alivcplayerexpand.view.softinput.SoftInputDialogFragment;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.player.aliyunplayerbase.bean.AliyunMps;
import com.aliyun.player.aliyunplayerbase.bean.AliyunPlayAuth;
import com.aliyun.player.aliyunplayerbase.bean.AliyunSts;
import com.aliyun.player.aliyunplayerbase.net.GetAuthInformation;
import com.aliyun.player.aliyunplayerbase.util.AliyunScreenMode;
import com.aliyun.player.aliyunplayerbase.util.OrientationWatchDog;
import com.aliyun.player.aliyunplayerbase.util.ScreenUtils;
import com.aliyun.player.aliyunplayerbase.view.tipsview.ErrorInfo;
import com.aliyun.player.aliyunplayerbase.view.tipsview.OnTipsViewBackClickListener;
import com.aliyun.player.aliyunplayerbase.view.tipsview.TipsView;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.Definition;
import com.aliyun.player.source.LiveSts;
import com.aliyun.player.source.StsInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;
import com.aliyun.player.source.VidMps;
import com.aliyun.player.source.VidSts;
import com.aliyun.svideo.common.base.AlivcListSelectorDialogFragment;
import com.aliyun.svideo.common.utils.FastClickUtil;
import com.aliyun.svideo.common.utils.FileUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.anythink.nativead.api.ATNativeView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.velvotor.cn.R;
import com.velvotor.cn.ad.UIUtils;
import com.velvotor.cn.ad.taku.AdCQPUtils_Taku;
import com.velvotor.cn.ad.taku.AdFeedUtils_Taku;
import com.velvotor.cn.ad.taku.Taku_ID;
import com.velvotor.cn.aliplayer.adapter.AliRouteAdapter;
import com.velvotor.cn.aliplayer.bean.AliPlayerHistoryBean;
import com.velvotor.cn.aliplayer.bean.AliPlayerSearchDetailsBean;
import com.velvotor.cn.aliplayer.bean.AliRouteBean;
import com.velvotor.cn.aliplayer.bean.VideoSecondsBean;
import com.velvotor.cn.aliplayer.geturl.NewRuleVideoUtil;
import com.velvotor.cn.aliplayer.global.Global;
import com.velvotor.cn.aliplayer.view.AliPlayOpenGalleryNewDialog;
import com.velvotor.cn.aliplayer.view.AliPlayOpenGalleryNewDialog2;
import com.velvotor.cn.aliplayer.view.VideoSpeedDialog;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.base.BaseActivity;
import com.velvotor.cn.csj_dj.adapter.AliplayIndexAdapter;
import com.velvotor.cn.csj_dj.bean.IndexBean;
import com.velvotor.cn.csj_dj.bean.SearchContentBean;
import com.velvotor.cn.utils.FileUtil;
import com.velvotor.cn.utils.GlideLoadUtils;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.RecyclerViewHelper;
import com.velvotor.cn.utils.ToastUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uses the base class hooks initLayout, initView and initData. initData reads webView, so it
 * relies on initView having run first. The static play type below carries GlobalPlayerConfig's
 * play type across a stop and resume of this screen.
 */
public class Activity_AliPlayer extends BaseActivity {

    /**
     * Static, so one value is shared by every instance. onStop copies the global play type into
     * it, onResume copies it back, and onSaveInstanceState writes its ordinal.
     */
    public static GlobalPlayerConfig.PLAYTYPE mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.DEFAULT;
    /**
     * Cleared by chooseChecked while an episode switch is under way and set again in
     * initDataSource once the new source is in place. Between those points, position events from
     * the previous stream don't overwrite the saved seconds for this title.
     */
    private boolean canSaveSeconds = true;
    private AliyunVodPlayerView mAliyunVodPlayerView;
    private String mCurrentVideoId;
    private SoftInputDialogFragment mSoftInputDialogFragment;
    private boolean inRequest;
    private OrientationWatchDog mOrientationWatchDog;
    /**
     * The loading overlay container. setLoadHeight sizes it to match the player, either the
     * measured portrait height or the full screen.
     */
    private RelativeLayout rl_load;
    /**
     * Route index of the episode now playing. It can lag behind old_position_route, the route
     * highlighted in the route list, until the user taps an episode on the newly highlighted
     * route.
     */
    private int _old_position_route;
    /**
     * Episode index now playing. getIndexBeanList uses it to re-highlight that episode when the
     * user returns to the playing route.
     */
    private int _old_index_position;
    private TextView mAliTitleView;
    private View view_title;
    /**
     * Route highlighted in the route list. initOnClickRoute changes it and chooseChecked copies it
     * into _old_position_route when playback actually switches.
     */
    private int old_position_route;
    /**
     * Title from the intent extras. It is the key for matching server history in initHistory and
     * for the per-title entry in the saved-seconds file, so every episode of a title shares one
     * saved position.
     */
    private String title = "";
    /**
     * Read only by the orientation listener: in URL play mode with a non-empty path, returning to
     * the small screen closes the activity.
     */
    private String mLocalVideoPath;

    /**
     * Returns true as soon as str contains any entry of strs, and false for an empty array. The
     * check is a plain substring test, so "?s=" matches anywhere in a URL, including inside a
     * longer query.
     */
    public static boolean containsKeyword(String str, String[] strs) {
        for (String s : strs) {
            if (str.contains(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Suffix test on the raw string. "a/b.css" matches "css", but "a/b.css?v=2" does not because
     * the query comes last. Short entries such as "ts" also match any URL that simply ends in
     * those letters.
     */
    public static boolean isFileNameEnd(String str, String[] strs) {
        for (String s : strs) {
            if (str.endsWith(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts this activity with a local file path and a full-screen flag as extras. It switches
     * the global play type to URL first, which makes onCompletion show replay instead of advancing
     * to the next episode.
     */
    public static void startAliyunPlayerSkinActivityWithLocalVideo(Context context,
                                                                   String localVideoPath) {
        Intent intent = new Intent(context, Activity_AliPlayer.class);
        intent.putExtra("local_video_path", localVideoPath);
        intent.putExtra("need_only_full_screen", true);
        GlobalPlayerConfig.mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.URL;
        context.startActivity(intent);
    }

    /**
     * Blocking probe used by setAddUrl on a background thread for URLs whose text does not reveal
     * a video format. It sends a HEAD request with a 20,000 ms connect timeout and returns true
     * only when the Content-Type starts with "video/". A missing header, any other type, or any
     * exception (bad URL, timeout, refused connection) gives false.
     */
    public boolean isVideoUrl(String url1) {
        boolean isVideo = false;
        try {
            URL url = new URL(url1);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(20000);
            connection.connect();

            String contentType = connection.getContentType();
            if (contentType != null && contentType.startsWith("video/")) {
                isVideo = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isVideo;
    }

    /**
     * Each episode's page is loaded here by initWebView, and CustomWebViewClient watches every
     * resource the page requests.
     */
    private WebView webView;
    // 定义文件名的末尾到过滤的条件
    private final String[] fileNameEnds = {"min", "hs", "sp", "ts", "txt", "png", "jpg", "gif", "css", "js", "ico", "svg", "html", "woff", "apk", "ttf"};
    // 定义文件名的包含到过滤的条件
    private final String[] keywords = {"body", "google", "nosdn", "?s=", "?url=", "m3u8.pw", "player"};
    /**
     * url holds the last page address passed to initWebView. dataOriginal is an intent extra
     * passed on unchanged to the history call.
     */
    private String url = "", dataOriginal;
    /**
     * Reset to a new empty list on every initWebView call. onLoadResource skips any URL already in
     * it.
     */
    private List url_list = new ArrayList();
    /**
     * old_position_index is the highlighted episode and the base for next-episode moves.
     * current_index follows selections made in the episode dialogs. int_height is the player's
     * measured height, filled in after layout and used by setLoadHeight(1).
     */
    private int old_position_index = 0, current_index = 0, int_height;
    private TextView tv_name, tv_text, tv_num, tv_speed_value;
    private RecyclerView recycler_view, recycler_route;
    private ImageView ivBack, iv_cover, iv_cover2;
    private AliplayIndexAdapter mAdapter;
    /**
     * Both come from the intent and are passed unchanged to the history call in initDataSource.
     */
    private String videorule, video_url;
    /**
     * Episode entries of the route on display, each either "label,address" or a bare address.
     * get_drama_num replaces it whenever the displayed route changes.
     */
    private List<String> address;
    /**
     * One element per route from the parsed detail response. Each element carries a route name and
     * its own address list.
     */
    private List<AliPlayerSearchDetailsBean.DataBean> drama_details;
    /**
     * Search item from the intent. It is the request argument for NewRuleVideoUtil, and
     * initDataSource reads four of its fields for the history record.
     */
    private SearchContentBean.DataBean dataBean;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private AlivcShowMoreDialog danmakuShowMoreDialog;
    private AlivcShowMoreDialog showMoreDialog;
    private AlivcShowMoreDialog screenShowMoreDialog;
    /**
     * One-shot latch per episode: false means a video URL is still wanted. setResourceUrl sets it
     * under a lock for the first URL that qualifies; chooseChecked and the history redirect clear
     * it before loading a new page. It is volatile because setAddUrl reads it on the WebView
     * callback thread while worker threads write it.
     */
    private volatile boolean setAddurl;
    private ATNativeView native_ad_view;
    private View mSelfRenderView;
    /**
     * Connection state reported by the player view. onNext returns early while it is
     * UnConnectInternet, so a completed episode does not auto-advance offline.
     */
    private ErrorInfo currentError = ErrorInfo.Normal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title-bar flag is set before super.onCreate so it is already in place while the base
        // class sets up the screen. The status bar is then made transparent over the content.
        setShowTitleBar(false);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).transparentStatusBar().init();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_aliplayer_layout;
    }

    /**
     * Binds views and sets up the episode list before aliplayer() builds the player, so the player
     * view exists before any episode tap reaches chooseChecked. Ends by asking the ad helper to
     * show the playScreen placement.
     */
    @Override
    protected void initView() {
        webView = findViewById(R.id.webView);
        ivBack = findViewById(com.shayu.juchang.R.id.iv_back);
        ivBack.setOnClickListener(this::onClick);
        TextView tvTitle = findViewById(com.shayu.juchang.R.id.tv_title);
        tvTitle.setText("视频播放");
        tv_name = findViewById(R.id.tv_name);
        tv_text = findViewById(R.id.tv_text);
        tv_num = findViewById(R.id.tv_num);
        recycler_view = findViewById(R.id.recycler_view);
        recycler_route = findViewById(R.id.recycler_route);
        TextView tv_choose_index = findViewById(R.id.tv_choose_index);
        native_ad_view = findViewById(com.shayu.juchang.R.id.native_ad_view);
        mSelfRenderView = findViewById(com.shayu.juchang.R.id.native_selfrender_view);
        view_title = findViewById(R.id.view_title);
        iv_cover = findViewById(R.id.iv_cover);
        iv_cover2 = findViewById(R.id.iv_cover2);
        rl_load = findViewById(R.id.rl_load);
        tv_speed_value = findViewById(R.id.tv_speed_value);

        // Shows the loading image in iv_cover2. MyOnLoadingListener and the position listener from
        // saveSecond later hide it.
        GlideLoadUtils.loadResource(this, getResources().getDrawable(R.mipmap.ic_video_load), getResources().getDrawable(R.mipmap.ic_video_load), iv_cover2);
        mAdapter = new AliplayIndexAdapter(R.layout.item_aliplayer_index_layout);
        recycler_view.setAdapter(mAdapter);
        // Lays the episode list out horizontally through the shared helper; the route list below
        // is set up the same way.
        RecyclerViewHelper.initRecyclerViewH(this, recycler_view, mAdapter);

        // Needs mAdapter from the lines above, since it attaches the item click listener to it.
        initOnClick();

        aliplayer();

        mAdapter_route = new AliRouteAdapter(R.layout.item_ali_route_layout);
        recycler_route.setAdapter(mAdapter_route);
        RecyclerViewHelper.initRecyclerViewH(this, recycler_route, mAdapter_route);

        findViewById(R.id.iv_01).setOnClickListener(Activity_AliPlayer.this::onClick);
        findViewById(R.id.iv_02).setOnClickListener(Activity_AliPlayer.this::onClick);
        findViewById(R.id.iv_03).setOnClickListener(Activity_AliPlayer.this::onClick);
        findViewById(R.id.iv_04).setOnClickListener(Activity_AliPlayer.this::onClick);

        new AdCQPUtils_Taku().showAd(Activity_AliPlayer.this, "playScreen", Taku_ID.playScreen_id);
    }

    /**
     * Handles clicks routed here from initView; only the back icon has an effect, which is to
     * finish the activity.
     */
    private void onClick(View v) {
        if (v.getId() == com.shayu.juchang.R.id.iv_back) {
            finish();
        }
    }

    /**
     * A tap on an episode cell goes to chooseChecked with the adapter position, which is also the
     * index into address.
     */
    private void initOnClick() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                chooseChecked(position);
            }
        });
    }

    /**
     * Switches playback to the episode at position in the currently displayed list. It runs on the
     * UI thread because dialogs and player callbacks call it too. It acts only if the episode or
     * the route differs from what is playing. Example: episode 2 of route 0 is playing, the user
     * highlights route 1 and taps its episode 2; the positions match but the routes differ, so
     * route 1's address for that episode is loaded.
     */
    private void chooseChecked(int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (position != old_position_index || _old_position_route != old_position_route) {
                    // Stops the current stream and shows both cover images, so the old frame is
                    // not left on screen while the new page is searched for a video URL.
                    mAliyunVodPlayerView.onStop();
                    iv_cover.setVisibility(View.VISIBLE);
                    iv_cover2.setVisibility(View.VISIBLE);
                    canSaveSeconds = false;
                    // Zeroes this title's saved seconds, so the next episode starts from the
                    // beginning instead of seeking to where the previous one stopped.
                    resetSeconds();
                    // Reopens the latch so the next qualifying resource from the new page becomes
                    // the source.
                    setAddurl = false;
                    try {
                        // Guarded because old_position_index may be out of range after
                        // get_drama_num rebuilt the list for a route with fewer episodes.
                        mAdapter.getData().get(old_position_index).setCheck(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    mAdapter.getData().get(position).setCheck(true);
                    old_position_index = position;
                    mAdapter.notifyDataSetChanged();
                    current_index = position;
                    _old_index_position = position;
                    // Makes the highlighted route the playing route. From here on,
                    // getIndexBeanList re-highlights this episode when the user returns to this
                    // route.
                    if (old_position_route != _old_position_route) {
                        _old_position_route = old_position_route;
                    }

                    LogK.e("当前的播放源位置是=" + _old_position_route + " 当前的播放索引是=" + _old_index_position);

                    //获取地址
                    getAddress(position);

                    recycler_view.smoothScrollToPosition(_old_index_position);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Only an empty type, "search" or "history" starts the detail request; any other type
        // shows only the ad below.
        String type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(type) || type.equals("search") || type.equals("history")) {
            video_url = getIntent().getStringExtra("video_url");
            videorule = getIntent().getStringExtra("videorule");
            dataOriginal = getIntent().getStringExtra("dataOriginal");
            dataBean = (SearchContentBean.DataBean) getIntent().getSerializableExtra("dataBean");

            LogK.e("video_url=" + video_url);
            LogK.e("videorule=" + videorule);
            LogK.e("dataOriginal=" + dataOriginal);
            LogK.e("dataBean=" + dataBean);

            String userAgent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                // Sends the WebView's own user-agent string with the detail request, so the
                // request identifies itself the same way the page loads will.
                userAgent = webView.getSettings().getUserAgentString();
            }

            // The callback forwards data only when is_success is true. A failed request leaves
            // both lists empty and nothing plays.
            new NewRuleVideoUtil().searchtitle(dataBean, userAgent, new NewRuleVideoUtil.Listener() {
                @Override
                public void success(boolean is_success, String data) {
                    if (is_success) {
                        setData(data);
                    }
                }
            });
        }

        // Shows the native ad in the slot bound in initView whatever the intent type.
        new AdFeedUtils_Taku().show_ad(Activity_AliPlayer.this, Taku_ID.videoInformation_id, "videoInformation", native_ad_view, mSelfRenderView);
    }

    /**
     * Parses the detail JSON and builds the screen on the UI thread. It shows route 0's episode
     * count and list, fills the route list, starts the history lookup, and immediately loads
     * episode 1's page. Any exception, such as an empty route list or a missing "text" extra,
     * stops the remaining steps and is only printed.
     */
    private void setData(String data) {
        LogK.e("--------------data=" + data);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    AliPlayerSearchDetailsBean bean = (new Gson()).fromJson(data, AliPlayerSearchDetailsBean.class);
                    drama_details = bean.getData();

                    address = drama_details.get(0).getAddress();
                    LogK.e("address=" + address);
                    tv_name.setText(title.trim());
                    String num = Activity_AliPlayer.this.getIntent().getStringExtra("text");
                    tv_text.setText(num.trim());
                    // true marks the first episode as checked, matching getAddress(0) below.
                    get_drama_num(0, true);

                    if (drama_details.size() > 0) {
                        setRoute(drama_details);
                    }

                    // Runs in the background. If a title match arrives before the first video URL
                    // is found, initDataSource switches to the stored episode instead of playing
                    // episode 1.
                    initHistory();

                    getAddress(0);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Set when server history holds an entry whose name equals title. initDataSource uses it once
     * to jump to the stored episode, then clears it.
     */
    private boolean isEquals;

    /**
     * Fetches the user's server history and looks for the first entry whose video name equals
     * title exactly, without trimming. A match sets isEquals and history_episodes. A failed
     * request or a parse error leaves both unchanged, so playback simply starts at episode 1.
     */
    private void initHistory() {
        new Internet().gethistory(new Internet.Listener() {
            @Override
            public void Success(String data, String type) {
                LogK.e("历史记录 data=" + data);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AliPlayerHistoryBean bean = new Gson().fromJson(data, AliPlayerHistoryBean.class);
                            if (bean.getData().size() > 0) {
                                List<AliPlayerHistoryBean.DataBean> data1 = bean.getData();
                                for (int i = 0; i < data1.size(); i++) {
                                    LogK.e("--------------title=" + title + " name=" + data1.get(i).getVideoname());
                                    if (data1.get(i).getVideoname().equals(title)) {
                                        isEquals = true;
                                        history_episodes = data1.get(i).getEpisodes();
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(int code, String msg) {
            }
        });
    }

    /**
     * Points address at the given route's entries, then rebuilds the episode cells from them. The
     * count label shows the entry count, so 24 entries give 全24集 >.
     */
    private void get_drama_num(int position, boolean is_click) {
        address = drama_details.get(position).getAddress();
        //获取集数数量
        int address_size = address.size();
        tv_num.setText("全" + address_size + "集 >");

        List<IndexBean> list = getIndexBeanList(is_click);
        mAdapter.setNewData(list);
        mAdapter.loadMoreEnd();
    }

    /**
     * Builds one cell per entry in address. The label is the part before the first comma with 第
     * and 集 removed, padded to two characters when a single character is left: "第3集,..." gives
     * "03", "第12集,..." gives "12". With is_click the first cell is checked. Otherwise a cell is
     * checked only on the playing route: playing index 4 on route 0 checks cell 5 when route 0 is
     * displayed and none on route 1.
     */
    private List<IndexBean> getIndexBeanList(boolean is_click) {
        List<IndexBean> list = new ArrayList<>();
        for (int i = 1; i <= address.size(); i++) {
            String s = address.get(i - 1).split(",")[0].replace("第", "").replace("集", "").trim();
            if (s.length() == 1) {
                s = "0" + s;
            }
            IndexBean bean = new IndexBean();
            bean.setIndex(s);
            if (is_click) {
                if (i == 1) {
                    bean.setCheck(true);
                }
            } else {
                if (_old_position_route == old_position_route) {
                    if (_old_index_position + 1 == i) {
                        bean.setCheck(true);
                    }
                }
            }
            list.add(bean);
        }
        return list;
    }

    private AliRouteAdapter mAdapter_route;

    /**
     * One chip per route, the first checked. The click listener is attached again each time the
     * list is built.
     */
    private void setRoute(List<AliPlayerSearchDetailsBean.DataBean> drama_details) {
        List<AliRouteBean> list = new ArrayList<>();
        for (int i = 0; i < drama_details.size(); i++) {
            AliRouteBean bean = new AliRouteBean();
            bean.setRoute(drama_details.get(i).getRoute());
            if (i == 0) {
                bean.setChecked(true);
            }
            list.add(bean);
        }
        mAdapter_route.setNewData(list);
        mAdapter_route.loadMoreEnd();

        initOnClickRoute();
    }

    /**
     * Changing the route only moves the highlight and swaps the displayed episode list; playback
     * continues until an episode is tapped. Tapping the highlighted route again does nothing.
     */
    private void initOnClickRoute() {
        mAdapter_route.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (old_position_route != position) {
                    mAdapter_route.getData().get(position).setChecked(true);
                    mAdapter_route.getData().get(old_position_route).setChecked(false);
                    old_position_route = position;
                    mAdapter_route.notifyDataSetChanged();

                    //获取集数数量
                    get_drama_num(position, false);
                }
            }
        });
    }

    private ExecutorService executor;

    /**
     * Loads the page for address[position] and rebinds the count label to open the episode dialog.
     * An entry with a comma and more than 5 characters keeps only the text after the first comma:
     * "EP01,path" gives "path". "a,b" is 3 characters long, so it is used whole. An index outside
     * address throws to the caller.
     */
    private void getAddress(int position) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }

        LogK.e("------------------- getAddress");
        String url_address = address.get(position);
        LogK.e("------------------- url_address=" + url_address);
        // 地址格式为 "集名,地址" 时取逗号后的部分
        if (url_address.contains(",") && url_address.length() > 5) {
            url = url_address.substring(url_address.indexOf(",") + 1);
        } else {
            url = url_address;
        }

        LogK.e("webview url=" + url);
        // Starts the page load. Video detection continues asynchronously in
        // CustomWebViewClient.onLoadResource.
        initWebView(url);

        // Snapshot taken now, with the first cell checked. The dialog receives it together with
        // current_index+1 as its 1-based selection.
        List<IndexBean> list = getIndexBeanList(true);
        tv_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选中集数
                new AliPlayOpenGalleryNewDialog(Activity_AliPlayer.this, list, title, (current_index + 1), 1, new AliPlayOpenGalleryNewDialog.Listener() {
                    @Override
                    public void callBack(int position) {
                        // The dialog returns 1-based positions, so choosing 5 selects index 4.
                        current_index = (position - 1);
                        chooseChecked(current_index);
                    }
                }).show();
            }
        });
    }

    /**
     * Sets the player height to 0.6 of the screen width, so a 1080 px wide screen gives 648 px,
     * then attaches listeners and applies the playback config. The posted runnable reads the
     * height once layout has happened and sizes the loading overlay to it.
     */
    private void aliplayer() {
        mAliyunVodPlayerView = findViewById(R.id.video_view);

        int wn = UIUtils.getScreenWidthInPx(this);
        int hn = (int) (wn * (0.600F));

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
        lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        lp.height = hn;
        mAliyunVodPlayerView.setLayoutParams(lp);

        initAliyunPlayerView();

        initPlayerConfig();

        LogK.e("width1=" + mAliyunVodPlayerView.getWidth() + " height1=" + mAliyunVodPlayerView.getHeight());
        mAliyunVodPlayerView.post(new Runnable() {
            @Override
            public void run() {
                //获得宽度，这样不为0
                int width = mAliyunVodPlayerView.getWidth();
                int_height = mAliyunVodPlayerView.getHeight();
                LogK.e("width1=" + width + " height1=" + int_height);
                // Type 1 places the overlay at the measured player height below a 30dp top margin;
                // int_height must be set first, which is why this runs inside the posted runnable.
                setLoadHeight(1);
            }
        });
    }

    /**
     * Registers one wrapper per player event; the static wrappers hold this activity only by
     * WeakReference and drop the event once it is gone. Autoplay is on, so each new source starts
     * playing when set. saveSecond later calls setOnInfoListener again with its own listener.
     */
    private void initAliyunPlayerView() {
        mAliyunVodPlayerView.setKeepScreenOn(true);

        mAliyunVodPlayerView.setTheme(Theme.Blue);
        mAliyunVodPlayerView.setAutoPlay(true);

        mAliyunVodPlayerView.needOnlyFullScreenPlay(false);

        mAliyunVodPlayerView.setOnLoadingListener(new MyOnLoadingListener(this));
        mAliyunVodPlayerView.setOnPreparedListener(new MyPrepareListener(this));
        mAliyunVodPlayerView.setOnTrackReadyListener(new MyOnTrackReadyListener(this));
        mAliyunVodPlayerView.setNetConnectedListener(new MyNetConnectedListener(this));
        mAliyunVodPlayerView.setOnCompletionListener(new MyCompletionListener(this));
        mAliyunVodPlayerView.setOnFirstFrameStartListener(new MyFrameInfoListener(this));
        mAliyunVodPlayerView.setOnTrackChangedListener(new MyOnTrackChangedListener(this));
        mAliyunVodPlayerView.setOnStoppedListener(new MyStoppedListener(this));
        mAliyunVodPlayerView.setOrientationChangeListener(new MyOrientationChangeListener(this));
        mAliyunVodPlayerView.setOrientationChangeSetBgListener(new MyOrientationChangeSetBgListener(this));
        mAliyunVodPlayerView.setOnTimeExpiredErrorListener(new MyOnTimeExpiredErrorListener(this));
        mAliyunVodPlayerView.setOnShowMoreClickListener(new MyShowMoreClickLisener(this));
        mAliyunVodPlayerView.setOnPlayStateBtnClickListener(new MyPlayStateBtnClickListener(this));
        mAliyunVodPlayerView.setOnSeekCompleteListener(new MySeekCompleteListener(this));
        mAliyunVodPlayerView.setOnSeekStartListener(new MySeekStartListener(this));
        mAliyunVodPlayerView.setOnFinishListener(new MyOnFinishListener(this));
        mAliyunVodPlayerView.setOnScreenCostingSingleTagListener(new MyOnScreenCostingSingleTagListener(this));
        mAliyunVodPlayerView.setOnScreenBrightness(new MyOnScreenBrightnessListener(this));
        mAliyunVodPlayerView.setSoftKeyHideListener(new MyOnSoftKeyHideListener(this));

        mAliyunVodPlayerView.setOnErrorListener(new MyOnErrorListener(this));

        // Starts the player view at the activity window's brightness.
        mAliyunVodPlayerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));

        mAliyunVodPlayerView.setOnTrackInfoClickListener(new MyOnTrackInfoClickListener(this));
        mAliyunVodPlayerView.setOnInfoListener(new MyOnInfoListener(this));
        mAliyunVodPlayerView.setOutOnSeiDataListener(new MyOnSeiDataListener(this));
        mAliyunVodPlayerView.setOnTipClickListener(new MyOnTipClickListener(this));
        mAliyunVodPlayerView.setOnTipsViewBackClickListener(new MyOnTipsViewBackClickListener(this));
        mAliyunVodPlayerView.setOutOnVerifyTimeExpireCallback(new MyOnVerifyStsCallback(this));

        mAliyunVodPlayerView.setNextGalleryCallback(new MyOnNextGalleryListener(this));
        mAliyunVodPlayerView.setSpeedCallback(new MyOnSpeedListener(this));
        mAliyunVodPlayerView.setChooseGalleryCallback(new MyChooseGalleryListener(this));

        // Long-press playback uses the Thrice speed value; MyLongSpeedTextListener shows or hides
        // the speed text overlay while it is active.
        mAliyunVodPlayerView.setSpeedValue(SpeedValue.Thrice, new MyLongSpeedTextListener(this));

        mAliyunVodPlayerView.enableNativeLog();

        mAliyunVodPlayerView.setScreenBrightness(mCurrentBrightValue);

        mAliyunVodPlayerView.setOperatorPlay(true);

        initOrientationWatchdog();
    }

    /**
     * Creates the orientation watcher with a listener that holds the player view weakly.
     */
    private void initOrientationWatchdog() {
        mOrientationWatchDog = new OrientationWatchDog(this);
        mOrientationWatchDog.setOnOrientationListener(new InnerOrientationListener(mAliyunVodPlayerView));
    }

    /**
     * Each orientation callback only writes a log line; the player view reference is kept but not
     * read.
     */
    private static class InnerOrientationListener implements OrientationWatchDog.OnOrientationListener {

        private WeakReference<AliyunVodPlayerView> playerViewWeakReference;

        public InnerOrientationListener(AliyunVodPlayerView playerView) {
            playerViewWeakReference = new WeakReference<>(playerView);
        }

        @Override
        public void changedToLandForwardScape(boolean isActivityChanged) {
            LogK.e("--------------- 屏幕方向变为横屏。");
        }

        @Override
        public void changedToPortrait(boolean isActivityChanged) {
            LogK.e("--------------- 屏幕方向变为竖屏。");
        }

        @Override
        public void changedToLandReverseScape(boolean isActivityChanged) {
            LogK.e("--------------- 屏幕方向变为横屏。");
        }
    }

    /**
     * Forwards connectivity changes to the activity, which records them in currentError for
     * onNext.
     */
    private static class MyNetConnectedListener implements AliyunVodPlayerView.NetConnectedListener {
        WeakReference<Activity_AliPlayer> weakReference;

        public MyNetConnectedListener(Activity_AliPlayer activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                activity.onReNetConnected(isReconnect);
            }

        }

        @Override
        public void onNetUnConnected() {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                activity.onNetUnConnected();
            }
        }
    }

    /**
     * Called from a worker thread by setResourceUrl with the detected video URL; the work runs on
     * the UI thread. When a history match is pending, the URL is dropped and the stored episode's
     * page is loaded instead. Otherwise the URL becomes the player source, the history record is
     * written and saved progress is restored.
     */
    private void initDataSource(String vid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // One-time redirect. Example: stored episode 3 with 10 cells moves the check to
                // cell 3 and loads address[3]. Stored episode 12 with 10 cells skips the
                // highlight; getAddress(12) then throws, the flag is cleared, and the URL found
                // earlier plays instead.
                if (isEquals) {
                    try {
                        LogK.e("history_source=" + history_source + " history_episodes=" + history_episodes);
                        if (history_episodes != -1 && history_episodes < mAdapter.getData().size()) {
                            mAdapter.getData().get(old_position_index).setCheck(false);
                            mAdapter.getData().get(history_episodes).setCheck(true);
                            mAdapter.notifyDataSetChanged();
                            old_position_index = history_episodes;
                            current_index = history_episodes;
                            recycler_view.smoothScrollToPosition(current_index);
                        }
                        // -1 means no episode was stored, so the redirect goes to the first
                        // episode.
                        if (history_episodes == -1) {
                            history_episodes = 0;
                        }
                        //获取地址
                        setAddurl = false;
                        getAddress(history_episodes);
                        isEquals = false;
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isEquals = false;
                }

                //插入或更新历史
                new Internet().searchhistory(title, video_url, videorule, dataOriginal, old_position_route, old_position_index, dataBean.getVhref(), dataBean.getVlength(), dataBean.getVsource(), dataBean.getVtext());
                LogK.e("---------------- initDataSource url=" + vid);
                if (vid != null) {
                    if (mAliyunVodPlayerView != null) {
                        UrlSource source = new UrlSource();
                        source.setUri(vid);
                        // The URL is set as a plain URL source; with autoplay on, the player
                        // begins loading it.
                        mAliyunVodPlayerView.setLocalSource(source);
                        // Position events may write progress again from this point.
                        canSaveSeconds = true;
                        //判断是否注册
                        saveSecond();

                        mAliyunVodPlayerView.setTextTitle(title.trim());
                    }
                }
            }
        });
    }

    /**
     * Restores saved progress and installs the info listener that keeps it up to date. Users
     * without a uuid, or when REG_VIP_SHOW_DETAILS() is false, get a listener that only hides the
     * covers on the first info event. The file holds a list of per-user blocks, each a list of
     * title and seconds entries.
     */
    private void saveSecond() {
        if (TextUtils.isEmpty(Constants.uuid) || !Constants.REG_VIP_SHOW_DETAILS()) {
            mAliyunVodPlayerView.setOnInfoListener(new IPlayer.OnInfoListener() {
                @Override
                public void onInfo(InfoBean infoBean) {
                    iv_cover.setVisibility(View.GONE);
                    iv_cover2.setVisibility(View.GONE);
                }
            });
            return;
        }

        // 恢复上次记录的播放进度
        try {
            String content = FileUtil.readVideoSeconds();
            LogK.e("content=" + content);
            try {
                VideoSecondsBean bean1 = new Gson().fromJson(content, VideoSecondsBean.class);
                List<VideoSecondsBean.DataBeanX> data = bean1.getData();
                int index = -1;
                for (int i = 0; i < data.size(); i++) {
                    if (Constants.uuid.equals(data.get(i).getUuid())) {
                        index = i;
                        break;
                    }
                }
                // If no block has this uuid, index stays -1, get throws, and the inner catch skips
                // the seek.
                VideoSecondsBean.DataBeanX dataBeanX = data.get(index);
                List<VideoSecondsBean.DataBeanX.DataBean> data1 = dataBeanX.getData();
                for (int i = 0; i < data1.size(); i++) {
                    if (data1.get(i).getVideoname().equals(title.trim())) {
                        long seconds = data1.get(i).getSeconds();
                        // Stored values are whole seconds and seekTo takes milliseconds: 95 s
                        // becomes 95000.
                        mAliyunVodPlayerView.seekTo((int) (seconds * 1000));
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 播放过程中按用户和视频名记录当前进度
        mAliyunVodPlayerView.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                if (Constants.REG_VIP_SHOW_DETAILS()) {
                    if (infoBean.getCode() == InfoCode.CurrentPosition) {
                        if (canSaveSeconds) {
                            if (iv_cover.getVisibility() == View.VISIBLE) {
                                iv_cover.setVisibility(View.GONE);
                                iv_cover2.setVisibility(View.GONE);
                                LogK.e("隐藏加载背景");
                            }

                            long extra = infoBean.getExtraValue();
                            // Integer division truncates: 125400 ms is saved as 125 s.
                            long seconds = extra / 1000;
                            try {
                                String content = FileUtil.readVideoSeconds();
                                if (!TextUtils.isEmpty(content)) {
                                    VideoSecondsBean bean1 = (new Gson()).fromJson(content, VideoSecondsBean.class);
                                    if (bean1 != null && bean1.getData() != null && bean1.getData().size() > 0) {
                                        int index = -1;
                                        VideoSecondsBean.DataBeanX dataBeanX = null;
                                        for (int i = 0; i < bean1.getData().size(); i++) {
                                            if (bean1.getData().get(i).getUuid().equals(Constants.uuid)) {
                                                index = i;
                                                dataBeanX = bean1.getData().get(i);
                                                break;
                                            }
                                        }

                                        // User block found: either update this title's seconds or
                                        // append a new title entry, then store the block at the
                                        // same index.
                                        if (index != -1) {
                                            List<VideoSecondsBean.DataBeanX.DataBean> data = bean1.getData().get(index).getData();
                                            int index_title = -1;
                                            for (int j = 0; j < data.size(); j++) {
                                                if (data.get(j).getVideoname().equals(title.trim())) {
                                                    index_title = j;
                                                    break;
                                                }
                                            }

                                            if (index_title != -1) {
                                                data.get(index_title).setSeconds(seconds);
                                            } else {
                                                VideoSecondsBean.DataBeanX.DataBean bean2 = new VideoSecondsBean.DataBeanX.DataBean();
                                                bean2.setVideoname(title.trim());
                                                bean2.setSeconds(seconds);
                                                data.add(bean2);

                                                // Builds a replacement block with the same uuid
                                                // around the list that now includes the new entry,
                                                // then stores it at index.
                                                dataBeanX = new VideoSecondsBean.DataBeanX();
                                                dataBeanX.setUuid(Constants.uuid);
                                                dataBeanX.setData(data);
                                            }

                                            List<VideoSecondsBean.DataBeanX> data1 = bean1.getData();
                                            data1.set(index, dataBeanX);
                                            bean1.setData(data1);
                                            FileUtil.writeVideoSeconds(JSON.toJSONString(bean1));
                                        } else {
                                            List<VideoSecondsBean.DataBeanX.DataBean> data = new ArrayList<>();
                                            VideoSecondsBean.DataBeanX.DataBean bean2 = new VideoSecondsBean.DataBeanX.DataBean();
                                            bean2.setVideoname(title.trim());
                                            bean2.setSeconds(seconds);
                                            data.add(bean2);
                                            dataBeanX = new VideoSecondsBean.DataBeanX();
                                            dataBeanX.setUuid(Constants.uuid);
                                            dataBeanX.setData(data);
                                            bean1.getData().add(dataBeanX);
                                            FileUtil.writeVideoSeconds(JSON.toJSONString(bean1));
                                        }
                                    } else {
                                        VideoSecondsBean newBean = new VideoSecondsBean();
                                        List<VideoSecondsBean.DataBeanX> data = new ArrayList<>();
                                        VideoSecondsBean.DataBeanX dataBeanX = new VideoSecondsBean.DataBeanX();
                                        List<VideoSecondsBean.DataBeanX.DataBean> data1 = new ArrayList<>();
                                        VideoSecondsBean.DataBeanX.DataBean dataBean = new VideoSecondsBean.DataBeanX.DataBean();
                                        dataBean.setVideoname(title.trim());
                                        dataBean.setSeconds(seconds);
                                        dataBeanX.setUuid(Constants.uuid);
                                        data1.add(dataBean);
                                        dataBeanX.setData(data1);
                                        data.add(dataBeanX);
                                        newBean.setData(data);

                                        FileUtil.writeVideoSeconds(JSON.toJSONString(newBean));
                                    }
                                } else {
                                    VideoSecondsBean bean1 = new VideoSecondsBean();
                                    List<VideoSecondsBean.DataBeanX> data = new ArrayList<>();
                                    VideoSecondsBean.DataBeanX dataBeanX = new VideoSecondsBean.DataBeanX();
                                    List<VideoSecondsBean.DataBeanX.DataBean> data1 = new ArrayList<>();
                                    VideoSecondsBean.DataBeanX.DataBean dataBean = new VideoSecondsBean.DataBeanX.DataBean();
                                    dataBean.setVideoname(title.trim());
                                    dataBean.setSeconds(seconds);

                                    dataBeanX.setUuid(Constants.uuid);
                                    data1.add(dataBean);
                                    dataBeanX.setData(data1);
                                    data.add(dataBeanX);

                                    bean1.setData(data);

                                    FileUtil.writeVideoSeconds(JSON.toJSONString(bean1));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    iv_cover.setVisibility(View.GONE);
                    iv_cover2.setVisibility(View.GONE);
                }
            }
        });
    }

    private int mCurrentBrightValue;
    /**
     * Builds a live STS source from the URL and the live credentials, domain, app and stream held
     * in GlobalPlayerConfig, with no checks on any of them.
     */
    private LiveSts getLiveSts(String url) {
        LiveSts liveSts = new LiveSts();
        liveSts.setUrl(url);
        liveSts.setRegion(GlobalPlayerConfig.mRegion);
        liveSts.setAccessKeyId(GlobalPlayerConfig.mLiveStsAccessKeyId);
        liveSts.setAccessKeySecret(GlobalPlayerConfig.mLiveStsAccessKeySecret);
        liveSts.setSecurityToken(GlobalPlayerConfig.mLiveStsSecurityToken);
        liveSts.setDomain(GlobalPlayerConfig.mLiveStsDomain);
        liveSts.setApp(GlobalPlayerConfig.mLiveStsApp);
        liveSts.setStream(GlobalPlayerConfig.mLiveStsStream);
        return liveSts;
    }

    /**
     * Builds an MPS source from GlobalPlayerConfig. A preview limit is attached only when
     * mPreviewTime is above 0, and the AUTO definition only when auto switching is on.
     */
    private VidMps getVidMps(String vid) {
        VidMps vidMps = new VidMps();
        vidMps.setMediaId(vid);
        vidMps.setRegion(GlobalPlayerConfig.mMpsRegion);
        vidMps.setAccessKeyId(GlobalPlayerConfig.mMpsAccessKeyId);
        vidMps.setAccessKeySecret(GlobalPlayerConfig.mMpsAccessKeySecret);
        vidMps.setSecurityToken(GlobalPlayerConfig.mMpsSecurityToken);
        vidMps.setAuthInfo(GlobalPlayerConfig.mMpsAuthInfo);
        vidMps.setHlsUriToken(GlobalPlayerConfig.mMpsHlsUriToken);
        if (GlobalPlayerConfig.mPreviewTime > 0) {
            VidPlayerConfigGen vidPlayerConfigGen = new VidPlayerConfigGen();
            vidPlayerConfigGen.setPreviewTime(GlobalPlayerConfig.mPreviewTime);
            vidMps.setPlayConfig(vidPlayerConfigGen);
        }
        if (GlobalPlayerConfig.PlayConfig.mAutoSwitchOpen) {
            List<Definition> definitions = new ArrayList<>();
            definitions.add(Definition.DEFINITION_AUTO);
            vidMps.setDefinition(definitions);
        }
        return vidMps;
    }

    /**
     * Shows the prepared toast and remembers the media's video id, which refresh and
     * changePlayVidSource pass when building new sources. MyOnLoadingListener calls this as well,
     * so the toast also appears at the start of each buffering phase.
     */
    private void onPrepared() {
        Toast.makeText(this, R.string.toast_prepare_success, Toast.LENGTH_SHORT).show();
        if (mAliyunVodPlayerView != null) {
            MediaInfo mediaInfo = mAliyunVodPlayerView.getMediaInfo();
            if (mediaInfo != null) {
                mCurrentVideoId = mediaInfo.getVideoId();
            }
        }
    }

    private void onTrackReady(MediaInfo info) {
        if (info != null) {
            if (info.getTotalBitrate() == 0) {
                List<TrackInfo> trackInfos = info.getTrackInfos();
                if (trackInfos.size() > 0) {
                    int bit = trackInfos.get(0).videoBitrate;
                }
            }
        }
    }

    /**
     * After a full episode, dismisses open dialogs. In DEFAULT play mode it advances to the next
     * episode; in any other mode it shows the replay control.
     */
    private void onCompletion() {
        Toast.makeText(this, R.string.toast_play_compleion, Toast.LENGTH_SHORT).show();
        //播放完成时，显示重播
        hideAllDialog();
        if (GlobalPlayerConfig.mCurrentPlayType.equals(GlobalPlayerConfig.PLAYTYPE.DEFAULT)) {
            onNext();
        } else {
            if(mAliyunVodPlayerView != null)
            mAliyunVodPlayerView.showReplay();
        }
    }

    private void hideAllDialog() {
        if (danmakuShowMoreDialog != null && danmakuShowMoreDialog.isShowing()) {
            danmakuShowMoreDialog.dismiss();
        }

        if (showMoreDialog != null && showMoreDialog.isShowing()) {
            showMoreDialog.dismiss();
        }

        if (screenShowMoreDialog != null && screenShowMoreDialog.isShowing()) {
            screenShowMoreDialog.dismiss();
        }
    }

    /**
     * Auto-advance after completion. Offline, it stops here and shows an error tip only in STS
     * mode. currentVidItemPosition wraps around the size of url_list; with an empty list, 0 > -1,
     * so it returns to 0. The saved position is then cleared, and at the last cell a toast is
     * shown instead of moving on: with 10 cells, index 9 stops.
     */
    private void onNext() {
        if (currentError == ErrorInfo.UnConnectInternet) {
            if (GlobalPlayerConfig.mCurrentPlayType.equals(GlobalPlayerConfig.PLAYTYPE.STS)) {
                mAliyunVodPlayerView.showErrorTipView(4014, "-1", "无网络连接，检查网络后点击重新播放");
            }
            return;
        }


        currentVidItemPosition++;
        if (currentVidItemPosition > (url_list.size() - 1)) {
            currentVidItemPosition = 0;
        }

        LogK.e("currentVidItemPosition=" + currentVidItemPosition);
        resetSeconds();

        if (old_position_index >= mAdapter.getData().size() - 1) {
            ToastUtil.showShort(this, "已经是最后一集");
        } else {
            try {
                chooseChecked(old_position_index + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets this title's saved seconds to 0 in the current user's block and writes the file back.
     * It does nothing when there is no uuid or when REG_VIP_SHOW_DETAILS() is false. If there is
     * no matching entry, the file is rewritten unchanged. Empty or unreadable content throws
     * inside the try and nothing is written.
     */
    private void resetSeconds() {

        //重置播放时间
        if (!TextUtils.isEmpty(Constants.uuid) && Constants.REG_VIP_SHOW_DETAILS()) {
            String content = FileUtil.readVideoSeconds();
            try {
                VideoSecondsBean bean = (new Gson()).fromJson(content, VideoSecondsBean.class);
                for (int i = 0; i < bean.getData().size(); i++) {
                    if (bean.getData().get(i).getUuid().equals(Constants.uuid)) {
                        VideoSecondsBean.DataBeanX dataBeanX = bean.getData().get(i);
                        for (int i1 = 0; i1 < dataBeanX.getData().size(); i1++) {
                            if (title.trim().equals(dataBeanX.getData().get(i1).getVideoname())) {
                                dataBeanX.getData().get(i1).setSeconds(0);
                                break;
                            }
                        }
                        break;
                    }
                }

                String content1 = JSON.toJSONString(bean);
                LogK.e("content 重置=" + content1);
                FileUtil.writeVideoSeconds(content1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // Only the storage request code is handled here; other codes go to the base
        // implementation.
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // 没有获取到权限
                    Toast.makeText(this, "没有sd卡读写权限, 无法下载", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private AlivcListSelectorDialogFragment mAlivcListSelectorDialogFragment;
    private ProgressBar mDownloadProgressBar;
    private boolean mIsLoadDownloadInfo = false;
    private AliyunDownloadManager mAliyunDownloadManager;
    private MyDownloadInfoListener myDownloadInfoListener;

    /**
     * Lists the prepared download qualities by display name in a bottom dialog. Picking one starts
     * that quality's download unless it is already in the shared list and its save file exists, in
     * which case a duplicate toast is shown. An empty save path becomes File(""), which does not
     * exist, so the download starts again.
     */
    private void onDownloadPrepared(final List<AliyunDownloadMediaInfo> infos) {
        ArrayList<String> list = new ArrayList<>();
        for (AliyunDownloadMediaInfo info : infos) {
            String item = QualityItem.getItem(this, info.getQuality(), false).getName();
            list.add(item);
        }
        mAlivcListSelectorDialogFragment = new AlivcListSelectorDialogFragment.Builder(getFragmentManager())
                .setGravity(Gravity.BOTTOM)
                .setCancelableOutside(true)
                .setItemColor(ContextCompat.getColor(this, R.color.alivc_common_font_red_wine))
                .setUnItemColor(ContextCompat.getColor(this, R.color.alivc_common_font_black))
                .setNewData(list)
                .setDialogAnimationRes(R.style.Dialog_Animation)
                .setOnListItemSelectedListener(new AlivcListSelectorDialogFragment.OnListItemSelectedListener() {
                    private File mFile;
                    private String mPath;

                    @Override
                    public void onClick(String item) {
                        for (AliyunDownloadMediaInfo info : infos) {
                            String itemStr = QualityItem.getItem(Activity_AliPlayer.this, info.getQuality(), false)
                                    .getName();
                            if (itemStr.equals(item)) {
                                // Matching in the shared list relies on the media info's equals
                                // method, and the stored copy supplies the save path.
                                if (Global.mDownloadMediaLists.contains(info)) {
                                    AliyunDownloadMediaInfo mediaInfo = Global.mDownloadMediaLists.get(
                                            Global.mDownloadMediaLists.indexOf(info));
                                    mPath = mediaInfo.getSavePath();
                                    if (TextUtils.isEmpty(mPath)) {
                                        mPath = "";
                                    }
                                    mFile = new File(mPath);
                                    if (mFile.exists()) {
                                        Toast.makeText(Activity_AliPlayer.this, "请勿重复添加", Toast.LENGTH_SHORT).show();
                                    } else {
                                        mAliyunDownloadManager.startDownload(info);
                                    }
                                } else {
                                    // 设置视频选中清晰度
                                    mAliyunDownloadManager.startDownload(info);
                                    if (!Global.mDownloadMediaLists.contains(info)) {
                                        // New downloads go to the front of the shared list, and
                                        // only when they are not already in it.
                                        Global.mDownloadMediaLists.add(0, info);
                                    }
                                }
                                break;
                            }
                        }
                    }
                })
                .create()
                .show();

        if (mDownloadProgressBar != null) {
            mDownloadProgressBar.setVisibility(View.GONE);
        }
        if (mAlivcListSelectorDialogFragment != null) {
            // The position is set to the name that QualityItem gives for an empty quality string.
            mAlivcListSelectorDialogFragment.setPosition(QualityItem.getItem(this, "", false).getName());
        }
        mIsLoadDownloadInfo = false;
    }

    /**
     * Inner class, so besides the weak reference it reaches the activity's fields directly. It
     * keeps the player's title view and shows the trimmed title in it.
     */
    private class MyOnSetTitleName implements ControlView.OnSetTitleName {
        WeakReference<Activity_AliPlayer> weakReference;

        MyOnSetTitleName(Activity_AliPlayer activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void setTitleName(TextView titleName) {
            LogK.e("返回了title");
            if (titleName != null) {
                mAliTitleView = titleName;
                mAliTitleView.setText(title.trim());
            }
        }
    }

    /**
     * Next-episode button on the player: shows a toast at the last entry of the displayed list,
     * otherwise goes through chooseChecked with the following index.
     */
    private static class MyOnNextGalleryListener implements ControlView.OnNextGalleryListener {
        WeakReference<Activity_AliPlayer> weakReference;

        MyOnNextGalleryListener(Activity_AliPlayer activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onNext() {
            Activity_AliPlayer activity_aliPlayer = weakReference.get();
            if (activity_aliPlayer != null) {
                if (activity_aliPlayer.old_position_index == (activity_aliPlayer.address.size() - 1)) {
                    ToastUtil.showShort(activity_aliPlayer, "已经是最后一集了!");
                    return;
                }
                activity_aliPlayer.chooseChecked(activity_aliPlayer.old_position_index + 1);
            }
        }
    }

    /**
     * Opens the speed dialog and applies the chosen speed to the player view.
     */
    private static class MyOnSpeedListener implements ControlView.OnSpeedListener {
        WeakReference<Activity_AliPlayer> weakReference;

        MyOnSpeedListener(Activity_AliPlayer activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSpeed() {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                //设置速度和页面切屏的UI显示
                LogK.e("横屏下倍速");
                VideoSpeedDialog dialog = new VideoSpeedDialog(activity, new VideoSpeedDialog.Listener() {
                    @Override
                    public void callBack(SpeedValue speedValue) {
                        activity.mAliyunVodPlayerView.changeSpeed(speedValue);
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Landscape episode picker: the dialog gets a fresh cell list with the first cell checked and
     * the current 1-based selection, and the chosen position goes back through chooseChecked as a
     * 0-based index.
     */
    private class MyChooseGalleryListener implements ControlView.OnChooseGalleryListener {

        WeakReference<Activity_AliPlayer> weakReference;

        public MyChooseGalleryListener(Activity_AliPlayer activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onChooseGallery() {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                LogK.e("横屏下选集");
                AliPlayOpenGalleryNewDialog2 dialog = new AliPlayOpenGalleryNewDialog2(activity, getIndexBeanList(true), title, (current_index + 1), 2, new AliPlayOpenGalleryNewDialog2.Listener() {
                    @Override
                    public void callBack(int position) {
                        current_index = (position - 1);
                        chooseChecked(current_index);
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Shows the speed text in tv_speed_value while long-press speed is active and hides it
     * afterwards; the text is the player's own speed string.
     */
    public class MyLongSpeedTextListener implements AliyunVodPlayerView.OnLongSpeedTextListener {
        WeakReference<Activity_AliPlayer> weakReference;

        public MyLongSpeedTextListener(Activity_AliPlayer activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSpeedText(boolean showSpeedText, String speeTextValue) {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                if (showSpeedText) {
                    tv_speed_value.setText(speeTextValue);
                    tv_speed_value.setVisibility(View.VISIBLE);
                } else {
                    tv_speed_value.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Receives download events. Its progress bar and loading flag belong to this listener, not to
     * the activity's same-named fields.
     */
    private static class MyDownloadInfoListener implements AliyunDownloadInfoListener {
        private WeakReference<Activity_AliPlayer> weakReference;
        private ProgressBar mDownloadProgressBar;
        private boolean mIsLoadDownloadInfo = false;

        public MyDownloadInfoListener(Activity_AliPlayer activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            // 按大小从小到大排列
            Collections.sort(infos, new Comparator<AliyunDownloadMediaInfo>() {
                @Override
                public int compare(AliyunDownloadMediaInfo l, AliyunDownloadMediaInfo r) {
                    if (l.getSize() > r.getSize()) {
                        return 1;
                    } else if (l.getSize() < r.getSize()) {
                        return -1;
                    } else if (l.getSize() == r.getSize()) {
                        return 0;
                    }
                    return 0;
                }
            });
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                activity.onDownloadPrepared(infos);
            }
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo mediaInfo) {

        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo mediaInfo, int percent) {
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo mediaInfo) {

        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo mediaInfo) {
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo mediaInfo) {
        }

        @Override
        public void onError(AliyunDownloadMediaInfo mediaInfo, ErrorCode code, String msg, String requstId) {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                // Both expiry codes lead to refresh(true), which fetches fresh credentials and
                // prepares the download again. Any other error shows the numeric code and message.
                if (code.getValue() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED.getValue()
                        || code.getValue() == ErrorCode.ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME.getValue()) {
                    // Token 过期重试
                    activity.refresh(true);
                } else {
                    if (mDownloadProgressBar != null) {
                        mDownloadProgressBar.setVisibility(View.GONE);
                    }
                    mIsLoadDownloadInfo = false;
                    Toast.makeText(activity, code.getValue() + " --- " + msg, Toast.LENGTH_SHORT).show();
                }
            }
        }

        /**
         * Keeps the shared download list in step with deletions.
         */
        @Override
        public void onDelete(AliyunDownloadMediaInfo info) {
            if (info != null) {
                if (Global.mDownloadMediaLists.size() > 0) {
                    Global.mDownloadMediaLists.remove(info);
                }
            }
        }

        @Override
        public void onDeleteAll() {
            if (Global.mDownloadMediaLists.size() > 0) {
                Global.mDownloadMediaLists.clear();
            }
        }

        @Override
        public void onAdd(AliyunDownloadMediaInfo mediaInfo) {
        }

        @Override
        public void onFileProgress(AliyunDownloadMediaInfo info) {
        }
    }

    /**
     * Switches the system brightness mode to manual. Writing system settings needs the
     * WRITE_SETTINGS permission; any exception from the call is only printed.
     */
    public void setManualBright() {
        try {
            Settings.System.putInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the system brightness setting, normally 0 to 255, or 0xFF when the value is missing.
     * Any exception during the read returns 0.
     */
    private int getCurrentBrightValue() {
        ContentResolver contentResolver = getContentResolver();
        int defVal = 0;
        try {
            return Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 0xFF);
        } catch (Exception e) {
            e.printStackTrace();
            return defVal;
        }
    }

    /**
     * Inner class that reads the activity's views directly. Full screen hides the header and
     * stretches the loading overlay over the screen; any other mode restores the header and the
     * measured overlay size.
     */
    private class MyOrientationChangeSetBgListener implements AliyunVodPlayerView.OnOrientationChangeSetBgListener {
        private final WeakReference<Activity_AliPlayer> weakReference;

        public MyOrientationChangeSetBgListener(Activity_AliPlayer activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void orientationChangeSetBg(AliyunScreenMode currentMode) {
            Activity_AliPlayer activity = weakReference.get();
            if (currentMode == AliyunScreenMode.Full) {
                view_title.setVisibility(View.GONE);
                setLoadHeight(0);
            } else {
                view_title.setVisibility(View.VISIBLE);
                setLoadHeight(1);
            }
        }
    }

    /**
     * The in-player title stays visible in either mode. In URL mode with a local path, returning
     * to small screen closes the activity; otherwise dialogs that belong to the previous mode are
     * dismissed.
     */
    private class MyOrientationChangeListener implements AliyunVodPlayerView.OnOrientationChangeListener {
        private final WeakReference<Activity_AliPlayer> weakReference;

        public MyOrientationChangeListener(Activity_AliPlayer activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void orientationChange(boolean portrait, AliyunScreenMode currentMode) {
            Activity_AliPlayer activity = weakReference.get();

            LogK.e("currentMode=" + currentMode);
            if (currentMode == AliyunScreenMode.Full) {
                if (mAliTitleView != null) {
                    mAliTitleView.setVisibility(View.VISIBLE);
                }
            } else {
                if (mAliTitleView != null) {
                    mAliTitleView.setVisibility(View.VISIBLE);
                }
            }
            if (activity != null) {
                if (currentMode == AliyunScreenMode.Small
                        && GlobalPlayerConfig.mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.URL
                        && !TextUtils.isEmpty(activity.mLocalVideoPath)) {
                    activity.finish();
                } else {
                    activity.hideDownloadDialog(portrait, currentMode);
                    activity.hideShowMoreDialog(portrait, currentMode);
                    activity.hideDanmakuSettingDialog(portrait, currentMode);
                    activity.hideScreenSostDialog(portrait, currentMode);
                }
            }
        }
    }

    /**
     * Forwards play and pause button taps to onPlayStateSwitch.
     */
    private static class MyPlayStateBtnClickListener implements AliyunVodPlayerView.OnPlayStateBtnClickListener {
        WeakReference<Activity_AliPlayer> weakReference;

        MyPlayStateBtnClickListener(Activity_AliPlayer activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPlayBtnClick(int playState) {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                activity.onPlayStateSwitch(playState);
            }
        }
    }

    private static class MySeekCompleteListener implements IPlayer.OnSeekCompleteListener {

        WeakReference<Activity_AliPlayer> weakReference;

        MySeekCompleteListener(Activity_AliPlayer activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSeekComplete() {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                activity.onSeekComplete();
            }
        }
    }

    private static class MySeekStartListener implements AliyunVodPlayerView.OnSeekStartListener {
        WeakReference<Activity_AliPlayer> weakReference;

        MySeekStartListener(Activity_AliPlayer activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSeekStart(int position) {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                activity.onSeekStart(position);
            }
        }
    }

    /**
     * Ignores rapid repeat taps through FastClickUtil before opening the more-options dialog.
     */
    private static class MyShowMoreClickLisener implements ControlView.OnShowMoreClickListener {

        WeakReference<Activity_AliPlayer> weakReference;

        MyShowMoreClickLisener(Activity_AliPlayer activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void showMore() {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                activity.showMore(activity);
            }

        }
    }

    /**
     * Forwards the player's expiry error so a new STS can be fetched for the configured vid.
     */
    public static class MyOnTimeExpiredErrorListener implements AliyunVodPlayerView.OnTimeExpiredErrorListener {

        WeakReference<Activity_AliPlayer> weakReference;

        public MyOnTimeExpiredErrorListener(Activity_AliPlayer activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onTimeExpiredError() {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                activity.onTimExpiredError();
            }
        }
    }

    /**
     * Forwards the prepared event to onPrepared.
     */
    private static class MyPrepareListener implements IPlayer.OnPreparedListener {
        private WeakReference<Activity_AliPlayer> activityWeakReference;

        public MyPrepareListener(Activity_AliPlayer activity) {
            activityWeakReference = new WeakReference<>(activity);
        }


        @Override
        public void onPrepared() {
            Activity_AliPlayer activity = activityWeakReference.get();
            if (activity != null) {
                activity.onPrepared();
            }
        }
    }

    /**
     * Inner class that touches iv_cover2 directly. A buffering phase shows the loading cover and
     * its end hides it. Progress values are only logged.
     */
    private class MyOnLoadingListener implements IPlayer.OnLoadingStatusListener {
        private WeakReference<Activity_AliPlayer> activityWeakReference;

        public MyOnLoadingListener(Activity_AliPlayer activity) {
            activityWeakReference = new WeakReference<>(activity);
        }


        @Override
        public void onLoadingBegin() {
            Activity_AliPlayer activity = activityWeakReference.get();
            if (activity != null) {
                activity.onPrepared();
                iv_cover2.setVisibility(View.VISIBLE);
            }
            LogK.e("onLoadingBegin");
        }

        @Override
        public void onLoadingProgress(int i, float v) {
            LogK.e("onLoadingProgress=" + i + " v=" + v);
        }

        @Override
        public void onLoadingEnd() {
            LogK.e("onLoadingEnd");
            iv_cover2.setVisibility(View.GONE);
        }
    }

    /**
     * Forwards track readiness to onTrackReady.
     */
    private static class MyOnTrackReadyListener implements IPlayer.OnTrackReadyListener {
        public WeakReference<Activity_AliPlayer> weakReference;

        public MyOnTrackReadyListener(Activity_AliPlayer activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onTrackReady(MediaInfo info) {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                activity.onTrackReady(info);
            }
        }
    }

    /**
     * Forwards completion, which may auto-advance through onNext.
     */
    private static class MyCompletionListener implements IPlayer.OnCompletionListener {

        private WeakReference<Activity_AliPlayer> activityWeakReference;

        public MyCompletionListener(Activity_AliPlayer activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onCompletion() {
            Activity_AliPlayer activity = activityWeakReference.get();
            if (activity != null) {
                activity.onCompletion();
            }
        }
    }

    /**
     * Forwards the first rendered frame to onFirstFrameStart.
     */
    private static class MyFrameInfoListener implements IPlayer.OnRenderingStartListener {
        private WeakReference<Activity_AliPlayer> activityWeakReference;

        public MyFrameInfoListener(Activity_AliPlayer activity) {
            activityWeakReference = new WeakReference<>(activity);
        }


        @Override
        public void onRenderingStart() {
            Activity_AliPlayer activity = activityWeakReference.get();
            if (activity != null) {
                activity.onFirstFrameStart();
            }
        }
    }

    /**
     * Forwards track switch results; both outcomes dismiss the track dialog and show a toast.
     */
    private static class MyOnTrackChangedListener implements IPlayer.OnTrackChangedListener {

        private WeakReference<Activity_AliPlayer> weakReference;

        public MyOnTrackChangedListener(Activity_AliPlayer activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onChangedSuccess(TrackInfo trackInfo) {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                activity.changeTrackSuccess(trackInfo);
            }
        }

        @Override
        public void onChangedFail(TrackInfo trackInfo, com.aliyun.player.bean.ErrorInfo errorInfo) {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                activity.changeTrackFail(trackInfo, errorInfo);
            }
        }
    }

    /**
     * Forwards the stopped event, which shows a toast.
     */
    private static class MyStoppedListener implements OnStoppedListener {
        private WeakReference<Activity_AliPlayer> activityWeakReference;

        public MyStoppedListener(Activity_AliPlayer activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onStop() {
            Activity_AliPlayer activity = activityWeakReference.get();
            if (activity != null) {
                activity.onStopped();
            }

        }
    }

    /**
     * Builds a fresh STS source for vid through VidStsUtil and returns null if none is available.
     * Quality is applied with its boolean argument set to true.
     */
    private static class MyRefreshStsCallback implements RefreshStsCallback {

        @Override
        public VidSts refreshSts(String vid, String quality, String format, String title, boolean encript) {
            VidSts vidSts = VidStsUtil.getVidSts(vid);
            if (vidSts == null) {
                return null;
            }
            vidSts.setVid(vid);
            vidSts.setQuality(quality, true);
            vidSts.setTitle(title);
            return vidSts;
        }
    }

    /**
     * Dismisses the screen-costing dialog when the player reports the single-tag event.
     */
    private static class MyOnScreenCostingSingleTagListener implements OnScreenCostingSingleTagListener {
        private WeakReference<Activity_AliPlayer> weakReference;

        private MyOnScreenCostingSingleTagListener(Activity_AliPlayer activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onScreenCostingSingleTag() {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                activity.screenCostingSingleTag();
            }

        }
    }

    /**
     * Applies gesture brightness both to the window and to the player view's own value; brightness
     * is on the 0 to 100 scale that setWindowBrightness expects.
     */
    private static class MyOnScreenBrightnessListener implements AliyunVodPlayerView.OnScreenBrightnessListener {
        private WeakReference<Activity_AliPlayer> weakReference;

        public MyOnScreenBrightnessListener(Activity_AliPlayer activity_aliPlayer) {
            weakReference = new WeakReference<>(activity_aliPlayer);
        }

        @Override
        public void onScreenBrightness(int brightness) {
            Activity_AliPlayer activity_aliPlayer = weakReference.get();
            if (activity_aliPlayer != null) {
                activity_aliPlayer.setWindowBrightness(brightness);
                if (activity_aliPlayer.mAliyunVodPlayerView != null) {
                    activity_aliPlayer.mAliyunVodPlayerView.setScreenBrightness(brightness);
                }
            }

        }
    }

    /**
     * Finish button on the player closes the activity.
     */
    private static class MyOnFinishListener implements AliyunVodPlayerView.OnFinishListener {

        WeakReference<Activity_AliPlayer> weakReference;

        public MyOnFinishListener(Activity_AliPlayer activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onFinishClick() {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Hides the keyboard when the player asks, and shows the soft input fragment for the paint
     * action if one has been created.
     */
    private static class MyOnSoftKeyHideListener implements AliyunVodPlayerView.OnSoftKeyHideListener {
        private WeakReference<Activity_AliPlayer> weakReference;

        public MyOnSoftKeyHideListener(Activity_AliPlayer activity) {
            weakReference = new WeakReference<>(activity);
        }


        @Override
        public void softKeyHide() {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                activity.hideSoftKeyBoard(activity);
            }

        }

        @Override
        public void onClickPaint() {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                activity.onSoftKeyShow();
            }
        }
    }

    /**
     * Forwards player errors to onError.
     */
    private static class MyOnErrorListener implements IPlayer.OnErrorListener {

        private WeakReference<Activity_AliPlayer> weakReference;

        public MyOnErrorListener(Activity_AliPlayer activity) {
            weakReference = new WeakReference<>(activity);
        }


        @Override
        public void onError(com.aliyun.player.bean.ErrorInfo errorInfo) {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                activity.onError(errorInfo);
            }
        }
    }

    /**
     * Routes each track type's button to the matching selection dialog.
     */
    private static class MyOnTrackInfoClickListener implements ControlView.OnTrackInfoClickListener {

        private WeakReference<Activity_AliPlayer> weakReference;

        public MyOnTrackInfoClickListener(Activity_AliPlayer activity) {
            weakReference = new WeakReference<>(activity);
        }


        @Override
        public void onSubtitleClick(List<TrackInfo> trackInfos) {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                activity.onSubtitleClick(trackInfos);
            }
        }

        @Override
        public void onAudioClick(List<TrackInfo> trackInfos) {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                activity.onAudioClick(trackInfos);
            }
        }

        @Override
        public void onBitrateClick(List<TrackInfo> trackInfos) {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                activity.onBitrateClick(trackInfos);
            }
        }

        @Override
        public void onDefinitionClick(List<TrackInfo> trackInfos) {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                activity.onDefinitionClick(trackInfos);
            }
        }
    }

    /**
     * Forwards player info to onInfo; saveSecond later installs its own listener through the same
     * setter.
     */
    private static class MyOnInfoListener implements IPlayer.OnInfoListener {

        private WeakReference<Activity_AliPlayer> weakReference;

        public MyOnInfoListener(Activity_AliPlayer activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                activity.onInfo(infoBean);
            }
        }
    }

    /**
     * Only the type and the third argument's bytes are passed on, for logging.
     */
    private static class MyOnSeiDataListener implements IPlayer.OnSeiDataListener {

        private WeakReference<Activity_AliPlayer> weakReference;

        public MyOnSeiDataListener(Activity_AliPlayer activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSeiData(int i, byte[] bytes, byte[] bytes1) {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                activity.onSeiData(i, bytes1);
            }
        }
    }

    /**
     * The tips view's back button closes the activity.
     */
    private static class MyOnTipsViewBackClickListener implements OnTipsViewBackClickListener {
        private WeakReference<Activity_AliPlayer> weakReference;

        public MyOnTipsViewBackClickListener(Activity_AliPlayer activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onBackClick() {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                activity.onTipsViewClick();
            }
        }
    }

    /**
     * Only retry and exit have behavior. A loading timeout just retries the current source; any
     * other code goes through refresh(false), which fetches new credentials for STS, AUTH or MPS
     * sources and retries the rest.
     */
    private static class MyOnTipClickListener implements TipsView.OnTipClickListener {
        private WeakReference<Activity_AliPlayer> weakReference;

        public MyOnTipClickListener(Activity_AliPlayer activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onWait() {

        }

        @Override
        public void onReplay() {

        }

        @Override
        public void onContinuePlay() {

        }

        @Override
        public void onStopPlay() {

        }

        @Override
        public void onRefreshSts() {

        }

        @Override
        public void onRetryPlay(int code) {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                if (code == ErrorCode.ERROR_LOADING_TIMEOUT.getValue()) {
                    // 只需要调用reTry
                    activity.mAliyunVodPlayerView.reTry();
                } else {
                    activity.refresh(false);
                }
            }
        }

        @Override
        public void onExit() {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * If the activity has been collected, both checks answer Valid so the player keeps its current
     * credentials.
     */
    private static class MyOnVerifyStsCallback implements AliPlayer.OnVerifyTimeExpireCallback {

        private WeakReference<Activity_AliPlayer> weakReference;

        public MyOnVerifyStsCallback(Activity_AliPlayer activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public AliPlayer.Status onVerifySts(StsInfo stsInfo) {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                return activity.onVerifySts(stsInfo);
            } else {
                return AliPlayer.Status.Valid;
            }
        }

        @Override
        public AliPlayer.Status onVerifyAuth(VidAuth vidAuth) {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                return activity.onVerifyAuth(vidAuth);
            } else {
                return AliPlayer.Status.Valid;
            }
        }
    }

    /**
     * Builds an auth source from GlobalPlayerConfig with the same optional preview time and AUTO
     * definition rules as getVidMps.
     */
    private VidAuth getVidAuth(String vid) {
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(vid);
        vidAuth.setRegion(GlobalPlayerConfig.mRegion);
        vidAuth.setPlayAuth(GlobalPlayerConfig.mPlayAuth);
        if (GlobalPlayerConfig.mPreviewTime > 0) {
            VidPlayerConfigGen vidPlayerConfigGen = new VidPlayerConfigGen();
            vidPlayerConfigGen.setPreviewTime(GlobalPlayerConfig.mPreviewTime);
            vidAuth.setPlayConfig(vidPlayerConfigGen);
        }
        if (GlobalPlayerConfig.PlayConfig.mAutoSwitchOpen) {
            List<Definition> definitions = new ArrayList<>();
            definitions.add(Definition.DEFINITION_AUTO);
            vidAuth.setDefinition(definitions);
        }
        return vidAuth;
    }

    private void onFirstFrameStart() {
    }

    /**
     * Refreshes the play auth when no expiration is stored or when less than 300 s remain: with an
     * expiration of 1,000,000 s, times after 999,700 s trigger it. The player gets Pending while
     * the request runs; success updates the source's auth, and failure stops the player and shows
     * the message.
     */
    private AliPlayer.Status onVerifyAuth(VidAuth vidAuth) {
        LogK.e("onVerifyAuth: ");
        String expirationStr = GlobalPlayerConfig.mLiveExpiration;
        // Current time in seconds from the skew-corrected clock, on the same scale as the parsed
        // expiration.
        long curTimeStamp = DateUtil.getFixedSkewedTimeMillis() / 1000;
        long expirationValue = TimeFormater.getExpirationInGMTFormat(expirationStr);
        if (TextUtils.isEmpty(expirationStr) || curTimeStamp > expirationValue - 5 * 60) {
            new GetAuthInformation().getVideoPlayAuthInfo(new GetAuthInformation.OnGetPlayAuthInfoListener() {
                @Override
                public void onGetPlayAuthSuccess(AliyunPlayAuth.PlayAuthBean data) {
                    if (data != null) {
                        GlobalPlayerConfig.mLivePlayAuth = data.getPlayAuth();
                        if (mAliyunVodPlayerView != null) {
                            vidAuth.setPlayAuth(GlobalPlayerConfig.mLivePlayAuth);
                            mAliyunVodPlayerView.updateAuthInfo(vidAuth);
                        }
                    }
                }

                @Override
                public void onGetPlayAuthError(String msg) {
                    if (mAliyunVodPlayerView != null) {
                        mAliyunVodPlayerView.onStop();
                    }
                    ToastUtils.show(Activity_AliPlayer.this, "Get Auth Info error : " + msg);
                }
            });
            LogK.e("refreshAuth: ");
            return AliPlayer.Status.Pending;
        }
        LogK.e("IPlayer.AuthStatus.Valid: ");
        return AliPlayer.Status.Valid;
    }

    /**
     * Same 300 s window as onVerifyAuth, but it refreshes only in LIVE_STS mode; in other modes it
     * answers Valid even past expiration. On success the new keys, token and expiration go into
     * GlobalPlayerConfig before the player's STS is updated.
     */
    private AliPlayer.Status onVerifySts(StsInfo stsInfo) {
        LogK.e("onVerifySts: ");
        String expirationStr = GlobalPlayerConfig.mLiveExpiration;
        long curTimeStamp = DateUtil.getFixedSkewedTimeMillis() / 1000;
        long expirationValue = TimeFormater.getExpirationInGMTFormat(expirationStr);
        if ((TextUtils.isEmpty(expirationStr) || curTimeStamp > expirationValue - 5 * 60) && GlobalPlayerConfig.mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.LIVE_STS) {
            new GetAuthInformation().getVideoPlayLiveStsInfo(new GetAuthInformation.OnGetStsInfoListener() {
                @Override
                public void onGetStsSuccess(AliyunSts.StsBean data) {
                    if (data != null) {
                        GlobalPlayerConfig.mLiveStsAccessKeyId = data.getAccessKeyId();
                        GlobalPlayerConfig.mLiveStsSecurityToken = data.getSecurityToken();
                        GlobalPlayerConfig.mLiveStsAccessKeySecret = data.getAccessKeySecret();
                        GlobalPlayerConfig.mLiveExpiration = data.getExpiration();
                        if (mAliyunVodPlayerView != null) {
                            stsInfo.setAccessKeyId(GlobalPlayerConfig.mLiveStsAccessKeyId);
                            stsInfo.setAccessKeySecret(GlobalPlayerConfig.mLiveStsAccessKeySecret);
                            stsInfo.setSecurityToken(GlobalPlayerConfig.mLiveStsSecurityToken);
                            mAliyunVodPlayerView.updateStsInfo(stsInfo);
                        }
                    }
                }

                @Override
                public void onGetStsError(String msg) {
                    if (mAliyunVodPlayerView != null) {
                        mAliyunVodPlayerView.onStop();
                    }
                    ToastUtils.show(Activity_AliPlayer.this, "Get Sts Info error : " + msg);
                }
            });
            LogK.e("refreshSts: ");
            return AliPlayer.Status.Pending;
        }
        LogK.e("IPlayer.StsStatus.Valid: ");
        return AliPlayer.Status.Valid;
    }

    /**
     * The bytes are decoded with the platform default charset for the log line only.
     */
    private void onSeiData(int type, byte[] data) {
        LogK.e("onSeiData: type = " + type + " data = " + new String(data));
    }

    /**
     * Toasts for cache success, cache errors with the player's message, and the switch to software
     * decoding; other codes are ignored.
     */
    private void onInfo(InfoBean infoBean) {
        if (infoBean.getCode() == InfoCode.CacheSuccess) {
            Toast.makeText(this, R.string.alivc_player_cache_success, Toast.LENGTH_SHORT).show();
        } else if (infoBean.getCode() == InfoCode.CacheError) {
            Toast.makeText(this, infoBean.getExtraMsg(), Toast.LENGTH_SHORT).show();
        } else if (infoBean.getCode() == InfoCode.SwitchToSoftwareVideoDecoder) {
            Toast.makeText(this, R.string.alivc_player_switch_to_software_video_decoder, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each track dialog replaces showMoreDialog, so dismissals elsewhere always act on the most
     * recent one. The current definition is preselected and a change goes straight to selectTrack.
     */
    private void onDefinitionClick(List<TrackInfo> trackInfos) {
        showMoreDialog = new AlivcShowMoreDialog(this);
        TrackInfoView trackInfoView = new TrackInfoView(this);
        trackInfoView.setTrackInfoLists(trackInfos);
        trackInfoView.setCurrentTrackInfo(mAliyunVodPlayerView.currentTrack(TrackInfo.Type.TYPE_VOD));
        showMoreDialog.setContentView(trackInfoView);
        showMoreDialog.show();
        trackInfoView.setOnDefinitionChangedListener(new TrackInfoView.OnDefinitionChangedListrener() {
            @Override
            public void onDefinitionChanged(TrackInfo trackInfo) {
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.selectTrack(trackInfo);
                }
            }
        });
    }

    /**
     * The auto entry's view id turns on automatic bitrate switching; any other entry selects that
     * video track.
     */
    private void onBitrateClick(List<TrackInfo> trackInfos) {
        showMoreDialog = new AlivcShowMoreDialog(this);
        TrackInfoView trackInfoView = new TrackInfoView(this);
        trackInfoView.setTrackInfoLists(trackInfos);
        trackInfoView.setCurrentTrackInfo(mAliyunVodPlayerView.currentTrack(TrackInfo.Type.TYPE_VIDEO));
        showMoreDialog.setContentView(trackInfoView);
        showMoreDialog.show();
        trackInfoView.setOnBitrateChangedListener(new TrackInfoView.OnBitrateChangedListener() {
            @Override
            public void onBitrateChanged(TrackInfo trackInfo, int bitrateIndex) {
                if (mAliyunVodPlayerView != null) {
                    if (bitrateIndex == R.id.auto_bitrate) {
                        mAliyunVodPlayerView.selectAutoBitrateTrack();
                    } else {
                        mAliyunVodPlayerView.selectTrack(trackInfo);
                    }
                }

            }
        });
    }

    /**
     * Preselects the current audio track and switches to the chosen one.
     */
    private void onAudioClick(List<TrackInfo> trackInfos) {
        showMoreDialog = new AlivcShowMoreDialog(this);
        TrackInfoView trackInfoView = new TrackInfoView(this);
        trackInfoView.setTrackInfoLists(trackInfos);
        trackInfoView.setCurrentTrackInfo(mAliyunVodPlayerView.currentTrack(TrackInfo.Type.TYPE_AUDIO));
        showMoreDialog.setContentView(trackInfoView);
        showMoreDialog.show();
        trackInfoView.setOnAudioChangedListener(new TrackInfoView.OnAudioChangedListener() {
            @Override
            public void onAudioChanged(TrackInfo trackInfo) {
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.selectTrack(trackInfo);
                }
            }
        });
    }

    /**
     * Preselects the current subtitle track; choosing one selects it and cancelling shows a toast.
     */
    private void onSubtitleClick(List<TrackInfo> trackInfos) {
        showMoreDialog = new AlivcShowMoreDialog(this);
        TrackInfoView trackInfoView = new TrackInfoView(this);
        trackInfoView.setTrackInfoLists(trackInfos);
        trackInfoView.setCurrentTrackInfo(mAliyunVodPlayerView.currentTrack(TrackInfo.Type.TYPE_SUBTITLE));
        showMoreDialog.setContentView(trackInfoView);
        showMoreDialog.show();

        trackInfoView.setOnSubtitleChangedListener(new TrackInfoView.OnSubtitleChangedListener() {
            @Override
            public void onSubtitleChanged(TrackInfo trackInfo) {
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.selectTrack(trackInfo);
                }
            }

            @Override
            public void onSubtitleCancel() {
                Toast.makeText(Activity_AliPlayer.this, R.string.alivc_player_cancel_subtitle, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only the unknown server error code sets mIsTimeExpired; every other code is only logged.
     */
    private void onError(com.aliyun.player.bean.ErrorInfo errorInfo) {
        if (errorInfo.getCode().getValue() == ErrorCode.ERROR_SERVER_POP_UNKNOWN.getValue()) {
            LogK.e("---------------1111111111111111=" + errorInfo.getCode());
            mIsTimeExpired = true;
        } else {
            LogK.e("---------------00000000000000=" + errorInfo.getCode());
        }
    }

    /**
     * Has no effect while mSoftInputDialogFragment is null.
     */
    private void onSoftKeyShow() {
        if (mSoftInputDialogFragment != null) {
            mSoftInputDialogFragment.show(getSupportFragmentManager(), "SoftInputDialogFragment");
        }
    }

    /**
     * Hides the keyboard through the focused view's window token; with nothing focused it does
     * nothing.
     */
    private void hideSoftKeyBoard(Activity activity) {
        View localView = activity.getCurrentFocus();
        if (localView != null) {
            InputMethodManager manager = (InputMethodManager) activity
                    .getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event != null) {
            event.getKeyCode();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * If the player view reports the key as not handled, the method returns false without calling
     * the base handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAliyunVodPlayerView != null) {
            if (!mAliyunVodPlayerView.onKeyDown(keyCode, event)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the more-options sheet seeded with the player's speed, volume, scale mode and loop
     * setting. Radio ids map to speed and scale values, with aspect fit as the fallback scale.
     * Both sliders use a 0 to 100 scale: brightness 40 sets window brightness 0.4, and volume 75
     * sets 0.75.
     */
    private void showMore(final Activity_AliPlayer activity) {
        showMoreDialog = new AlivcShowMoreDialog(activity);
        AliyunShowMoreValue value = new AliyunShowMoreValue();
        value.setSpeed(mAliyunVodPlayerView.getCurrentSpeed());
        value.setVolume((int) mAliyunVodPlayerView.getCurrentVolume());
        value.setScaleMode(mAliyunVodPlayerView.getScaleMode());
        value.setLoop(mAliyunVodPlayerView.isLoop());
        ShowMoreView showMoreView = new ShowMoreView(activity, value);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();

        showMoreView.setOnScreenCastButtonClickListener(new ShowMoreView.OnScreenCastButtonClickListener() {
            @Override
            public void onScreenCastClick() {
            }
        });

        showMoreView.setOnBarrageButtonClickListener(new ShowMoreView.OnBarrageButtonClickListener() {
            @Override
            public void onBarrageClick() {
                // The barrage button closes this sheet before opening the danmaku settings.
                if (showMoreDialog != null && showMoreDialog.isShowing()) {
                    showMoreDialog.dismiss();
                }
                showDanmakuSettingView();
            }
        });

        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_speed_normal) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneQuartern);
                } else if (checkedId == R.id.rb_speed_onehalf) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneHalf);
                } else if (checkedId == R.id.rb_speed_twice) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.Twice);
                } else if (checkedId == R.id.rb_speed_triple) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.Thrice);
                }
            }
        });

        showMoreView.setOnScaleModeCheckedChangedListener(new ShowMoreView.OnScaleModeCheckedChangedListener() {
            @Override
            public void onScaleModeChanged(RadioGroup group, int checkedId) {
                IPlayer.ScaleMode scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
                if (checkedId == R.id.rb_scale_aspect_fit) {
                    scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
                } else if (checkedId == R.id.rb_scale_aspect_fill) {
                    scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL;
                } else if (checkedId == R.id.rb_scale_to_fill) {
                    scaleMode = IPlayer.ScaleMode.SCALE_TO_FILL;
                }
                mAliyunVodPlayerView.setScaleMode(scaleMode);
            }
        });

        showMoreView.setOnLoopCheckedChangedListener(new ShowMoreView.OnLoopCheckedChangedListener() {
            @Override
            public void onLoopChanged(RadioGroup group, int checkedId) {
                boolean isLoop = checkedId == R.id.rb_loop_open;
                mAliyunVodPlayerView.setLoop(isLoop);
            }
        });

        if (mAliyunVodPlayerView != null) {
            showMoreView.setBrightness(mAliyunVodPlayerView.getScreenBrightness());
        }

        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {
            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                setWindowBrightness(progress);
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStop(SeekBar seekBar) {
            }
        });

        if (mAliyunVodPlayerView != null) {
            showMoreView.setVoiceVolume(mAliyunVodPlayerView.getCurrentVolume());
        }

        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {
            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                mAliyunVodPlayerView.setCurrentVolume(progress / 100f);
            }

            @Override
            public void onStop(SeekBar seekBar) {
            }
        });
    }

    private void showDanmakuSettingView() {
    }

    private String getUrlScheme(String url) {
        return Uri.parse(url).getScheme();
    }

    /**
     * Converts a 0 to 100 value to the window's 0.0 to 1.0 scale: 30 becomes 0.3.
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness / 100.0f;
        window.setAttributes(lp);
    }

    /**
     * Fetches new credentials for the current play type and rebuilds the source for
     * mCurrentVideoId. In STS and AUTH modes, isDownload decides whether the download manager or
     * the player gets the result; MPS always feeds the player. Any other type just retries. Fetch
     * errors show a toast.
     */
    private void refresh(boolean isDownload) {
        if (GlobalPlayerConfig.mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.STS) {
            new GetAuthInformation().getVideoPlayStsInfo(new GetAuthInformation.OnGetStsInfoListener() {
                @Override
                public void onGetStsSuccess(AliyunSts.StsBean data) {
                    if (data != null) {
                        GlobalPlayerConfig.mStsAccessKeyId = data.getAccessKeyId();
                        GlobalPlayerConfig.mStsSecurityToken = data.getSecurityToken();
                        GlobalPlayerConfig.mStsAccessKeySecret = data.getAccessKeySecret();

                        VidSts vidSts = getVidSts(mCurrentVideoId);
                        if (isDownload) {
                            mAliyunDownloadManager.setmVidSts(vidSts);
                            mAliyunDownloadManager.prepareDownload(vidSts);
                        } else {
                            if (mAliyunVodPlayerView != null) {
                                mAliyunVodPlayerView.setVidSts(vidSts);
                            }
                        }
                    }
                }

                @Override
                public void onGetStsError(String msg) {
                    ToastUtils.show(Activity_AliPlayer.this, msg);
                }
            });
        } else if (GlobalPlayerConfig.mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.AUTH) {
            new GetAuthInformation().getVideoPlayAuthInfo(new GetAuthInformation.OnGetPlayAuthInfoListener() {
                @Override
                public void onGetPlayAuthSuccess(AliyunPlayAuth.PlayAuthBean data) {
                    if (data != null) {
                        GlobalPlayerConfig.mPlayAuth = data.getPlayAuth();

                        VidAuth vidAuth = getVidAuth(mCurrentVideoId);
                        if (isDownload) {
                            mAliyunDownloadManager.setmVidAuth(vidAuth);
                            mAliyunDownloadManager.prepareDownload(vidAuth);
                        } else {
                            if (mAliyunVodPlayerView != null) {
                                mAliyunVodPlayerView.setAuthInfo(vidAuth);
                            }
                        }
                    }
                }

                @Override
                public void onGetPlayAuthError(String msg) {
                    ToastUtils.show(Activity_AliPlayer.this, msg);
                }
            });
        } else if (GlobalPlayerConfig.mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.MPS) {
            new GetAuthInformation().getVideoPlayMpsInfo(new GetAuthInformation.OnGetMpsInfoListener() {
                @Override
                public void onGetMpsSuccess(AliyunMps.MpsBean mpsBean) {
                    if (mpsBean != null) {
                        GlobalPlayerConfig.mMpsRegion = mpsBean.getRegionId();
                        GlobalPlayerConfig.mMpsAuthInfo = mpsBean.getAuthInfo();
                        GlobalPlayerConfig.mMpsHlsUriToken = mpsBean.getHlsUriToken();
                        GlobalPlayerConfig.mMpsAccessKeyId = mpsBean.getAkInfo().getAccessKeyId();
                        GlobalPlayerConfig.mMpsSecurityToken = mpsBean.getAkInfo().getSecurityToken();
                        GlobalPlayerConfig.mMpsAccessKeySecret = mpsBean.getAkInfo().getAccessKeySecret();

                        VidMps vidMps = getVidMps(mCurrentVideoId);
                        if (mAliyunVodPlayerView != null) {
                            mAliyunVodPlayerView.setVidMps(vidMps);
                        }
                    }
                }

                @Override
                public void onGetMpsError(String msg) {
                    ToastUtils.show(Activity_AliPlayer.this, msg);
                }
            });
        } else {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.reTry();
            }
        }
    }

    /**
     * Marks the network as available again so onNext may advance.
     */
    private void onReNetConnected(boolean isReconnect) {
        currentError = ErrorInfo.Normal;
    }

    private void onNetUnConnected() {
        currentError = ErrorInfo.UnConnectInternet;
    }

    private void onTipsViewClick() {
        finish();
    }

    /**
     * Requests a new STS for the configured vid; a failure is ignored.
     */
    private void onTimExpiredError() {
        VidStsUtil.getVidSts(GlobalPlayerConfig.mVid, new RetryExpiredSts(this));
    }


    private static class RetryExpiredSts implements VidStsUtil.OnStsResultListener {

        private WeakReference<Activity_AliPlayer> weakReference;

        public RetryExpiredSts(Activity_AliPlayer activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onSuccess(String vid, String akId, String akSecrect, String token) {
            Activity_AliPlayer activity = weakReference.get();
            if (activity != null) {
                activity.onStsRetrySuccess(vid, akId, akSecrect, token);
            }
        }

        @Override
        public void onFail() {

        }
    }

    /**
     * Stores the new credentials globally, clears inRequest and mIsTimeExpired, and restarts
     * playback with a fresh STS source.
     */
    private void onStsRetrySuccess(String vid, String akId, String akSecrect, String token) {
        GlobalPlayerConfig.mVid = vid;
        GlobalPlayerConfig.mStsAccessKeyId = akId;
        GlobalPlayerConfig.mStsAccessKeySecret = akSecrect;
        GlobalPlayerConfig.mStsSecurityToken = token;
        inRequest = false;
        mIsTimeExpired = false;
        VidSts vidSts = getVidSts(vid);
        mAliyunVodPlayerView.setVidSts(vidSts);
    }

    /**
     * Ignores a null track. Otherwise dismisses the track dialog and shows a type-specific toast:
     * bitrate for video, definition for VOD, description for anything else.
     */
    private void changeTrackSuccess(TrackInfo trackInfo) {
        if (trackInfo == null) {
            return;
        }
        if (showMoreDialog != null && showMoreDialog.isShowing()) {
            showMoreDialog.dismiss();
        }
        if (trackInfo.getType() == TrackInfo.Type.TYPE_VIDEO) {
            Toast.makeText(this, getString(R.string.alivc_player_track_bitrate_change_success, "" + trackInfo.getVideoBitrate()),
                    Toast.LENGTH_SHORT).show();
        } else if (trackInfo.getType() == TrackInfo.Type.TYPE_VOD) {
            Toast.makeText(this, getString(R.string.alivc_player_track_definition_change_success, trackInfo.getVodDefinition()),
                    Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, getString(R.string.alivc_player_track_change_success, trackInfo.getDescription()),
                    Toast.LENGTH_SHORT).show();
        }
    }


    private void changeTrackFail(TrackInfo trackInfo, com.aliyun.player.bean.ErrorInfo errorInfo) {
        if (showMoreDialog != null && showMoreDialog.isShowing()) {
            showMoreDialog.dismiss();
        }
        Toast.makeText(this, getString(R.string.alivc_player_track_change_error, errorInfo.getCode(), errorInfo.getMsg()),
                Toast.LENGTH_SHORT).show();
    }


    private void onStopped() {
        Toast.makeText(this, R.string.log_play_stopped, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dismisses the download dialog only when the mode differs from the last recorded one, then
     * records the new mode.
     */
    private void hideDownloadDialog(boolean portrait, AliyunScreenMode currentMode) {
        if (mAlivcListSelectorDialogFragment != null && currentScreenMode != currentMode) {
            mAlivcListSelectorDialogFragment.dismiss();
            currentScreenMode = currentMode;
        }
    }

    /**
     * These dismiss only when returning to small screen, and they also record the mode.
     */
    private void hideScreenSostDialog(boolean portrait, AliyunScreenMode currentMode) {
        if (screenShowMoreDialog != null && currentMode == AliyunScreenMode.Small) {
            screenShowMoreDialog.dismiss();
            currentScreenMode = currentMode;
        }
    }

    private void screenCostingSingleTag() {
        if (screenShowMoreDialog != null && screenShowMoreDialog.isShowing()) {
            screenShowMoreDialog.dismiss();
        }
    }

    /**
     * Mode recorded by the last dismissal. Starting at Small means a download dialog opened in
     * small mode is closed on the first switch to full screen.
     */
    private AliyunScreenMode currentScreenMode = AliyunScreenMode.Small;

    /**
     * 竖屏的时候需要隐藏更多框
     *
     * @param currentMode
     */
    private void hideShowMoreDialog(boolean portrait, AliyunScreenMode currentMode) {
        // Also called from MyOrientationChangeListener on every orientation change.
        if (showMoreDialog != null && currentMode == AliyunScreenMode.Small) {
            showMoreDialog.dismiss();
            currentScreenMode = currentMode;
        }
    }

    private void hideDanmakuSettingDialog(boolean portrait, AliyunScreenMode currentMode) {
        if (danmakuShowMoreDialog != null && currentMode == AliyunScreenMode.Small) {
            danmakuShowMoreDialog.dismiss();
            currentScreenMode = currentMode;
        }
    }

    /**
     * Reapplies the layout for the current orientation. With background play off, or after
     * returning from the screen that flags mIsFromDownloadActivity, the player resumes with
     * autoplay and the global play type is restored from the static copy saved in onStop.
     */
    @Override
    protected void onResume() {
        super.onResume();

        updatePlayerViewMode();
        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground || mIsFromDownloadActivity) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.setAutoPlay(true);
                mAliyunVodPlayerView.onResume();
            }
            GlobalPlayerConfig.mCurrentPlayType = mCurrentPlayType;
        }
    }

    /**
     * Clears the return flag. With background play off, it pauses autoplay, stops the player and
     * saves the global play type for onResume.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mIsFromDownloadActivity = false;
        if (!GlobalPlayerConfig.PlayConfig.mEnablePlayBackground) {
            if (mAliyunVodPlayerView != null) {
                mAliyunVodPlayerView.setAutoPlay(false);
                mAliyunVodPlayerView.onStop();
            }
            mCurrentPlayType = GlobalPlayerConfig.mCurrentPlayType;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * Portrait: leaves full screen and sets the player to 9/16 of the screen width, so 1080 px
     * gives 607. Landscape: makes the player fill the screen, and applies full-screen and
     * immersive flags unless isStrangePhone() is true. Also runs on focus and configuration
     * changes.
     */
    private void updatePlayerViewMode() {
        if (mAliyunVodPlayerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //切换到竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                RelativeLayout.LayoutParams ps = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                //设置竖屏时的视频显示高度，现在显示为16:9，可以自定义
                ps.height = (int) (ScreenUtils.getWidth(Activity_AliPlayer.this) * 9.0f / 16);
                ps.width = RelativeLayout.LayoutParams.MATCH_PARENT;

            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //切换到横屏
                //没有刘海屏幕的全屏设置
                if (!isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    int uiOptions =
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    mAliyunVodPlayerView.setSystemUiVisibility(uiOptions);

                }
                RelativeLayout.LayoutParams ps = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                ps.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                ps.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            }
        }
    }

    /**
     * 判断是否为刘海屏幕
     *
     * @return
     */
    protected boolean isStrangePhone() {
        // Case-insensitive match on Build.DEVICE; the last two entries also require
        // Build.MANUFACTURER to match.
        if ("mx5".equalsIgnoreCase(Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(Build.DEVICE)
                || "hermes".equalsIgnoreCase(Build.DEVICE)
                || ("V4".equalsIgnoreCase(Build.DEVICE)
                && "Meitu".equalsIgnoreCase(Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(Build.DEVICE)
                && "Meizu".equalsIgnoreCase(Build.MANUFACTURER))) {
            return true;
        }
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        updatePlayerViewMode();
    }

    /**
     * -1 means no value yet. history_episodes is filled by initHistory and read once by
     * initDataSource.
     */
    private int history_source = -1, history_episodes = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 sets mIsFromDownloadActivity, so the next onResume restarts the
            // player even when background play is on.
            case 1:
                mIsFromDownloadActivity = true;
                break;
        }
    }

    private boolean mIsFromDownloadActivity;
    private boolean mIsTimeExpired = false;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the play type by ordinal, then the credential keys for that type; the key names
        // must match restoreSaveInstance. Buffer, network, cache and decoder settings are saved
        // for every type.
        outState.putInt("mCurrentPlayType", mCurrentPlayType.ordinal());
        if (mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.AUTH) {
            outState.putString("mVid", GlobalPlayerConfig.mVid);
            outState.putString("mRegion", GlobalPlayerConfig.mRegion);
            outState.putString("mPlayAuth", GlobalPlayerConfig.mPlayAuth);
            outState.putInt("mPreviewTime", GlobalPlayerConfig.mPreviewTime);
        } else if (mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.STS) {
            outState.putString("mVid", GlobalPlayerConfig.mVid);
            outState.putString("mRegion", GlobalPlayerConfig.mRegion);
            outState.putString("mStsAccessKeyId", GlobalPlayerConfig.mStsAccessKeyId);
            outState.putString("mStsAccessKeySecret", GlobalPlayerConfig.mStsAccessKeySecret);
            outState.putString("mStsSecurityToken", GlobalPlayerConfig.mStsSecurityToken);
            outState.putInt("mPreviewTime", GlobalPlayerConfig.mPreviewTime);
        } else if (mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.MPS) {
            outState.putString("mVid", GlobalPlayerConfig.mVid);
            outState.putString("mRegion", GlobalPlayerConfig.mRegion);
            outState.putString("mMpsAccessKeyId", GlobalPlayerConfig.mMpsAccessKeyId);
            outState.putString("mMpsAccessKeySecret", GlobalPlayerConfig.mMpsAccessKeySecret);
            outState.putString("mMpsSecurityToken", GlobalPlayerConfig.mMpsSecurityToken);
            outState.putString("mMpsHlsUriToken", GlobalPlayerConfig.mMpsHlsUriToken);
            outState.putString("mMpsAuthInfo", GlobalPlayerConfig.mMpsAuthInfo);
            outState.putInt("mPreviewTime", GlobalPlayerConfig.mPreviewTime);
        } else if (mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.LIVE_STS) {
            outState.putString("mLiveStsUrl", GlobalPlayerConfig.mLiveStsUrl);
            outState.putString("mRegion", GlobalPlayerConfig.mRegion);
            outState.putString("mLiveStsAccessKeyId", GlobalPlayerConfig.mLiveStsAccessKeyId);
            outState.putString("mLiveStsAccessKeySecret", GlobalPlayerConfig.mLiveStsAccessKeySecret);
            outState.putString("mLiveStsSecurityToken", GlobalPlayerConfig.mLiveStsSecurityToken);
            outState.putString("mLiveStsDomain", GlobalPlayerConfig.mLiveStsDomain);
            outState.putString("mLiveStsApp", GlobalPlayerConfig.mLiveStsApp);
            outState.putString("mLiveStsStream", GlobalPlayerConfig.mLiveStsStream);
        } else if (mCurrentPlayType == GlobalPlayerConfig.PLAYTYPE.URL) {
            outState.putString("mUrlPath", GlobalPlayerConfig.mUrlPath);
        } else {
            outState.putString("mVid", GlobalPlayerConfig.mVid);
            outState.putString("mRegion", GlobalPlayerConfig.mRegion);
            outState.putString("mStsAccessKeyId", GlobalPlayerConfig.mStsAccessKeyId);
            outState.putString("mStsAccessKeySecret", GlobalPlayerConfig.mStsAccessKeySecret);
            outState.putString("mStsSecurityToken", GlobalPlayerConfig.mStsSecurityToken);
        }

        outState.putInt("mStartBufferDuration", GlobalPlayerConfig.PlayConfig.mStartBufferDuration);
        outState.putInt("mHighBufferDuration", GlobalPlayerConfig.PlayConfig.mHighBufferDuration);
        outState.putInt("mMaxBufferDuration", GlobalPlayerConfig.PlayConfig.mMaxBufferDuration);
        outState.putInt("mMaxDelayTime", GlobalPlayerConfig.PlayConfig.mMaxDelayTime);
        outState.putInt("mMaxProbeSize", GlobalPlayerConfig.PlayConfig.mMaxProbeSize);
        outState.putString("mReferrer", GlobalPlayerConfig.PlayConfig.mReferrer);
        outState.putString("mHttpProxy", GlobalPlayerConfig.PlayConfig.mHttpProxy);
        outState.putInt("mNetworkTimeout", GlobalPlayerConfig.PlayConfig.mNetworkTimeout);
        outState.putInt("mNetworkRetryCount", GlobalPlayerConfig.PlayConfig.mNetworkRetryCount);
        outState.putBoolean("mEnableSei", GlobalPlayerConfig.PlayConfig.mEnableSei);
        outState.putBoolean("mEnableClearWhenStop", GlobalPlayerConfig.PlayConfig.mEnableClearWhenStop);
        outState.putBoolean("mAutoSwitchOpen", GlobalPlayerConfig.PlayConfig.mAutoSwitchOpen);
        outState.putBoolean("mEnableAccurateSeekModule", GlobalPlayerConfig.PlayConfig.mEnableAccurateSeekModule);
        outState.putBoolean("mEnablePlayBackground", GlobalPlayerConfig.PlayConfig.mEnablePlayBackground);
        outState.putBoolean("mEnableHardDecodeType", GlobalPlayerConfig.mEnableHardDecodeType);

        outState.putBoolean("mEnableCache", GlobalPlayerConfig.PlayCacheConfig.mEnableCache);
        outState.putString("mDir", GlobalPlayerConfig.PlayCacheConfig.mDir);
        outState.putInt("mMaxDurationS", GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS);
        outState.putInt("mMaxSizeMB", GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB);
    }

    /**
     * Restores by comparing enum ordinals, so reordering PLAYTYPE changes how earlier saved states
     * are read. Unknown ordinals fall back to DEFAULT with STS keys. Missing keys read as 0, false
     * or null. The restored type is also written to GlobalPlayerConfig.
     */
    private void restoreSaveInstance(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            int type = savedInstanceState.getInt("mCurrentPlayType");
            int authType = GlobalPlayerConfig.PLAYTYPE.AUTH.ordinal();
            int stsType = GlobalPlayerConfig.PLAYTYPE.STS.ordinal();
            int mpsType = GlobalPlayerConfig.PLAYTYPE.MPS.ordinal();
            int urlType = GlobalPlayerConfig.PLAYTYPE.URL.ordinal();
            int liveStsType = GlobalPlayerConfig.PLAYTYPE.LIVE_STS.ordinal();
            if (type == authType) {
                mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.AUTH;
                GlobalPlayerConfig.mVid = savedInstanceState.getString("mVid");
                GlobalPlayerConfig.mRegion = savedInstanceState.getString("mRegion");
                GlobalPlayerConfig.mPlayAuth = savedInstanceState.getString("mPlayAuth");
                GlobalPlayerConfig.mPreviewTime = savedInstanceState.getInt("mPreviewTime");
            } else if (type == stsType) {
                mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.STS;
                GlobalPlayerConfig.mVid = savedInstanceState.getString("mVid");
                GlobalPlayerConfig.mRegion = savedInstanceState.getString("mRegion");
                GlobalPlayerConfig.mStsAccessKeyId = savedInstanceState.getString("mStsAccessKeyId");
                GlobalPlayerConfig.mStsAccessKeySecret = savedInstanceState.getString("mStsAccessKeySecret");
                GlobalPlayerConfig.mStsSecurityToken = savedInstanceState.getString("mStsSecurityToken");
                GlobalPlayerConfig.mPreviewTime = savedInstanceState.getInt("mPreviewTime");
            } else if (type == mpsType) {
                mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.MPS;
                GlobalPlayerConfig.mVid = savedInstanceState.getString("mVid");
                GlobalPlayerConfig.mRegion = savedInstanceState.getString("mRegion");
                GlobalPlayerConfig.mMpsAccessKeyId = savedInstanceState.getString("mMpsAccessKeyId");
                GlobalPlayerConfig.mMpsAccessKeySecret = savedInstanceState.getString("mMpsAccessKeySecret");
                GlobalPlayerConfig.mMpsSecurityToken = savedInstanceState.getString("mMpsSecurityToken");
                GlobalPlayerConfig.mMpsHlsUriToken = savedInstanceState.getString("mMpsHlsUriToken");
                GlobalPlayerConfig.mMpsAuthInfo = savedInstanceState.getString("mMpsAuthInfo");
                GlobalPlayerConfig.mPreviewTime = savedInstanceState.getInt("mPreviewTime");
            } else if (type == urlType) {
                mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.URL;
                GlobalPlayerConfig.mUrlPath = savedInstanceState.getString("mUrlPath");
            } else if (type == liveStsType) {
                mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.LIVE_STS;
                GlobalPlayerConfig.mLiveStsUrl = savedInstanceState.getString("mLiveStsUrl");
                GlobalPlayerConfig.mRegion = savedInstanceState.getString("mRegion");
                GlobalPlayerConfig.mLiveStsAccessKeyId = savedInstanceState.getString("mLiveStsAccessKeyId");
                GlobalPlayerConfig.mLiveStsAccessKeySecret = savedInstanceState.getString("mLiveStsAccessKeySecret");
                GlobalPlayerConfig.mLiveStsSecurityToken = savedInstanceState.getString("mLiveStsSecurityToken");
                GlobalPlayerConfig.mLiveStsDomain = savedInstanceState.getString("mLiveStsDomain");
                GlobalPlayerConfig.mLiveStsApp = savedInstanceState.getString("mLiveStsApp");
                GlobalPlayerConfig.mLiveStsStream = savedInstanceState.getString("mLiveStsStream");
            } else {
                mCurrentPlayType = GlobalPlayerConfig.PLAYTYPE.DEFAULT;
                GlobalPlayerConfig.mVid = savedInstanceState.getString("mVid");
                GlobalPlayerConfig.mRegion = savedInstanceState.getString("mRegion");
                GlobalPlayerConfig.mStsAccessKeyId = savedInstanceState.getString("mStsAccessKeyId");
                GlobalPlayerConfig.mStsAccessKeySecret = savedInstanceState.getString("mStsAccessKeySecret");
                GlobalPlayerConfig.mStsSecurityToken = savedInstanceState.getString("mStsSecurityToken");
            }

            GlobalPlayerConfig.mCurrentPlayType = mCurrentPlayType;
            GlobalPlayerConfig.PlayConfig.mStartBufferDuration = savedInstanceState.getInt("mStartBufferDuration");
            GlobalPlayerConfig.PlayConfig.mHighBufferDuration = savedInstanceState.getInt("mHighBufferDuration");
            GlobalPlayerConfig.PlayConfig.mMaxBufferDuration = savedInstanceState.getInt("mMaxBufferDuration");
            GlobalPlayerConfig.PlayConfig.mMaxDelayTime = savedInstanceState.getInt("mMaxDelayTime");
            GlobalPlayerConfig.PlayConfig.mMaxProbeSize = savedInstanceState.getInt("mMaxProbeSize");
            GlobalPlayerConfig.PlayConfig.mReferrer = savedInstanceState.getString("mReferrer");
            GlobalPlayerConfig.PlayConfig.mHttpProxy = savedInstanceState.getString("mHttpProxy");
            GlobalPlayerConfig.PlayConfig.mNetworkTimeout = savedInstanceState.getInt("mNetworkTimeout");
            GlobalPlayerConfig.PlayConfig.mNetworkRetryCount = savedInstanceState.getInt("mNetworkRetryCount");
            GlobalPlayerConfig.PlayConfig.mEnableSei = savedInstanceState.getBoolean("mEnableSei");
            GlobalPlayerConfig.PlayConfig.mEnableClearWhenStop = savedInstanceState.getBoolean("mEnableClearWhenStop");
            GlobalPlayerConfig.PlayConfig.mAutoSwitchOpen = savedInstanceState.getBoolean("mAutoSwitchOpen");
            GlobalPlayerConfig.PlayConfig.mEnableAccurateSeekModule = savedInstanceState.getBoolean("mEnableAccurateSeekModule");
            GlobalPlayerConfig.PlayConfig.mEnablePlayBackground = savedInstanceState.getBoolean("mEnablePlayBackground");

            GlobalPlayerConfig.PlayCacheConfig.mEnableCache = savedInstanceState.getBoolean("mEnableCache");
            GlobalPlayerConfig.PlayCacheConfig.mDir = savedInstanceState.getString("mDir");
            GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS = savedInstanceState.getInt("mMaxDurationS");
            GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB = savedInstanceState.getInt("mMaxSizeMB");
            GlobalPlayerConfig.mEnableHardDecodeType = savedInstanceState.getBoolean("mEnableHardDecodeType");
        }
    }

    /**
     * Wrapped around the size of url_list by onNext.
     */
    private int currentVidItemPosition;

    /**
     * Type 0 fills the screen with no margin. Type 1 uses the screen width, the measured player
     * height and a 30dp top margin, which is 90 px at density 3. Before measurement, int_height is
     * 0 and the overlay has no height.
     */
    private void setLoadHeight(int type) {
        LogK.e("设置高度 type=" + type);
        switch (type) {
            case 0://充满屏幕
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams1.topMargin = 0;
                rl_load.setLayoutParams(layoutParams1);
                break;
            case 1:
                int screenWidthInPx = UIUtils.getScreenWidthInPx(this);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidthInPx, int_height);
                layoutParams.topMargin = UIUtils.dp2px(this, 30);
                rl_load.setLayoutParams(layoutParams);
                break;
        }
    }

    private void onPlayStateSwitch(int currentPlayerState) {
    }

    private void onSeekStart(int position) {
    }

    private void onSeekComplete() {
    }

    private void changePlaySource(int position) {
    }

    /**
     * Plays a local or plain URL with the given title shown.
     */
    private void changePlayLocalSource(String url, String videoTitle) {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        urlSource.setTitle(videoTitle);
        mAliyunVodPlayerView.setLocalSource(urlSource);
    }

    /**
     * Applies the cache settings, then plays the video's id as an STS source built from the
     * current credentials.
     */
    private void changePlayVidSource(AlivcVideoInfo.DataBean.VideoListBean videoBean) {
        if (mAliyunVodPlayerView != null) {
            initCacheConfig();
            mCurrentVideoId = videoBean.getVideoId();
            VidSts vidSts = getVidSts(mCurrentVideoId);
            mAliyunVodPlayerView.setVidSts(vidSts);
        }
    }

    private void initCacheConfig() {
        CacheConfig cacheConfig = new CacheConfig();
        // Cache folder is the app directory plus CACHE_DIR_PATH; it is also stored back into
        // GlobalPlayerConfig.
        GlobalPlayerConfig.PlayCacheConfig.mDir = FileUtils.getDir(this) + GlobalPlayerConfig.CACHE_DIR_PATH;
        cacheConfig.mEnable = GlobalPlayerConfig.PlayCacheConfig.mEnableCache;
        cacheConfig.mDir = GlobalPlayerConfig.PlayCacheConfig.mDir;
        cacheConfig.mMaxDurationS = GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS;
        cacheConfig.mMaxSizeMB = GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB;
        mAliyunVodPlayerView.setCacheConfig(cacheConfig);
    }

    /**
     * Builds an STS source from GlobalPlayerConfig with the same optional preview time and AUTO
     * definition rules as getVidAuth.
     */
    private VidSts getVidSts(String vid) {
        VidSts vidSts = new VidSts();
        vidSts.setVid(vid);
        vidSts.setRegion(GlobalPlayerConfig.mRegion);
        vidSts.setAccessKeyId(GlobalPlayerConfig.mStsAccessKeyId);
        vidSts.setSecurityToken(GlobalPlayerConfig.mStsSecurityToken);
        vidSts.setAccessKeySecret(GlobalPlayerConfig.mStsAccessKeySecret);
        if (GlobalPlayerConfig.mPreviewTime > 0) {
            VidPlayerConfigGen vidPlayerConfigGen = new VidPlayerConfigGen();
            vidPlayerConfigGen.setPreviewTime(GlobalPlayerConfig.mPreviewTime);
            vidSts.setPlayConfig(vidPlayerConfigGen);
        }
        if (GlobalPlayerConfig.PlayConfig.mAutoSwitchOpen) {
            List<Definition> definitions = new ArrayList<>();
            definitions.add(Definition.DEFINITION_AUTO);
            vidSts.setDefinition(definitions);
        }
        return vidSts;
    }

    @Override
    protected void onDestroy() {
        // Destroys the player and nulls the field, so later callbacks that check for null skip it;
        // the download listener is removed before super.onDestroy, and the WebView is destroyed
        // after it.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        if (mAliyunDownloadManager != null) {
            mAliyunDownloadManager.removeDownloadInfoListener(myDownloadInfoListener);
            myDownloadInfoListener = null;
        }
        super.onDestroy();
        webView.destroy();
    }

    /**
     * Stops playback first, then applies decoder, mirror, rotation and default bandwidth, and
     * copies buffer, network and SEI settings into the player's config before setting it back.
     */
    private void initPlayerConfig() {
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onStop();

            mAliyunVodPlayerView.setEnableHardwareDecoder(GlobalPlayerConfig.mEnableHardDecodeType);
            mAliyunVodPlayerView.setRenderMirrorMode(GlobalPlayerConfig.mMirrorMode);
            mAliyunVodPlayerView.setRenderRotate(GlobalPlayerConfig.mRotateMode);
            mAliyunVodPlayerView.setDefaultBandWidth(GlobalPlayerConfig.mCurrentMutiRate.getValue());

            PlayerConfig config = mAliyunVodPlayerView.getPlayerConfig();
            config.mStartBufferDuration = GlobalPlayerConfig.PlayConfig.mStartBufferDuration;
            config.mHighBufferDuration = GlobalPlayerConfig.PlayConfig.mHighBufferDuration;
            config.mMaxBufferDuration = GlobalPlayerConfig.PlayConfig.mMaxBufferDuration;
            config.mMaxDelayTime = GlobalPlayerConfig.PlayConfig.mMaxDelayTime;
            config.mNetworkTimeout = GlobalPlayerConfig.PlayConfig.mNetworkTimeout;
            config.mMaxProbeSize = GlobalPlayerConfig.PlayConfig.mMaxProbeSize;
            config.mReferrer = GlobalPlayerConfig.PlayConfig.mReferrer;
            config.mHttpProxy = GlobalPlayerConfig.PlayConfig.mHttpProxy;
            config.mNetworkRetryCount = GlobalPlayerConfig.PlayConfig.mNetworkRetryCount;
            config.mEnableSEI = GlobalPlayerConfig.PlayConfig.mEnableSei;
            config.mClearFrameWhenStop = GlobalPlayerConfig.PlayConfig.mEnableClearWhenStop;

            mAliyunVodPlayerView.setPlayerConfig(config);
            LogK.w("cache dir : " + GlobalPlayerConfig.PlayCacheConfig.mDir +
                    " startBufferDuration = " + GlobalPlayerConfig.PlayConfig.mStartBufferDuration +
                    " highBufferDuration = " + GlobalPlayerConfig.PlayConfig.mHighBufferDuration +
                    " maxBufferDuration = " + GlobalPlayerConfig.PlayConfig.mMaxBufferDuration +
                    " maxDelayTime = " + GlobalPlayerConfig.PlayConfig.mMaxDelayTime +
                    " enableCache = " + GlobalPlayerConfig.PlayCacheConfig.mEnableCache +
                    " --- mMaxDurationS = " + GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS +
                    " --- mMaxSizeMB = " + GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB);
        }
    }

    /**
     * 自定义WebViewClient，从页面加载的资源中筛选视频地址
     */
    private class CustomWebViewClient extends WebViewClient {
        /**
         * Returning false lets the WebView follow navigations itself, so redirects keep reporting
         * resources to onLoadResource.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogK.e("Loading URL: " + url);
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogK.e("Page finished loading: " + url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogK.e("Error loading URL: " + failingUrl + " " + new Exception(description));
        }

        /**
         * Hands each new resource URL to setAddUrl unless url_list already holds it, it ends with
         * a filtered suffix, or it contains a filtered keyword.
         */
        @Override
        public void onLoadResource(WebView view, String url) {
            // 处理资源请求信息
            if (!url_list.contains(url) && !isFileNameEnd(url, fileNameEnds) && !containsKeyword(url, keywords)) {
                setAddUrl(url);
            }
            super.onLoadResource(view, url);
        }
    }

    /**
     * 自定义WebChromeClient
     */
    private class CustomWebChromeClient extends WebChromeClient {
        /**
         * Only this exact page title triggers the toast about the video failing to open; any other
         * title is just logged.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // 获取到网页加载完成后的标题
            LogK.e("Page title: " + title);

            if (!TextUtils.isEmpty(title)) {
                if (title.equals("网页无法打开")) {
                    ToastUtil.showShort(Activity_AliPlayer.this, "视频无法打开，请尝试其他视频");
                }
            }

        }

        /**
         * Returning false leaves console messages to the default handling.
         */
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            super.onConsoleMessage(consoleMessage);
            return false;
        }

        /**
         * Dialogs from page script are answered at once, alerts confirmed and confirms and prompts
         * cancelled, so no script dialog stays waiting for the user.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            LogK.e("onJsAlert");
            result.confirm();
            return true; // 返回true表示已处理
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            LogK.e("onJsConfirm");
            result.cancel();
            return true; // 返回true表示已处理
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            LogK.e("onJsPrompt");
            result.cancel();
            return true; // 返回true表示已处理
        }
    }

    /**
     * Clears url_list, enables remote debugging only for debuggable builds, configures JavaScript,
     * DOM storage, zoom and mixed content, installs fresh clients and loads the page. Calling it
     * again for the next episode reuses the same WebView.
     */
    private void initWebView(String url) {
        url_list = new ArrayList();
        // 启用 WebView 调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // 配置 WebSettings
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 启用 JavaScript
        webSettings.setDomStorageEnabled(true); // 启用 DOM 存储
        webSettings.setLoadWithOverviewMode(true); // 设置内容宽度适应屏幕
        webSettings.setUseWideViewPort(true); // 支持视口 meta 标签
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setTextZoom(100); // 设置文字缩放百分比
        webSettings.setBuiltInZoomControls(true); // 显示内置缩放控制
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过 JavaScript 打开新窗口

        // 允许混合内容（HTTP 和 HTTPS）
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Returns false, so generic motion events are not consumed here.
        webView.setOnGenericMotionListener(new View.OnGenericMotionListener() {
            @Override
            public boolean onGenericMotion(View v, MotionEvent event) {
                return false; // 返回 false 表示不拦截事件
            }
        });

        // 禁用长按弹窗和上下文菜单
        webView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override
            public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                // 不做任何操作即可禁用长按弹窗
            }
        });

        // 设置 WebViewClient 和 WebChromeClient
        webView.setWebViewClient(new CustomWebViewClient());
        webView.setWebChromeClient(new CustomWebChromeClient());

        // 加载 URL
        webView.loadUrl(url);
    }

    // 定义一个javascript对象，它可以在webview全局调用
    public class WebAppInterface {
        Context mContext;

        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void showToast(String toast) {
            Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called on the WebView callback thread for each resource that passes the filters, while the
     * latch is still open. URLs whose text contains ".m3u8", ".mp4" or "video_mp4" are accepted
     * without a probe; any other URL is checked by a HEAD request. Each URL gets its own thread,
     * and setResourceUrl checks the latch again.
     */
    private void setAddUrl(String url) {
        if (!setAddurl) {
            if (url.contains(".m3u8") || url.contains(".mp4") || url.contains("video_mp4")) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        setResourceUrl(url);
                    }
                }).start();
            } else {
                //判断地址是否为视频格式
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        if (isVideoUrl(url)) {
                            setResourceUrl(url);
                        }
                    }
                }.start();
            }
        }
    }

    /**
     * The synchronized check-and-set lets exactly one of the racing worker threads through for
     * each open latch. The winner passes the URL to initDataSource, then reads the stream's width
     * and height over the network and shows them in tv_text. Missing metadata makes parseInt
     * throw; the catch skips the label and the retriever is still released.
     */
    private void setResourceUrl(String url) {
        synchronized (this) {
            if (setAddurl) {
                return;
            }
            setAddurl = true;
        }
        initDataSource(url);

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url);

            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            int videoWidth = Integer.parseInt(width);
            int videoHeight = Integer.parseInt(height);

            LogK.e("VideoResolution Width: " + videoWidth + " Height: " + videoHeight);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The label combines the parsed width with the raw height string, for example
                    // 1280×720.
                    tv_text.setText(videoWidth + "×" + height);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
