/*
 * Account-deletion screen. The user must switch on an agreement toggle before the confirm button
 * does anything; confirm then opens a CustomDialog whose callback sends Internet.user_logout with
 * Constants.uuid. On success the stored login state is cleared through LoginState, RESULT_OK is
 * returned to the caller and the screen finishes. On failure the server message is shown and the
 * screen finishes. Every tap goes through the single onClick switch on the view id.
 */
package com.velvotor.cn.main.mine.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.shayu.juchang.R;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.base.BaseActivity;
import com.velvotor.cn.main.activity.Activity_WebView;
import com.velvotor.cn.main.login.LoginState;
import com.velvotor.cn.main.view.CustomDialog;
import com.velvotor.cn.utils.ToastUtil;

public class ActivityUserLogout extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;
    TextView tv_confirm;
    private ImageView iv_agree;
    /**
     * Starts out false on each new activity instance; only the iv_agree toggle changes it, and
     * logout refuses to go on while it is false.
     */
    boolean agree = false;
    private TextView tv_logout_per;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title bar is turned off and the status bar is made transparent with dark icons
        // before super.onCreate runs.
        setShowTitleBar(false);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_back);
        // Each of the four clickable views is routed to the same onClick method through a method
        // reference.
        ivBack.setOnClickListener(this::onClick);
        tvTitle = findViewById(R.id.tv_title);
        tv_confirm = findViewById(com.velvotor.cn.R.id.tv_confirm);
        tv_confirm.setOnClickListener(this::onClick);
        iv_agree = findViewById(com.velvotor.cn.R.id.iv_agree);
        iv_agree.setOnClickListener(this::onClick);
        tv_logout_per = findViewById(com.velvotor.cn.R.id.tv_logout_per);
        tv_logout_per.setOnClickListener(this::onClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        tvTitle.setText("用户注销");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case com.velvotor.cn.R.id.iv_agree:
                // Flips agree and swaps the icon to match, so the image always shows the current
                // state: a hollow circle for off, the ok icon for on.
                if (agree) {
                    agree = false;
                    iv_agree.setImageDrawable(getDrawable(com.velvotor.cn.R.mipmap.image_circle_hollow));
                } else {
                    agree = true;
                    iv_agree.setImageDrawable(getDrawable(com.velvotor.cn.R.mipmap.ic_logout_ok));
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case com.velvotor.cn.R.id.tv_confirm:
                logout();
                break;
            case com.velvotor.cn.R.id.tv_logout_per:
                // Opens Activity_WebView and passes "logout" as the type extra and the page title
                // as the title extra.
                Intent intent_per = new Intent(this, Activity_WebView.class);
                intent_per.putExtra("type", "logout");
                intent_per.putExtra("title", "用户注销协议");
                startActivity(intent_per);
                break;
        }
    }

    private void logout() {
        // Without agreement the user gets a toast and no dialog appears.
        if (!agree) {
            ToastUtil.showShort("请先阅读并同意本政策");
            return;
        }
        // The deletion request is sent only from the dialog's callBack, so closing the dialog any
        // other way sends nothing.
        CustomDialog dialog = new CustomDialog(this, "bold", "注销后无法恢复,请谨慎操作", "", new CustomDialog.Listener() {
            @Override
            public void callBack() {
                new Internet().user_logout(Constants.uuid, new Internet.Listener() {
                    @Override
                    public void Success(String result, String msg) {
                        ToastUtil.showShort(ActivityUserLogout.this,"注销成功");
                        // Marks the user as logged out, passing -1 and empty strings for the
                        // remaining login fields.
                        LoginState.setLoginState(ActivityUserLogout.this, false, -1, "", "", "");
                        Intent intent = new Intent();
                        // Only the success path sets RESULT_OK. The failure path finishes without
                        // setting a result, so the launching screen gets RESULT_CANCELED by
                        // default.
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        ToastUtil.showShort(ActivityUserLogout.this,msg);
                        finish();
                    }
                });
            }
        });
        dialog.show();
    }

    @Override
    protected int initLayout() {
        return com.velvotor.cn.R.layout.activity_user_logout_layout;
    }
}
