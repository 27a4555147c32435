/*
 * Runs the welfare page inside the main pager: the login card, the gold and withdrawable balances,
 * a seven-day sign-in calendar, a ten-slot rewarded-video tracker and a seven-step watch-time
 * reward ladder. Each time the page resumes or becomes visible, setOnRsume either resets the view
 * to the logged-out state or fetches the user profile, and setDataAndView then redraws all three
 * progress sections from that one bean. Taps are routed through onClick; most actions call an
 * Internet endpoint and switch back to the UI thread with runOnUiThread before touching views. The
 * page shares global state in Constants (USER_LOGIN, uuid, userInfoBean, username, figureurl),
 * plus its own share_url, dialogShow and requestUserInfo flags. Login goes through LoginDialog,
 * which starts a phone, WeChat or QQ flow, and each flow ends by refreshing this page.
 */
package com.velvotor.cn.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.Gson;
import com.shayu.juchang.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.velvotor.cn.R;
import com.velvotor.cn.ad.taku.AdRewardUtils_Taku;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.app.utils.UserInfo;
import com.velvotor.cn.base.BaseFragment;
import com.velvotor.cn.csj_dj.utils.SpUtilAddSeconds;
import com.velvotor.cn.main.MainActivity;
import com.velvotor.cn.main.activity.Activity_WebView;
import com.velvotor.cn.main.bean.UserInfoBean;
import com.velvotor.cn.main.login.LoginDialog;
import com.velvotor.cn.main.login.LoginState;
import com.velvotor.cn.main.login.qq.LoginQQBean;
import com.velvotor.cn.main.login.qq.activity.Activity_Login;
import com.velvotor.cn.main.mine.bean.UrlShareBean;
import com.velvotor.cn.main.mine.setting.activity.Activity_AliPay_Withdraw;
import com.velvotor.cn.main.mine.setting.activity.Activity_CustomerFriends;
import com.velvotor.cn.main.mine.setting.activity.Activity_Gold_Record;
import com.velvotor.cn.main.mine.setting.dialog.ShareDialog;
import com.velvotor.cn.main.view.ShowGoldDialog;
import com.velvotor.cn.main.view.SignInDialog;
import com.velvotor.cn.utils.AppUtil;
import com.velvotor.cn.utils.DateUtils;
import com.velvotor.cn.utils.GlideLoadUtils;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class Fm_Welfare extends BaseFragment {
    /**
     * Every view field stays null until initData binds it, so any method that touches views
     * assumes initData has already run for the current view.
     */
    private Button btn_wallet;
    private LinearLayout ll_login;
    private LinearLayout ll_login_in;
    /**
     * Only one of ll_new_people and ll_new_people_not is visible at a time. setDataAndView picks
     * ll_new_people when the account is less than seven days old and ll_new_people_not otherwise.
     */
    private LinearLayout ll_new_people;
    private LinearLayout ll_new_people_not;
    private ImageView iv_login;
    private TextView tv_nikename;
    /**
     * The label on tv_gift50 doubles as its state. onClick only sends a claim while it reads "签到";
     * setOnRsume, setNoLoginType and setDataAndView rewrite it to "已领取", "登录", "签到" or "已签到".
     */
    private TextView tv_gift50;
    private TextView tv_sign_in7;
    private TextView tv_sign_in7_2;
    /**
     * ll_01 to ll_07 are the day cells of the new-user calendar. setDataAndView indexes them by
     * how many days after registration a sign-in record falls.
     */
    private LinearLayout ll_01;
    private LinearLayout ll_02;
    private LinearLayout ll_03;
    private LinearLayout ll_04;
    private LinearLayout ll_05;
    private LinearLayout ll_06;
    private LinearLayout ll_07;
    /**
     * ll_21 to ll_27 are the day cells of the streak calendar used once the account is seven days
     * old or more. They are filled from the server's consecutive sign-in count, not from
     * individual records.
     */
    private LinearLayout ll_21;
    private LinearLayout ll_22;
    private LinearLayout ll_23;
    private LinearLayout ll_24;
    private LinearLayout ll_25;
    private LinearLayout ll_26;
    private LinearLayout ll_27;

    private TextView tv_01;
    private TextView tv_02;
    private TextView tv_03;
    private TextView tv_04;
    private TextView tv_05;
    private TextView tv_06;
    private TextView tv_07;

    /**
     * These connector images are shared by both calendars, so each branch of setDataAndView resets
     * all eight of them before it marks its own progress.
     */
    private ImageView iv_1;
    private ImageView iv_12;
    private ImageView iv_23;
    private ImageView iv_34;
    private ImageView iv_45;
    private ImageView iv_56;
    private ImageView iv_67;
    private ImageView iv_7;

    private TextView tv_login;

    /**
     * tv_drama_01 to tv_drama_07 label the seven steps of the watch-time ladder that
     * set_look_drama colours from the profile's duration.
     */
    private TextView tv_to_look_drama;
    private TextView tv_drama_01;
    private TextView tv_drama_02;
    private TextView tv_drama_03;
    private TextView tv_drama_04;
    private TextView tv_drama_05;
    private TextView tv_drama_06;
    private TextView tv_drama_07;

    /**
     * ic_drama_* are the connectors between ladder steps. ic_drama_1 is the start cap, and
     * ic_drama_6 and ic_drama_7 belong to the last step.
     */
    private ImageView ic_drama_1;
    private ImageView ic_drama_12;
    private ImageView ic_drama_23;
    private ImageView ic_drama_34;
    private ImageView ic_drama_45;
    private ImageView ic_drama_56;
    private ImageView ic_drama_6;
    private ImageView ic_drama_7;

    /**
     * tv_again shows how many more minutes unlock the next ladder step, and tv_get_gold shows that
     * step's gold amount.
     */
    private TextView tv_again;
    private TextView tv_get_gold;

    /**
     * When look_reward_video finds no claims left, it sets this label to "今日领完", and onClick
     * compares against that exact text to refuse further taps.
     */
    private TextView tv_look_and_get;

    private TextView tv_new_people_walfare;
    private HorizontalScrollView horizontalscrollview;
    private TextView tv_invite_friends;
    /**
     * Day labels of the streak calendar. They read "未签到" by default, and the fall-through switch
     * in setDataAndView changes them to "已签到".
     */
    private TextView tv_sign21;
    private TextView tv_sign22;
    private TextView tv_sign23;
    private TextView tv_sign24;
    private TextView tv_sign25;
    private TextView tv_sign26;
    private TextView tv_sign27;

    /**
     * Background images of the seven ladder steps. A step reached by the watch time gets the
     * second background and white text.
     */
    private ImageView iv_drama_21;
    private ImageView iv_drama_22;
    private ImageView iv_drama_23;

    private ImageView iv_drama_24;
    private ImageView iv_drama_25;
    private ImageView iv_drama_26;
    private ImageView iv_drama_27;
    /**
     * Shows the server's message from the most recent newSgin call, whether it succeeded or
     * failed, or "已签到" after signin7 succeeds.
     */
    private TextView tv_sign;


    /**
     * Balances copied from the profile or from the QQ login response. setNoLoginType and
     * setLoginUserInfo blank them.
     */
    private TextView tv_gold;
    private TextView tv_surplus;
    /**
     * Visible only while a user is logged in; setOnRsume, setNoLoginType and setLoginUserInfo
     * toggle it together with ll_login.
     */
    private RelativeLayout rl_gold_surplus;

    // On a successful return from the withdraw page, switch the main pager to the first tab
    private final ActivityResultLauncher<Intent> getGoldResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            (ActivityResult result) -> {
                // The result comes from Activity_AliPay_Withdraw. Only RESULT_OK switches the
                // host's pager to tab 0, and the cast assumes the host is MainActivity. The
                // launcher is built in a field initializer because registerForActivityResult has
                // to be called before the fragment is started.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ((MainActivity) getActivity()).changeViewPager(0);
                }
            });

    @Override
    public int getLayoutResId() {
        return R.layout.fm_welfare;
    }

    /**
     * Binds the views and wires clicks to onClick. No data is loaded here; the first fill happens
     * in setOnRsume when the fragment resumes or becomes visible.
     */
    @Override
    public void initData(View view) {
        //登录
        view.findViewById(R.id.tv_login).setOnClickListener(this::onClick);
        iv_login = view.findViewById(R.id.iv_login);
        tv_nikename = view.findViewById(R.id.tv_nikename);


        //登录按钮
        ll_login= view.findViewById(R.id.ll_login);

        ll_login_in=view.findViewById(R.id.ll_login_in);

        //最新福利配置
        tv_gift50 = view.findViewById(R.id.tv_gift50);
        // These three sign-in buttons are only given listeners here. The claims they trigger are
        // decided in onClick from their current label text.
        tv_gift50.setOnClickListener(this::onClick);

        tv_sign_in7 = view.findViewById(R.id.tv_sign_in7);
        tv_sign_in7.setOnClickListener(this::onClick);

        tv_sign_in7_2 = view.findViewById(R.id.tv_sign_in7_2);
        tv_sign_in7_2.setOnClickListener(this::onClick);


        // Both new-user sections are bound here, and setDataAndView shows exactly one of them
        // after each profile fetch.
        ll_new_people= view.findViewById(R.id.ll_new_people);
        ll_new_people_not= view.findViewById(R.id.ll_new_people_not);

        //ll
        ll_01= view.findViewById(R.id.ll_01);
        ll_02= view.findViewById(R.id.ll_02);
        ll_03= view.findViewById(R.id.ll_03);
        ll_04= view.findViewById(R.id.ll_04);
        ll_05= view.findViewById(R.id.ll_05);
        ll_06= view.findViewById(R.id.ll_06);
        ll_07= view.findViewById(R.id.ll_07);


        //tv
        tv_01 = view.findViewById(R.id.tv_01);
        tv_02 = view.findViewById(R.id.tv_02);
        tv_03 = view.findViewById(R.id.tv_03);
        tv_04 = view.findViewById(R.id.tv_04);
        tv_05 = view.findViewById(R.id.tv_05);
        tv_06 = view.findViewById(R.id.tv_06);
        tv_07 = view.findViewById(R.id.tv_07);

        //iv
        iv_1 = view.findViewById(R.id.iv_1);
        iv_12 = view.findViewById(R.id.iv_12);
        iv_23 = view.findViewById(R.id.iv_23);
        iv_34 = view.findViewById(R.id.iv_34);
        iv_45 = view.findViewById(R.id.iv_45);
        iv_56 = view.findViewById(R.id.iv_56);
        iv_67 = view.findViewById(R.id.iv_67);
        iv_7= view.findViewById(R.id.iv_7);


        //观看视频领金币
        tv_look_and_get = view.findViewById(R.id.tv_look_and_get);
        tv_look_and_get.setOnClickListener(this::onClick);



        //观看微短再返回首页
        tv_to_look_drama = view.findViewById(R.id.tv_to_look_drama);
        tv_to_look_drama.setOnClickListener(this::onClick);

        //奖励
        tv_21=view.findViewById(R.id.tv_21);
        tv_22=view.findViewById(R.id.tv_22);
        tv_23=view.findViewById(R.id.tv_23);
        tv_24=view.findViewById(R.id.tv_24);
        tv_25=view.findViewById(R.id.tv_25);
        tv_26=view.findViewById(R.id.tv_26);
        tv_27=view.findViewById(R.id.tv_27);
        tv_28=view.findViewById(R.id.tv_28);
        tv_29=view.findViewById(R.id.tv_29);
        tv_210=view.findViewById(R.id.tv_210);


        tv_num = view.findViewById(R.id.tv_num);

        //价值
        iv_21=view.findViewById(R.id.iv_21);
        iv_22=view.findViewById(R.id.iv_22);
        // iv_2_3 is the background of the third video slot, while iv_23 is a connector in the
        // sign-in calendar. The two look alike, so be careful not to swap them.
        iv_2_3=view.findViewById(R.id.iv_2_3);
        iv_24=view.findViewById(R.id.iv_24);
        iv_25=view.findViewById(R.id.iv_25);
        iv_26=view.findViewById(R.id.iv_26);
        iv_27=view.findViewById(R.id.iv_27);
        iv_28=view.findViewById(R.id.iv_28);
        iv_29=view.findViewById(R.id.iv_29);
        iv_210=view.findViewById(R.id.iv_210);

        //价值线
        iv_2_1=view.findViewById(R.id.iv_2_1);
        iv_2_12=view.findViewById(R.id.iv_2_12);
        iv_2_23=view.findViewById(R.id.iv_2_23);
        iv_2_34=view.findViewById(R.id.iv_2_34);
        iv_2_45=view.findViewById(R.id.iv_2_45);
        iv_2_56=view.findViewById(R.id.iv_2_56);
        iv_2_67=view.findViewById(R.id.iv_2_67);
        iv_2_78=view.findViewById(R.id.iv_2_78);
        iv_2_89=view.findViewById(R.id.iv_2_89);
        iv_2_910=view.findViewById(R.id.iv_2_910);
        iv_2_100=view.findViewById(R.id.iv_2_100);

        tv_new_people_walfare =view.findViewById(R.id.tv_new_people_walfare);

        horizontalscrollview = view.findViewById(R.id.horizontal_scrollview);

        tv_invite_friends = view.findViewById(R.id.tv_invite_friends);
        tv_invite_friends.setOnClickListener(this::onClick);

        ll_21= view.findViewById(R.id.ll_21);
        ll_22= view.findViewById(R.id.ll_22);
        ll_23= view.findViewById(R.id.ll_23);
        ll_24= view.findViewById(R.id.ll_24);
        ll_25= view.findViewById(R.id.ll_25);
        ll_26= view.findViewById(R.id.ll_26);
        ll_27= view.findViewById(R.id.ll_27);


        tv_sign21= view.findViewById(R.id.tv_sign21);
        tv_sign22= view.findViewById(R.id.tv_sign22);
        tv_sign23= view.findViewById(R.id.tv_sign23);
        tv_sign24= view.findViewById(R.id.tv_sign24);
        tv_sign25= view.findViewById(R.id.tv_sign25);
        tv_sign26= view.findViewById(R.id.tv_sign26);
        tv_sign27= view.findViewById(R.id.tv_sign27);

        //查看短剧
        iv_drama_21=view.findViewById(R.id.iv_drama_21);
        iv_drama_22=view.findViewById(R.id.iv_drama_22);
        iv_drama_23=view.findViewById(R.id.iv_drama_23);
        iv_drama_24=view.findViewById(R.id.iv_drama_24);
        iv_drama_25=view.findViewById(R.id.iv_drama_25);
        iv_drama_26=view.findViewById(R.id.iv_drama_26);
        iv_drama_27=view.findViewById(R.id.iv_drama_27);

        tv_drama_01=view.findViewById(R.id.tv_drama_01);
        tv_drama_02=view.findViewById(R.id.tv_drama_02);
        tv_drama_03=view.findViewById(R.id.tv_drama_03);
        tv_drama_04=view.findViewById(R.id.tv_drama_04);
        tv_drama_05=view.findViewById(R.id.tv_drama_05);
        tv_drama_06=view.findViewById(R.id.tv_drama_06);
        tv_drama_07=view.findViewById(R.id.tv_drama_07);


        //iv
        ic_drama_1=view.findViewById(R.id.ic_drama_1);
        ic_drama_12=view.findViewById(R.id.ic_drama_12);
        ic_drama_23=view.findViewById(R.id.ic_drama_23);
        ic_drama_34=view.findViewById(R.id.ic_drama_34);
        ic_drama_45=view.findViewById(R.id.ic_drama_45);
        ic_drama_56=view.findViewById(R.id.ic_drama_56);
        ic_drama_6=view.findViewById(R.id.ic_drama_6);
        ic_drama_7=view.findViewById(R.id.ic_drama_7);

        tv_again = view.findViewById(R.id.tv_again);
        tv_get_gold = view.findViewById(R.id.tv_get_gold);

        tv_sign = view.findViewById(R.id.tv_sign);
        tv_sign.setOnClickListener(this::onClick);

        view.findViewById(R.id.tv_convert).setOnClickListener(this::onClick);

        //观看视频
        view.findViewById(com.shayu.juchang.R.id.tv_look_reward).setOnClickListener(this::onClick);

        //查看收益
        view.findViewById(R.id.btn_wallet).setOnClickListener(this::onClick);

        //金币记录
        view.findViewById(R.id.ll_gold).setOnClickListener(this::onClick);

        //赚钱攻略
        view.findViewById(R.id.tv_new_people_walfare).setOnClickListener(this::onClick);
        // Both strategy entry points share one case in onClick and open the same local page.
        view.findViewById(R.id.tv_new_people_walfare2).setOnClickListener(this::onClick);

        //可提现额度
        tv_gold  = view.findViewById(R.id.tv_gold);
        tv_surplus  = view.findViewById(R.id.tv_surplus);
        //可提现额度背景
        rl_gold_surplus  = view.findViewById(R.id.rl_gold_surplus);
    }

    private TextView tv_num;

    private TextView tv_21;
    private TextView tv_22;
    private TextView tv_23;
    private TextView tv_24;
    private TextView tv_25;
    private TextView tv_26;
    private TextView tv_27;

    private TextView tv_28;
    private TextView tv_29;
    private TextView tv_210;
    private ImageView iv_21;
    private ImageView iv_22;
    private ImageView iv_2_3;
    private ImageView iv_24;
    private ImageView iv_25;
    private ImageView iv_26;
    private ImageView iv_27;
    private ImageView iv_28;
    private ImageView iv_29;
    private ImageView iv_210;

    private ImageView iv_2_1;
    private ImageView iv_2_12;
    private ImageView iv_2_23;
    private ImageView iv_2_34;
    private ImageView iv_2_45;
    private ImageView iv_2_56;
    private ImageView iv_2_67;
    private ImageView iv_2_78;
    private ImageView iv_2_89;
    private ImageView iv_2_910;
    private ImageView iv_2_100;

    /**
     * Mirrors the last hint passed to setUserVisibleHint.
     */
    private boolean isVisibleToUser = false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Pager adapters that use the visibility hint call this when the page is swiped in.
        // Becoming visible triggers the same refresh as onResume, and the 300 ms guard in
        // setOnRsume merges the two calls when they fire back to back.
        super.setUserVisibleHint(isVisibleToUser);
        LogK.e("isVisibleToUser12222=" + isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            setOnRsume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogK.e("福利中心 onResume()");
        setOnRsume();
    }

    /**
     * Set while a refresh has run in the last 300 ms. regToWx clears it early so a refresh right
     * after WeChat login is not swallowed.
     */
    private boolean requestUserInfo = false;
    private void setOnRsume() {
        // Example: onResume at 0 ms sets the flag and refreshes, a visibility callback at 100 ms
        // sees the flag and does nothing, and at 300 ms the posted runnable clears it so the next
        // call refreshes again. new Handler() binds to the calling thread's Looper, so this has to
        // run on the main thread.
        if (!requestUserInfo) {
            requestUserInfo = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestUserInfo = false;
                }
            }, 300);
            // Constants.USER_LOGIN is the global login flag that the login flows and other screens
            // share. This branch decides between a server refresh and a local reset.
            if (Constants.USER_LOGIN) {

                // The invite link is requested only while share_url is empty. A failed or
                // unparseable response leaves it empty, so the next refresh tries again.
                if (TextUtils.isEmpty(share_url)) {
                    getQrCode();
                }
                // Name and avatar are filled from the global Constants values only when the label
                // is blank or reads "未登录". A name already set by setLoginUserInfo is therefore not
                // overwritten on every resume.
                if (TextUtils.isEmpty(tv_nikename.getText().toString().trim()) || "未登录".equals(tv_nikename.getText().toString().trim())) {
                    GlideLoadUtils.loadResource(getActivity(), Constants.figureurl, R.mipmap.ic_login, iv_login);
                    if (Constants.username != null) {
                        tv_nikename.setText(Constants.username);
                    }
                }

                // This marks the gift as claimed, but for accounts under seven days old
                // setDataAndView rewrites the label from the server's new-user status once
                // getUserInfo returns.
                tv_gift50.setText("已领取");

                ll_login.setVisibility(View.GONE);
                rl_gold_surplus.setVisibility(View.VISIBLE);
                // Balances, both calendars, the video slots and the watch-time ladder are all
                // redrawn from this one asynchronous profile fetch.
                getUserInfo();
            } else {
                ll_login.setVisibility(View.VISIBLE);
                rl_gold_surplus.setVisibility(View.GONE);

                // The two visibility calls above repeat what setNoLoginType does as its first
                // step.
                setNoLoginType();
            }
        }
    }

    private String share_url;

    /**
     * Stores the data field of the parsed response as the invite link. Parse exceptions are caught
     * and the fail callback does nothing, so in both cases share_url stays as it was.
     */
    private void getQrCode() {
        new Internet().showQrCodeImg(new Internet.Listener() {
            @Override
            public void Success(String result, String resultMsg) {

                try {
                    UrlShareBean qrCodeBean = new Gson().fromJson(result, UrlShareBean.class);
                    share_url = qrCodeBean.getData();

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void fail(int code, String msg) {

            }
        });
    }

    /**
     * Puts the page back into the logged-out look: login card shown, balances hidden and blanked,
     * the default avatar, an empty name, and the gift button labelled "登录".
     */
    private void setNoLoginType() {
        ll_login.setVisibility(View.VISIBLE);
        rl_gold_surplus.setVisibility(View.GONE);
        tv_gold.setText("");
        tv_surplus.setText("");

        iv_login.setImageDrawable(getResources().getDrawable(R.mipmap.ic_login));
        tv_nikename.setText("");

        tv_gift50.setText("登录");

        // Clears the global VIP-day value so other screens stop showing membership data for the
        // user who logged out.
        Constants.USER_ISVIP_DAY = "";
    }

    /**
     * Most cases first check dialogShow, so a tap cannot open a second login dialog while one is
     * up, then require Constants.USER_LOGIN and fall back to loginDialog. The wallet case checks
     * Constants.uuid instead, and the tv_sign, tv_convert and tv_look_reward cases run their
     * actions without a login check.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_gift50:
                // The label is switched before the request is sent, so a second tap while
                // newStatus is still running finds "已签到" and does nothing.
                if ("签到".equals(tv_gift50.getText().toString())) {
                    tv_gift50.setText("已签到");
                    newStatus();
                }
                break;
            case R.id.tv_to_look_drama:
                if (!dialogShow) {
                    if (Constants.USER_LOGIN) {
                        ((MainActivity)getActivity()).changeViewPager();
                    } else {
                        loginDialog();
                    }
                }

                break;
            case R.id.ll_gold:
               if (!dialogShow) {
                   if (Constants.USER_LOGIN) {

                        startActivity(new Intent(getActivity(), Activity_Gold_Record.class));
                    } else {
                        loginDialog();
                    }
                }
                break;
            case R.id.btn_wallet:
                // The withdraw page opens through the result launcher, so that returning with
                // RESULT_OK can switch tabs.
                if (!TextUtils.isEmpty(Constants.uuid)) {
                    Intent intent2 = new Intent(getActivity(), Activity_AliPay_Withdraw.class);
                    getGoldResultLauncher.launch(intent2);
                } else {
                    ToastUtil.showShort(getActivity(), "请登录后查看");
                }
                break;
            case R.id.tv_new_people_walfare :
            case R.id.tv_new_people_walfare2 :

                // Activity_WebView reads these three extras: "local_asset" marks s_url as a
                // bundled page name rather than a web address.
                Intent intent10= new Intent(getActivity(), Activity_WebView.class);
                intent10.putExtra("type", "local_asset");
                intent10.putExtra("title", "赚钱攻略");
                intent10.putExtra("s_url", "moner_strategy.html");
                startActivity(intent10);
                break;
            case R.id.tv_sign:
              newSgin();
                break;
            case R.id.tv_convert:
                convert();
                break;

            case R.id.tv_invite_friends:
                if (!dialogShow) {
                    if (Constants.USER_LOGIN) {
                        ShareDialog dialog = new ShareDialog(getActivity());
                        dialog.setOnMenuActionListener(new ShareDialog.OnMenuActionListener() {
                            @Override
                            public void onSelected(int type) {
                                // Options 0 and 1 both need the invite link, so they stop with a
                                // toast while share_url is still empty. Any other option number
                                // does nothing.
                                if ((type == 0 || type == 1) && TextUtils.isEmpty(share_url)) {
                                    ToastUtil.showShort(getActivity(), "分享链接获取失败，请稍后重试");
                                    return;
                                }
                                // Sends the link as plain text through ACTION_SEND, which lets the
                                // system pick the receiving app.
                                if (type == 0) {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_SEND);
                                    intent.putExtra(Intent.EXTRA_TEXT, share_url);
                                    intent.setType("text/plain");
                                    startActivity(intent);
                                } else if (type == 1) {
                                    Intent intent = new Intent(getActivity(), Activity_CustomerFriends.class);
                                    intent.putExtra("share_url", share_url);
                                    startActivity(intent);
                                }
                            }
                        });
                        dialog.show();
                    } else {
                        loginDialog();

                    }
                }
                break;
            case R.id.tv_look_and_get:
                if (!dialogShow) {
                    if (Constants.USER_LOGIN) {
                        // "今日领完" is set by look_reward_video when the server reports zero claims
                        // left, so this check relies on the profile having been fetched first.
                        if (!"今日领完".equals(tv_look_and_get.getText().toString())) {
                            look_reward();
                        } else {
                            ToastUtil.showShort(getActivity(), "今日已全部领取");
                        }
                    } else {
                        loginDialog();

                    }
                }
                break;
            case R.id.tv_sign_in7:
                if (!dialogShow) {
                    if (Constants.USER_LOGIN) {
                        // Both calendar buttons use the same sign-in request. The argument 1 from
                        // the streak calendar also opens SignInDialog after success, while the
                        // argument 0 from the new-user calendar does not.
                        if ("签到".equals(tv_sign_in7.getText().toString())) {
                            signin7(0);
                        } else {
                            ToastUtil.showShort(getActivity(), "今日已签到");
                        }
                    } else {
                        loginDialog();

                    }
                }
                break;
            case R.id.tv_sign_in7_2:
                if (!dialogShow) {
                    if (Constants.USER_LOGIN) {
                        if ("签到".equals(tv_sign_in7_2.getText().toString())) {
                            signin7(1);
                        } else {
                            ToastUtil.showShort(getActivity(), "今日已签到");
                        }
                    } else {
                        loginDialog();

                    }
                }
                break;

            case com.shayu.juchang.R.id.tv_look_reward:
                // Unlike tv_look_and_get, this entry point runs the rewarded video with no login
                // or daily-limit check.
                look_reward();
                break;
            case R.id.tv_login:
                if (!dialogShow) {
                    // Tapping the login text while already logged in does nothing.
                    if (!Constants.USER_LOGIN) {
                        loginDialog();
                    }
                }
                break;
        }
    }

    // 登录弹出框是否展示
    boolean dialogShow = false;

    /**
     * Claims the new-user gift. On success it goes back to the UI thread, relabels the button and
     * shows a dialog for the fixed amount written here. The getActivity() check skips the UI work
     * when the fragment was detached while the request was running.
     */
    private void newStatus() {
        new Internet().newStatus(new Internet.Listener() {
            @Override
            public void Success(String result, String resultMsg) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_gift50.setText("已签到");
                            signDialog("5000");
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
     * Converts the number to a string for the String overload, which adds the "金币" suffix before
     * showing ShowGoldDialog.
     */
    private void signDialog(int amount) {
        signDialog(amount + "");
    }
    private void signDialog(String gold) {
        new ShowGoldDialog(getActivity(), gold + "金币").show();
    }

    /**
     * dialogShow stays true from here until the user picks an option, and the guards in onClick
     * read it. Option 0 opens the phone login page and passes the type, option 1 starts WeChat
     * authorization, and option 2 starts QQ login through the Tencent SDK.
     */
    private void loginDialog() {
        dialogShow = true;
        LoginDialog dialog = new LoginDialog(getActivity());
        dialog.setOnMenuActionListener(new LoginDialog.OnMenuActionListener() {
            @Override
            public void onSelected(int type) {
                dialogShow = false;
                if (type == 0) {
                    Intent intent = new Intent(getActivity(), Activity_Login.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                } else if (type == 1) {
                    regToWx();
                } else if (type == 2) {
                    // The instance stored in mTencent is the one that performs the login.
                    // setIsPermissionGranted(true) is set before login is called.
                    Tencent mTencent = Tencent.createInstance(Constants.QQ_APP_ID, getActivity(), getActivity().getPackageName() + ".provider");
                    Tencent.setIsPermissionGranted(true);
                    Tencent.createInstance(Constants.QQ_APP_ID, getActivity(), getActivity().getPackageName() + ".provider");
                    HashMap<String, Object> loginParams = new HashMap<String, Object>();
                    // The landscape flag is added only when the host requested sensor landscape,
                    // so the SDK can put that orientation back after its login screen.
                    if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                        loginParams.put(com.tencent.connect.common.Constants.KEY_RESTORE_LANDSCAPE, true);
                    }
                    // Asks for all scopes, turns off QR-code login and hides the SDK's download
                    // link. The result is delivered to loginListener.
                    loginParams.put(com.tencent.connect.common.Constants.KEY_SCOPE, "all");
                    loginParams.put(com.tencent.connect.common.Constants.KEY_QRCODE, false);
                    loginParams.put(com.tencent.connect.common.Constants.KEY_ENABLE_SHOW_DOWNLOAD_URL, false);
                    mTencent.login(getActivity(), loginListener, loginParams);
                }
            }
        });
        dialog.show();
    }

    //微信登陆
    private void regToWx() {
        // Registers the app id with WeChat, then sends an authorization request for the
        // snsapi_userinfo scope. WeChat returns the state string unchanged in its response.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), Constants.WX_APP_ID, false);
        api.registerApp(Constants.WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);

        // The callback is set only after sendReq returns. When WXEntryActivity reports success,
        // requestUserInfo is cleared so the 300 ms guard cannot drop the refresh that shows the
        // new login.
        WXEntryActivity.setListener(new WXEntryActivity.Listener() {
            @Override
            public void success() {
                requestUserInfo = false;
                setOnRsume();
            }
        });
    }

    /**
     * Acts as a template: onComplete rejects empty results, and subclasses override doComplete to
     * handle the login payload.
     */
    private class BaseUiListener extends DefaultUiListener {
        @Override
        public void onComplete(Object response) {

            // A null response or an empty JSON object counts as a failed login, and doComplete is
            // not reached.
            if (null == response) {
                ToastUtil.showShort("登录失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                ToastUtil.showShort("登录失败");
                return;
            }
            ToastUtil.showShort("登录成功");
            // On success the order is: toast, then handlePrizeShare, then doComplete, which in
            // loginListener sends the payload to the backend.
            handlePrizeShare();

            doComplete(jsonResponse);
        }

        /**
         * Empty by default; loginListener supplies the real handling.
         */
        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {
            LogK.e("onError: " + e.errorDetail);
        }

        @Override
        public void onCancel() {
            ToastUtil.showShort("取消登录");
            LogK.e("取消登录.");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }

    private IUiListener listener;

    /**
     * Fetches the profile and passes it to setDataAndView on the UI thread. There is no failure
     * callback here, so on error the page keeps whatever it last showed.
     */
    private void getUserInfo() {
        LogK.e("getUserInfo()=" + Constants.uuid);
        new UserInfo().getInfo(getActivity(), new UserInfo.Listener() {
            @Override
            public void Success(UserInfoBean bean) {
                // Skips the redraw if the fragment has been detached. The try/catch stops a
                // malformed bean from crashing the UI thread.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                setDataAndView(bean);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

            }
        });
    }

    /**
     * Gold and surplus are read from the global Constants.userInfoBean rather than the bean
     * argument, inside their own try so that a missing global still lets the rest of the redraw
     * run.
     */
    private void setDataAndView(UserInfoBean bean) {
        try {
            tv_gold.setText(Constants.userInfoBean.getGold() + "");
            tv_surplus.setText(Constants.userInfoBean.getSurplus() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The calendars, video slots and ladder are only redrawn from API 26 (Android O) upward;
        // on older versions only the balances change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            List<UserInfoBean.SginrecordBean> sginrecord = bean.getSginrecord();
            // The value compared with 7 is the account age from getDifference, which is logged in
            // days. Example: an account created 3 days ago gets the new-user calendar, and one
            // created 7 days ago gets the streak calendar.
            long difference = DateUtils.getDifference(bean.getCreateTime());
            LogK.e(difference + "天");
            if (difference < 7) {
                ll_new_people.setVisibility(View.VISIBLE);
                ll_new_people_not.setVisibility(View.GONE);

                //新人福利领取状态
                if (bean.getNewStatus() == 0) {
                    tv_gift50.setText("签到");
                } else {
                    tv_gift50.setText("已签到");
                }
                // Reset before the loop; the loop sets "已签到" if any record is dated today.
                tv_sign_in7.setText("签到");
                //每日签到
                iv_1.setImageResource(R.drawable.ll_radio_rectangle30);
                iv_12.setImageResource(R.drawable.ll_radio_rectangle30);
                iv_23.setImageResource(R.drawable.ll_radio_rectangle30);
                iv_34.setImageResource(R.drawable.ll_radio_rectangle30);
                iv_45.setImageResource(R.drawable.ll_radio_rectangle30);
                iv_56.setImageResource(R.drawable.ll_radio_rectangle30);
                iv_67.setImageResource(R.drawable.ll_radio_rectangle30);
                iv_7.setImageResource(R.drawable.ll_radio_rectangle30);

                ll_01.setBackgroundResource(R.drawable.ll_radio_rectangle26);
                ll_02.setBackgroundResource(R.drawable.ll_radio_rectangle26);
                ll_03.setBackgroundResource(R.drawable.ll_radio_rectangle26);
                ll_04.setBackgroundResource(R.drawable.ll_radio_rectangle26);
                ll_05.setBackgroundResource(R.drawable.ll_radio_rectangle26);
                ll_06.setBackgroundResource(R.drawable.ll_radio_rectangle26);
                ll_07.setBackgroundResource(R.drawable.ll_radio_rectangle26);

                tv_01.setTextColor(Color.parseColor("#fe7328"));
                tv_02.setTextColor(Color.parseColor("#fe7328"));
                tv_03.setTextColor(Color.parseColor("#fe7328"));
                tv_04.setTextColor(Color.parseColor("#fe7328"));
                tv_05.setTextColor(Color.parseColor("#fe7328"));
                tv_06.setTextColor(Color.parseColor("#fe7328"));
                tv_07.setTextColor(Color.parseColor("#fe7328"));

                // Each record marks only its own day cell, plus the connectors from day 1 up to
                // that day. Example: a single record 2 days after registration highlights ll_03
                // and sets iv_1, iv_12 and iv_23, but ll_01 and ll_02 stay plain unless they have
                // records of their own.
                if (sginrecord != null && sginrecord.size() > 0) {
                    for (int i = 0; i < sginrecord.size(); i++) {
                        String signTime = sginrecord.get(i).getSignTime();
                        LogK.e("signTime=" + signTime);
                        // 获取从注册日期的差值
                        long differenceByCreateTime = DateUtils.getDifference(bean.getCreateTime(), signTime);
                        long difference2 = DateUtils.getDifference(signTime);

                        // A record whose date difference from today is 0 means the user has
                        // already signed in today.
                        if (difference2 == 0) {
                            tv_sign_in7.setText("已签到");
                        }
                        // The offset is cast to int. Offsets outside 0 to 6 match no case and
                        // change nothing in the calendar.
                        switch ((int) differenceByCreateTime) {
                            case 0:
                                ll_01.setBackgroundResource(R.drawable.ll_radio_rectangle31);
                                tv_01.setTextColor(Color.parseColor("#FFFFFF"));
                                iv_1.setImageResource(R.drawable.ll_radio_rectangle27);
                                break;
                            case 1:
                                ll_02.setBackgroundResource(R.drawable.ll_radio_rectangle31);
                                tv_02.setTextColor(Color.parseColor("#FFFFFF"));
                                iv_12.setImageResource(R.drawable.ll_radio_rectangle29);
                                iv_1.setImageResource(R.drawable.ll_radio_rectangle27);
                                break;
                            case 2:
                                ll_03.setBackgroundResource(R.drawable.ll_radio_rectangle31);
                                tv_03.setTextColor(Color.parseColor("#FFFFFF"));
                                iv_23.setImageResource(R.drawable.ll_radio_rectangle29);
                                iv_12.setImageResource(R.drawable.ll_radio_rectangle29);
                                iv_1.setImageResource(R.drawable.ll_radio_rectangle27);
                                break;
                            case 3:
                                ll_04.setBackgroundResource(R.drawable.ll_radio_rectangle31);
                                tv_04.setTextColor(Color.parseColor("#FFFFFF"));
                                iv_34.setImageResource(R.drawable.ll_radio_rectangle29);
                                iv_23.setImageResource(R.drawable.ll_radio_rectangle29);
                                iv_12.setImageResource(R.drawable.ll_radio_rectangle29);
                                iv_1.setImageResource(R.drawable.ll_radio_rectangle27);
                                break;
                            case 4:
                                ll_05.setBackgroundResource(R.drawable.ll_radio_rectangle31);
                                tv_05.setTextColor(Color.parseColor("#FFFFFF"));
                                iv_45.setImageResource(R.drawable.ll_radio_rectangle29);
                                iv_34.setImageResource(R.drawable.ll_radio_rectangle29);
                                iv_23.setImageResource(R.drawable.ll_radio_rectangle29);
                                iv_12.setImageResource(R.drawable.ll_radio_rectangle29);
                                iv_1.setImageResource(R.drawable.ll_radio_rectangle27);
                                break;
                            case 5:
                                ll_06.setBackgroundResource(R.drawable.ll_radio_rectangle31);
                                tv_06.setTextColor(Color.parseColor("#FFFFFF"));
                                iv_56.setImageResource(R.drawable.ll_radio_rectangle29);
                                iv_45.setImageResource(R.drawable.ll_radio_rectangle29);
                                iv_34.setImageResource(R.drawable.ll_radio_rectangle29);
                                iv_23.setImageResource(R.drawable.ll_radio_rectangle29);
                                iv_12.setImageResource(R.drawable.ll_radio_rectangle29);
                                iv_1.setImageResource(R.drawable.ll_radio_rectangle27);
                                break;
                            case 6:
                                ll_07.setBackgroundResource(R.drawable.ll_radio_rectangle31);
                                tv_07.setTextColor(Color.parseColor("#FFFFFF"));
                                iv_7.setImageResource(R.drawable.ll_radio_rectangle28);
                                iv_67.setImageResource(R.drawable.ll_radio_rectangle29);
                                iv_56.setImageResource(R.drawable.ll_radio_rectangle29);
                                iv_45.setImageResource(R.drawable.ll_radio_rectangle29);
                                iv_34.setImageResource(R.drawable.ll_radio_rectangle29);
                                iv_23.setImageResource(R.drawable.ll_radio_rectangle29);
                                iv_12.setImageResource(R.drawable.ll_radio_rectangle29);
                                iv_1.setImageResource(R.drawable.ll_radio_rectangle27);
                                break;
                        }
                    }
                }
            } else {
                // Streak mode for accounts at least seven days old. It swaps the visible section
                // and renames the welfare heading to "金币天天领".
                ll_new_people.setVisibility(View.GONE);
                ll_new_people_not.setVisibility(View.VISIBLE);

                //金币天天领
                tv_new_people_walfare.setText("金币天天领");

                //每日签到后
                tv_sign_in7_2.setText("签到");
                iv_1.setImageResource(R.drawable.ll_radio_rectangle30);
                iv_12.setImageResource(R.drawable.ll_radio_rectangle30);
                iv_23.setImageResource(R.drawable.ll_radio_rectangle30);
                iv_34.setImageResource(R.drawable.ll_radio_rectangle30);
                iv_45.setImageResource(R.drawable.ll_radio_rectangle30);
                iv_56.setImageResource(R.drawable.ll_radio_rectangle30);
                iv_67.setImageResource(R.drawable.ll_radio_rectangle30);
                iv_7.setImageResource(R.drawable.ll_radio_rectangle30);

                ll_21.setBackgroundResource(R.drawable.ll_radio_rectangle26);
                ll_22.setBackgroundResource(R.drawable.ll_radio_rectangle26);
                ll_23.setBackgroundResource(R.drawable.ll_radio_rectangle26);
                ll_24.setBackgroundResource(R.drawable.ll_radio_rectangle26);
                ll_25.setBackgroundResource(R.drawable.ll_radio_rectangle26);
                ll_26.setBackgroundResource(R.drawable.ll_radio_rectangle26);
                ll_27.setBackgroundResource(R.drawable.ll_radio_rectangle26);

                tv_sign21.setTextColor(Color.parseColor("#fe7328"));
                tv_sign22.setTextColor(Color.parseColor("#fe7328"));
                tv_sign23.setTextColor(Color.parseColor("#fe7328"));
                tv_sign24.setTextColor(Color.parseColor("#fe7328"));
                tv_sign25.setTextColor(Color.parseColor("#fe7328"));
                tv_sign26.setTextColor(Color.parseColor("#fe7328"));
                tv_sign27.setTextColor(Color.parseColor("#fe7328"));

                tv_sign21.setText("未签到");

                tv_sign22.setText("未签到");

                tv_sign23.setText("未签到");

                tv_sign24.setText("未签到");

                tv_sign25.setText("未签到");

                tv_sign26.setText("未签到");

                tv_sign27.setText("未签到");

                // 连续签到天数：第1天到第signIn天标为已签到
                int signIn = bean.getSignIn();
                if (signIn > 0) {
                    // If the last sign-in was today, the button reads "已签到" so onClick refuses a
                    // second claim.
                    long difference2 = DateUtils.getDifference(bean.getSignTime());
                    if (difference2 == 0) {
                        tv_sign_in7_2.setText("已签到");
                    }

                    switch (signIn) {
                        case 7:
                            ll_27.setBackgroundResource(R.drawable.ll_radio_rectangle31);
                            tv_sign27.setTextColor(Color.parseColor("#FFFFFF"));
                            iv_7.setImageResource(R.drawable.ll_radio_rectangle28);
                            iv_67.setImageResource(R.drawable.ll_radio_rectangle29);
                            iv_56.setImageResource(R.drawable.ll_radio_rectangle29);
                            iv_45.setImageResource(R.drawable.ll_radio_rectangle29);
                            iv_34.setImageResource(R.drawable.ll_radio_rectangle29);
                            iv_23.setImageResource(R.drawable.ll_radio_rectangle29);
                            iv_12.setImageResource(R.drawable.ll_radio_rectangle29);
                            iv_1.setImageResource(R.drawable.ll_radio_rectangle27);
                            tv_sign27.setText("已签到");
                        case 6:
                            ll_26.setBackgroundResource(R.drawable.ll_radio_rectangle31);
                            tv_sign26.setTextColor(Color.parseColor("#FFFFFF"));
                            iv_56.setImageResource(R.drawable.ll_radio_rectangle29);
                            iv_45.setImageResource(R.drawable.ll_radio_rectangle29);
                            iv_34.setImageResource(R.drawable.ll_radio_rectangle29);
                            iv_23.setImageResource(R.drawable.ll_radio_rectangle29);
                            iv_12.setImageResource(R.drawable.ll_radio_rectangle29);
                            iv_1.setImageResource(R.drawable.ll_radio_rectangle27);
                            tv_sign26.setText("已签到");
                        case 5:
                            ll_25.setBackgroundResource(R.drawable.ll_radio_rectangle31);
                            tv_sign25.setTextColor(Color.parseColor("#FFFFFF"));
                            iv_45.setImageResource(R.drawable.ll_radio_rectangle29);
                            iv_34.setImageResource(R.drawable.ll_radio_rectangle29);
                            iv_23.setImageResource(R.drawable.ll_radio_rectangle29);
                            iv_12.setImageResource(R.drawable.ll_radio_rectangle29);
                            iv_1.setImageResource(R.drawable.ll_radio_rectangle27);
                            tv_sign25.setText("已签到");
                        case 4:
                            ll_24.setBackgroundResource(R.drawable.ll_radio_rectangle31);
                            tv_sign24.setTextColor(Color.parseColor("#FFFFFF"));
                            iv_34.setImageResource(R.drawable.ll_radio_rectangle29);
                            iv_23.setImageResource(R.drawable.ll_radio_rectangle29);
                            iv_12.setImageResource(R.drawable.ll_radio_rectangle29);
                            iv_1.setImageResource(R.drawable.ll_radio_rectangle27);
                            tv_sign24.setText("已签到");
                        case 3:
                            ll_23.setBackgroundResource(R.drawable.ll_radio_rectangle31);
                            tv_sign23.setTextColor(Color.parseColor("#FFFFFF"));
                            iv_23.setImageResource(R.drawable.ll_radio_rectangle29);
                            iv_12.setImageResource(R.drawable.ll_radio_rectangle29);
                            iv_1.setImageResource(R.drawable.ll_radio_rectangle27);
                            tv_sign23.setText("已签到");
                        case 2:
                            ll_22.setBackgroundResource(R.drawable.ll_radio_rectangle31);
                            tv_sign22.setTextColor(Color.parseColor("#FFFFFF"));
                            iv_12.setImageResource(R.drawable.ll_radio_rectangle29);
                            iv_1.setImageResource(R.drawable.ll_radio_rectangle27);
                            tv_sign22.setText("已签到");
                        case 1:
                            ll_21.setBackgroundResource(R.drawable.ll_radio_rectangle31);
                            tv_sign21.setTextColor(Color.parseColor("#FFFFFF"));
                            iv_1.setImageResource(R.drawable.ll_radio_rectangle27);
                            tv_sign21.setText("已签到");
                            break;
                    }
                } else {
                    // A count of 0 with a sign-in dated today still highlights day 1, so the
                    // calendar matches the "已签到" label.
                    long difference2 = DateUtils.getDifference(bean.getSignTime());
                    if (difference2 == 0) {
                        tv_sign_in7_2.setText("已签到");
                        ll_21.setBackgroundResource(R.drawable.ll_radio_rectangle31);
                        tv_sign21.setTextColor(Color.parseColor("#FFFFFF"));
                        iv_1.setImageResource(R.drawable.ll_radio_rectangle27);
                        tv_sign21.setText("已签到");
                    }
                }
            }
            // The video slots and the watch-time ladder are redrawn for both calendar modes.
            look_reward_video(bean);

            set_look_drama(bean);
        }
    }

    /**
     * Resets all seven ladder steps and then fills them from the profile's watch-time duration.
     * The first chain picks how many steps to colour, and the second chain writes the next goal.
     */
    private void set_look_drama(UserInfoBean bean) {
        iv_drama_21.setImageResource(R.mipmap.ic_look_reword_bg);
        iv_drama_22.setImageResource(R.mipmap.ic_look_reword_bg);
        iv_drama_23.setImageResource(R.mipmap.ic_look_reword_bg);
        iv_drama_24.setImageResource(R.mipmap.ic_look_reword_bg);
        iv_drama_25.setImageResource(R.mipmap.ic_look_reword_bg);
        iv_drama_26.setImageResource(R.mipmap.ic_look_reword_bg);
        iv_drama_27.setImageResource(R.mipmap.ic_look_reword_bg);

        tv_drama_07.setTextColor(Color.parseColor("#fe7328"));
        tv_drama_06.setTextColor(Color.parseColor("#fe7328"));
        tv_drama_05.setTextColor(Color.parseColor("#fe7328"));
        tv_drama_04.setTextColor(Color.parseColor("#fe7328"));
        tv_drama_03.setTextColor(Color.parseColor("#fe7328"));
        tv_drama_02.setTextColor(Color.parseColor("#fe7328"));
        tv_drama_01.setTextColor(Color.parseColor("#fe7328"));

        ic_drama_7.setImageResource(R.drawable.ll_radio_rectangle30);
        ic_drama_6.setImageResource(R.drawable.ll_radio_rectangle30);
        ic_drama_56.setImageResource(R.drawable.ll_radio_rectangle30);
        ic_drama_45.setImageResource(R.drawable.ll_radio_rectangle30);
        ic_drama_34.setImageResource(R.drawable.ll_radio_rectangle30);
        ic_drama_23.setImageResource(R.drawable.ll_radio_rectangle30);
        ic_drama_12.setImageResource(R.drawable.ll_radio_rectangle30);
        ic_drama_1.setImageResource(R.drawable.ll_radio_rectangle30);


        tv_again.setText("再看一分钟领");
        tv_get_gold.setText("66金币");
        tv_get_gold.setVisibility(View.VISIBLE);
        // A negative duration skips both chains, leaving the reset defaults: "再看一分钟领" and "66金币".
        if (bean.getDuration() >= 0) {
            int duration = bean.getDuration();
            // Copies the duration into a static field on Activity_AliPay_Withdraw so that page can
            // read the value from the latest profile fetch.
            Activity_AliPay_Withdraw.duration = duration;

            LogK.e("duration=" + duration);
            // Thresholds run 150, 120, 60, 30, 15, 5, 1, checked from the top, and each colours
            // one step fewer. Example: duration 40 fails 150, 120 and 60 and matches 30, so steps
            // 1 to 4 get the second background and white text.
            if (duration >= 150) {
                iv_drama_27.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_07.setTextColor(Color.parseColor("#FFFFFF"));
                ic_drama_7.setImageResource(R.drawable.ll_radio_rectangle29);

                iv_drama_26.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_06.setTextColor(Color.parseColor("#FFFFFF"));
                ic_drama_6.setImageResource(R.drawable.ll_radio_rectangle29);

                iv_drama_25.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_05.setTextColor(Color.parseColor("#FFFFFF"));
                ic_drama_56.setImageResource(R.drawable.ll_radio_rectangle29);

                iv_drama_24.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_04.setTextColor(Color.parseColor("#FFFFFF"));
                ic_drama_45.setImageResource(R.drawable.ll_radio_rectangle29);

                iv_drama_23.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_03.setTextColor(Color.parseColor("#FFFFFF"));
                ic_drama_34.setImageResource(R.drawable.ll_radio_rectangle29);

                iv_drama_22.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_02.setTextColor(Color.parseColor("#FFFFFF"));
                ic_drama_23.setImageResource(R.drawable.ll_radio_rectangle29);

                iv_drama_21.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_01.setTextColor(Color.parseColor("#FFFFFF"));
                ic_drama_12.setImageResource(R.drawable.ll_radio_rectangle29);

                ic_drama_1.setImageResource(R.drawable.ll_radio_rectangle27);
            } else if (duration >= 120) {
                iv_drama_26.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_06.setTextColor(Color.parseColor("#FFFFFF"));

                iv_drama_25.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_05.setTextColor(Color.parseColor("#FFFFFF"));
                ic_drama_56.setImageResource(R.drawable.ll_radio_rectangle29);

                iv_drama_24.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_04.setTextColor(Color.parseColor("#FFFFFF"));
                ic_drama_45.setImageResource(R.drawable.ll_radio_rectangle29);

                iv_drama_23.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_03.setTextColor(Color.parseColor("#FFFFFF"));
                ic_drama_34.setImageResource(R.drawable.ll_radio_rectangle29);

                iv_drama_22.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_02.setTextColor(Color.parseColor("#FFFFFF"));
                ic_drama_23.setImageResource(R.drawable.ll_radio_rectangle29);

                iv_drama_21.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_01.setTextColor(Color.parseColor("#FFFFFF"));
                ic_drama_12.setImageResource(R.drawable.ll_radio_rectangle29);
                ic_drama_1.setImageResource(R.drawable.ll_radio_rectangle27);
            } else if (duration >= 60) {
                iv_drama_25.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_05.setTextColor(Color.parseColor("#FFFFFF"));

                iv_drama_24.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_04.setTextColor(Color.parseColor("#FFFFFF"));
                ic_drama_45.setImageResource(R.drawable.ll_radio_rectangle29);

                iv_drama_23.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_03.setTextColor(Color.parseColor("#FFFFFF"));
                ic_drama_34.setImageResource(R.drawable.ll_radio_rectangle29);

                iv_drama_22.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_02.setTextColor(Color.parseColor("#FFFFFF"));
                ic_drama_23.setImageResource(R.drawable.ll_radio_rectangle29);

                iv_drama_21.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_01.setTextColor(Color.parseColor("#FFFFFF"));
                ic_drama_12.setImageResource(R.drawable.ll_radio_rectangle29);

                ic_drama_1.setImageResource(R.drawable.ll_radio_rectangle27);
            } else if (duration >= 30) {

                iv_drama_24.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_04.setTextColor(Color.parseColor("#FFFFFF"));

                iv_drama_23.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_03.setTextColor(Color.parseColor("#FFFFFF"));
                ic_drama_34.setImageResource(R.drawable.ll_radio_rectangle29);

                iv_drama_22.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_02.setTextColor(Color.parseColor("#FFFFFF"));
                ic_drama_23.setImageResource(R.drawable.ll_radio_rectangle29);

                iv_drama_21.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_01.setTextColor(Color.parseColor("#FFFFFF"));
                ic_drama_12.setImageResource(R.drawable.ll_radio_rectangle29);

                ic_drama_1.setImageResource(R.drawable.ll_radio_rectangle27);
            } else if (duration >= 15) {

                iv_drama_23.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_03.setTextColor(Color.parseColor("#FFFFFF"));

                iv_drama_22.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_02.setTextColor(Color.parseColor("#FFFFFF"));
                ic_drama_23.setImageResource(R.drawable.ll_radio_rectangle29);

                iv_drama_21.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_01.setTextColor(Color.parseColor("#FFFFFF"));
                ic_drama_12.setImageResource(R.drawable.ll_radio_rectangle29);

                ic_drama_1.setImageResource(R.drawable.ll_radio_rectangle27);
            } else if (duration >= 5) {

                iv_drama_22.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_02.setTextColor(Color.parseColor("#FFFFFF"));

                iv_drama_21.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_01.setTextColor(Color.parseColor("#FFFFFF"));
                ic_drama_12.setImageResource(R.drawable.ll_radio_rectangle29);

                ic_drama_1.setImageResource(R.drawable.ll_radio_rectangle27);
            } else if (duration >= 1) {

                iv_drama_21.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_drama_01.setTextColor(Color.parseColor("#FFFFFF"));


                ic_drama_1.setImageResource(R.drawable.ll_radio_rectangle27);
            }

            // The remaining time is the next threshold minus duration. Example: duration 40 gives
            // "再看20分钟领" and "688金币". At 150 or more, the gold label is hidden and the text reads
            // "今日金币已领完".
            if (duration >= 150) {
                tv_again.setText("今日金币已领完");
                tv_get_gold.setText("");
                tv_get_gold.setVisibility(View.GONE);
            } else if (duration >= 120) {
                tv_again.setText("再看" + (150 - duration) + "分钟领");
                tv_get_gold.setText("1088金币");
            } else if (duration >= 60) {
                tv_again.setText("再看" + (120 - duration) + "分钟领");
                tv_get_gold.setText("888金币");
            } else if (duration >= 30) {
                tv_again.setText("再看" + (60 - duration) + "分钟领");
                tv_get_gold.setText("688金币");
            } else if (duration >= 15) {
                tv_again.setText("再看" + (30 - duration) + "分钟领");
                tv_get_gold.setText("488金币");
            } else if (duration >= 5) {
                tv_again.setText("再看" + (15 - duration) + "分钟领");
                tv_get_gold.setText("266金币");
            } else if (duration >= 1) {
                tv_again.setText("再看" + (5 - duration) + "分钟领");
                tv_get_gold.setText("188金币");
            } else {
                tv_again.setText("再看1分钟领");
                tv_get_gold.setText("66金币");
            }
        }
    }


    /**
     * Redraws the ten rewarded-video slots from the profile's frequency, which this code treats as
     * the number of claims left today. The header shows 10 minus frequency as the count already
     * used.
     */
    private void look_reward_video(UserInfoBean bean) {
        tv_num.setText("金币拿到手软 (0/10)");
        tv_21.setText("未领取");
        tv_22.setText("未领取");
        tv_23.setText("未领取");
        tv_24.setText("未领取");
        tv_25.setText("未领取");
        tv_26.setText("未领取");
        tv_27.setText("未领取");
        tv_28.setText("未领取");
        tv_29.setText("未领取");
        tv_210.setText("未领取");
        tv_21.setTextColor(Color.parseColor("#fe7328"));
        tv_22.setTextColor(Color.parseColor("#fe7328"));
        tv_23.setTextColor(Color.parseColor("#fe7328"));
        tv_24.setTextColor(Color.parseColor("#fe7328"));
        tv_25.setTextColor(Color.parseColor("#fe7328"));
        tv_26.setTextColor(Color.parseColor("#fe7328"));
        tv_27.setTextColor(Color.parseColor("#fe7328"));
        tv_28.setTextColor(Color.parseColor("#fe7328"));
        tv_29.setTextColor(Color.parseColor("#fe7328"));
        tv_210.setTextColor(Color.parseColor("#fe7328"));
        //未领取背景色
        iv_21.setImageResource(R.mipmap.ic_look_reword_bg);
        iv_22.setImageResource(R.mipmap.ic_look_reword_bg);
        iv_2_3.setImageResource(R.mipmap.ic_look_reword_bg);
        iv_24.setImageResource(R.mipmap.ic_look_reword_bg);
        iv_25.setImageResource(R.mipmap.ic_look_reword_bg);
        iv_26.setImageResource(R.mipmap.ic_look_reword_bg);
        iv_27.setImageResource(R.mipmap.ic_look_reword_bg);
        iv_28.setImageResource(R.mipmap.ic_look_reword_bg);
        iv_29.setImageResource(R.mipmap.ic_look_reword_bg);
        iv_210.setImageResource(R.mipmap.ic_look_reword_bg);


        //连线
        iv_2_1.setImageResource(R.drawable.ll_radio_rectangle30);
        iv_2_12.setImageResource(R.drawable.ll_radio_rectangle30);
        iv_2_23.setImageResource(R.drawable.ll_radio_rectangle30);
        iv_2_34.setImageResource(R.drawable.ll_radio_rectangle30);
        iv_2_45.setImageResource(R.drawable.ll_radio_rectangle30);
        iv_2_56.setImageResource(R.drawable.ll_radio_rectangle30);
        iv_2_67.setImageResource(R.drawable.ll_radio_rectangle30);
        iv_2_78.setImageResource(R.drawable.ll_radio_rectangle30);
        iv_2_89.setImageResource(R.drawable.ll_radio_rectangle30);
        iv_2_910.setImageResource(R.drawable.ll_radio_rectangle30);
        iv_2_100.setImageResource(R.drawable.ll_radio_rectangle30);

        int frequency = bean.getFrequency();
        // Example: frequency 3 shows "(7/10)". Frequency 0 also sets "今日领完", which blocks
        // tv_look_and_get in onClick.
        tv_num.setText("金币拿到手软 (" + (10 - frequency) + "/10)");
        if (frequency == 0) {
            tv_look_and_get.setText("今日领完");
        }
        // Cases fall through with no break, so starting at case f marks slots 10−f down to 1.
        // Example: frequency 3 marks slots 7 to 1, and frequency 0 marks all ten plus both end
        // connectors. Values outside 0 to 9 match no case, so no slot is marked.
        switch (frequency) {
            case 0:

                tv_210.setText("已领取");
                iv_210.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_210.setTextColor(Color.parseColor("#FFFFFF"));
                iv_2_100.setImageResource(R.drawable.ll_radio_rectangle27);
                iv_2_910.setImageResource(R.drawable.ll_radio_rectangle27);
            case 1:
                tv_29.setText("已领取");
                iv_29.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_29.setTextColor(Color.parseColor("#FFFFFF"));
                iv_2_89.setImageResource(R.drawable.ll_radio_rectangle27);
            case 2:
                tv_28.setText("已领取");
                iv_28.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_28.setTextColor(Color.parseColor("#FFFFFF"));
                iv_2_78.setImageResource(R.drawable.ll_radio_rectangle27);
            case 3:
                tv_27.setText("已领取");
                iv_27.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_27.setTextColor(Color.parseColor("#FFFFFF"));
                iv_2_67.setImageResource(R.drawable.ll_radio_rectangle27);
            case 4:
                tv_26.setText("已领取");
                iv_26.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_26.setTextColor(Color.parseColor("#FFFFFF"));
                iv_2_56.setImageResource(R.drawable.ll_radio_rectangle27);

            case 5:
                tv_25.setText("已领取");
                iv_25.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_25.setTextColor(Color.parseColor("#FFFFFF"));
                iv_2_45.setImageResource(R.drawable.ll_radio_rectangle27);
            case 6:
                tv_24.setText("已领取");
                iv_24.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_24.setTextColor(Color.parseColor("#FFFFFF"));
                iv_2_34.setImageResource(R.drawable.ll_radio_rectangle27);
            case 7:
                tv_23.setText("已领取");
                iv_2_3.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_23.setTextColor(Color.parseColor("#FFFFFF"));
                iv_2_23.setImageResource(R.drawable.ll_radio_rectangle27);
            case 8:
                tv_22.setText("已领取");
                iv_22.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_22.setTextColor(Color.parseColor("#FFFFFF"));
                iv_2_12.setImageResource(R.drawable.ll_radio_rectangle27);
            case 9:
                tv_21.setText("已领取");
                iv_21.setImageResource(R.mipmap.ic_look_reword_bg2);
                tv_21.setTextColor(Color.parseColor("#FFFFFF"));
                iv_2_1.setImageResource(R.drawable.ll_radio_rectangle27);
        }
    }

    // 登录成功保存用户信息
    private void setLoginUserInfo(int type, String nikename, String figureurl, String openid) {
        // Stores the login through LoginState, then switches the page to the logged-in look. The
        // avatar loads through Glide, with ic_login as the placeholder.
        LoginState.setLoginState(getActivity(), true, type, nikename, figureurl, openid);

        GlideLoadUtils.loadResource(getActivity(), figureurl, R.mipmap.ic_login, iv_login);
        tv_nikename.setText(nikename);
        ll_login.setVisibility(View.GONE);
        ll_login_in.setVisibility(View.GONE);
        rl_gold_surplus.setVisibility(View.VISIBLE);

        // The balances are blanked here; they are written again from the next profile fetch.
        tv_gold.setText("");
        tv_surplus.setText("");
    }

    /**
     * QQ login handler passed to mTencent.login. It runs after BaseUiListener has rejected empty
     * responses and shown the success toast.
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            LogK.w("SDKQQAgentPref AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());

            String nikename = "";
            String figureurl = "";

            // The login state is stored before the backend answers, with an empty name, avatar and
            // openid. The success path later stores the real values through setLoginUserInfo.
            LoginState.setLoginState(getActivity(), true, 2, nikename, figureurl, "");


            // Sends the raw QQ SDK JSON to the backend, which answers with the app's own user
            // record. The fail callback does nothing, so the page stays as it was.
            new Internet().toLoginQQ(values, new Internet.Listener() {
                @Override
                public void Success(String result, String resultMsg) {

                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // getString throws if the SDK response has no "openid", and
                                    // the catch then skips every UI update below.
                                    String openid = values.getString("openid");
                                    LoginQQBean qqBean = new Gson().fromJson(result, LoginQQBean.class);
                                    String head = qqBean.getData().getHead();
                                    String nickname = qqBean.getData().getNickname();

                                    String tv_gold_str = qqBean.getData().getGold() + "";
                                    String tv_surplus_str = qqBean.getData().getSurplus() + "";

                                    tv_gold.setText(tv_gold_str);
                                    tv_surplus.setText(tv_surplus_str);
                                    // Saves the server's watch-time duration in SpUtilAddSeconds
                                    // so other screens can read it.
                                    SpUtilAddSeconds.setDuration(qqBean.getData().getDuration());
                                    // The backend user id, not the QQ openid, is what gets stored
                                    // as the openid argument.
                                    setLoginUserInfo(2, nickname, head, qqBean.getData().getId());

                                    // Starts a separate VIP-status request once the QQ login has
                                    // been stored.
                                    new Internet().uservip(getActivity());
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
    };

    /**
     * Shows a Taku rewarded ad. Only when the ad reports a verified completion is a gold amount
     * worked out from its eCPM and reported to the server. An unverified completion does nothing.
     */
    private void look_reward() {
        new AdRewardUtils_Taku().show(getActivity(), new AdRewardUtils_Taku.Listener() {
            @Override
            public void success(boolean isVerify,double ecpm) {
                LogK.e("观看视频奖励,获取结果=" + isVerify+" ecpm="+ecpm);
                if (isVerify) {
                    //使用广告ecpm 乘比例得到金币
                    int gold = 0;

                    // Gold is eCPM × the profile's ratio × 0.1, truncated to int. Example: eCPM
                    // 25.0 with ratio 2 gives 25 × 2 × 0.1 = 5 gold. If the string form fails the
                    // double check, gold stays 0 and 0 is sent.
                    if (AppUtil.regexIsDouble(ecpm + "")) {
                        gold = (int) (Double.parseDouble(ecpm + "") * Constants.userInfoBean.getRatio() * 0.1);
                        // A product that truncates to 0 is replaced with a random 1 to 50.
                        // Example: eCPM 3 with ratio 1 gives 0.3, which truncates to 0.
                        if (gold == 0) {
                            gold = new Random().nextInt(50) + 1;
                        }
                    }
                    LogK.e("gold=" + gold);
                    // An effectively final copy is needed because gold is reassigned above and the
                    // lambda below captures it.
                    final int reward = gold;
                    // The dialog shows the locally computed amount, and only after the server
                    // accepts the claim. A failure shows the server's message instead.
                    new Internet().frequency(gold, new Internet.Listener() {
                        @Override
                        public void Success(String data, String resultMsg) {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(() -> signDialog(reward));
                            }
                        }

                        @Override
                        public void fail(int code, String msg) {
                            ToastUtil.showShort(getActivity(), msg);
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends the conversion request and shows the server's message whether it succeeds or fails,
     * with no local state changed.
     */
    private void convert() {
        new Internet().convert(new Internet.Listener() {
            @Override
            public void Success(String result, String resultMsg) {
                ToastUtil.showShort(getActivity(), resultMsg);

            }

            @Override
            public void fail(int code, String msg) {
                ToastUtil.showShort(getActivity(), msg);
            }
        });
    }

    /**
     * Signs in through the newSgin request. On success it puts the server message on tv_sign and
     * opens SignInDialog; on failure it puts the error message there instead. Toasts are shown
     * before the UI-thread work is posted.
     */
    private void newSgin() {
        new Internet().newSgin(new Internet.Listener() {
            @Override
            public void Success(String result, String resultMsg) {
                ToastUtil.showShort(getActivity(), resultMsg);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The label takes the server's message text before the bonus dialog
                            // opens.
                            tv_sign.setText(resultMsg);
                            signin();
                        }
                    });
                }

            }

            @Override
            public void fail(int code, String msg) {
                ToastUtil.showShort(getActivity(), msg);

                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_sign.setText(msg);

                        }
                    });
                }
            }
        });
    }

    /**
     * SignInDialog's callback plays a rewarded ad, and only a verified view calls addcoins. The
     * success callback is empty, so balances change on screen only after the next profile refresh.
     */
    private void signin() {
        SignInDialog dialog2 = new SignInDialog(getActivity(), new SignInDialog.Listener() {
            @Override
            public void callBack() {
                new AdRewardUtils_Taku().show(getActivity(), new AdRewardUtils_Taku.Listener() {
                    @Override
                    public void success(boolean isVerify,double ecpm) {
                        if (isVerify) {
                            new Internet().addcoins(new Internet.Listener() {
                                @Override
                                public void Success(String data, String resultMsg) {


                                }

                                @Override
                                public void fail(int code, String msg) {
                                    ToastUtil.showShort(getActivity(), msg);
                                }
                            });
                        }
                    }
                });
            }
        });
        dialog2.show();
    }

    /**
     * Signs in from the calendar buttons, using the same endpoint as newSgin. i is 1 for the
     * streak calendar, which also offers the ad bonus through signin.
     */
    private void signin7(int i) {

        new Internet().newSgin(new Internet.Listener() {
            @Override
            public void Success(String result, String resultMsg) {
                ToastUtil.showShort(getActivity(), resultMsg);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Fetching the profile again redraws the calendars from the server, so
                            // the new sign-in shows up as a highlighted day.
                            getUserInfo();
                            tv_sign.setText("已签到");
                            if (i == 1) {
                                signin();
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

    private void handlePrizeShare() {
    }
}
