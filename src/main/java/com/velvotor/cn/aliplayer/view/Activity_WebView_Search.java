/*
 * Shows either a remote page or HTML bundled in the app's assets inside a WebView, under a back
 * button and a title. initView looks up the views, and initData then reads the intent extras
 * s_url, type and title and picks a loader, so initData needs initView to have run first.
 * initWebView_assets gives a light setup with a plain client, while initWebView gives a fuller
 * setup whose client reveals the error panel when a load fails.
 */
package com.velvotor.cn.aliplayer.view;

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

public class Activity_WebView_Search extends BaseActivity {

    WebView webView;
    ImageView ivBack;
    TextView tvTitle;

    ImageView ivError;
    /**
     * Error panel, made visible when an asset cannot be read or when a page fails to load after
     * initWebView.
     */
    RelativeLayout rlError;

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

        // Branches on the type extra; every branch but the last shows the title extra, and for
        // "assets" the s_url extra is replaced by UrlCenter.yszc inside initWebView_assets.
        if (!TextUtils.isEmpty(type) && ("assets".equals(type) || "protocol_share".equals(type))) {
            tvTitle.setText(title);
            initWebView_assets(url, type);
        }else if (!TextUtils.isEmpty(type) && "beian".equals(type)) {
            tvTitle.setText(title);
            initWebView(url);
        } else if (!TextUtils.isEmpty(type) && "pay_agreement".equals(type)) {
            tvTitle.setText(title);
            initWebView_assets(url, type);
        } else if (!TextUtils.isEmpty(type) && "local_asset".equals(type)) {
            tvTitle.setText(title);
            // The s_url extra is first passed to loadUrl as is and then read as an asset file
            // name; the data load below starts a new load that replaces the first one.
            initWebView_assets(url, type);
            String html = loadHTMLFromAsset(url);
            // The asset-folder base URL lets relative links and images in the HTML resolve against
            // files under the app's assets.
            webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);

        } else {
            // Any other or missing type gets the default title meaning online playback and the
            // fuller WebView setup; with no URL the WebView stays empty.
            tvTitle.setText("在线播放");

            if (!TextUtils.isEmpty(url)) initWebView(url);

        }

        // A non-empty title extra overrides the default, so the default text stays only when no
        // title was passed.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }


    }


    /**
     * Turns on JavaScript and file access and sets a bare WebViewClient, which keeps link taps
     * inside this WebView; unlike initWebView it never shows the error panel.
     */
    private void initWebView_assets(String url, String type) {
        try {
            if ("assets".equals(type)){
                url = UrlCenter.yszc;
            }

            LogK.e("url=" + url);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads an asset file into one string with line breaks removed. On an IOException, such as a
     * missing file, it shows the error panel and returns the text read so far, possibly empty,
     * which is still loaded.
     */
    private String loadHTMLFromAsset(String assetFileName) {
        StringBuilder htmlContent = new StringBuilder();
        try (InputStream inputStream = getAssets().open(assetFileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            String line;
            while ((line = reader.readLine()) != null) {
                htmlContent.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            rlError.setVisibility(View.VISIBLE);
        }
        return htmlContent.toString();
    }

    /**
     * Configures JavaScript, DOM storage, fit-to-screen layout and zoom at a fixed 100% text size.
     * It installs the client and listeners and only then starts loading, so the settings apply to
     * that load.
     */
    private void initWebView(String url) {
        WebSettings webSettings = webView.getSettings();

        /******基础配置******/
        //开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        //开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);

        /******设置自适应屏幕，两者合用******/
        //将图片调整到适合webView的大小
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);

        /******缩放相关配置******/
        //支持缩放
        webSettings.setSupportZoom(true);
        //设置WebView的显示的缩放百分比
        webSettings.setTextZoom(100);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);

        /******其他细节配置******/
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Every callback except onReceivedError only calls super; that one logs the failure and
        // shows the error panel.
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
            public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
                super.onReceivedLoginRequest(view, realm, account, args);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogK.e("播放失败！");
                rlError.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default WebViewClient handling cancels the load on an SSL error, so such
                // pages do not open.
                super.onReceivedSslError(view, handler, error);
            }
        });

        webView.setOnGenericMotionListener(new View.OnGenericMotionListener() {
            @Override
            public boolean onGenericMotion(View v, MotionEvent event) {
                // Returning false leaves generic motion events, such as mouse or trackpad input,
                // to the WebView's normal handling.
                return false;
            }
        });
        //长按菜单不做处理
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
        // Releases the WebView's resources once the screen is finished; the WebView must not be
        // used after this.
        webView.destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected int initLayout() {
        return R.layout.activity_webview;
    }
}
