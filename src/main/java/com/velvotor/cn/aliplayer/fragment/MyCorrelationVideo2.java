/*
 * Shows the signed-in user's watch history as a horizontal list beside a native feed ad, and opens
 * the player for a tapped entry. setUserVisibleHint acts as the gate: after initData has bound the
 * views, a visible fragment with no Constants.uuid or without Constants.USER_ISVIP_NO_AD gets a
 * message in place of the list, and otherwise initDrama requests the history and fills the adapter
 * on the UI thread. onResume replays that gate when visible and shows a feed ad, while onPause
 * pauses ads through AdFeedUtilsBottom_Taku. The more text and arrow open
 * Activity_CorrlationDetail2.
 */
package com.velvotor.cn.aliplayer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.velvotor.cn.R;
import com.velvotor.cn.ad.taku.AdFeedUtilsBottom_Taku;
import com.velvotor.cn.ad.taku.AdFeedUtils_Taku;
import com.velvotor.cn.ad.taku.Taku_ID;
import com.velvotor.cn.aliplayer.activity.Activity_AliPlayer;
import com.velvotor.cn.aliplayer.activity.Activity_CorrlationDetail2;
import com.velvotor.cn.aliplayer.adapter.AliHistoryAdapter;
import com.velvotor.cn.aliplayer.bean.AliPlayerHistoryBean;
import com.velvotor.cn.aliplayer.geturl.UrlUtils;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.base.BaseFragment;
import com.velvotor.cn.csj_dj.bean.SearchContentBean;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.RecyclerViewHelper;

/**
 *  历史记录
 */

public class MyCorrelationVideo2 extends BaseFragment {
    private AliHistoryAdapter mAdapter;
    private TextView tv_no_data,tv_more;
    private RecyclerView recyclerView;

    private int drama_size1 = -1;
    private int drama_size2 = -1;
    /**
     * Set at the end of initData; until then setUserVisibleHint ignores visibility because
     * tv_no_data, recyclerView and mAdapter are still null.
     */
    private boolean initData;
    private View mSelfRenderView;
    private FrameLayout fl_content;

    @Override
    public int getLayoutResId() {
        return R.layout.fm_video_correlation2_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private ATNativeView native_ad_view;
    private RelativeLayout rl_no_content;
    private ImageView iv_arrow;

    @Override
    public void initData(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        tv_no_data = view.findViewById(R.id.tv_no_data);
        fl_content = view.findViewById(R.id.fl_content);
        fl_content.setVisibility(View.GONE);
        native_ad_view = view.findViewById(com.shayu.juchang.R.id.native_ad_view);
        mSelfRenderView = view.findViewById(com.shayu.juchang.R.id.native_selfrender_view);
        rl_no_content = view.findViewById(R.id.rl_no_content);
        // These clicks all go to onClick, which acts on the tv_more and iv_arrow ids.
        view.findViewById(R.id.btn_to_home).setOnClickListener(view1 -> onClick(view1));
        tv_more = view.findViewById(R.id.tv_more);
        iv_arrow = view.findViewById(R.id.iv_arrow);
        tv_more.setOnClickListener(view1 -> onClick(view1));
        iv_arrow.setOnClickListener(view1 -> onClick(view1));

        mAdapter = new AliHistoryAdapter(R.layout.item_drama_history_layout2);
        recyclerView.setAdapter(mAdapter);
        RecyclerViewHelper.initRecyclerViewH(getActivity(), recyclerView, mAdapter);
        initOnClick();
        // Set last so the visibility gate can only run once the adapter and its click listener
        // exist.
        initData = true;
        LogK.e("------------------------ 片单页2 initData");
    }

    private void initOnClick() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The player is started with the fixed type "history" and platform "888", plus the
                // entry's address, name, source and picture.
                AliPlayerHistoryBean.DataBean bean = mAdapter.getData().get(i);
                LogK.e("mAdapter=" + bean.toString());
                //观看历史
                Intent intent = new Intent(getActivity(), Activity_AliPlayer.class);
                intent.putExtra("type", "history");
                intent.putExtra("video_url", bean.getAddress());//获取path
                intent.putExtra("text", bean.getVideoname());
                intent.putExtra("videorule", bean.getSource());//解析源
                intent.putExtra("platform", "888");
                intent.putExtra("dataOriginal", bean.getPicture());
                intent.putExtra("title", bean.getVideoname());
                SearchContentBean.DataBean bean1 =  new SearchContentBean.DataBean();
                // The address is split into a base from UrlUtils and a rest: href is the address
                // with each occurrence of the base removed, so base plus path gives href equal to
                // path.
                String baseUrl = UrlUtils.getBaseUrl(bean.getAddress());
                LogK.e("baseUrl="+baseUrl);
                bean1.setBaseVideoUrl(baseUrl);
                bean1.setHref(bean.getAddress().replace(baseUrl,""));
                bean1.setVlength(bean.getVlength());
                bean1.setVsource(bean.getVsource());
                bean1.setVhref(bean.getVhref());
                bean1.setVtext(bean.getVtext());
                // putExtra with an object compiles only for Serializable or Parcelable types, so
                // SearchContentBean.DataBean is one of those.
                intent.putExtra("dataBean", bean1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume reloads the shown page through the same login and VIP checks as a visibility
        // change. A new ad helper is created each time, so the feed ad is requested again on each
        // resume.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }

        AdFeedUtils_Taku adFeedUtils = new AdFeedUtils_Taku();
        adFeedUtils.show_ad(getActivity(), Taku_ID.sliceInformation_id, "sliceInformation", native_ad_view, mSelfRenderView);

    }

    @Override
    public void onPause() {
        super.onPause();
        AdFeedUtilsBottom_Taku.pauseAd();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //可见状态触发
        if (isVisibleToUser) {
            // A visibility change that comes before initData is ignored; the later onResume reruns
            // this gate once the views exist.
            if (!initData) return;
            //已登录用户 判断VIP是否展示
            if(TextUtils.isEmpty(Constants.uuid)){
                tv_no_data.setText("登陆后查看");
                recyclerView.setVisibility(View.GONE);
                tv_no_data.setVisibility(View.VISIBLE);
                return;
            }

            if(!Constants.USER_ISVIP_NO_AD){
                tv_no_data.setText("vip可查看观看历史");
                recyclerView.setVisibility(View.GONE);
                tv_no_data.setVisibility(View.VISIBLE);
                return;
            }


            // No caching: each visible transition that passes both checks sends a new history
            // request.
            initDrama();
        }
    }




    private void initDrama() {
        // The empty fail handler leaves the list and message as they were before the request.
        new Internet().gethistory(new Internet.Listener() {
            @Override
            public void Success(String data, String extra) {
                LogK.e("------------ data=" + data);
                // The callback may arrive off the UI thread, so views are touched only through
                // runOnUiThread; a detached fragment drops the response.
                if (getActivity() != null) {

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Parse errors are swallowed, leaving the list and message as they
                            // were. An empty or missing list hides the RecyclerView and shows
                            // tv_no_data with the layout's empty-history text.
                            try {
                                AliPlayerHistoryBean bean = new Gson().fromJson(data, AliPlayerHistoryBean.class);
                                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    tv_no_data.setVisibility(View.GONE);
                                    mAdapter.setNewData(bean.getData());
                                } else {
                                    tv_no_data.setText("暂无观看记录");
                                    recyclerView.setVisibility(View.GONE);
                                    tv_no_data.setVisibility(View.VISIBLE);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }

            @Override
            public void fail(int Error, String message) {
            }
        });
    }

    private void onClick(View view) {
        // Only the tv_more and iv_arrow ids have a case; any other view id falls through the
        // switch and does nothing.
        switch (view.getId()){
            case R.id.tv_more:
            case R.id.iv_arrow:
                Intent intent = new Intent(getActivity(),Activity_CorrlationDetail2.class);
                startActivity(intent);
                break;
        }
    }
}
