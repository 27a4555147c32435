/*
 * Screen for finishing a phone login with an SMS code: it receives the number through the "phone"
 * intent extra, shows it, and requests a code as soon as data is initialised. A successful code
 * request starts a 60-second countdown that keeps the resend label unclickable while the user
 * types the code. On a successful login it stores the returned duration and login state, requests
 * the VIP status, and finishes with RESULT_OK so the caller learns the login went through. The
 * countdown field is shared by getCode, the timer callbacks and onDestroy.
 */
package com.velvotor.cn.main.login.qq.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.shayu.juchang.R;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.base.BaseActivity;
import com.velvotor.cn.csj_dj.utils.SpUtilAddSeconds;
import com.velvotor.cn.main.login.LoginPhoneBean;
import com.velvotor.cn.main.login.LoginState;
import com.velvotor.cn.utils.AppUtil;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.ToastUtil;

public class Activity_Login_Code extends BaseActivity {

    private TextView tv_phone;
    private TextView tv_get_code;
    private EditText et_phone_code;
    /**
     * At most one countdown runs at a time: getCode cancels the old one before replacing it, and
     * onDestroy cancels whatever is left.
     */
    private MyCountDownTimer countDownTimer;

    @Override
    protected int initLayout() {
        return com.velvotor.cn.R.layout.activity_login_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate; keyboardEnable lets ImmersionBar adjust the layout when the
        // soft keyboard appears.
        setShowTitleBar(false);
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).init();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending onTick and onFinish calls that would otherwise write to
        // tv_get_code after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> onClick(v));
        ((TextView) findViewById(R.id.tv_title)).setText("登录");
        et_phone_code = findViewById(com.velvotor.cn.R.id.et_phone_code);
        tv_get_code = findViewById(com.velvotor.cn.R.id.tv_get_code);
        tv_get_code.setOnClickListener(v -> onClick(v));
        findViewById(com.velvotor.cn.R.id.tv_login_phone).setOnClickListener(v -> onClick(v));
        findViewById(com.velvotor.cn.R.id.ll_login_wx).setOnClickListener(v -> onClick(v));
        findViewById(com.velvotor.cn.R.id.ll_login_qq).setOnClickListener(v -> onClick(v));
        tv_phone = findViewById(com.velvotor.cn.R.id.tv_phone);
    }

    @Override
    protected void initData() {
        // The label becomes the source of the number: both the code request and the login read it
        // back from tv_phone.
        String phone = getIntent().getStringExtra("phone");
        tv_phone.setText(phone);
        // A code is requested immediately, so opening the screen already sends an SMS and, on
        // success, starts the countdown.
        getCode();
    }

    /**
     * Dispatches by view id; ids that match no branch fall through with no action.
     */
    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == com.velvotor.cn.R.id.tv_get_code) {
            getCode();
        } else if (id == com.velvotor.cn.R.id.tv_login_phone) {
            loginPhone();
        }
    }

    //重新发送验证码
    private void getCode() {
        // Without a connection no request is made and the countdown is not touched, so the resend
        // label keeps its current state.
        if (!AppUtil.connectStatus(this)) {
            ToastUtil.showShort(this, "请检查网络链接");
        } else {
            new Internet().getPhoneCode(tv_phone.getText().toString().trim(), new Internet.Listener() {
                @Override
                public void fail(int code, String msg) {
                    LogK.e("msg=" + msg);
                    ToastUtil.showShort(Activity_Login_Code.this, msg, "请求失败,请重试! ");
                }

                @Override
                public void Success(String json, String msg) {
                    try {
                        // CountDownTimer delivers its callbacks on the looper of the thread that
                        // created it, and those callbacks update tv_get_code, so the timer is
                        // built on the UI thread.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // Cancelling first keeps a resend from leaving two timers writing
                                // to the same label.
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                // 60000 ms in total with 1000 ms ticks gives roughly one label
                                // update per second for a minute.
                                countDownTimer = new MyCountDownTimer(60000, 1000);
                                countDownTimer.start();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    //登录
    private void loginPhone() {
        // The keyboard is closed first, whatever the validation outcome.
        AppUtil.closeKeyBoard(getCurrentFocus());
        if (!AppUtil.connectStatus(Activity_Login_Code.this)) {
            ToastUtil.showShort(Activity_Login_Code.this, "请检查网络链接");
        } else if (TextUtils.isEmpty(et_phone_code.getText().toString())) {
            ToastUtil.showShort(Activity_Login_Code.this, "验证码不能为空");
        } else {
            new Internet().login(tv_phone.getText().toString().trim(), et_phone_code.getText().toString().trim(), new Internet.Listener() {
                @Override
                public void fail(int code, String msg) {
                    ToastUtil.showShort(Activity_Login_Code.this, msg);
                }

                @Override
                public void Success(String json, String msg) {
                    LogK.e("data=" + json);
                    try {
                        // The transport's Success only means a response arrived; the verdict is
                        // bean.getData().isSuccess(), and a missing data object is handled the
                        // same way as a wrong code.
                        LoginPhoneBean bean = new Gson().fromJson(json, LoginPhoneBean.class);
                        if (bean != null && bean.getData() != null) {
                            if (bean.getData().isSuccess()) {
                                SpUtilAddSeconds.setDuration(bean.getData().getDuration());
                                // Login state is saved with the trimmed phone number and the id
                                // returned by the server before the screen finishes.
                                LoginState.setLoginState(Activity_Login_Code.this, true, 0, tv_phone.getText().toString().trim(), "", bean.getData().getId());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The VIP request is posted to the UI thread; the screen
                                        // finishes right after without waiting for it.
                                        new Internet().uservip(Activity_Login_Code.this);
                                    }
                                });
                                Intent intent = new Intent();
                                // RESULT_OK with an empty intent is the only signal to the caller;
                                // every failure path leaves the screen open.
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            } else {
                                ToastUtil.showShort(Activity_Login_Code.this, "验证码错误");
                            }
                        } else {
                            ToastUtil.showShort(Activity_Login_Code.this, "验证码错误");
                        }
                    } catch (Exception e) {
                        // A JSON parse failure lands here and shows the generic retry message.
                        e.printStackTrace();
                        ToastUtil.showShort(Activity_Login_Code.this, "请求失败,请重试! ");
                    }
                }
            });
        }
    }

    /**
     * Counts down the resend delay, keeping the label unclickable until onFinish.
     */
    private class MyCountDownTimer extends CountDownTimer {

        MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            tv_get_code.setClickable(false);
            // l is the remaining time in ms; integer division truncates, e.g. 59400 ms shows "重发
            // 59 S".
            tv_get_code.setText("重发 " + (l / 1000) + " S");
        }

        @Override
        public void onFinish() {
            // Restores the original label and re-enables it so the user can request another code.
            tv_get_code.setText("获取验证码");
            tv_get_code.setClickable(true);
        }
    }
}
