/*
 * Backs the account/settings page: initData binds the header, wallet, VIP and history views and
 * routes every tap into one onClick switch, where most entries first demand login through a dialog
 * offering phone, WeChat or QQ. Becoming visible (setUserVisibleHint) and onResume both funnel
 * into setOnRsume, which refreshes the header, gold and surplus, share link, VIP label and watch
 * history. Three boolean flags reset by delayed Handler posts throttle these refreshes so that
 * back-to-back triggers within 300–500 ms run once. State is shared through static Constants
 * fields (login flag, user info, VIP days) plus share_url, servePhone and historyDramas. Login
 * results come back either through WXEntryActivity's listener or through the QQ loginListener, and
 * both end by rewriting LoginState and the header views.
 */
package com.velvotor.cn.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.shayu.juchang.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.velvotor.cn.R;
import com.velvotor.cn.ad.taku.AdFeedUtilsBottom_Taku;
import com.velvotor.cn.aliplayer.activity.Activity_AliPlayer;
import com.velvotor.cn.aliplayer.activity.Activity_Regular;
import com.velvotor.cn.aliplayer.adapter.AliHistoryAdapter;
import com.velvotor.cn.aliplayer.bean.AliPlayerHistoryBean;
import com.velvotor.cn.aliplayer.geturl.UrlUtils;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.app.utils.UserInfo;
import com.velvotor.cn.base.BaseFragment;
import com.velvotor.cn.csj_dj.activity.Activity_CorrlationDetail;
import com.velvotor.cn.csj_dj.activity.DramaActivity;
import com.velvotor.cn.csj_dj.activity.SearchDramaDetailActivity;
import com.velvotor.cn.csj_dj.bean.SearchContentBean;
import com.velvotor.cn.csj_dj.utils.SpUtilAddSeconds;
import com.velvotor.cn.main.Activity_Splash;
import com.velvotor.cn.main.MainActivity;
import com.velvotor.cn.main.activity.Activity_WebView;
import com.velvotor.cn.main.bean.UserInfoBean;
import com.velvotor.cn.main.custom.AuthDialog;
import com.velvotor.cn.main.login.LoginDialog;
import com.velvotor.cn.main.login.LoginState;
import com.velvotor.cn.main.login.qq.LoginQQBean;
import com.velvotor.cn.main.login.qq.activity.Activity_Login;
import com.velvotor.cn.main.mine.bean.ServiceBean;
import com.velvotor.cn.main.mine.bean.UrlShareBean;
import com.velvotor.cn.main.mine.setting.activity.Activity_AliPay_Withdraw;
import com.velvotor.cn.main.mine.setting.activity.Activity_CustomerFriends;
import com.velvotor.cn.main.mine.setting.activity.Activity_Gold_Record;
import com.velvotor.cn.main.mine.setting.activity.Activity_PbFeedback;
import com.velvotor.cn.main.mine.setting.activity.Activity_Setting_More2;
import com.velvotor.cn.main.mine.setting.activity.Activity_Vip;
import com.velvotor.cn.main.mine.setting.dialog.RelationServiceDialog;
import com.velvotor.cn.main.mine.setting.dialog.ShareDialog;
import com.velvotor.cn.main.view.CustomDialog;
import com.velvotor.cn.utils.GlideLoadUtils;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.RecyclerViewHelper;
import com.velvotor.cn.utils.SpManager;
import com.velvotor.cn.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class Fm_Page_Setting extends BaseFragment {
    private ImageView iv_arrow;
    /**
     * Filled asynchronously by initDramaHistory and null until that SDK call first succeeds; the
     * iv_arrow tap publishes whatever it holds at that moment, null included.
     */
    private List<? extends DJXDrama> historyDramas;
    private ImageView iv_login;
    private TextView tv_nikename, tv_id, tv_vip_day;
    private TextView tv_vip_renew, tv_no_data;
    private LinearLayout ll_balance;
    LinearLayout ll01, ll02, ll03, ll04, ll05, ll06;
    private RecyclerView recycler_view;
    private AliHistoryAdapter mAdapter;
    private EditText et_input;
    private FrameLayout fl_content;
    private TextView tv_gold, tv_surplus;
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment reaches the created state. A RESULT_OK from the withdraw screen switches the host's
     * ViewPager to page 0; the cast means the host must be a MainActivity.
     */
    private final ActivityResultLauncher<Intent> getGoldResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    MainActivity homeActivity = (MainActivity) getActivity();
                    homeActivity.changeViewPager(0);

                }
            });

    //Dialog是否显示
    boolean dialogShow = false;
    private String servePhone = "133****8888";//固定客服电话
    /**
     * Empty until getQrCode succeeds, and reset to null by setNoLoginType; TextUtils.isEmpty
     * treats both alike, so setOnRsume refetches and the share menu refuses options 0 and 1 in
     * either case.
     */
    private String share_url = "";
    /**
     * Result of the more-settings screen: RESULT_OK is handled as a logout, writing the logged-out
     * LoginState (type -1, empty strings) and resetting the header views.
     */
    private final ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    LogK.e("resultCode=" + result.getResultCode());
                    LoginState.setLoginState(getActivity(), false, -1, "", "", "");
                    setNoLoginType();
                }
            });

    @Override
    public int getLayoutResId() {
        return R.layout.fm_setting;
    }

    @Override
    public void initData(View view) {
        tv_no_data = view.findViewById(R.id.tv_no_data);
        iv_arrow = view.findViewById(R.id.iv_arrow);
        // All clickable views share the single onClick dispatcher through a method reference, so
        // adding a tappable view means adding both a listener here and a case there.
        iv_arrow.setOnClickListener(this::onClick);
        iv_login = view.findViewById(R.id.iv_login);
        iv_login.setOnClickListener(this::onClick);
        tv_nikename = view.findViewById(R.id.tv_nikename);
        tv_nikename.setOnClickListener(this::onClick);
        tv_id = view.findViewById(R.id.tv_id);
        tv_id.setOnClickListener(this::onClick);
        tv_vip_day = view.findViewById(R.id.tv_vip_day);
        tv_vip_renew = view.findViewById(R.id.tv_vip_renew);
        tv_vip_renew.setOnClickListener(this::onClick);

        //清理缓存入口-客服电话
        view.findViewById(R.id.ll_clear_cache).setOnClickListener(this::onClick);
        //反馈入口
        view.findViewById(R.id.ll_02).setOnClickListener(this::onClick);
        view.findViewById(R.id.ll_version_update).setOnClickListener(this::onClick);
        view.findViewById(R.id.iv_setting_more).setOnClickListener(this::onClick);
        view.findViewById(R.id.iv_wallet).setOnClickListener(this::onClick);
        view.findViewById(R.id.ll_wallet01).setOnClickListener(this::onClick);
        tv_gold = view.findViewById(R.id.tv_gold);
        tv_surplus = view.findViewById(R.id.tv_surplus);
        view.findViewById(R.id.rl_regular).setOnClickListener(this::onClick);
        recycler_view = view.findViewById(R.id.recycler_view);
        // The adapter starts empty; initDramaData later fills it with setNewData or hides the list
        // in favour of tv_no_data.
        mAdapter = new AliHistoryAdapter(R.layout.item_drama_history_layout2);
        recycler_view.setAdapter(mAdapter);
        RecyclerViewHelper.initRecyclerViewH(getActivity(), recycler_view, mAdapter);

        // Runs once per view creation; until the request returns, the service dialog is shown with
        // servePhone's initial value.
        initSrvicePhone();
    }

    /**
     * 请求邀请二维码
     */
    private void getQrCode() {
        // The response is parsed as UrlShareBean and its data string becomes share_url, the link
        // the share dialog sends. A parse failure is printed and leaves share_url as it was.
        new Internet().showQrCodeImg(new Internet.Listener() {
            @Override
            public void Success(String json, String msg) {
                try {
                    UrlShareBean urlBean = new Gson().fromJson(json, UrlShareBean.class);
                    // If getData yields null, share_url becomes null, which the isEmpty checks
                    // still treat as "no link", so a later resume asks again.
                    share_url = urlBean.getData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(int error, String msg) {

            }
        });
    }

    private void initSrvicePhone() {
        // Replaces servePhone with the server's number; a null data object throws inside the try
        // and the previous value is kept.
        new Internet().service_phone(new Internet.Listener() {
            @Override
            public void Success(String json, String msg) {
                try {
                    ServiceBean serviceBean = new Gson().fromJson(json, ServiceBean.class);
                    servePhone = serviceBean.getData().getServePhone();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(int error, String msg) {

            }
        });
    }

    /**
     * Most branches follow one pattern: do nothing while the login dialog is up, open the login
     * dialog and return when logged out, otherwise navigate.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow:
                Intent intent = new Intent(getActivity(), Activity_CorrlationDetail.class);
                intent.putExtra("type", 0);
                // The drama list travels through the static Constants.djxDramas rather than the
                // intent, so the target screen sees the last list initDramaHistory stored, or
                // null.
                Constants.djxDramas = historyDramas;
                startActivity(intent);
                break;
            case R.id.iv_login:
            case R.id.tv_nikename:
            case R.id.tv_id:
                //登录
                if (!dialogShow && !Constants.USER_LOGIN) {
                    // Header taps only open the login dialog when logged out and no dialog is
                    // already up; once logged in these taps have no effect.
                    loginDialog();
                }
                break;
            case R.id.iv_setting_more:
                Intent intent2 = new Intent(requireActivity(), Activity_Setting_More2.class);
                // Started through the launcher, not startActivity, so its RESULT_OK reaches the
                // logout handling registered above.
                someActivityResultLauncher.launch(intent2);
                break;
            case R.id.iv_wallet:
                if (!dialogShow) {
                    if (!Constants.USER_LOGIN) {
                        loginDialog();
                        // Returning here has the same effect as break, since nothing follows the
                        // switch.
                        return;
                    }
                    Intent intent1 = new Intent(getActivity(), Activity_AliPay_Withdraw.class);
                    // Launched for a result so that a RESULT_OK from the withdraw screen moves the
                    // pager back to page 0.
                    getGoldResultLauncher.launch(intent1);
                }
                break;
            case R.id.ll_gold:
                startActivity(new Intent(getActivity(), DramaActivity.class));
                break;
            case R.id.ll_02:
                if (!dialogShow) {
                    if (!Constants.USER_LOGIN) {
                        loginDialog();
                        return;
                    }
                    startActivity(new Intent(getActivity(), Activity_PbFeedback.class));
                }
                break;
            case R.id.ll_04:
                Intent intent1 = new Intent(getActivity(), Activity_WebView.class);
                intent1.putExtra("type", "assets");
                intent1.putExtra("title", "隐私政策");
                startActivity(intent1);
                break;
            case R.id.ll_06:
                //重新授权
                recallAuthorization();
                break;
            // This row shows the customer-service dialog with servePhone, which may still be the
            // initial value if initSrvicePhone has not answered yet.
            case R.id.ll_clear_cache:
                //联系客服
                new RelationServiceDialog(getActivity(), servePhone).show();
                break;
            case R.id.ll_logout:
                //跳转到应用详情设置页
                new AuthDialog(getActivity(), "privacy", new AuthDialog.Listener() {
                    @Override
                    public void callBack() {
                        Intent intent = new Intent();
                        // Opens the system app-details page for this package; it runs only after
                        // the user confirms in AuthDialog.
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                        startActivity(intent);
                    }
                }).show();
                break;
            case R.id.ll_version_update:
                if (!dialogShow) {
                    if (!Constants.USER_LOGIN) {
                        loginDialog();
                        return;
                    }
                    //分享入口
                    ShareDialog shareDialog = new ShareDialog(getActivity());
                    shareDialog.setOnMenuActionListener(new ShareDialog.OnMenuActionListener() {
                        @Override
                        public void onSelected(int which) {
                            // Options 0 and 1 both send share_url, so either is refused with a
                            // toast while it is empty or null; any other index skips the check and
                            // matches no case below.
                            if ((which == 0 || which == 1) && TextUtils.isEmpty(share_url)) {
                                ToastUtil.showShort(getActivity(), "分享链接获取失败，请稍后重试");
                                return;
                            }
                            switch (which) {
                                case 0:
                                    Intent intent = new Intent();
                                    // Plain-text ACTION_SEND with the link as EXTRA_TEXT, started
                                    // without a chooser, leaving handler resolution to the system.
                                    intent.setAction(Intent.ACTION_SEND);
                                    intent.putExtra(Intent.EXTRA_TEXT, share_url);
                                    intent.setType("text/plain");//纯文本
                                    startActivity(intent);
                                    break;
                                case 1:
                                    // Option 1 hands the link to Activity_CustomerFriends under
                                    // the "share_url" extra.
                                    Intent intent1 = new Intent(getActivity(), Activity_CustomerFriends.class);
                                    intent1.putExtra("share_url", share_url);
                                    startActivity(intent1);
                                    break;
                            }
                        }
                    });
                    shareDialog.show();
                }
                break;
            case R.id.ll_wallet01:
                if (!dialogShow) {
                    if (!Constants.USER_LOGIN) {
                        loginDialog();
                        return;
                    }
                    startActivity(new Intent(getActivity(), Activity_Gold_Record.class));
                }
                break;
            case R.id.rl_regular:
                if (!dialogShow) {
                    if (!Constants.USER_LOGIN) {
                        loginDialog();
                        return;
                    }
                    // The regex screen is opened only after XXPermissions obtains all-files
                    // storage access.
                    XXPermissions.with(this).permission(Permission.MANAGE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // all is false when only part of the request was granted; in that case
                            // the screen is not opened.
                            if (!all) {
                                return;
                            }
                            //正则表达式
                            Intent intent = new Intent(getActivity(), Activity_Regular.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // On a permanent denial the user is sent to the system permission
                            // page; on an ordinary denial nothing happens and the next tap asks
                            // again.
                            if (never) {
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(getActivity(), permissions);
                            }
                        }
                    });
                }
                break;
            case R.id.tv_vip_renew:
                // Not login-gated here; the button itself is hidden whenever initVip or
                // setNoLoginType sees a logged-out user.
                startActivity(new Intent(getActivity(), Activity_Vip.class));
                break;
        }
    }

    /**
     * 登录弹窗
     */
    private void loginDialog() {
        // Raised before the dialog is shown so repeated taps cannot stack dialogs; onSelected
        // lowers it before dispatching on the chosen index (0 phone, 1 WeChat, 2 QQ).
        dialogShow = true;
        LoginDialog loginDialog = new LoginDialog(getActivity());
        loginDialog.setOnMenuActionListener(new LoginDialog.OnMenuActionListener() {
            @Override
            public void onSelected(int which) {
                dialogShow = false;
                switch (which) {
                    case 0:
                        //手机号登录
                        Intent intent = new Intent(getActivity(), Activity_Login.class);
                        // Carries the selected index, which on this branch is always 0.
                        intent.putExtra("type", which);
                        startActivity(intent);
                        break;
                    case 1:
                        //微信登录
                        regToWx();
                        break;
                    case 2:
                        //QQ登录
                        startLoginQQ();
                        break;
                }
            }
        });
        loginDialog.show();
    }

    private IUiListener listener;


    /**
     * Public so the hosting activity can forward its onActivityResult data; the Tencent SDK parses
     * it and reports to the listener field.
     */
    public void onActivity(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }


    /**
     * 微信登录
     */
    private void regToWx() {
        // Builds the WeChat API with signature checking off, registers the app id and sends a
        // SendAuth request with scope snsapi_userinfo; the outcome comes back through
        // WXEntryActivity's listener set below.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), Constants.WX_APP_ID, false);
        api.registerApp(Constants.WX_APP_ID);
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
        WXEntryActivity.setListener(new WXEntryActivity.Listener() {
            @Override
            public void success() {
                // Clearing the throttle flag forces setOnRsume to refresh even if an onResume on
                // returning from WeChat already ran it within the last 300 ms.
                requestUserInfo = false;
                setOnRsume();
            }
        });
    }

    /**
     * 重新授权：跳转到启动页
     */
    private void recallAuthorization() {
        // After confirmation it clears the ad-switch flag, writes no_first_open = false and jumps
        // to the splash screen. commit is synchronous, so the flag is already on disk before the
        // possible System.exit below.
        new AuthDialog(getActivity(), "authorizatio", new AuthDialog.Listener() {
            @Override
            public void callBack() {
                Constants.AD_Switch_Requested = false;
                SharedPreferences.Editor editor_write = SpManager.startWrite(getActivity(), Constants.SP_NAME);
                editor_write.putBoolean("no_first_open", false);
                editor_write.commit();
                toSplash();
                // OPPO 渠道重新授权后退出进程
                if (YcApp.getChannel().equals("oppo")) {
                    System.exit(0);
                }
            }
        }).show();
    }

    /**
     * 跳转到启动页并关闭当前页面
     */
    private void toSplash() {
        // Finishing the host activity keeps Back from returning to the old page after the splash
        // screen starts.
        Intent intent = new Intent(getActivity(), Activity_Splash.class);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * 设置登录状态信息
     */
    private void setLoginUserInfo(int type, String nikename, String head, String openid, String id) {
        // Persists the logged-in state first, then fills the header. Only the last 9 characters of
        // a longer id are shown: id "1234567890123" (13 chars) gives substring(4) = "567890123".
        // An id of 9 or fewer characters leaves tv_id with its previous text.
        LoginState.setLoginState(getActivity(), true, type, nikename, head, id);

        GlideLoadUtils.loadResource(getActivity(), head, R.mipmap.ic_login, iv_login);
        tv_nikename.setText(nikename);
        if (id.length() > 9) {
            tv_id.setText("ID：" + id.substring(id.length() - 9));
        }
    }

    /**
     * 退出登录状态
     */
    private void logoutState() {
        // Maps USER_LOGIN_TYPE 0/1/2 to a label for the confirm text; any other value leaves it
        // empty, giving "退出登录？". Confirming writes the same logged-out state as the settings
        // result.
        String userloginType = "";
        if (Constants.USER_LOGIN_TYPE == 0) {
            userloginType = "手机号";
        } else if (Constants.USER_LOGIN_TYPE == 1) {
            userloginType = "微信";
        } else if (Constants.USER_LOGIN_TYPE == 2) {
            userloginType = "QQ";
        }
        new CustomDialog(getActivity(), "bold", "退出" + userloginType + "登录？", "", new CustomDialog.Listener() {
            @Override
            public void callBack() {
                LoginState.setLoginState(getActivity(), false, -1, "", "", "");
                setNoLoginType();
            }
        }).show();
    }

    /**
     * Restores every logged-out default. Clearing USER_ISVIP_DAY makes initVip treat the VIP days
     * as unknown, and nulling share_url forces a fresh fetch after the next login. The "点击登录" text
     * is also what setOnRsume checks to decide whether the header still needs filling.
     */
    private void setNoLoginType() {
        //未登录状态
        iv_login.setImageDrawable(getResources().getDrawable(R.mipmap.ic_login));
        tv_nikename.setText("点击登录");
        tv_id.setText("登录后体验完整功能");
        Constants.USER_ISVIP_DAY = "";
        tv_vip_day.setText("登录后查看");
        tv_vip_renew.setVisibility(View.GONE);
        tv_gold.setText("0");
        tv_surplus.setText("0");
        share_url = null;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogK.e("isVisibleToUser12222=" + isVisibleToUser);
        if (isVisibleToUser) {
            initRv();
            initVip();

            setOnRsume();
        }
        LogK.e("AdFeedUtils.pauseAd();333");
        AdFeedUtilsBottom_Taku.pauseAd();
    }

    /**
     * Opposite polarities: requestUserInfo true means a refresh ran recently and blocks the next,
     * while requestVip and request true mean a run is allowed. Each is restored by a delayed
     * Handler post.
     */
    private boolean requestUserInfo = false, requestVip = true, request = true;

    @Override
    public void onResume() {
        super.onResume();
        LogK.e("super.onResume();12222");
        setOnRsume();
    }

    /**
     * Throttled to one run per 300 ms. When logged in it fetches the share link if missing, fills
     * the header from Constants, and shows gold and surplus; when logged out it applies the
     * logged-out defaults. History and VIP refresh run in both cases.
     */
    private void setOnRsume() {
        if (!requestUserInfo) {
            requestUserInfo = true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestUserInfo = false;
                }
            }, 300);
            if (Constants.USER_LOGIN) {
                if (TextUtils.isEmpty(share_url)) {
                    getQrCode();
                }
                //登录状态
                if (TextUtils.isEmpty(tv_nikename.getText().toString().trim()) || ("点击登录").equals(tv_nikename.getText().toString().trim())) {
                    // The header is filled from Constants only while it is empty or shows the
                    // logged-out text, so values written by setLoginUserInfo are not overwritten.
                    GlideLoadUtils.loadResource(getActivity(), Constants.figureurl, R.mipmap.ic_login, iv_login);
                    if (Constants.username != null) {
                        tv_nikename.setText(Constants.username);
                    }
                    if (Constants.show_id != null) {
                        tv_id.setText("ID：" + Constants.show_id);
                    }
                }

                // While a cached user info object exists, its numbers are shown without a request;
                // only a null cache triggers getUserInfo.
                if (Constants.userInfoBean != null) {
                    tv_gold.setText(Constants.userInfoBean.getGold() + "");
                    tv_surplus.setText(Constants.userInfoBean.getSurplus() + "");
                } else {
                    getUserInfo();
                }

            } else {
                setNoLoginType();
            }
            initRv();
            initVip();
        }
    }

    /**
     * The UI update reads Constants.userInfoBean rather than the callback argument; if that is
     * still null, the NullPointerException is caught and the labels keep their old values. The
     * update is posted to the UI thread and skipped once the fragment has no activity.
     */
    private void getUserInfo() {
        LogK.e("getUserInfo()=" + Constants.uuid);
        new UserInfo().getInfo(getActivity(), new UserInfo.Listener() {
            @Override
            public void Success(UserInfoBean userInfoBean) {

                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                tv_gold.setText(Constants.userInfoBean.getGold() + "");
                                tv_surplus.setText(Constants.userInfoBean.getSurplus() + "");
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
     * 用户当前登录会员权限到期时间
     */
    private void initVip() {
        // Throttled to one run per 300 ms. When the VIP day count is unknown and the label still
        // shows a placeholder, a retry is scheduled after 350 ms, longer than the 300 ms reset, so
        // the retried call is not blocked. Retries repeat while that condition holds and the user
        // is logged in.
        LogK.e("requestVip=" + requestVip);
        if (requestVip) {
            requestVip = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestVip = true;
                }
            }, 300);

            LogK.e("LoginState.getLoginState()=" + LoginState.getLoginState() + " Constants.USER_ISVIP_DAY=" + Constants.USER_ISVIP_DAY);

            if ((TextUtils.isEmpty(Constants.USER_ISVIP_DAY) || Constants.USER_ISVIP_DAY == null) && (("登录后查看").equals(tv_vip_day.getText().toString().trim()) || ("15天后过期").equals(tv_vip_day.getText().toString().trim()) || ("天后过期").equals(tv_vip_day.getText().toString().trim()))) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogK.e("initVip();");
                        if (LoginState.getLoginState()) {
                            initVip();
                        }
                    }
                }, 350);
            }

            // Logged-out users always get the placeholder text and no renew button, whatever
            // Constants says about VIP.
            if (!LoginState.getLoginState()) {
                //只要没有登录，就没有会员权限
                tv_vip_day.setText("登录后查看");
                tv_vip_renew.setVisibility(View.GONE);
            } else {
                //续费按钮
                tv_vip_renew.setVisibility(View.VISIBLE);

                //判断登录状态、和类型（登录后查看、天后过期）
                if (Constants.USER_ISVIP_NO_AD && !TextUtils.isEmpty(tv_vip_day.getText().toString().trim())) {
                    LogK.e("是会员" + Constants.USER_ISVIP_DAY);
                    // Recovers the day number by stripping USER_ISVIP_DAY_ENDTEXT (used as a
                    // regex) from the label. If the label is "15天后过期" and the suffix is "天后过期",
                    // day is "15"; the text is rewritten only when that differs from
                    // USER_ISVIP_DAY.
                    String day = tv_vip_day.getText().toString().trim().replaceAll(Constants.USER_ISVIP_DAY_ENDTEXT, "");
                    if (!day.equals(Constants.USER_ISVIP_DAY)) {
                        tv_vip_day.setText(Constants.USER_ISVIP_DAY + Constants.USER_ISVIP_DAY_ENDTEXT);
                    }
                } else {
                    // Reached when the user is not flagged ad-free VIP or the label is empty.
                    tv_vip_day.setText("会员已过期");
                }
            }
        }
    }

    /**
     * Throttled to one run per 500 ms and gated on DJXSdk having started; without it neither the
     * server history nor the SDK history is loaded. Each run re-registers the item click listener.
     */
    private void initRv() {
        if (request) {
            request = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    request = true;
                }
            }, 500);
            if (DJXSdk.isStartSuccess()) {
                initDramaData();
                initDramaHistory();
                inClick();
            }
        }
    }

    /**
     * Server-side watch history: parsed on the UI thread, a non-empty list replaces the adapter
     * data and shows the list, and a null or empty list shows tv_no_data. A parse exception leaves
     * both views as they were, and request failures are ignored.
     */
    private void initDramaData() {
        new Internet().gethistory(new Internet.Listener() {
            @Override
            public void Success(String json, String msg) {
                LogK.e("------------ data=" + json);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                AliPlayerHistoryBean aliPlayerHistoryBean = new Gson().fromJson(json, AliPlayerHistoryBean.class);
                                if (aliPlayerHistoryBean != null && aliPlayerHistoryBean.getData() != null && aliPlayerHistoryBean.getData().size() > 0) {
                                    recycler_view.setVisibility(View.VISIBLE);
                                    tv_no_data.setVisibility(View.GONE);
                                    List<AliPlayerHistoryBean.DataBean> dataBeanList = aliPlayerHistoryBean.getData();
                                    mAdapter.setNewData(dataBeanList);
                                } else {
                                    recycler_view.setVisibility(View.GONE);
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
            public void fail(int error, String msg) {

            }
        });
    }

    /**
     * The content SDK's drama history, which the iv_arrow row hands to the 观看记录 screen.
     */
    private void initDramaHistory() {
        // The stored list replaces the previous one only on success; on error it is only logged
        // and historyDramas keeps its last value.
        DJXSdk.service().getDramaHistory(0, 0, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
            @Override
            public void onSuccess(List<? extends DJXDrama> djxDramas, DJXOthers others) {
                historyDramas = djxDramas;
            }

            @Override
            public void onError(DJXError error) {
                LogK.e("getDramaHistory error " + error);
            }
        });
    }

    /**
     * A history item opens Activity_AliPlayer with its address, name, source and picture. A
     * SearchContentBean.DataBean rebuilt from the same item also goes along as a Serializable or
     * Parcelable extra.
     */
    private void inClick() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data list directly, so it must match
                // the list set by setNewData.
                AliPlayerHistoryBean.DataBean dataBean = mAdapter.getData().get(position);
                LogK.e("mAdapter=" + dataBean.toString());

                Intent intent = new Intent(getActivity(), Activity_AliPlayer.class);
                intent.putExtra("type", "history");
                intent.putExtra("video_url", dataBean.getAddress());
                intent.putExtra("text", dataBean.getVideoname());
                intent.putExtra("videorule", dataBean.getSource());
                intent.putExtra("platform", "888");
                intent.putExtra("dataOriginal", dataBean.getPicture());
                intent.putExtra("title", dataBean.getVideoname());

                SearchContentBean.DataBean itemBean = new SearchContentBean.DataBean();
                String base = UrlUtils.getBaseUrl(dataBean.getAddress());
                LogK.e("baseUrl=" + base);
                itemBean.setBaseVideoUrl(base);
                // The address is split into base and path: if it is base plus "/v/1.html", href
                // becomes "/v/1.html". replace removes every occurrence of base, not just a
                // leading one.
                itemBean.setHref(dataBean.getAddress().replace(base, ""));
                itemBean.setVlength(dataBean.getVlength());
                itemBean.setVsource(dataBean.getVsource());
                itemBean.setVhref(dataBean.getVhref());
                itemBean.setVtext(dataBean.getVtext());
                intent.putExtra("dataBean", itemBean);


                startActivity(intent);
            }
        });
    }

    /**
     * Opens the SDK drama detail screen. The drama itself goes through the static
     * Constants.outerDrama, while the intent carries only configuration: unlock mode MODE_SPECIFIC
     * with free and locked episode counts from Constants, UI visibility switches and "-1"
     * margin/offset strings.
     */
    private void openDramaDetail(DJXDrama djxDrama) {
        LogK.e("djxDrama=" + djxDrama);
        Intent intent_ = new Intent(getActivity(), SearchDramaDetailActivity.class);
        Constants.outerDrama = djxDrama;
        intent_.putExtra("key_drama_ad_mode", DJXDramaUnlockAdMode.MODE_SPECIFIC);
        intent_.putExtra("key_drama_free_set", Constants.KEY_DRAMA_FREE_SET /* 自定义免费集数 */);
        intent_.putExtra("key_drama_lock_set", Constants.KEY_DRAMA_LOCK_SET /* 自定义锁集数 */);

        intent_.putExtra("key_drama_play_duration", 0 /* 进入剧集播放页的播放时长 */);
        intent_.putExtra("key_drama_enable_infinity", false);
        intent_.putExtra("key_drama_enable_continues_unlock", false /* 连续解锁 */);
        intent_.putExtra("key_custom_report_page", false /* 自定义举报页 */);
        intent_.putExtra("key_drama_insert_draw_ad", Constants.USER_ISVIP_NO_AD /* 是否插入draw视频广告 */);
        intent_.putExtra("key_drama_insert_draw_ad_config", Constants.insertDrawAdConfigStr /* 插入广告参数设置 */);
        // ui相关
        intent_.putExtra("key_drama_hide_like_button", false /* 隐藏点赞按钮 */);
        intent_.putExtra("key_drama_hide_favor_button", false /* 隐藏收藏按钮 */);
        intent_.putExtra("key_drama_hide_reward_dialog", true /* 解锁弹窗屏蔽打赏逻辑 */);
        intent_.putExtra("key_drama_hide_back", false /* 隐藏顶部返回按钮 */);
        intent_.putExtra("key_drama_hide_top_info", false /* 隐藏顶部信息区域 */);
        intent_.putExtra("key_drama_hide_bottom_info", false /* 隐藏底部信息区域 */);
        intent_.putExtra("key_drama_hide_more", false /* 隐藏顶部更多按钮 */);
        intent_.putExtra("key_drama_hide_cellular_toast", true /* 不提示非wifi toast提示 */);
        intent_.putExtra("key_drama_insert_custom_view", false /* 插入自定义视图 */);
        // 剧情间距
        intent_.putExtra("key_drama_script_top_margin", "-1");
        intent_.putExtra("key_drama_icp_bottom_margin", "-1"); // icp间距
        intent_.putExtra("key_drama_top_offset", "-1"); // 剧集播放页topOffset比值
        intent_.putExtra("key_drama_bottom_offset", "-1"); // 剧集播放页bottomOffset比值
        // Activity相关
        intent_.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent_.putExtra("key_drama_play_duration", 0 /*动态传入进入时长*/);
        startActivity(intent_);
    }

    private void handlePrizeShare() {
    }


    /**
     * onComplete rejects a null or empty JSON response with a failure toast; otherwise it toasts
     * success and passes the JSONObject to doComplete, which subclasses override. The cast assumes
     * the SDK delivers a JSONObject.
     */
    private class BaseUiListener extends DefaultUiListener {

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                ToastUtil.showShort("登录失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (jsonResponse.length() == 0) {
                ToastUtil.showShort("登录失败");
                return;
            }
            ToastUtil.showShort("登录成功");
            handlePrizeShare();
            doComplete(jsonResponse);
        }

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

    /**
     * Marks the user logged in as type 2 with empty details before the server answers, then posts
     * the QQ values to the server. On success, gold, surplus, duration and the header come from
     * the response and the VIP status is requested. fail is empty, so the early state written here
     * stays as it is.
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override

        protected void doComplete(JSONObject values) {
            LogK.w("SDKQQAgentPref AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
            LoginState.setLoginState(getActivity(), true, 2, "", "", "");

            new Internet().toLoginQQ(values, new Internet.Listener() {
                @Override
                public void Success(String json, String msg) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A missing "openid" key throws JSONException, which is caught
                                    // together with parse errors, leaving every view unchanged.
                                    String openId = values.getString("openid");
                                    LoginQQBean qqBean = new Gson().fromJson(json, LoginQQBean.class);
                                    String nikeName = qqBean.getData().getNickname();
                                    String headUrl = qqBean.getData().getHead();
                                    String gold = qqBean.getData().getGold() + "";
                                    String surplus = qqBean.getData().getSurplus() + "";
                                    String id = qqBean.getData().getId() + "";

                                    tv_gold.setText(gold);
                                    tv_surplus.setText(surplus);
                                    SpUtilAddSeconds.setDuration(qqBean.getData().getDuration());


                                    setLoginUserInfo(2, nikeName, headUrl, openId, id);
                                    new Internet().uservip(getActivity());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }

                @Override
                public void fail(int error, String msg) {

                }
            });
        }
    };

    private void startLoginQQ() {
        // Creates the SDK instance with the app's FileProvider authority (package name +
        // ".provider") and sets the permission-granted flag before logging in.
        Tencent tencent = Tencent.createInstance(Constants.QQ_APP_ID, getActivity(), getActivity().getPackageName() + ".provider");
        Tencent.setIsPermissionGranted(true);

        Tencent.createInstance(Constants.QQ_APP_ID, getActivity(), getActivity().getPackageName() + ".provider");
        HashMap<String, Object> loginParams = new HashMap<>();
        int orientation = getActivity().getRequestedOrientation();
        // Only the SENSOR_LANDSCAPE orientation asks the SDK to restore landscape after login;
        // other orientations add nothing.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            loginParams.put(com.tencent.connect.common.Constants.KEY_RESTORE_LANDSCAPE, true);
        }
        // Requests scope "all", turns off QR-code login and the download-URL prompt; the result is
        // delivered to loginListener.
        loginParams.put(com.tencent.connect.common.Constants.KEY_SCOPE, "all");
        loginParams.put(com.tencent.connect.common.Constants.KEY_QRCODE, false);
        loginParams.put(com.tencent.connect.common.Constants.KEY_ENABLE_SHOW_DOWNLOAD_URL, false);

        tencent.login(getActivity(), this.loginListener, loginParams);
    }


}
