/*
 * Runs the phone-number login screen and its fallbacks. loginPhone checks the network, the number
 * and the agreement, then starts the Umeng one-tap verify. A token from that verify is sent to the
 * server through Internet.verifyToken, and a PASS result saves the login with
 * LoginState.setLoginState and closes the screen. A failed verify or a non-PASS result falls back
 * to tLoginCode, which opens Activity_Login_Code for a typed SMS code under request 1001; a
 * RESULT_OK from that screen closes this one too. The WeChat row sends an auth request and closes
 * the screen when WXEntryActivity calls back. The isCheck flag gates code requests and phone
 * login, and a countdown locks the get-code button for 60 seconds.
 */
package com.velvotor.cn.main.login.qq.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.shayu.juchang.R;
import com.shayu.juchang.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.base.BaseActivity;
import com.velvotor.cn.csj_dj.utils.SpUtilAddSeconds;
import com.velvotor.cn.main.activity.Activity_WebView;
import com.velvotor.cn.main.login.LoginState;
import com.velvotor.cn.main.login.umeng.VerifyBean;
import com.velvotor.cn.main.mine.TwActivity;
import com.velvotor.cn.utils.AppUtil;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.ToastUtil;

public class Activity_Login extends BaseActivity {

    private ImageView iv_check;
    /**
     * Agreement state. It starts false and is changed only by setCheck and by the security dialog
     * callback in loginPhone.
     */
    private boolean isCheck;
    private TextView tv_message, tv_get_code;
    private EditText et_phone_num, et_phone_code;
    private Tencent mTencent;
    private IUiListener listener;
    private UMVerifyHelper umVerifyHelper;
    /**
     * Replaced on each successful code request and cancelled in onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both settings are made before super.onCreate so they are already in place when the base
        // class's onCreate runs.
        setShowTitleBar(false);
        // keyboardEnable with ADJUST_RESIZE makes the layout resize when the soft keyboard opens.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the pending ticks, which would otherwise keep updating tv_get_code
        // after the activity is destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected int initLayout() {
        return com.velvotor.cn.R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // iv_back and tv_title resolve through com.shayu.juchang.R, while the other views use
        // com.velvotor.cn.R. onClick compares against ids from both classes.
        findViewById(R.id.iv_back).setOnClickListener(view -> onClick(view));
        ((TextView) findViewById(R.id.tv_title)).setText("登录");
        et_phone_num = findViewById(com.velvotor.cn.R.id.et_phone_num);
        et_phone_code = findViewById(com.velvotor.cn.R.id.et_phone_code);
        tv_message = findViewById(com.velvotor.cn.R.id.tv_message);
        tv_message.setOnClickListener(view -> onClick(view));
        iv_check = findViewById(com.velvotor.cn.R.id.iv_check);
        iv_check.setOnClickListener(view -> onClick(view));
        tv_get_code = findViewById(com.velvotor.cn.R.id.tv_get_code);
        tv_get_code.setOnClickListener(view -> onClick(view));
        findViewById(com.velvotor.cn.R.id.iv_clear_phone_num).setOnClickListener(view -> onClick(view));
        findViewById(com.velvotor.cn.R.id.tv_login_phone).setOnClickListener(view -> onClick(view));
        findViewById(com.velvotor.cn.R.id.ll_login_wx).setOnClickListener(view -> onClick(view));
        findViewById(com.velvotor.cn.R.id.ll_login_qq).setOnClickListener(view -> onClick(view));
        et_phone_num.requestFocus();
    }

    @Override
    protected void initData() {
        // Each index finds a link phrase inside the message text. The span lengths 4, 4 and 7
        // below equal the character counts of 用户协议, 隐私政策 and 运营商服务协议.
        int startConsumption = tv_message.getText().toString().indexOf("用户协议");
        int startConsumptionRule = tv_message.getText().toString().indexOf("隐私政策");
        int startConsumptionNote = tv_message.getText().toString().indexOf("运营商服务协议");
        SpannableStringBuilder style = new SpannableStringBuilder(tv_message.getText());
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#0C7CD8")), startConsumption, startConsumption + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#0C7CD8")), startConsumptionRule, startConsumptionRule + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#0C7CD8")), startConsumptionNote, startConsumptionNote + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色
        // A ClickableSpan only receives taps when its TextView uses LinkMovementMethod.
        tv_message.setMovementMethod(LinkMovementMethod.getInstance());
        style.setSpan(new TextClick(), startConsumption, startConsumption + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置文字的单击事件
        style.setSpan(new TextClick2(), startConsumptionRule, startConsumptionRule + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置文字的单击事件
        style.setSpan(new TextClick3(), startConsumptionNote, startConsumptionNote + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置文字的单击事件
        tv_message.setText(style);
        // Alpha 00 makes the tap highlight fully transparent, so pressing a link shows no
        // background.
        tv_message.setHighlightColor(Color.parseColor("#00ffffff"));
        // The third argument is the content provider authority, built from the package name plus
        // ".provider".
        mTencent = Tencent.createInstance(Constants.QQ_APP_ID, getApplicationContext(),getPackageName() + ".provider");
    }

    /**
     * Results come back asynchronously. The final token arrives through mTokenListener, and the
     * pre-login result arrives through mPreLoginListener, which only logs it. A new helper is
     * fetched on every call and kept in umVerifyHelper, which the token callbacks use to close the
     * login page.
     */
    private void verifyUmng() {
        umVerifyHelper = UMVerifyHelper.getInstance(this, mTokenListener);
        umVerifyHelper.setAuthSDKInfo(Constants.UMENG_VERIFY_SECRET_KEY);
        umVerifyHelper.setAuthListener(mTokenListener);
        umVerifyHelper.checkEnvAvailable(UMVerifyHelper.SERVICE_TYPE_LOGIN);
        umVerifyHelper.accelerateVerify(5000, mPreLoginListener);
        umVerifyHelper.getVerifyToken(5000);
        umVerifyHelper.getVerifyId(this);
    }

    private UMTokenResultListener mTokenListener = new UMTokenResultListener() {
        @Override
        public void onTokenSuccess(final String ret) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogK.e("success ret");
                    UMTokenRet tokenRet = null;
                    // If parsing fails, tokenRet stays null and the callback does nothing more, so
                    // there is no fallback to the code screen.
                    try {
                        tokenRet = JSON.parseObject(ret, UMTokenRet.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Code 600001 is ignored and leaves the login page open. Any other code closes
                    // the page, but only 600000 continues to server verification; other codes stop
                    // after closing it.
                    if (tokenRet != null && !"600001".equals(tokenRet.getCode())) {
                        String loginToken = tokenRet.getToken();
                        umVerifyHelper.quitLoginPage();
                        String msg = "";
                        if ("600000".equals(tokenRet.getCode())) {
                            msg = "获取认证token成功！";
                            LogK.e(msg);
                            // Sends the token together with the trimmed phone number from the
                            // input field. The response is read as a VerifyBean.
                            new Internet().verifyToken(loginToken, et_phone_num.getText().toString().trim(), new Internet.Listener() {
                                @Override
                                public void Success(String response, String msg) {
                                    try {
                                        VerifyBean verifyBean = new Gson().fromJson(response, VerifyBean.class);
                                        // Login succeeds only with non-null data and a verify
                                        // result of exactly "PASS". Anything else, including a
                                        // failed request, sends the user to the SMS code screen.
                                        if (verifyBean.getData() != null && verifyBean.getVerifyResult() != null && "PASS".equals(verifyBean.getVerifyResult())) {
                                            // The duration is saved before LoginState runs. The
                                            // login then uses type 0, the phone number as
                                            // username, an empty avatar url and the server id as
                                            // show_id.
                                            SpUtilAddSeconds.setDuration(verifyBean.getData().getDuration());
                                            LoginState.setLoginState(Activity_Login.this, true, 0, et_phone_num.getText().toString().trim(), "", verifyBean.getData().getId());
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    new Internet().uservip(Activity_Login.this);
                                                }
                                            });
                                            // finish() runs right away and does not wait for the
                                            // posted uservip call.
                                            finish();
                                        } else {
                                            LogK.e("tLoginCode();");
                                            tLoginCode();
                                        }
                                    } catch (Exception e) {
                                        // Exceptions here, including a null VerifyBean, are only
                                        // printed; no fallback to the code screen follows.
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void fail(int num, String msg) {
                                    tLoginCode();
                                }
                            });
                        }
                    }
                }
            });
        }

        @Override
        public void onTokenFailed(final String ret) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Every failure ends in tLoginCode below, whatever its code and even if
                    // parsing throws. The loading view and the login page are closed first.
                    umVerifyHelper.hideLoginLoading();
                    umVerifyHelper.quitLoginPage();
                    LogK.e("failed ret=" + ret);
                    try {
                        UMTokenRet tokenRet = JSON.parseObject(ret, UMTokenRet.class);
                        LogK.e("tokenRet.getCode()=" + tokenRet.getCode());
                        if (tokenRet != null && !"600008".equals("" + tokenRet.getCode())) {
                            LogK.e("移动网络未开启！");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tLoginCode();
                }
            });
        }
    };
    /**
     * Gate for tLoginCode. It is false for 5 seconds after the code screen opens, so repeated
     * verify failures open only one screen.
     */
    private boolean onRequest = true;

    /**
     * Only logs the pre-login outcome; the login itself continues only through mTokenListener.
     */
    private UMPreLoginResultListener mPreLoginListener = new UMPreLoginResultListener() {
        @Override
        public void onTokenSuccess(String vendor) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogK.e("mPreLoginListener success vendor=" + vendor);
                }
            });
        }

        @Override
        public void onTokenFailed(String vendor, final String ret) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LogK.e("mPreLoginListener fealed ret=" + ret);
                }
            });
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogK.e("requestCode=" + requestCode + " resultCode=" + resultCode);
        // Every result goes to the Tencent SDK before the 1001 check below.
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
        // RESULT_OK from the code screen (request 1001) means login finished there; pass it
        // on and close.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }


    /**
     * One handler for all the views wired in initView, dispatched on view id. An id with no
     * matching case does nothing.
     */
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case com.velvotor.cn.R.id.iv_clear_phone_num:
                et_phone_num.setText("");
                et_phone_code.setText("");
                break;
            case com.velvotor.cn.R.id.tv_login_phone:
                loginPhone();
                break;
            case com.velvotor.cn.R.id.ll_login_wx:
                // Each tap creates and registers a new API object, then sends an auth request with
                // scope snsapi_userinfo. The listener set on WXEntryActivity closes this screen
                // when it calls back.
                IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, false);
                api.registerApp(Constants.WX_APP_ID);
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
                WXEntryActivity.setListener(() -> finish());
                break;
            case com.velvotor.cn.R.id.tv_get_code:
                getCode();
                break;
            case com.velvotor.cn.R.id.tv_message:
            // The message text and the check icon both toggle the agreement.
            case com.velvotor.cn.R.id.iv_check:
                setCheck();
                break;
        }
    }

    /**
     * Opens TwActivity when the 用户协议 phrase is tapped.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(Activity_Login.this, TwActivity.class);
            startActivity(intent);
        }

        /**
         * super.updateDrawState is not called, so the link is colored but not underlined.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#0C7CD8"));
        }
    }

    /**
     * Opens Activity_WebView for the 隐私政策 phrase, passing type "assets" and that title as extras.
     * Like TextClick, it colors the link without underlining it.
     */
    private class TextClick2 extends ClickableSpan {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(Activity_Login.this, Activity_WebView.class);
            intent.putExtra("type", "assets");
            intent.putExtra("title", "隐私政策");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#0C7CD8"));
        }
    }

    /**
     * Same as TextClick2, but for the 运营商服务协议 phrase and title.
     */
    private class TextClick3 extends ClickableSpan {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(Activity_Login.this, Activity_WebView.class);
            intent.putExtra("type", "assets");
            intent.putExtra("title", "运营商服务协议");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#0C7CD8"));
        }
    }

    /**
     * Flips isCheck and swaps the icon to match, so the flag and the image stay in step.
     */
    private void setCheck() {
        if (isCheck) {
            isCheck = false;
            iv_check.setImageResource(com.velvotor.cn.R.drawable.radio_unchecked);
        } else {
            isCheck = true;
            iv_check.setImageResource(com.velvotor.cn.R.drawable.radio_checked);
        }
    }

    /**
     * The checks run in this order: agreement, network, empty number, number format. The first one
     * that fails shows its toast, and a code is requested only when all of them pass.
     */
    private void getCode() {
        AppUtil.closeKeyBoard(getCurrentFocus());
        if (!isCheck) {
            ToastUtil.showShort(this, "请先");
        } else if (!AppUtil.connectStatus(this)) {
            ToastUtil.showShort(this, "请检查网络链接");
        } else if (TextUtils.isEmpty(et_phone_num.getText().toString())) {
            ToastUtil.showShort(this, "手机号码不能为空");
        } else if (!AppUtil.regexPhoneNum(et_phone_num.getText().toString())) {
            ToastUtil.showShort(this, "手机号码格式不正确");
        } else {
            new Internet().getPhoneCode(et_phone_num.getText().toString().trim(), new Internet.Listener() {
                @Override
                public void Success(String response, String msg) {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Cancelling any running timer first keeps two countdowns from
                                // writing to the button at once. 60000 ms in 1000 ms steps gives a
                                // 60 second lock.
                                if (myCountDownTimer != null) {
                                    myCountDownTimer.cancel();
                                }
                                myCountDownTimer = new Activity_Login.MyCountDownTimer(60000, 1000);
                                myCountDownTimer.start();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void fail(int num, String msg) {
                    // The message from the failed request is shown as it is.
                    ToastUtil.showShort(Activity_Login.this, msg);
                }
            });
        }
    }

    /**
     * Unlike getCode, this checks the agreement last, and an unchecked box opens
     * LoginSrcurityDialog instead of showing a toast. The dialog's callback checks the box and
     * then continues to verifyUmng.
     */
    private void loginPhone() {
        AppUtil.closeKeyBoard(getCurrentFocus());
        if (!AppUtil.connectStatus(this)) {
            ToastUtil.showShort(this, "请检查网络链接");
        } else if (TextUtils.isEmpty(et_phone_num.getText().toString())) {
            ToastUtil.showShort(this, "手机号码不能为空");
        } else if (!AppUtil.regexPhoneNum(et_phone_num.getText().toString())) {
            ToastUtil.showShort(this, "手机号码不准确");
        } else if (!isCheck) {
            new LoginSrcurityDialog(this, new LoginSrcurityDialog.Listener() {
                @Override
                public void callBack(boolean protocol) {
                    isCheck = true;
                    iv_check.setImageResource(com.velvotor.cn.R.drawable.radio_checked);
                    verifyUmng();
                }
            }).show();
        } else {
            verifyUmng();
        }
    }

    /**
     * Opens the code screen with the trimmed phone number under request 1001, which
     * onActivityResult matches. Calls made within the next 5 seconds are dropped.
     */
    private void tLoginCode() {
        if (onRequest) {
            onRequest = false;
            Intent intent = new Intent(Activity_Login.this, Activity_Login_Code.class);
            intent.putExtra("phone", et_phone_num.getText().toString().trim());
            startActivityForResult(intent, 1001);
            // Reopens the gate 5 seconds later, even if the code screen is still showing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRequest = true;
                }
            }, 5000);
        }
    }

    //定义倒计时内部类
    private class MyCountDownTimer extends CountDownTimer {
        /**
         * 构建CountDownTimer对象
         *
         * @param millisInFuture    总计时长
         * @param countDownInterval 每隔多少时间间隔时间
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        // 时间未完时，会回调这个方法
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the button and shows the whole seconds left; for example, 45300
            // ms left gives "重发 45 S".
            tv_get_code.setClickable(false);
            tv_get_code.setText("重发 " + millisUntilFinished / 1000 + " S");
        }

        // 计时完毕时，会回调这个方法
        @Override
        public void onFinish() {
            // Restores the label and re-enables clicks once the 60 seconds have run out.
            tv_get_code.setText("获取验证码");
            tv_get_code.setClickable(true);
        }
    }
}
