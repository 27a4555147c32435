/*
 * Runs the VIP recharge screen: it loads purchasable membership levels into a horizontal list,
 * shows the signed-in user's name, avatar and remaining VIP days, and starts a WeChat or Alipay
 * payment for the selected level. initData runs three steps in order: it makes the agreement text
 * clickable, refreshes the VIP status, and builds the list, which it then fills from the server.
 * The list selection (old_position), the agreement checkbox (isCheck) and the payment method
 * (pay_type) are fields shared between the click handlers. The pay button reads all three. A
 * successful Alipay payment re-runs the VIP status refresh.
 */
package com.velvotor.cn.main.mine.setting.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.shayu.juchang.R;
import com.shayu.juchang.wxapi.Internet_wxpay;
import com.velvotor.cn.app.Constants;
import com.velvotor.cn.app.utils.Internet;
import com.velvotor.cn.base.BaseActivity;
import com.velvotor.cn.main.activity.Activity_WebView;
import com.velvotor.cn.main.bean.UserVipBean;
import com.velvotor.cn.main.login.LoginState;
import com.velvotor.cn.main.mine.bean.LevelBean;
import com.velvotor.cn.main.mine.setting.adapter.VipAdapter;
import com.velvotor.cn.utils.DateUtils;
import com.velvotor.cn.utils.GlideLoadUtils;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.RecyclerViewHelper;
import com.velvotor.cn.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员充值
 */
public class Activity_Vip extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;
    /**
     * Horizontal list of membership levels; its adapter is created in initRv, so the list is only
     * usable after initData.
     */
    private RecyclerView recycler_view;
    private VipAdapter mAdapter;
    private ImageView iv_read, iv_login;
    /**
     * Agreement checkbox state, toggled by iv_read; the pay button does nothing except show a
     * toast while this is false.
     */
    private boolean isCheck;
    private TextView tv_username, tv_uservip;
    private LinearLayout ll_wx, ll_zfb;
    int pay_type = 1;//支付方式  1微信  2支付宝
    /**
     * Index in mAdapter's data of the one checked level; starts at 0 because the loader marks the
     * first list entry as checked.
     */
    private int old_position = 0;
    /**
     * price is overwritten from the selected level each time the pay button is tapped, and is then
     * used as the amount for either payment path.
     */
    private double price = 0,price1=0.0,price2=0.0,price3=0.0;
    /**
     * Privilege text of the selected level, sent as the Alipay order title.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title bar and status-bar style are configured before super.onCreate runs.
        setShowTitleBar(false);
        ImmersionBar.with(this).transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true)
                .init();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this::onClick);
        tvTitle=findViewById(R.id.tv_title);
        recycler_view = (RecyclerView) findViewById(com.velvotor.cn.R.id.recycler_view);
        TextView tv_vip_record = (TextView) findViewById(com.velvotor.cn.R.id.tv_vip_record);
        tv_vip_record.setOnClickListener(this::onClick);
        iv_read = (ImageView) findViewById(com.velvotor.cn.R.id.iv_read);
        iv_read.setOnClickListener(this::onClick);
        TextView tv_pay = (TextView) findViewById(com.velvotor.cn.R.id.tv_pay);
        tv_pay.setOnClickListener(this::onClick);
        tv_username = (TextView) findViewById(com.velvotor.cn.R.id.tv_username);

        iv_login = (ImageView) findViewById(com.velvotor.cn.R.id.iv_login);

        tv_uservip = (TextView) findViewById(com.velvotor.cn.R.id.tv_uservip);
        ll_wx = (LinearLayout) findViewById(com.velvotor.cn.R.id.ll_wx);
        ll_wx.setOnClickListener(this::onClick);
        ll_zfb = (LinearLayout) findViewById(com.velvotor.cn.R.id.ll_zfb);
        ll_zfb.setOnClickListener(this::onClick);
    }

    @Override
    protected void initData() {
        initRead();
        setVipAndName();
        initRv();
    }

    private void initRv() {
        // The adapter must exist before inClick attaches its listener and before the async level
        // response calls setNewData on it.
        mAdapter = new VipAdapter(com.velvotor.cn.R.layout.item_vip_layout);
        recycler_view.setAdapter(mAdapter);
        RecyclerViewHelper.initRecyclerViewH(this, recycler_view, mAdapter);
        getVipList();
        inClick();
    }

    private void getVipList() {
        // Filled inside the callback and handed to the adapter whole, so each call to getVipList
        // produces a fresh list.
        List<LevelBean.DataBean> list = new ArrayList<>();
        new Internet().vip_level(new Internet.Listener2() {
            @Override
            public void Success(String data) {
                LogK.e("data=" + data);
                // Gson parsing and adapter updates run on the UI thread, because the response
                // callback may arrive on another thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LevelBean bean = new Gson().fromJson(data, LevelBean.class);
                            // A null or empty level list leaves the adapter as it was. A parse
                            // error is caught below and printed.
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                bean.getData();
                                // state 2 levels go first, then state 1 levels
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    if (bean.getData().get(i).getState() == 2) {
                                        // Each kept level is copied into a new DataBean, and
                                        // levels with any state other than 2 or 1 are dropped.
                                        LevelBean.DataBean dataBean = new LevelBean.DataBean();
                                        // Only the first state-2 level gets checked, which matches
                                        // old_position 0.
                                        if (list.size() == 0) dataBean.setChecked(true);
                                        dataBean.setId(bean.getData().get(i).getId());
                                        dataBean.setDatetime(bean.getData().get(i).getDatetime());
                                        dataBean.setPrice(bean.getData().get(i).getPrice());
                                        dataBean.setPrivilege(bean.getData().get(i).getPrivilege());
                                        dataBean.setState(bean.getData().get(i).getState());
                                        list.add(dataBean);
                                    }
                                }
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    if (bean.getData().get(i).getState() == 1) {
                                        LevelBean.DataBean dataBean = new LevelBean.DataBean();
                                        // A state-1 level is checked only if no state-2 level was
                                        // added and it is the first raw entry. Example: states [1,
                                        // 1] give the raw entry at index 0 checked at list
                                        // position 0.
                                        if (i == 0 && list.size() == 0) dataBean.setChecked(true);
                                        dataBean.setId(bean.getData().get(i).getId());
                                        dataBean.setDatetime(bean.getData().get(i).getDatetime());
                                        dataBean.setPrice(bean.getData().get(i).getPrice());
                                        dataBean.setPrivilege(bean.getData().get(i).getPrivilege());
                                        dataBean.setState(bean.getData().get(i).getState());
                                        list.add(dataBean);
                                    }
                                }
                                mAdapter.setNewData(list);
                                mAdapter.loadMoreEnd();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void inClick() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the single checked flag from old_position to the tapped row. Tapping the
                // row that is already checked changes nothing, so a level can't be deselected.
                if (position != old_position) {
                    mAdapter.getData().get(old_position).setChecked(false);
                    mAdapter.getData().get(position).setChecked(true);
                    old_position = position;
                    // Redraws every row so both the old and the new check marks update.
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogK.e("可见状态");

    }

    private void setVipAndName() {
        // Name and avatar are reloaded only when the displayed name differs from
        // Constants.username, which avoids a repeated Glide load on refresh.
        if (LoginState.getLoginState() && !TextUtils.isEmpty(Constants.username)) {
            if (!tv_username.getText().toString().trim().equals(Constants.username)) {
                tv_username.setText(Constants.username);
                GlideLoadUtils.loadResource(this, Constants.figureurl, com.velvotor.cn.R.mipmap.ic_icon_default, iv_login);
            }
        }

        new Internet().uservip(new Internet.Listener() {
            @Override
            public void Success(String data, String flag) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            UserVipBean bean = new Gson().fromJson(data, UserVipBean.class);
                            // Any non-zero isVip counts as a member and sets the global no-ad flag
                            // that other screens read.
                            if (bean.getData().getIsVip() != 0) {
                                Constants.USER_ISVIP_NO_AD = true;
                                String endTime = bean.getData().getEndTime();
                                if (!TextUtils.isEmpty(endTime)) {
                                    // Remaining days are computed from endTime. The label (days
                                    // plus a fixed suffix) is rewritten only if its text changed.
                                    Constants.USER_ISVIP_DAY = DateUtils.getVipDay(endTime);
                                    if (!tv_uservip.getText().toString().trim().equals(Constants.USER_ISVIP_DAY + Constants.USER_ISVIP_DAY_ENDTEXT))
                                        tv_uservip.setText(Constants.USER_ISVIP_DAY + Constants.USER_ISVIP_DAY_ENDTEXT);
                                } else {
                                    tv_uservip.setText("会员权益已过期");
                                }

                            } else {
                                // For non-members the flag is cleared and the label is left as it
                                // is.
                                Constants.USER_ISVIP_NO_AD = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A response that can't be parsed is treated as not VIP.
                            Constants.USER_ISVIP_NO_AD = false;
                        }
                    }
                });
            }

            @Override
            public void fail(int errorcode, String msg) {

            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case com.velvotor.cn.R.id.tv_vip_record:
                startActivity(new Intent(this, Activity_Vip_Record.class));
                break;
            case com.velvotor.cn.R.id.iv_read:
                // Toggles the agreement flag and swaps the checkbox icon to match.
                if (isCheck) {
                    isCheck = false;
                    iv_read.setImageResource(com.velvotor.cn.R.mipmap.ic_check);
                } else {
                    isCheck = true;
                    iv_read.setImageResource(com.velvotor.cn.R.mipmap.ic_checked);
                }
                break;
            case com.velvotor.cn.R.id.ll_wx:
                // The selected method gets the rectangle14 background and the other gets
                // rectangle52, so exactly one method looks selected.
                pay_type = 1;
                ll_wx.setBackgroundResource(com.velvotor.cn.R.drawable.ll_radio_rectangle14);
                ll_zfb.setBackgroundResource(com.velvotor.cn.R.drawable.ll_radio_rectangle52);
                break;
            case com.velvotor.cn.R.id.ll_zfb:
                pay_type = 2;
                ll_zfb.setBackgroundResource(com.velvotor.cn.R.drawable.ll_radio_rectangle14);
                ll_wx.setBackgroundResource(com.velvotor.cn.R.drawable.ll_radio_rectangle52);
                break;
            case com.velvotor.cn.R.id.tv_pay:
                if (isCheck) {
                    // Reads the level at old_position, so the level list must already be loaded
                    // for this lookup to find an item.
                    price = mAdapter.getData().get(old_position).getPrice();
                    title = mAdapter.getData().get(old_position).getPrivilege();
                    if (pay_type == 1) {
                        // The WeChat amount is sent in integer hundredths. For example, a price of
                        // 30.0 becomes 3000.
                        new Internet_wxpay().wechatPay((int) (price * 100), new Internet_wxpay.Listener2() {
                            @Override
                            public void Success(String data) {

                            }

                            @Override
                            public void fail(String data) {

                            }
                        });
                    } else {
                        // Alipay gets the price as a string (30.0 becomes "30.0"), the level's
                        // privilege as the title, and this activity.
                        new Internet().aliPay(0, price + "", title, this, new Internet.Listener2() {
                            @Override
                            public void Success(String data) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // After a successful Alipay payment, the VIP days label
                                        // and the global VIP flag are fetched again.
                                        setVipAndName();
                                    }
                                });
                            }
                        });
                    }
                } else {
                    ToastUtil.showShort("请先阅读并同意会员服务协议");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clickable span over the agreement phrase that opens the local agreement page in
     * Activity_WebView.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // Overrides the span's draw state without calling super, so the text is drawn in grey
            // #555555 instead of the default link style. The underline comes from the separate
            // UnderlineSpan.
            ds.setColor(Color.parseColor("#555555"));
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(Activity_Vip.this, Activity_WebView.class);
            intent.putExtra("type", "pay_agreement");
            intent.putExtra("title", "会员充值协议");
            intent.putExtra("s_url", "file:///android_asset/pay_agreement.html");
            startActivity(intent);
        }
    }

    private void initRead() {
        TextView tv_read = (TextView) findViewById(com.velvotor.cn.R.id.tv_read);
        // The layout text must contain the six-character phrase. end = start + 6 covers exactly
        // that phrase.
        int start = tv_read.getText().toString().indexOf("会员服务协议");
        int end = start + 6;
        SpannableStringBuilder spannableString = new SpannableStringBuilder(tv_read.getText());

        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
        tv_read.setMovementMethod(LinkMovementMethod.getInstance());     //开始响应点击事件
        TextClick clickableSpan = new TextClick();
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, start, end, 0);   //设置下划线

        tv_read.setText(spannableString);
        // A white highlight keeps the tapped link from showing the default selection colour.
        tv_read.setHighlightColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    protected int initLayout() {
        return com.velvotor.cn.R.layout.activity_vip_layout;
    }
}
