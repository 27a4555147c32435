/*
 * Shows a channel screen: a horizontal title list above a ViewPager with one page per title, a
 * search entry, a storage-permission check that makes sure a video rule file exists, and a
 * "continue watching" bar. initData puts a fixed first title in place, then adds more titles
 * either from a network request (initAhaiLove) or from the JSON cached in Constants, and initRv
 * builds one Fm_Ahailove_Home page per title. Title clicks and page swipes both go through
 * setCheck, which keeps _old_title_position and the checked flags in step. Leaving the first tab,
 * or coming back to the screen on another tab, calls setShowHistory, which fetches the last
 * watched video for the bar and hides the bar again after 15 seconds.
 */
package com.velvotor.cn.csj_dj.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.velvotor.cn.R;
import com.velvotor.cn.ad.taku.AdFeedUtilsBottom_Taku;
import com.velvotor.cn.aliplayer.activity.Activity_AliPlayer;
import com.velvotor.cn.aliplayer.activity.Activity_Aliplayer_Search;
import com.velvotor.cn.aliplayer.adapter.AhailoveTitleAdapter;
import com.velvotor.cn.aliplayer.bean.AhailoveBean;
import com.velvotor.cn.aliplayer.bean.AliPlayerHistoryBean;
import com.velvotor.cn.aliplayer.bean.RuleBean;
import com.velvotor.cn.aliplayer.fragment.Fm_Ahailove_Home;
import com.velvotor.cn.aliplayer.geturl.UrlUtils;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.base.BaseFragment;
import com.velvotor.cn.csj_dj.bean.SearchContentBean;
import com.velvotor.cn.main.MainActivity;
import com.velvotor.cn.main.adapter.TabFragmentPagerAdapter;
import com.velvotor.cn.main.view.CustomDialog;
import com.velvotor.cn.utils.DateUtils;
import com.velvotor.cn.utils.FileUtil;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.RecyclerViewHelper;
import com.velvotor.cn.utils.SpManager;
import com.velvotor.cn.utils.aes.AESSecurityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyChannelTypeFragment extends BaseFragment {
    /**
     * Holds the channel titles; the adapter's list order is also the page order in mViewPager.
     */
    private RecyclerView recycler_view_title;
    private AhailoveTitleAdapter mAhailoveTitleAdapter;
    private ViewPager mViewPager;
    /**
     * Index of the title that is currently checked. setCheck unchecks the item at this index
     * before checking the new one, so it must always be a valid index into the adapter data.
     */
    private int _old_title_position = 0;
    /**
     * Set to true once the extra titles have been requested or loaded. initAhaiLove clears it when
     * the request fails so a later initData tries again.
     */
    private boolean request_title = false;
    /**
     * Bound to the main looper, so the hide task it posts can touch views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The pending task that hides the continue bar; kept so that setShowHistory can cancel it
     * before a new request.
     */
    private Runnable runnable;
    private RelativeLayout rl_goon_switch;
    /**
     * First history entry from the last successful history request; read by openHistoryVideo when
     * the continue bar is tapped.
     */
    private AliPlayerHistoryBean.DataBean dataBean;
    private TextView tv_video_name;
    /**
     * True for 3 seconds after a history request starts; setShowHistory ignores calls while it is
     * set.
     */
    private boolean request_url;

    @Override
    public int getLayoutResId() {
        return R.layout.fm_channer_type_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 数据处理
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initData(View view) {

        // Swipes reach setCheck through this listener, so the title highlight follows the page.
        mViewPager = view.findViewById(R.id.viewPager);
        mViewPager.addOnPageChangeListener(new MyPagerChangeListener());

        RelativeLayout rl_search = view.findViewById(R.id.rl_search);
        rl_search.setOnClickListener(view1 -> onClick(view1));

        LinearLayout ll_ljb = view.findViewById(R.id.ll_ljb);
        ll_ljb.setOnClickListener(view1 -> onClick(view1));

        recycler_view_title = view.findViewById(R.id.recycler_view_title);
        rl_goon_switch = view.findViewById(R.id.rl_goon_switch);
        tv_video_name = view.findViewById(R.id.tv_video_name);

        rl_goon_switch.setOnClickListener(view1 -> onClick(view1));

        ImageView iv_pull_down = view.findViewById(R.id.iv_pull_down);
        iv_pull_down.setOnClickListener(view1 -> onClick(view1));

        // Titles from an earlier initData on this instance, taken before the adapter is replaced;
        // null on the first call.
        List<AhailoveBean.ListBean> oldTitles = mAhailoveTitleAdapter == null ? null : mAhailoveTitleAdapter.getData();
        mAhailoveTitleAdapter = new AhailoveTitleAdapter(R.layout.item_ahailove_title_layout);
        recycler_view_title.setAdapter(mAhailoveTitleAdapter);
        RecyclerViewHelper.initRecyclerViewH(getActivity(), recycler_view_title, mAhailoveTitleAdapter);

        // Until initRv runs, a title tap only moves the highlight. initRv replaces this listener
        // with one that also changes the page.
        mAhailoveTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (_old_title_position != position) {
                    mAhailoveTitleAdapter.getData().get(_old_title_position).setCheck(false);
                    mAhailoveTitleAdapter.getData().get(position).setCheck(true);
                    _old_title_position = position;
                    mAhailoveTitleAdapter.notifyDataSetChanged();
                }
            }
        });


        // setNewData resets the titles on every initData call to the fixed tab at index 0; titles
        // already loaded for this fragment are added back below.
        List<AhailoveBean.ListBean> datas = new ArrayList<>();
        AhailoveBean.ListBean ListBean = new AhailoveBean.ListBean();
        ListBean.setType_name("短剧");
        ListBean.setCheck(true);
        datas.add(ListBean);
        mAhailoveTitleAdapter.setNewData(datas);
        _old_title_position = 0;
        // Only entries after index 0 are kept, because the fixed first title was just recreated.
        // Their checks are cleared since the new first title is the checked one. For example, an
        // old list of fixed + 4 titles gives 5 titles and 5 pages again.
        if (request_title && oldTitles != null) {
            for (int i = 1; i < oldTitles.size(); i++) {
                oldTitles.get(i).setCheck(false);
            }
            mAhailoveTitleAdapter.addData(oldTitles.subList(1, oldTitles.size()));
            initRv(mAhailoveTitleAdapter);
        }

        //第一次进来才加载其他的Title
        if (!request_title) {
            // Set before the request starts, so another initData while the request is pending does
            // not send a second one.
            request_title = true;

            LogK.e("-------------" + YcApp.getInstances().getAhailoveUrlRequest());
            //需要请求时走网络，否则使用缓存的数据
            if(YcApp.getInstances().getAhailoveUrlRequest()){
                initAhaiLove();
            }else{
                // The cached JSON is the same text that initAhaiLove stores, so both paths read
                // titles in one shape. initRv still runs with an empty list and then builds just
                // the fixed page.
                AhailoveBean bean = new Gson().fromJson(Constants.AHAILOVE_URL_DATA, AhailoveBean.class);
                if (bean.getList() != null && bean.getList().size() > 0) {
                    mAhailoveTitleAdapter.addData(bean.getList());
                    mAhailoveTitleAdapter.loadMoreEnd();
                }
                initRv(mAhailoveTitleAdapter);
            }
        }

        initRule();
    }


    /**
     * 索要权限
     */
    private void initRule() {
        LogK.e("initRule");
        if (XXPermissions.isGranted(getActivity(), Permission.MANAGE_EXTERNAL_STORAGE)) {
            setJson();
        } else {
            LogK.e("initRule 没有获取权限");
            CustomDialog customDialog = new CustomDialog(getActivity(), "bold", "获取权限以获取并保存视频规则？", "", new CustomDialog.Listener() {
                @Override
                public void callBack() {
                    XXPermissions.with(getActivity())
                            .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // A partial grant does nothing; all must be true before the
                                    // rule file is touched.
                                    if (!all)
                                        return;
                                    setJson();
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // When the user chose never to be asked again, the system
                                    // permission settings screen is opened instead.
                                    if (never) {
                                        XXPermissions.startPermissionActivity(getActivity(), permissions);
                                    }
                                }
                            });
                }
            });
            customDialog.show();
        }
    }

    /**
     * 处理Json信息
     */
    private void setJson(){
        try {
            LogK.e("---------- FileUtil setJson");
            String path = FileUtil.getMyAppPath(getActivity());
            File file1 = new File(path, "config.json");
            //不存在文件
            if (!file1.exists()) {
                LogK.e("---------- FileUtil 不存在文件");
                boolean result = file1.createNewFile();
                LogK.e("---------- FileUtil 文件创建=" + result);
                getUrl();
            } else {
                //当前文件地址
                String fileAbsolutePath = file1.getAbsolutePath();
                String content = FileUtil.readConfigFile(fileAbsolutePath);
                //存在文件但是文件内容为空
                if (TextUtils.isEmpty(content)) {
                    LogK.e("---------- FileUtil 存在文件但是文件内容为空");
                    getUrl();
                } else {
                    //本地规则信息
                    String content2 = FileUtil.readConfigFile(file1.getAbsolutePath());
                    LogK.e("本地规则信息 content=" + content2);
                    Gson gson = new Gson();
                    RuleBean ruleBean = gson.fromJson(content2, RuleBean.class);
                    List<RuleBean.DataBeanX> mDataBean = ruleBean.getData();
                    if (mDataBean != null && mDataBean.size() == 0) {
                        getUrl();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            getUrl();
        }
    }

    /**
     * 获取视频规则
     */
    private void getUrl() {
        new Internet().urlAddRuleNoLogin("https://rules.example/rule.json", new Internet.Listener() {
            @Override
            public void Success(String data, String extra) {
                LogK.e("---------- FileUtil data=" + data);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                LogK.e("---------- FileUtil data2=" + data);
                                // The response body is ciphertext; the decrypted text is parsed as
                                // one rule entry, not as a full RuleBean.
                                String deContent = AESSecurityUtil.getInstance().decrypt(data);
                                Gson gson = new Gson();
                                RuleBean.DataBeanX dataBean1 = gson.fromJson(deContent, RuleBean.DataBeanX.class);
                                // The update URL and default selection are set only when the rule
                                // has entries. A rule without entries is not written.
                                if (dataBean1 != null && dataBean1.getData() != null && dataBean1.getData().size() > 0) {
                                    dataBean1.setRuleUpdateUrl("https://rules.example/rule.json");
                                    //默认选中这个规则
                                    dataBean1.setCheck(true);
                                } else {
                                    return;
                                }
                                // The single rule is wrapped as the only element of a RuleBean
                                // data list, then serialized with fastjson, so the file holds one
                                // rule.
                                List<RuleBean.DataBeanX> mDataBean = new ArrayList<>();
                                mDataBean.add(dataBean1);
                                RuleBean mRuleBean = new RuleBean();
                                mRuleBean.setData(mDataBean);
                                String content = JSON.toJSONString(mRuleBean);
                                LogK.e("content=" + content);
                                //把视频规则信息放到手机里
                                FileUtil.writeConfigFile(content);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }
            }

            @Override
            public void fail(int type, String msg) {

            }
        });
    }


    /**
     * 网络数据请求获取Title
     */
    private void initAhaiLove() {
        new Internet().ahailove(new Internet.Listener() {
            @Override
            public void Success(String data, String extra) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            request_title = true;
                            try {
                                JSONObject jsonObject = new JSONObject(data);

                                //保存请求时间和json
                                long timeStamp = Long.parseLong(DateUtils.timeStamp());

                                SharedPreferences.Editor editor = SpManager.startWrite(
                                        YcApp.getContext(), Constants.SP_NAME);
                                editor.putLong("AHAILOVE_URL_REQUEST", timeStamp);
                                // The string saved here is the re-serialized JSONObject, not the
                                // raw response text.
                                editor.putString("AHAILOVE_URL_DATA", String.valueOf(jsonObject));
                                editor.commit();

                                //Constants静态类中修改值
                                Constants.AHAILOVE_URL_REQUEST = timeStamp;
                                Constants.AHAILOVE_URL_DATA = String.valueOf(jsonObject);
                                LogK.e("jsonObject="+jsonObject);
                                AhailoveBean bean = new Gson().fromJson(String.valueOf(jsonObject), AhailoveBean.class);

                                if (bean.getList() != null && bean.getList().size() > 0) {
                                    mAhailoveTitleAdapter.addData(bean.getList());
                                    mAhailoveTitleAdapter.loadMoreEnd();
                                }


                                initRv(mAhailoveTitleAdapter);
                            } catch (JSONException e) {
                                // The flag is cleared so a later initData can retry.
                                request_title=false;
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void fail(int type, String msg) {
                request_title=false;
            }
        });
    }


    /**
     * Builds one page per title, in title order, each given the whole title list and its own
     * index. The offscreen limit equals the page count, so every page stays alive; for example, 6
     * titles give 6 pages and a limit of 6.
     */
    private void initRv(AhailoveTitleAdapter titleAdapter) {
        List<AhailoveBean.ListBean> listData = titleAdapter.getData();

        //创建子页面
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            //所有标题
            fragmentList.add(new Fm_Ahailove_Home(listData, i));
        }

        //设置title切换
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the title that is already checked does nothing. Otherwise setCheck runs
                // here and again through onPageSelected after setCurrentItem; the second call
                // re-checks the same item, and the request_url throttle stops a second history
                // request.
                if (titleAdapter.getData().get(position).isCheck() != true) {
                    setCheck(position);
                    //跳转页面
                    mViewPager.setCurrentItem(position);
                }
            }
        });

        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(tabFragmentPagerAdapter);
        // The pager is reset to the first page every time, matching the fixed first title that
        // initData checks.
        mViewPager.setCurrentItem(0);
        mViewPager.setOffscreenPageLimit(fragmentList.size());


    }

    /**
     * Sends each newly selected page index to setCheck, so swiping has the same effect as tapping
     * a title.
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            LogK.e("arg0=" + i);
            setCheck(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setCheck(int position) {
        mAhailoveTitleAdapter.getData().get(_old_title_position).setCheck(false);
        mAhailoveTitleAdapter.getData().get(position).setCheck(true);
        mAhailoveTitleAdapter.notifyDataSetChanged();
        _old_title_position = position;
        if (position != 0) {
            setShowHistory();
        } else {
            rl_goon_switch.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (_old_title_position != 0) {
            setShowHistory();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment is hidden, the bottom feed ad is paused.
        if (!isVisibleToUser) {
            //其他界面取消播放，释放资源
            AdFeedUtilsBottom_Taku.pauseAd();
        }
        if (isVisibleToUser && _old_title_position != 0) {
            setShowHistory();
        }
    }

    /**
     * 继续播放，3秒内只请求一次历史记录
     */
    private void setShowHistory() {
        if (!request_url) {
            request_url=true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    request_url = false;
                }
            }, 3000);//3秒

            handler.removeCallbacks(runnable);
            LogK.e("加载历史记录");
            new Internet().gethistory(new Internet.Listener() {
                @Override
                public void Success(String data, String extra) {
                    LogK.e("------------ data=" + data);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    Gson gson = new Gson();
                                    AliPlayerHistoryBean bean = gson.fromJson(data, AliPlayerHistoryBean.class);

                                    if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                                        rl_goon_switch.setVisibility(View.VISIBLE);
                                        dataBean = bean.getData().get(0);
                                        String videoname = dataBean.getVideoname();
                                        tv_video_name.setText(videoname);
                                    } else {
                                        //隐藏
                                        rl_goon_switch.setVisibility(View.GONE);
                                    }
                                    runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            //隐藏
                                            rl_goon_switch.setVisibility(View.GONE);
                                        }
                                    };
                                    //15秒消失
                                    handler.postDelayed(runnable, 15000);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }

                }

                @Override
                public void fail(int code, String msg) {
                }
            });
        }
    }

    /**
     * Opens the player with the stored history entry. The href extra is the address with every
     * occurrence of its base URL removed by String.replace, and the base is passed separately. Any
     * exception, for example a null address, is caught, and then no activity is started.
     */
    private void openHistoryVideo() {
        try {
            Intent intent = new Intent(getActivity(), Activity_AliPlayer.class);
            intent.putExtra("type", "history");//不传category_id
            intent.putExtra("video_url", dataBean.getAddress());
            intent.putExtra("text", dataBean.getVideoname());
            intent.putExtra("videorule", dataBean.getSource());
            intent.putExtra("platform", "888");
            intent.putExtra("dataOriginal", dataBean.getPicture());
            intent.putExtra("title", dataBean.getVideoname());
            SearchContentBean.DataBean SearchItemBean = new SearchContentBean.DataBean();
            String baseUrl = UrlUtils.getBaseUrl(dataBean.getAddress());
            SearchItemBean.setBaseVideoUrl(baseUrl);
            SearchItemBean.setHref(dataBean.getAddress().replace(baseUrl, ""));
            SearchItemBean.setVlength(dataBean.getVlength());
            SearchItemBean.setVsource(dataBean.getVsource());
            SearchItemBean.setVhref(dataBean.getVhref());
            SearchItemBean.setVtext(dataBean.getVtext());
            intent.putExtra("dataBean", SearchItemBean);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared click handler for the search box, the ll_ljb entry, the continue bar and its close
     * arrow.
     */
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_ljb:
                ((MainActivity) getActivity()).changeViewPager(2);
                break;
            case R.id.rl_search:
                startActivity(new Intent(getActivity(), Activity_Aliplayer_Search.class));
                break;
            case R.id.rl_goon_switch:
                // dataBean stays null until a history request returns entries, so a tap before
                // that does nothing.
                if (dataBean != null) {
                    openHistoryVideo();
                }
                break;
            case R.id.iv_pull_down:
                // Hides the bar right away; the posted hide task may still run later, which has
                // the same effect.
                rl_goon_switch.setVisibility(View.GONE);
                break;
        }
    }
}
