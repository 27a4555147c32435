/*
 * Withdrawal screen: the user authorizes an Alipay account, picks one of five fixed amounts and
 * submits. initData shows the balance from Constants.userInfoBean and loads the authorization
 * label into tv_auth. The ll_get_alipay_info row runs Internet.aliLogin and keeps the returned
 * user_id. Submitting checks the tv_auth label and the chosen amount, then calls withdraw(), which
 * sends user_id and price to Internet.aliPay_withdraw; the 0.3 tier first requires a rewarded ad.
 * Responses pass through the data field and showWithdrawResult, which also runs on every resume.
 */
package com.velvotor.cn.main.mine.setting.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.shayu.juchang.R;
import com.velvotor.cn.ad.taku.AdRewardUtils_Taku;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.base.BaseActivity;
import com.velvotor.cn.main.view.SignInDialog;
import com.velvotor.cn.utils.ToastUtil;

import org.json.JSONObject;

public class Activity_AliPay_Withdraw extends BaseActivity {
    /**
     * tv_01 to tv_05 are the amount choices (0.3, 1, 15, 20 and 30). tv_06 selects no amount; it
     * closes the screen with RESULT_OK.
     */
    private TextView tv_surplus, tv_auth, tv_look_time, tv_01, tv_02, tv_03, tv_04, tv_05, tv_06;
    /**
     * The chosen amount as text. It is null until a tier is tapped, and the submit check rejects
     * that state.
     */
    private String price;
    private EditText et_phone, et_name;
    /**
     * data holds a withdrawal response that has not yet been handled. user_id is set by aliLogin:
     * the extra value on success, "" on failure and null if aliLogin never ran.
     */
    private String data, user_id;
    /**
     * This field is static, so its value is shared across instances and outlives this activity.
     * initData shows the not-watched note only while it is below 30.
     */
    public static int duration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowTitleBar(false);
        // keyboardEnable lets the layout move up when the soft keyboard opens.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this::onClick);
        ((TextView) findViewById(R.id.tv_title)).setText("提现申请");
        TextView tv_right = findViewById(com.velvotor.cn.R.id.tv_right);
        tv_right.setText("提现记录");
        tv_right.setOnClickListener(this::onClick);
        findViewById(com.velvotor.cn.R.id.tv_withdraw).setOnClickListener(this::onClick);
        tv_auth = findViewById(com.velvotor.cn.R.id.tv_auth);
        tv_surplus = findViewById(com.velvotor.cn.R.id.tv_surplus);
        tv_look_time = findViewById(com.velvotor.cn.R.id.tv_look_time);
        tv_01 = findViewById(com.velvotor.cn.R.id.tv_01);
        tv_01.setOnClickListener(this::onClick);
        tv_02 = findViewById(com.velvotor.cn.R.id.tv_02);
        tv_02.setOnClickListener(this::onClick);
        tv_03 = findViewById(com.velvotor.cn.R.id.tv_03);
        tv_03.setOnClickListener(this::onClick);
        tv_04 = findViewById(com.velvotor.cn.R.id.tv_04);
        tv_04.setOnClickListener(this::onClick);
        tv_05 = findViewById(com.velvotor.cn.R.id.tv_05);
        tv_05.setOnClickListener(this::onClick);
        tv_06 = findViewById(com.velvotor.cn.R.id.tv_06);
        tv_06.setOnClickListener(this::onClick);
        findViewById(com.velvotor.cn.R.id.ll_get_alipay_info).setOnClickListener(this::onClick);
    }

    @Override
    protected void initData() {
        if (Constants.userInfoBean != null) {
            tv_surplus.setText("￥" + Constants.userInfoBean.getSurplus());
        }
        // At 30 or above, tv_look_time keeps its text from the layout.
        if (duration < 30) {
            tv_look_time.setText("未观看30分钟");
        }
        // Callbacks may arrive off the main thread, so the label is set through runOnUiThread. On
        // failure tv_auth keeps its layout text, which the submit check later compares against.
        new Internet().alipay_getpayInfo(new Internet.Listener() {
            @Override
            public void Success(String result, String extra) {
                Activity_AliPay_Withdraw.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_auth.setText(result);
                    }
                });

            }

            @Override
            public void fail(int code, String msg) {
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case com.velvotor.cn.R.id.ll_get_alipay_info:
                // On success result is the label to display and extra becomes user_id. On failure
                // user_id is reset to "" and the label changes to a retry message.
                new Internet().aliLogin(this, new Internet.Listener() {
                    @Override
                    public void Success(String result, String extra) {
                        user_id = extra;
                        Activity_AliPay_Withdraw.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_auth.setText("已授权: " + result);
                            }
                        });

                    }

                    @Override
                    public void fail(int code, String msg) {
                        user_id = "";
                        Activity_AliPay_Withdraw.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_auth.setText("授权失败,请重试");
                            }
                        });
                    }
                });
                break;
            case com.velvotor.cn.R.id.tv_right:
                Intent intent = new Intent(this, Activity_AliPay_Withdraw_Record.class);
                startActivity(intent);
                break;
            case com.velvotor.cn.R.id.tv_01:
                if (Constants.userInfoBean != null) {
                    // A withdrawal value of 1 blocks the 0.3 tier. The early return leaves price
                    // and the highlight as they were.
                    if (Constants.userInfoBean.getWithdrawal() == 1) {
                        ToastUtil.showShort(this, "0.3元仅可提现一次");
                        return;
                    }
                    price = "0.3";
                    setTv(1);
                } else {
                    ToastUtil.showShort(this, "获取数据失败, 请稍后重试");
                }

                break;
            case com.velvotor.cn.R.id.tv_02:
                // Tiers 2 to 5 set price and the highlight without looking at userInfoBean.
                price = "1";
                setTv(2);
                break;
            case com.velvotor.cn.R.id.tv_03:
                price = "15";
                setTv(3);
                break;
            case com.velvotor.cn.R.id.tv_04:
                price = "20";
                setTv(4);
                break;
            case com.velvotor.cn.R.id.tv_05:
                price = "30";
                setTv(5);
                break;
            case com.velvotor.cn.R.id.tv_06:
                Intent intent_ = new Intent();
                setResult(RESULT_OK, intent_);
                finish();
                break;
            case com.velvotor.cn.R.id.tv_withdraw:
                // Authorization is judged from the label text, not from user_id: an empty label or
                // the bind prompt counts as not authorized.
                if (TextUtils.isEmpty(tv_auth.getText().toString().trim()) || "绑定".equals(tv_auth.getText().toString().trim())) {
                    ToastUtil.showShort("请先进行支付宝登录授权");
                    return;
                }
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.showShort("提现的金额不能为空");
                    return;
                }
                // Only the 0.3 tier checks balance here, against getFrequency(). It pays out only
                // when the rewarded ad reports reward as true. Other amounts go straight to
                // withdraw().
                if (price.equals("0.3")) {
                    if (Constants.userInfoBean == null || Constants.userInfoBean.getFrequency() < 0.3) {
                        ToastUtil.showShort("余额不足");
                        return;
                    }
                    SignInDialog dialog = new SignInDialog(this, "观看视频完成后可提现0.3元", new SignInDialog.Listener() {
                        @Override
                        public void callBack() {
                            AdRewardUtils_Taku rewardUtils = new AdRewardUtils_Taku();
                            rewardUtils.show(Activity_AliPay_Withdraw.this, new AdRewardUtils_Taku.Listener() {
                                // cnfees is ignored, and when reward is false nothing happens and
                                // no message is shown.
                                @Override
                                public void success(boolean reward, double cnfees) {
                                    if (reward) {
                                        withdraw();
                                    }
                                }
                            }, "inspirit");
                        }
                    });
                    dialog.show();
                } else {
                    withdraw();
                }
                break;
        }
    }

    /**
     * Resets all six buttons to the unselected look, then highlights only the button at index. For
     * example, setTv(3) leaves tv_03 white on rectangle41 and every other button black on
     * rectangle39. Any index outside 1 to 5 leaves every button unselected.
     */
    private void setTv(int index) {
        tv_01.setBackgroundResource(com.velvotor.cn.R.drawable.ll_radio_rectangle39);
        tv_01.setTextColor(Color.parseColor("#000000"));
        tv_02.setBackgroundResource(com.velvotor.cn.R.drawable.ll_radio_rectangle39);
        tv_02.setTextColor(Color.parseColor("#000000"));
        tv_03.setBackgroundResource(com.velvotor.cn.R.drawable.ll_radio_rectangle39);
        tv_03.setTextColor(Color.parseColor("#000000"));
        tv_04.setBackgroundResource(com.velvotor.cn.R.drawable.ll_radio_rectangle39);
        tv_04.setTextColor(Color.parseColor("#000000"));
        tv_05.setBackgroundResource(com.velvotor.cn.R.drawable.ll_radio_rectangle39);
        tv_05.setTextColor(Color.parseColor("#000000"));
        tv_06.setBackgroundResource(com.velvotor.cn.R.drawable.ll_radio_rectangle39);
        tv_06.setTextColor(Color.parseColor("#000000"));
        switch (index) {
            case 1:
                tv_01.setBackgroundResource(com.velvotor.cn.R.drawable.ll_radio_rectangle41);
                tv_01.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 2:
                tv_02.setBackgroundResource(com.velvotor.cn.R.drawable.ll_radio_rectangle41);
                tv_02.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 3:
                tv_03.setBackgroundResource(com.velvotor.cn.R.drawable.ll_radio_rectangle41);
                tv_03.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 4:
                tv_04.setBackgroundResource(com.velvotor.cn.R.drawable.ll_radio_rectangle41);
                tv_04.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case 5:
                tv_05.setBackgroundResource(com.velvotor.cn.R.drawable.ll_radio_rectangle41);
                tv_05.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }

    }

    @Override
    protected int initLayout() {
        return com.velvotor.cn.R.layout.activity_alipay_withdraw_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This catches a response stored while the screen was covered, for example during the ad
        // or the Alipay step, and shows it once the user is back.
        showWithdrawResult();
    }

    private void showWithdrawResult() {
        // data is the raw response from withdraw(). It is parsed here as JSON: code 200 closes the
        // screen, and any other code shows msg.
        if (data != null) {
            try {
                // This is a plain substring test done before parsing; a body without "code" gets
                // the generic error toast.
                if (data.contains("code")) {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("code") == 200) {
                        ToastUtil.showShort(this, "提现成功");
                        finish();
                    } else {
                        ToastUtil.showShort(object.getString("msg"));
                    }
                    // data is cleared once its result has been shown.
                    data = null;
                } else {
                    ToastUtil.showShort(this, "提现出错");
                    data = null;
                }
            } catch (Exception e) {
                // If parsing fails, data is not cleared, so the same body is parsed again on the
                // next resume.
                e.printStackTrace();
            }
        }
    }

    private void withdraw() {
        // Reads user_id and price as they are at the moment of the call, including after the
        // asynchronous ad callback.
        new Internet().aliPay_withdraw(user_id, price, new Internet.Listener() {
            @Override
            public void Success(String result, String extra) {
                // The raw response is kept in data. Code 200 is toasted now and closes the screen on
                // the next resume; any other body is shown at once.
                data = result;
                Activity_AliPay_Withdraw.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // optInt gives 0 when "code" is missing, and a parse exception also
                            // falls through; both paths go to showWithdrawResult, which shows msg
                            // or the generic error.
                            if (new JSONObject(result).optInt("code") == 200) {
                                ToastUtil.showShort(Activity_AliPay_Withdraw.this, "提现成功");
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        showWithdrawResult();
                    }
                });
            }

            @Override
            public void fail(int code, String msg) {
                // On failure data is left as it was, and only the server message is shown.
                ToastUtil.showShort(Activity_AliPay_Withdraw.this, msg);
            }
        });
    }
}
