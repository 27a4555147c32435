/*
 * Shows the "more" settings screen, where every row's click goes to one onClick switch. Depending
 * on the row, it opens feedback, sharing, service contact, agreement, privacy, about,
 * account-deletion or system app settings, checks for an update, or clears the download cache.
 * initData fires two background requests whose results are parsed on the UI thread into servePhone
 * and share_url, which the service and share rows later read. Account deletion is started with
 * request code 1001, and onActivityResult closes this screen when it comes back with RESULT_OK.
 * The update check compares the server version with the installed one and hands a newer one to
 * Update_Config.
 */
package com.velvotor.cn.main.mine.setting.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.liulishuo.filedownloader.FileDownloader;
import com.shayu.juchang.R;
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
import com.velvotor.cn.utils.AppUtil;
import com.velvotor.cn.utils.ToastUtil;
import com.velvotor.cn.utils.update.AppUpdateBean;
import com.velvotor.cn.utils.update.Update_Config;

import java.io.File;

//设置
public class Activity_Setting_More extends BaseActivity {

    ImageView ivBack;
    TextView tvTitle;

    /**
     * After initView, only ll_05 is read again, in initData, to hide the account-deletion row; the
     * other fields just hold their views.
     */
    private LinearLayout ll_01, ll_02, ll_03, ll_04, ll_05, ll_06, ll_07, ll_08, ll_09;

    /**
     * Passed to RelationServiceDialog on each click; it keeps this initial value unless the
     * service_phone response parses, and a failed request leaves it unchanged.
     */
    private String servePhone = "133****8888";
    /**
     * This stays null until showQrCodeImg succeeds, and sharing is refused while it is empty.
     */
    private String share_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both the title-bar flag and the immersive status bar are set before super.onCreate, so
        // they are already in place when the base class's own onCreate runs.
        setShowTitleBar(false);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initLayout() {
        return com.velvotor.cn.R.layout.activity_setting_more_layout;
    }

    @Override
    protected void initView() {
        // Every clickable view routes to the single onClick method, which decides what happens by
        // view id.
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this::onClick);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("更多");
        ll_01 = findViewById(com.velvotor.cn.R.id.ll_clear_cache);
        ll_01.setOnClickListener(this::onClick);
        ll_02 = findViewById(com.velvotor.cn.R.id.ll_02);
        ll_02.setOnClickListener(this::onClick);
        ll_03 = findViewById(com.velvotor.cn.R.id.ll_version_update);
        ll_03.setOnClickListener(this::onClick);
        ll_04 = findViewById(com.velvotor.cn.R.id.ll_04);
        ll_04.setOnClickListener(this::onClick);
        ll_05 = findViewById(com.velvotor.cn.R.id.ll_logout);
        ll_05.setOnClickListener(this::onClick);
        ll_06 = findViewById(com.velvotor.cn.R.id.ll_06);
        ll_06.setOnClickListener(this::onClick);
        ll_07 = findViewById(com.velvotor.cn.R.id.ll_07);
        ll_07.setOnClickListener(this::onClick);
        ll_08 = findViewById(com.velvotor.cn.R.id.ll_user_agreement);
        ll_08.setOnClickListener(this::onClick);
        ll_09 = findViewById(com.velvotor.cn.R.id.ll_privacy_policy);
        ll_09.setOnClickListener(this::onClick);
        LinearLayout ll_about = findViewById(com.velvotor.cn.R.id.ll_about);
        ll_about.setOnClickListener(this::onClick);
        LinearLayout ll_yszc = findViewById(com.velvotor.cn.R.id.ll_yszc);
        ll_yszc.setOnClickListener(this::onClick);
        LinearLayout ll_yssq = findViewById(com.velvotor.cn.R.id.ll_yssq);
        ll_yssq.setOnClickListener(this::onClick);
        LinearLayout ll_ch = findViewById(com.velvotor.cn.R.id.ll_ch);
        ll_ch.setOnClickListener(this::onClick);
    }

    @Override
    protected void initData() {
        // The two requests run independently; each Success posts its parsing to the UI thread, so
        // the fields are written on the same thread that reads them in onClick.
        new Internet().service_phone(new Internet.Listener() {
            @Override
            public void Success(String data, String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A malformed body or a missing data object throws here and is only
                            // printed, so servePhone keeps its previous value.
                            ServiceBean entity = new Gson().fromJson(data, ServiceBean.class);
                            servePhone = entity.getData().getServePhone();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // Nothing happens on failure, so the service dialog shows whatever servePhone already
            // holds.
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
                            // getData is the share link itself; if it comes back null or empty,
                            // the share menu keeps refusing options 0 and 1.
                            UrlShareBean entity = new Gson().fromJson(data, UrlShareBean.class);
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

        // Hides the account-deletion row for signed-out users; this relies on ll_05 having been
        // bound in initView.
        if (!LoginState.getLoginState()) {
            ll_05.setVisibility(View.GONE);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            //关闭
            case com.shayu.juchang.R.id.iv_back:
                finish();
                break;
            //问题反馈
            case com.velvotor.cn.R.id.ll_02:
                startActivity(new Intent(Activity_Setting_More.this, Activity_PbFeedback.class));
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
                        // position passes the check and matches neither branch below, so it does
                        // nothing here.
                        if ((position == 0 || position == 1) && TextUtils.isEmpty(share_url)) {
                            ToastUtil.showShort(Activity_Setting_More.this, "分享链接获取失败，请稍后重试");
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
                            Intent intent = new Intent(Activity_Setting_More.this, Activity_CustomerFriends.class);
                            intent.putExtra("share_url", share_url);
                            startActivity(intent);
                        }
                    }
                });

                shareDialog.show();
                break;
            //关联服务
            case com.velvotor.cn.R.id.ll_07:
                // The dialog is built on each click, so it gets servePhone as it stands at that
                // moment.
                RelationServiceDialog relationServiceDialog = new RelationServiceDialog(Activity_Setting_More.this, servePhone);
                relationServiceDialog.show();
                break;
            //用户协议
            case com.velvotor.cn.R.id.ll_user_agreement:
                startActivity(new Intent(Activity_Setting_More.this, TwActivity.class));
                break;
            //隐私政策
            case com.velvotor.cn.R.id.ll_privacy_policy:
            // Both privacy rows open the same web view, asking for the assets-backed page with the
            // privacy-policy title.
            case com.velvotor.cn.R.id.ll_yszc:
                Intent intent = new Intent(this, Activity_WebView.class);
                intent.putExtra("type", "assets");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            //关于
            case com.velvotor.cn.R.id.ll_about:
                startActivity(new Intent(Activity_Setting_More.this, Activity_About.class));
                break;
            //注销
            case com.velvotor.cn.R.id.ll_logout:
                // Request code 1001 must match the check in onActivityResult, which closes this
                // screen when deletion reports RESULT_OK.
                startActivityForResult(new Intent(this, ActivityUserLogout.class), 1001);
                break;
            //版本更新
            case com.velvotor.cn.R.id.ll_version_update:
                versionUpdate();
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
                // Clears the downloader's task records first, then deletes every file under the
                // app root path, then shows the success toast.
                FileDownloader.getImpl().clearAllTaskData();
                AppUtils.delAllFile(new File(AppUtils.getAppRootPath(Activity_Setting_More.this)));
                ToastUtil.showShort(Activity_Setting_More.this, "缓存清理成功");
                break;
        }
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

    /**
     * 版本更新
     */
    private void versionUpdate() {
        // A newer server version opens the update dialog on the UI thread; any other outcome ends
        // in a toast or a printed exception.
        new Internet().getVersion(new Internet.Listener() {
            @Override
            public void Success(String data, String msg) {
                try {
                    AppUpdateBean entity = new Gson().fromJson(data, AppUpdateBean.class);
                    // Versions are compared as doubles, and only when regexIsNumber accepts the
                    // server value. For example, server 12 against installed 11 gives 12.0 > 11.0
                    // and shows the dialog, while 11 against 11, or a server value that
                    // regexIsNumber rejects, gives the up-to-date toast. A null body or an
                    // unparsable installed code throws and is only printed.
                    if (entity.getData() != null && AppUtil.regexIsNumber(entity.getData().getVersion()) && Double.parseDouble(entity.getData().getVersion()) > Double.parseDouble(AppUtil.getAppVersionCode(Activity_Setting_More.this))) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showUpdateDialog(entity.getData().getVersion(), entity.getData().getUrl());
                            }
                        });
                    } else {
                        ToastUtil.showShort("已经是最新版本");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(int code, String msg) {
                ToastUtil.showShort(Activity_Setting_More.this, msg);
            }
        });

    }

    private void showUpdateDialog(String version, String url) {
        // The dialog is built from the same version and url that passed the comparison in
        // versionUpdate.
        Update_Config.update(Update_Config.jsonDataUnForce(version, url, "0"));
    }
}
