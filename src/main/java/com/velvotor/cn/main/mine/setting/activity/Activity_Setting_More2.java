/*
 * Shows the settings screen, where every clickable view goes to one onClick switch. Besides
 * feedback, sharing, service contact, agreement, privacy, about, account deletion, update and
 * cache rows, it displays the installed version name and cache size, toggles a teenager mode kept
 * in shared preferences, and signs out through the DJX SDK. initView binds the views and hides
 * sign-out for signed-out users. initData restores the teenager flag, fetches the service phone
 * and share link, hides account deletion and measures the cache. Account deletion and sign-out
 * each close the screen when they succeed.
 */
package com.velvotor.cn.main.mine.setting.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.model.DJXUser;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.liulishuo.filedownloader.FileDownloader;
import com.shayu.juchang.R;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.YcApp;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.base.BaseActivity;
import com.velvotor.cn.main.activity.Activity_About;
import com.velvotor.cn.main.activity.Activity_WebView;
import com.velvotor.cn.main.custom.AuthDialog;
import com.velvotor.cn.main.login.LoginState;
import com.velvotor.cn.main.mine.TwActivity;
import com.velvotor.cn.main.mine.bean.ServiceBean;
import com.velvotor.cn.main.mine.bean.UrlShareBean;
import com.velvotor.cn.main.mine.setting.dialog.RelationServiceDialog;
import com.velvotor.cn.main.mine.setting.dialog.ShareDialog;
import com.velvotor.cn.main.view.CustomDialog;
import com.velvotor.cn.main.view.TeenagerDialog;
import com.velvotor.cn.utils.AppUtil;
import com.velvotor.cn.utils.SpManager;
import com.velvotor.cn.utils.ToastUtil;
import com.velvotor.cn.utils.update.AppUpdateUtils;

import java.io.File;

//设置
public class Activity_Setting_More2 extends BaseActivity {

    ImageView ivBack;
    TextView tvTitle;

    private LinearLayout ll_01, ll_02, ll_03, ll_04, ll_05, ll_06, ll_07, ll_08, ll_09, ll_teenager;

    /**
     * Passed to RelationServiceDialog on each click; it keeps this initial value unless the
     * service_phone response parses.
     */
    private String servePhone = "133****8888";
    private String share_url;//分享链接
    private TextView tv_length;
    private TextView tv_new_version;
    private TextView tv_teenager;
    /**
     * Mirrors the stored teenager preference; it is read in initData and flipped only in the
     * TeenagerDialog callback, which writes the new value back.
     */
    private boolean teenager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both the title-bar flag and the status bar are set before super.onCreate, so they are in
        // place when the base class's onCreate runs.
        setShowTitleBar(false);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return com.velvotor.cn.R.layout.activity_setting_more_layout2;
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this::onClick);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("设置");
        ll_01 = findViewById(com.velvotor.cn.R.id.ll_clear_cache);//清除缓存
        ll_01.setOnClickListener(this::onClick);
        ll_02 = findViewById(com.velvotor.cn.R.id.ll_02);//问题反馈
        ll_02.setOnClickListener(this::onClick);
        ll_03 = findViewById(com.velvotor.cn.R.id.ll_version_update);//版本更新
        ll_03.setOnClickListener(this::onClick);
        ll_04 = findViewById(com.velvotor.cn.R.id.ll_04);
        ll_04.setOnClickListener(this::onClick);
        ll_05 = findViewById(com.velvotor.cn.R.id.ll_logout);//注销
        ll_05.setOnClickListener(this::onClick);
        ll_06 = findViewById(com.velvotor.cn.R.id.ll_06);//分享
        ll_06.setOnClickListener(this::onClick);
        ll_07 = findViewById(com.velvotor.cn.R.id.ll_07);//关联服务
        ll_07.setOnClickListener(this::onClick);
        ll_teenager = findViewById(com.velvotor.cn.R.id.ll_teenager);//青少年模式
        ll_teenager.setOnClickListener(this::onClick);
        tv_teenager = findViewById(com.velvotor.cn.R.id.tv_teenager);
        tv_teenager.setOnClickListener(this::onClick);
        ll_08 = findViewById(com.velvotor.cn.R.id.ll_user_agreement);//用户协议
        ll_08.setOnClickListener(this::onClick);
        ll_09 = findViewById(com.velvotor.cn.R.id.ll_privacy_policy);//隐私协议
        ll_09.setOnClickListener(this::onClick);
        LinearLayout ll_about = findViewById(com.velvotor.cn.R.id.ll_about);//关于
        ll_about.setOnClickListener(this::onClick);
        LinearLayout ll_yszc = findViewById(com.velvotor.cn.R.id.ll_yszc);//隐私政策
        ll_yszc.setOnClickListener(this::onClick);
        LinearLayout ll_yssq = findViewById(com.velvotor.cn.R.id.ll_yssq);//隐私授权
        ll_yssq.setOnClickListener(this::onClick);
        LinearLayout ll_ch = findViewById(com.velvotor.cn.R.id.ll_ch);
        ll_ch.setOnClickListener(this::onClick);
        // Sign-out has two click targets, the row and its text, and onClick sends both to
        // cancel().
        LinearLayout ll_cancel = findViewById(com.velvotor.cn.R.id.ll_cancel);//退出登录
        ll_cancel.setOnClickListener(this::onClick);
        tv_length = findViewById(com.velvotor.cn.R.id.tv_length);
        tv_new_version = findViewById(com.velvotor.cn.R.id.tv_new_version);
        TextView tv_cancel = findViewById(com.velvotor.cn.R.id.tv_cancel);//退出登录
        tv_cancel.setOnClickListener(this::onClick);
        //如果未登录，屏蔽退出登录
        if (!LoginState.getLoginState()) {
            ll_cancel.setVisibility(View.GONE);
        }
        //获取当前版本号，展示出来
        String version = AppUtil.getAppVersionName(this);
        tv_new_version.setText(version);
    }

    @Override
    protected void initData() {
        // Defaults to false when the key was never written; only the on state changes the label
        // here, so the off label comes from the layout.
        teenager = SpManager.startRead(this, Constants.SP_NAME).getBoolean("teenager", false);
        if (teenager) {
            tv_teenager.setText("开启中");
        }
        // Each Success posts its parsing to the UI thread, so servePhone and share_url are written
        // on the thread that reads them in onClick; failures leave both unchanged.
        new Internet().service_phone(new Internet.Listener() {
            @Override
            public void Success(String data, String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A malformed body or a missing data object throws and is only
                            // printed, so servePhone keeps its previous value.
                            ServiceBean entity = new Gson().fromJson(data, ServiceBean.class);
                            servePhone = entity.getData().getServePhone();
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
        new Internet().showQrCodeImg(new Internet.Listener() {
            @Override
            public void Success(String data, String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            UrlShareBean entity = new Gson().fromJson(data, UrlShareBean.class);
                            // If getData comes back null or empty, the share menu keeps refusing
                            // options 0 and 1.
                            share_url = entity.getData();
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

        // Relies on ll_05 having been bound in initView.
        if (!LoginState.getLoginState()) {//未登录时，将注销入口屏蔽掉
            ll_05.setVisibility(View.GONE);
        }
        //获取app缓存大小
        tv_length.setText(AppUtil.formatFileSize(AppUtil.getCacheSize(this)));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            //关闭
            case com.shayu.juchang.R.id.iv_back:
                finish();
                break;
            //问题反馈
            case com.velvotor.cn.R.id.ll_02:
                startActivity(new Intent(Activity_Setting_More2.this, Activity_PbFeedback.class));
                break;
            //分享
            case com.velvotor.cn.R.id.ll_06:
                //弹出分享
                ShareDialog shareDialog = new ShareDialog(this);
                //弹窗点击事件的回调
                shareDialog.setOnMenuActionListener(new ShareDialog.OnMenuActionListener() {
                    @Override
                    public void onSelected(int position) {
                        // Options 0 and 1 both need the link, so one check guards both; any other
                        // position matches neither branch and does nothing.
                        if ((position == 0 || position == 1) && TextUtils.isEmpty(share_url)) {
                            ToastUtil.showShort(Activity_Setting_More2.this, "分享链接获取失败，请稍后重试");
                            return;
                        }
                        if (position == 0) {
                            // Hands the bare link, typed text/plain, to whatever app handles
                            // ACTION_SEND.
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_TEXT, share_url);
                            shareIntent.setType("text/plain");
                            startActivity(shareIntent);
                        } else if (position == 1) {
                            // The link travels to Activity_CustomerFriends under the extra key
                            // share_url.
                            Intent intent = new Intent(Activity_Setting_More2.this, Activity_CustomerFriends.class);
                            intent.putExtra("share_url", share_url);
                            startActivity(intent);
                        }
                    }
                });

                shareDialog.show();
                break;
            //关联服务
            case com.velvotor.cn.R.id.ll_07:
                RelationServiceDialog relationServiceDialog = new RelationServiceDialog(Activity_Setting_More2.this, servePhone);
                relationServiceDialog.show();
                break;
            //用户协议
            case com.velvotor.cn.R.id.ll_user_agreement:
                startActivity(new Intent(Activity_Setting_More2.this, TwActivity.class));
                break;
            //隐私政策
            case com.velvotor.cn.R.id.ll_privacy_policy:
            case com.velvotor.cn.R.id.ll_yszc:
                // Both privacy rows open the same web view, asking for the assets-backed page with
                // the privacy-policy title.
                Intent intent = new Intent(this, Activity_WebView.class);
                intent.putExtra("type", "assets");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            //关于
            case com.velvotor.cn.R.id.ll_about:
                startActivity(new Intent(Activity_Setting_More2.this, Activity_About.class));
                break;
            //退出登录
            case com.velvotor.cn.R.id.ll_cancel:
            case com.velvotor.cn.R.id.tv_cancel:
                cancel();
                break;
            //注销
            case com.velvotor.cn.R.id.ll_logout:
                // Request code 1001 must match the check in onActivityResult, which closes this
                // screen on RESULT_OK.
                startActivityForResult(new Intent(this, ActivityUserLogout.class), 1001);
                break;
            //版本更新
            case com.velvotor.cn.R.id.ll_version_update:
                // Checking and any update dialog are handled in AppUpdateUtils, which gets this
                // activity, 0 and the version label.
                AppUpdateUtils.versionUpdate(this, 0, tv_new_version);
                break;
            //管理隐私设置
            case com.velvotor.cn.R.id.ll_yssq:
                // The system app-details screen for this package opens only after the AuthDialog
                // callback fires.
                new AuthDialog(this, "privacy", new AuthDialog.Listener() {
                    @Override
                    public void callBack() {
                        Intent intent = new Intent();
                        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    }
                }).show();
                break;
            //清除缓存
            case com.velvotor.cn.R.id.ll_clear_cache:
                // Clears downloader task data, files under the app root and the application cache,
                // then writes 0 KB to the label rather than measuring again.
                FileDownloader.getImpl().clearAllTaskData();
                AppUtils.delAllFile(new File(AppUtils.getAppRootPath(Activity_Setting_More2.this)));
                ToastUtil.showShort(Activity_Setting_More2.this, "缓存清理成功");
                AppUtil.clearApplicationCache(this);
                tv_length.setText("0 KB");
                break;
            //青少年模式
            case com.velvotor.cn.R.id.ll_teenager:
                String message;
                int type;//弹窗类型，0开启，1关闭

                // The prompt and dialog type follow the current flag: with the mode on, the dialog
                // gets type 1 and the turn-off text; with it off, type 0 and the turn-on text.
                if (teenager) {
                    message = "关闭青少年模式, 需要输入您设置的独立四位密码, 验证成功后即可退出此模式。";
                    type = 1;
                } else {
                    message = "开启青少年模式, 需要设置独立四位密码, 请牢记您的密码, 关闭此模式时需要输入密码。";
                    type = 0;
                }

                // The flag flips only inside callBack, so if the dialog never calls back, both the
                // field and the stored preference stay as they were.
                new TeenagerDialog(this, type, "青少年模式", message, new TeenagerDialog.Listener() {
                    @Override
                    public void callBack() {
                        // The field, the label and the stored value change together; commit writes
                        // synchronously, so the preference is saved before the callback returns.
                        SharedPreferences.Editor editor = SpManager.startWrite(YcApp.getContext(), Constants.SP_NAME);
                        if (teenager) {
                            teenager = false;
                            tv_teenager.setText("未开启");
                        } else {
                            teenager = true;
                            tv_teenager.setText("开启中");
                        }
                        editor.putBoolean("teenager", teenager);
                        editor.commit();
                    }
                }).show();
                break;
        }
    }

    private void cancel() {
        //获取登录方式名称
        String login_type;
        // USER_LOGIN_TYPE values 0, 1 and 2 each select a login name for the prompt; any other
        // value leaves it empty, so the question just asks whether to log out.
        if (Constants.USER_LOGIN_TYPE == 0) {
            login_type = "手机号";
        } else if (Constants.USER_LOGIN_TYPE == 1) {
            login_type = "微信";
        } else if (Constants.USER_LOGIN_TYPE == 2) {
            login_type = "QQ";
        } else {
            login_type = "";
        }

        new CustomDialog(Activity_Setting_More2.this, "bold", "退出" + login_type + "登录？", "", new CustomDialog.Listener() {
            @Override
            public void callBack() {
                // If the SDK has not started, confirming does nothing: there is no logout and no
                // toast, and the screen stays open.
                if (DJXSdk.isStartSuccess()) {
                    //SDK登出
                    DJXSdk.service().logout(new IDJXService.IDJXCallback<DJXUser>() {
                        @Override
                        public void onSuccess(DJXUser djxUser, DJXOthers djxOthers) {
                            // On success the screen sets RESULT_OK, so a caller that started it
                            // for result sees it, and then closes.
                            ToastUtil.showShort(Activity_Setting_More2.this, "退出成功");
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onError(DJXError djxError) {
                            // On error only a toast appears, and the screen stays open.
                            ToastUtil.showShort(Activity_Setting_More2.this, "退出失败");
                        }
                    });

                }
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; a cancelled or failed deletion leaves
        // this screen open.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            //注销成功后直接关闭
            finish();
        }
    }
}
