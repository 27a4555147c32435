/*
 * Shows an about screen with the launcher icon, the app name, a "v"-prefixed version and two
 * record codes, and turns taps on those codes and on four licence rows into Activity_WebView
 * launches. onCreate sets the title-bar flag and the status-bar style before super.onCreate.
 * initView caches the views and routes every click to the private onClick, and initData then fills
 * the cached views, so it depends on initView having run first. Each tap maps a view id to a title
 * and a string resource, which to_webView passes on as extras.
 */
package com.velvotor.cn.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.shayu.juchang.R;
import com.velvotor.cn.base.BaseActivity;
import com.velvotor.cn.utils.AppUtil;

public class Activity_About extends BaseActivity {

  /**
   * Set in initView and read in initData, so it stays null until initView runs.
   */
  private ImageView ivIcon;
  private TextView tvAppName;
  private TextView tvAppVer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The title-bar flag and the status-bar style are both applied ahead of super.onCreate, so
    // they are already in place when super.onCreate runs.
    setShowTitleBar(false);
    ImmersionBar.with(this)
        .transparentStatusBar()  //透明状态栏
        .statusBarDarkFont(true)
        .init();
    super.onCreate(savedInstanceState);

  }

  @Override
  protected int initLayout() {
    return com.velvotor.cn.R.layout.activity_about;
  }

  @Override
  protected void initView() {
    // iv_back comes from com.shayu.juchang.R and the other ids from com.velvotor.cn.R. The switch
    // in onClick must use the same R class for each id, or the case will not match.
    findViewById(R.id.iv_back).setOnClickListener((v) -> onClick(v));
    ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
    ivIcon = findViewById(com.velvotor.cn.R.id.iv_icon);
    tvAppName = findViewById(com.velvotor.cn.R.id.tv_app_name);
    tvAppVer = findViewById(com.velvotor.cn.R.id.tv_app_ver);
    // tv_code shows the app record code and tv_url shows the ICP record code, yet onClick sends
    // both labels to the same query page.
    TextView tv_code = findViewById(com.velvotor.cn.R.id.tv_code);
    TextView tv_url = findViewById(com.velvotor.cn.R.id.tv_url);
    String app_record_code = getResources().getString(com.velvotor.cn.R.string.APP_RECORD_CODE);
    String icp_record_code = getResources().getString(com.velvotor.cn.R.string.ICP_RECORD_CODE);
    tv_code.setText(app_record_code);
    tv_url.setText(icp_record_code);
    tv_url.setOnClickListener((v) -> onClick(v));
    tv_code.setOnClickListener((v) -> onClick(v));

    findViewById(com.velvotor.cn.R.id.ll_yyzz).setOnClickListener((v) -> onClick(v));
    findViewById(com.velvotor.cn.R.id.ll_wlwh).setOnClickListener((v) -> onClick(v));
    findViewById(com.velvotor.cn.R.id.ll_icp).setOnClickListener((v) -> onClick(v));
    findViewById(com.velvotor.cn.R.id.ll_tv).setOnClickListener((v) -> onClick(v));
  }

  private void onClick(View view) {
    // Ids that match no case are ignored, so a new clickable view needs both a listener in
    // initView and a case here.
    switch (view.getId()) {
      // iv_back is matched against com.shayu.juchang.R, the same class that was used when its
      // listener was set.
      case R.id.iv_back:
        finish();
        break;
      case com.velvotor.cn.R.id.tv_code:
      case com.velvotor.cn.R.id.tv_url:
        to_webView("工信部备案查询",
            getResources().getString(com.velvotor.cn.R.string.APP_RECORD_URL));
        break;
      case com.velvotor.cn.R.id.ll_yyzz:
        to_webView("营业执照",
            getResources().getString(com.velvotor.cn.R.string.QINGJIAN_YYZZ));
        break;
      case com.velvotor.cn.R.id.ll_wlwh:
        // Each ll_ row passes its own document title and string resource.
        to_webView("网络文化经营许可证",
            getResources().getString(com.velvotor.cn.R.string.QINGJIAN_WLWH));
        break;
      case com.velvotor.cn.R.id.ll_icp:
        to_webView("增值电信业务经营许可证",
            getResources().getString(com.velvotor.cn.R.string.QINGJIAN_ICP));
        break;
      case com.velvotor.cn.R.id.ll_tv:
        to_webView("广播电视节目制作经营许可证",
            getResources().getString(com.velvotor.cn.R.string.QINGJIAN_TV));
        break;
    }
  }

  /**
   * Type "beian" makes Activity_WebView load url through initWebView. url is the URL string
   * itself, and title becomes the title.
   */
  private void to_webView(String title, String url) {
    Intent webIntent = new Intent(this, Activity_WebView.class);
    webIntent.putExtra("type", "beian");
    webIntent.putExtra("title", title);
    webIntent.putExtra("s_url", url);
    startActivity(webIntent);
  }

  @Override
  protected void initData() {
    ivIcon.setImageDrawable(getDrawable(com.velvotor.cn.R.mipmap.ic_launcher));
    tvAppName.setText(AppUtil.getAppName(this));
    // A version name of 1.2.0 is shown as v1.2.0.
    tvAppVer.setText("v" + AppUtil.getAppVersionName(this));
  }

}
