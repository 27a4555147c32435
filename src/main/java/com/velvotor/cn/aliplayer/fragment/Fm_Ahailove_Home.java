/*
 * Builds a two-level drama browser, with a horizontal RecyclerView of titles above a ViewPager
 * that has one child fragment per title, and keeps the two in step. title_position picks the
 * branch. At 0 it waits for a drama-type request to return a non-empty list, then shows a fixed
 * set of category ids backed by FragmentChannelDrama pages. Otherwise it splits the
 * comma-separated class string of data[title_position] into titles backed by Fm_Ahailove_Drama
 * pages. A title tap calls setCheck and moves the pager, a swipe reaches setCheck through
 * MyPagerChangeListener, and check_num holds the index marked checked in whichever adapter that
 * branch built.
 */
package com.velvotor.cn.aliplayer.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.velvotor.cn.R;
import com.velvotor.cn.aliplayer.adapter.AhailoveTitleLevel2Adapter;
import com.velvotor.cn.aliplayer.bean.AhaiLoveDramaTitleBean;
import com.velvotor.cn.aliplayer.bean.AhailoveBean;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.base.BaseFragment;
import com.velvotor.cn.csj_dj.adapter.ChannelTypAdapter;
import com.velvotor.cn.csj_dj.bean.DramaTypeInfoBean;
import com.velvotor.cn.csj_dj.fragment.FragmentChannelDrama;
import com.velvotor.cn.main.adapter.TabFragmentPagerAdapter;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.RecyclerViewHelper;
import com.velvotor.cn.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * AhaiLove
 */
@SuppressLint("ValidFragment")
public class Fm_Ahailove_Home extends BaseFragment {

    private ViewPager mViewPager;
    private RecyclerView recyclerView;
    private ChannelTypAdapter mAdapter;
    /**
     * Set on the UI thread only after the type request returned a non-empty list and initRv built
     * the views; together with initVideo it stops onResume from building again.
     */
    private boolean requestlist;
    /**
     * Set before the type request starts and cleared on failure or a parse exception, so a later
     * onResume can retry; while true, onResume starts no second request.
     */
    private boolean initVideo;
    private AhailoveTitleLevel2Adapter mAhailoveTitleAdapter;
    private List<AhailoveBean.ListBean> data;
    private int title_position;
    /**
     * Index of the title currently marked checked; starts at 0 to match the first entry, which
     * both branches create already checked.
     */
    private int check_num = 0;
    /**
     * Guards the non-zero branch so initNoOne builds its titles and pages only once per fragment
     * instance.
     */
    private boolean request_ahailove=false;


    /**
     * data is indexed by title_position only in the non-zero branch, so there the index must be in
     * range of data or initNoOne throws.
     */
    public Fm_Ahailove_Home(List<AhailoveBean.ListBean> data, int title_position) {
        this.data = data;
        this.title_position = title_position;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ahailove_home;
    }


    /**
     * Appends a childless level-2 category; initRv passes isCheck true only for the first entry so
     * the selection starts at index 0.
     */
    private void addFmList(int id, String name, boolean isCheck, List<DramaTypeInfoBean.DataBean.ListBean.ChildrenBean> datas) {
        DramaTypeInfoBean.DataBean.ListBean.ChildrenBean bean = new DramaTypeInfoBean.DataBean.ListBean.ChildrenBean();
        bean.setId(id);
        bean.setName(name);
        bean.setLevel(2);
        bean.setChildren(null);
        bean.setCheck(isCheck);
        datas.add(bean);
    }

    /**
     * 添加标题
     *
     * @param name    类型名称
     * @param isCheck 默认第一个选中
     */
    private void addAhailoveList(String name, boolean isCheck, List<AhaiLoveDramaTitleBean> datas) {
        AhaiLoveDramaTitleBean bean = new AhaiLoveDramaTitleBean();
        bean.setName(name);
        // Every title gets the same type_id, taken from the parent entry at title_position and
        // turned into a string by concatenation.
        bean.setType_id(data.get(title_position).getType_id() + "");
        bean.setCheck(isCheck);
        datas.add(bean);
    }


    @Override
    public void initData(View view) {
        mViewPager = view.findViewById(R.id.viewPager);
        // Registered before either branch sets an adapter, so page selections from both the fixed
        // categories and the split titles reach setCheck.
        mViewPager.addOnPageChangeListener(new MyPagerChangeListener());
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume until a branch has started: initVideo blocks repeats while the type
        // request is pending or after it is accepted, and request_ahailove blocks rebuilding the
        // split-title branch.
        if (!initVideo && !requestlist) {
            if(title_position == 0){
                initDramaType();
            }else{
                if(!request_ahailove){

                    initNoOne();
                }
            }
        }
    }

    /**
     * 其它= ahailove type_id
     */
    private void initNoOne() {
        // Set first so that a repeated resume never builds a second set of titles and pages.
        request_ahailove=true;
        String classX = data.get(title_position).getType_extend().getClassX();
        // Example: a class string "A,B,C" gives three titles, A checked and B, C unchecked;
        // String.split drops trailing empty pieces but keeps empty ones between two commas.
        String[] strings = classX.split(",");
        List<AhaiLoveDramaTitleBean> datas = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            if(i == 0){
                addAhailoveList(strings[i],true,datas);
            }else{
                addAhailoveList(strings[i],false,datas);
            }
        }
        mAhailoveTitleAdapter = new AhailoveTitleLevel2Adapter(R.layout.item_channel_type_layout);
        recyclerView.setAdapter(mAhailoveTitleAdapter);
        RecyclerViewHelper.initRecyclerViewH(getActivity(), recyclerView, mAhailoveTitleAdapter);
        mAhailoveTitleAdapter.setNewData(datas);
        mAhailoveTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AhaiLoveDramaTitleBean listBeans = mAhailoveTitleAdapter.getData().get(position);
                // A tap on the already-checked title is ignored, so it neither redraws nor moves
                // the pager.
                if (!listBeans.isCheck()) {
                    setCheck(position);
                    mViewPager.setCurrentItem(position);
                }
            }
        });
        List<Fragment> fragmentList = new ArrayList<>();
        // Page i receives the whole title list and its own index i, so page order matches title
        // order and a tap on title i can jump straight to page i.
        for (int i = 0; i < datas.size(); i++) {
            fragmentList.add(new Fm_Ahailove_Drama(datas,i));
        }

        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // 设置ViewPager最大缓存的页面个数
        mViewPager.setOffscreenPageLimit(fragmentList.size());

    }

    private void initDramaType() {
        // Set before the asynchronous call so a resume during the request does not start another
        // one.
        initVideo = true;
        new Internet().dramaTypeInfo(new Internet.Listener() {
            @Override
            public void Success(String data, String extra) {
                try {
                    // A response that parses but has no non-empty list skips setData and leaves
                    // initVideo true, so later resumes do not request again.
                    DramaTypeInfoBean dramaTypeInfoBean = new Gson().fromJson(data, DramaTypeInfoBean.class);
                    if (dramaTypeInfoBean.getData() != null &&
                            dramaTypeInfoBean.getData().getList() != null
                            && dramaTypeInfoBean.getData().getList().size() > 0) {
                        //请求到数据
                        setData(dramaTypeInfoBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    initVideo = false;
                }
            }

            @Override
            public void fail(int Error, String message) {
                // Clearing the flag lets the next onResume retry the request.
                initVideo = false;
                ToastUtil.showShort("服务器请求失败,请重试");
            }
        });
    }

    private void setData(DramaTypeInfoBean dramaTypeInfoBean) {
        // The returned list only decides whether to build; the titles shown come from the fixed
        // entries in initRv.
        List<DramaTypeInfoBean.DataBean.ListBean> listBeans = dramaTypeInfoBean.getData().getList();
        // If the fragment is detached when the response arrives, the result is dropped while
        // initVideo stays true.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listBeans != null && listBeans.size() > 0) {
                          requestlist = true;
                          initRv();
                    }
                }
            });
        }
    }

    @SuppressLint("WrongConstant")
    private void initRv() {
        // Eleven fixed categories; the first, id 0, starts checked to match check_num of 0.
        List<DramaTypeInfoBean.DataBean.ListBean.ChildrenBean> datas = new ArrayList<>();
        addFmList(0,"全部",true,datas);
        addFmList(3,"都市",false,datas);
        addFmList(4,"悬疑",false,datas);
        addFmList(5,"现言",false,datas);
        addFmList(6,"古言",false,datas);
        addFmList(8,"玄幻",false,datas);
        addFmList(9,"热血",false,datas);
        addFmList(10,"历史",false,datas);
        addFmList(11,"喜剧",false,datas);
        addFmList(12,"亲情",false,datas);
        addFmList(14,"其他剧情",false,datas);
        mAdapter = new ChannelTypAdapter(R.layout.item_channel_type_layout);
        recyclerView.setAdapter(mAdapter);
        RecyclerViewHelper.initRecyclerViewH(getActivity(), recyclerView, mAdapter);
        mAdapter.setNewData(datas);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DramaTypeInfoBean.DataBean.ListBean.ChildrenBean listBeans = mAdapter.getData().get(position);
                if (!listBeans.isCheck()) {
                    setCheck(position);
                    mViewPager.setCurrentItem(position);
                }
            }
        });
        List<Fragment> fragmentList = new ArrayList<>();
        // With eleven entries the checks through index 10 pass and the one for index 11 fails, so
        // eleven pages are built and page i carries the id of entry i, keeping taps and swipes
        // aligned.
        if(datas.size() >0)fragmentList.add(new FragmentChannelDrama(datas.get(0).getId()));
        if(datas.size() >1)fragmentList.add(new FragmentChannelDrama(datas.get(1).getId()));
        if(datas.size() >2)fragmentList.add(new FragmentChannelDrama(datas.get(2).getId()));
        if(datas.size() >3)fragmentList.add(new FragmentChannelDrama(datas.get(3).getId()));
        if(datas.size() >4)fragmentList.add(new FragmentChannelDrama(datas.get(4).getId()));
        if(datas.size() >5)fragmentList.add(new FragmentChannelDrama(datas.get(5).getId()));
        if(datas.size() >6)fragmentList.add(new FragmentChannelDrama(datas.get(6).getId()));
        if(datas.size() >7)fragmentList.add(new FragmentChannelDrama(datas.get(7).getId()));
        if(datas.size() >8)fragmentList.add(new FragmentChannelDrama(datas.get(8).getId()));
        if(datas.size() >9)fragmentList.add(new FragmentChannelDrama(datas.get(9).getId()));
        if(datas.size() >10)fragmentList.add(new FragmentChannelDrama(datas.get(10).getId()));
        if(datas.size() >11)fragmentList.add(new FragmentChannelDrama(datas.get(11).getId()));
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // 设置ViewPager最大缓存的页面个数
        mViewPager.setOffscreenPageLimit(fragmentList.size());
    }

    /**
     * 设置选中
     *
     * @param checkNum
     */
    private void setCheck(int checkNum) {
        // Chooses the adapter by title_position, matching the branch onResume took, so it must
        // only run after that branch built its adapter. Example: check_num 0, tap on 3 unchecks
        // entry 0, checks entry 3, redraws and stores 3. A tap also moves the pager, which calls
        // this again with the same index, so that second call just unchecks and rechecks entry 3.
        if(title_position == 0){
            DramaTypeInfoBean.DataBean.ListBean.ChildrenBean childrenBean = mAdapter.getData().get(check_num);
            childrenBean.setCheck(false);
            DramaTypeInfoBean.DataBean.ListBean.ChildrenBean childrenBean2 = mAdapter.getData().get(checkNum);
            childrenBean2.setCheck(true);
            mAdapter.notifyDataSetChanged();
            check_num = checkNum;
        }else{
            AhaiLoveDramaTitleBean bean_before = mAhailoveTitleAdapter.getData().get(check_num);
            bean_before.setCheck(false);
            AhaiLoveDramaTitleBean bean = mAhailoveTitleAdapter.getData().get(checkNum);
            bean.setCheck(true);
            mAhailoveTitleAdapter.notifyDataSetChanged();
            check_num = checkNum;
        }

    }

    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            LogK.e("arg0 arg0=" + arg0);
            // Fires for swipes and for setCurrentItem calls, so the checked title follows the
            // visible page either way.
            setCheck(arg0);
        }
    }
}
