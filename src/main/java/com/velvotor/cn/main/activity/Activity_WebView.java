/*
 * Shows a single web page whose source and setup are chosen from three intent extras: s_url, type
 * and title. initData branches on type. "assets", "protocol_share" and "pay_agreement" go through
 * the light setup in initWebView_assets, and "local_asset" also reads the named asset file and
 * loads its text as HTML. "beian", a missing type or any other value go through initWebView, which
 * turns on more settings and shows rlError when a load fails. A non-empty title extra replaces
 * whatever label a branch set, and onDestroy destroys the WebView.
 */
package com.velvotor.cn.main.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvotor.cn.R;
import com.velvotor.cn.app.UrlCenter;
import com.velvotor.cn.base.BaseActivity;
import com.velvotor.cn.utils.LogK;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Activity_WebView extends BaseActivity {

  RelativeLayout rlError;
  ImageView ivBack;
  TextView tvTitle;
  WebView webView;
  ImageView ivError;

  @Override
  protected int initLayout() {
    return R.layout.activity_webview;
  }

  @Override
  protected void initView() {
    webView = findViewById(R.id.webView);
    ivBack = findViewById(com.shayu.juchang.R.id.iv_back);
    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    tvTitle = findViewById(com.shayu.juchang.R.id.tv_title);
    ivError = findViewById(R.id.iv_error);
    rlError = findViewById(R.id.rl_error);
  }

  @Override
  protected void initData() {
    String url = getIntent().getStringExtra("s_url");
    String type = getIntent().getStringExtra("type");
    String title = getIntent().getStringExtra("title");
    // A null or empty type falls through to the last branch, which loads a page only when s_url is
    // non-empty.
    if (!TextUtils.isEmpty(type) && ("assets".equals(type) || "protocol_share".equals(
        type))) {
      tvTitle.setText(title);
      initWebView_assets(url, type);
    } else if (!TextUtils.isEmpty(type) && "beian".equals(type)) {
      tvTitle.setText(title);
      initWebView(url);
    } else if (!TextUtils.isEmpty(type) && "pay_agreement".equals(type)) {
      tvTitle.setText(title);
      initWebView_assets(url,type);
    } else if (!TextUtils.isEmpty(type) && "local_asset".equals(type)) {
      tvTitle.setText(title);
      initWebView_assets(url,type);
      String html = loadHTMLFromAsset(url);
      webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    } else {
      tvTitle.setText("在线播放");
      if (!TextUtils.isEmpty(url)) {
        initWebView(url);
      }
    }
    // Runs after every branch, so a non-empty title overrides the default 在线播放 label.
    if (!TextUtils.isEmpty(title)) {
      tvTitle.setText(title);
    }
  }


  /**
   * For "assets" the passed url is ignored in favour of UrlCenter.yszc. Any exception is only
   * logged, which leaves the page unloaded.
   */
  private void initWebView_assets(String url, String type) {
    try {
      //显示协议
      if ("assets".equals(type)) {
        url = UrlCenter.yszc;
      }
      LogK.e("url="+url);
      WebSettings ws = webView.getSettings();
      ws.setJavaScriptEnabled(true); //支持javascript
      ws.setAllowFileAccess(true);
      // A plain WebViewClient keeps followed links inside this WebView instead of handing them to
      // another app.
      webView.setWebViewClient(new WebViewClient());
      webView.loadUrl(url);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Lines are joined with no separator, so "<p>a</p>" and "<p>b</p>" on two lines become
   * "<p>a</p><p>b</p>". On an IOException the text read so far, which may be empty, is returned
   * and rlError is shown.
   */
  private String loadHTMLFromAsset(String fileName) {
    StringBuilder returnString = new StringBuilder();
    String line = null;
    try (InputStream inputStream = getAssets().open(fileName);
         BufferedReader br = new BufferedReader(new InputStreamReader(inputStream))) {
      while ((line = br.readLine()) != null) {
        returnString.append(line);
      }
    } catch (IOException e2) {
      e2.printStackTrace();
      rlError.setVisibility(View.VISIBLE);
    }
    return returnString.toString();
  }

  private void initWebView(String url) {
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
    webSettings.setDomStorageEnabled(true);
    //设置页面宽度是为view的宽度
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setUseWideViewPort(true);

    // 支持缩放
    webSettings.setSupportZoom(true);
    //设置字体缩放的比例
    webSettings.setTextZoom(100);
    webSettings.setBuiltInZoomControls(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    // Most of these overrides only call super, and onReceivedError is the only one that adds
    // behaviour.
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
      }

      @Override
      public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
      }

      @Override
      public void onReceivedLoginRequest(
          WebView view,
          String realm,
          String account,
          String args) {
        super.onReceivedLoginRequest(view, realm, account, args);
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description,
          String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        LogK.e("播放失败！");
        rlError.setVisibility(View.VISIBLE);
      }

      // The default handling from super cancels the load when a certificate error occurs.
      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
      }
    });
    //去除长按弹出菜单
    webView.setOnGenericMotionListener(new View.OnGenericMotionListener() {
      @Override
      public boolean onGenericMotion(View v, MotionEvent event) {
        return false;
      }
    });
    webView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
      @Override
      public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {

      }
    });

    webView.loadUrl(url);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    webView.destroy();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
