/*
 * Displays a QR code built from the share_url string carried by the launching Intent, with a back
 * button that closes the screen. ReqCodeUtil.createQrCode draws it into ivQrCode during initData,
 * which depends on initView having found that view first.
 */
package com.velvotor.cn.main.mine.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.shayu.juchang.R;
import com.velvotor.cn.base.BaseActivity;
import com.velvotor.cn.main.mine.setting.utils.ReqCodeUtil;

public class Activity_CustomerFriends extends BaseActivity {
    private ImageView ivQrCode;


    @Override
    protected int initLayout() {
        return com.velvotor.cn.R.layout.activity_customer_firends;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowTitleBar(false);
        // Unlike the record screens, the status bar is not made transparent and keeps light icons.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this::onClick);
        ivQrCode = findViewById(com.velvotor.cn.R.id.iv_qr_code);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // getStringExtra returns null when the Intent has no share_url extra, and the value goes
        // to createQrCode unchecked.
        String url = intent.getStringExtra("share_url");
        ReqCodeUtil.createQrCode(this, ivQrCode, url);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

}
