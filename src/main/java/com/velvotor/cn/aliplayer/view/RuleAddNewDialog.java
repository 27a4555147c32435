/*
 * Full-screen form for creating or editing a scraping rule, made of a search URL, request
 * parameters and a set of extraction rules. Each test button reads the form, starts one of the
 * rule utilities with the WebView's user-agent, and shows any matches in a TestRegularDialog once
 * the result is moved back to the UI thread. The buttons share state and must be used in order:
 * the link test (btn_02) stores vhref, the base test (btn_10) needs vhref and stores
 * baseDetailsInfo, and btn_08/btn_09 need both. Saving checks the required fields, turns the first
 * brace placeholder into {name}, and passes a new DataBean to the Listener.
 */
package com.velvotor.cn.aliplayer.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.velvotor.cn.R;
import com.velvotor.cn.aliplayer.bean.RuleBean;
import com.velvotor.cn.aliplayer.geturl.AddNewRuleUrlUtil;
import com.velvotor.cn.aliplayer.geturl.AddNewRuleVideoBaseUtil;
import com.velvotor.cn.aliplayer.geturl.AddNewRuleVideoLineUtil;
import com.velvotor.cn.aliplayer.geturl.AddNewRuleVideoUtil;
import com.velvotor.cn.aliplayer.geturl.UrlUtils;
import com.velvotor.cn.utils.LoadingDialog;
import com.velvotor.cn.utils.LogK;
import com.velvotor.cn.utils.ToastUtil;

import java.util.List;

/**
 * The context passed in must be an Activity, because onCreate and every result callback cast
 * mContext to Activity.
 */
public class RuleAddNewDialog extends Dialog {
    private final Context mContext;
    private final LayoutInflater inflater;
    private View contentView;

    /**
     * When null the dialog creates a new rule; when set, setDataBean fills the form from it and
     * save copies its videorule and check flags.
     */
    private RuleBean.DataBeanX.DataBean dataBean; //需要回显的内容

    private WebView webView;
    private EditText et_00;
    private EditText et_01;
    private EditText et_02;
    private EditText et_03;
    private EditText et_04;
    private EditText et_05;
    private EditText et_06;
    private EditText et_07;

    private EditText et_08;
    private EditText et_09;
    private EditText et_10;
    private EditText et_11;
    private EditText et_12;


    /**
     * Keyword taken from the brace placeholder of the search URL by getName and passed to the
     * search tests; it stays "我" until a placeholder other than {name} is found.
     */
    private String name = "我";
    /**
     * Throttle flag: each test button sets it and posts a reset after 1000 ms, so a second tap
     * within one second does nothing.
     */
    private boolean requestTest = false;
    /**
     * Holds the first match of the video-link test (btn_02), not the text of et_08; btn_08 to
     * btn_11 refuse to run while it is empty.
     */
    private String vhref;//视频链接
    private String baseUrl;
    /**
     * Holds the first result of the base test (btn_10) as a string; btn_08 and btn_09 refuse to
     * run while it is empty.
     */
    private String baseDetailsInfo;//视频播放链路

    /**
     * Receives the built rule from save; it is the only way a result leaves this dialog.
     */
    private final Listener listener;

    /**
     * Used for a new rule: dataBean stays null, so setDataBean leaves the form empty and save
     * marks the rule as checked.
     */
    public RuleAddNewDialog(Context context, Listener listener) {
        super(context, R.style.CustomDialog);
        mContext = context;
        this.listener = listener;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Used for editing: the given bean fills the form, and its videorule and check values are
     * carried over into the saved bean.
     */
    public RuleAddNewDialog(Context context, RuleBean.DataBeanX.DataBean dataBean, Listener listener) {
        super(context, R.style.CustomDialog);
        mContext = context;
        this.listener = listener;
        this.dataBean = dataBean;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Enables keyboard-aware immersion on the host Activity so the soft keyboard does not
        // cover the many input fields; this cast also fails if the context is not an Activity.
        ImmersionBar.with(((Activity) mContext)).keyboardEnable(true).init();
        super.onCreate(savedInstanceState);
        setViews();
    }

    /**
     * Inflates the layout, sizes the window to the full screen and binds the fields and buttons;
     * it must run before any click handler, because every handler reads the EditText fields found
     * here.
     */
    private void setViews() {
        contentView = inflater.inflate(R.layout.dialog_rule_add_new_layout, null);
        setContentView(contentView);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Multiplying by 1.0 keeps the window the full screen size, so a 1080 by 2340 pixel
        // display gives a 1080 by 2340 dialog.
        lp.width = (int) (d.widthPixels * 1.0);  // 宽度设置为屏幕的1.0
        lp.height = (int) (d.heightPixels * 1.0);  // 高度设置为屏幕的1.0
        dialogWindow.setAttributes(lp);
        // Taps outside the form do not close it, so half-typed rules are not lost, but the back
        // key still cancels it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        // The WebView is only used as a source of the device's user-agent string for the test
        // requests.
        webView = contentView.findViewById(R.id.webView);

        et_00 = contentView.findViewById(R.id.et_00);
        et_01 = contentView.findViewById(R.id.et_01);
        et_02 = contentView.findViewById(R.id.et_02);
        et_04 = contentView.findViewById(R.id.et_04);
        et_05 = contentView.findViewById(R.id.et_05);
        et_06 = contentView.findViewById(R.id.et_06);
        et_07 = contentView.findViewById(R.id.et_07);

        et_08 = contentView.findViewById(R.id.et_08);
        et_09 = contentView.findViewById(R.id.et_09);
        et_10 = contentView.findViewById(R.id.et_10);
        et_11 = contentView.findViewById(R.id.et_11);


        // All buttons send their taps to the single onClick method, which switches on the view id.
        contentView.findViewById(R.id.btn_01).setOnClickListener(view -> onClick(view));
        contentView.findViewById(R.id.btn_02).setOnClickListener(view -> onClick(view));

        contentView.findViewById(R.id.btn_03).setOnClickListener(view -> onClick(view));
        contentView.findViewById(R.id.btn_04).setOnClickListener(view -> onClick(view));

        contentView.findViewById(R.id.btn_08).setOnClickListener(view -> onClick(view));
        contentView.findViewById(R.id.btn_09).setOnClickListener(view -> onClick(view));

        contentView.findViewById(R.id.btn_10).setOnClickListener(view -> onClick(view));
        contentView.findViewById(R.id.btn_11).setOnClickListener(view -> onClick(view));

        TextView tv_right = contentView.findViewById(R.id.tv_right);
        tv_right.setText("保存");
        tv_right.setOnClickListener(view -> onClick(view));

        // The back icon's id comes from the com.shayu.juchang R class, and onClick compares
        // against that same class, so both references must stay in step.
        ImageView iv_left = contentView.findViewById(com.shayu.juchang.R.id.iv_back);
        iv_left.setOnClickListener(view -> onClick(view));


        // Filling the form last ensures every EditText above has already been found.
        setDataBean();
    }

    /**
     * 更新UI
     */
    private void setDataBean() {
        // Each field gets the bean value with the same mapping that save uses, so editing and
        // saving a rule returns the values to the same places; any exception stops the filling and
        // is only printed, and the name field, set last, is then left empty.
        try {
            if (dataBean != null) {
                LogK.e("dataBean=" + dataBean.toString());
                String url = dataBean.getUrl();
                et_01.setText(url);
                et_02.setText(dataBean.getParam());
                et_04.setText(dataBean.getUrltitle());
                et_05.setText(dataBean.getUrlhref());
                et_06.setText(dataBean.getUrldataoriginal());
                et_07.setText(dataBean.getUrltext());
                et_08.setText(dataBean.getVhref());
                et_09.setText(dataBean.getVtext());
                et_10.setText(dataBean.getVlength());
                et_11.setText(dataBean.getVsource());
                et_00.setText(dataBean.getName());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back dismisses at once; every other id goes to a test or to save.
     */
    private void onClick(View v) {
        // Handled before the switch and returned from, so the back icon never reaches the test
        // cases below.
        if (v.getId() == com.shayu.juchang.R.id.iv_back) {
            dismiss();
            return;
        }
        switch (v.getId()) {
            // Tests the title rule (et_04) against the search URL and parameters, and only
            // displays the matches.
            case R.id.btn_01:
                // Refreshed on every tap so a placeholder typed into et_01 after the dialog opened
                // is used.
                name = getName();
                if (!requestTest) {
                    requestTest = true;
                    // The reset is posted before any work starts, so the throttle always clears
                    // one second after the tap, whatever happens to the request.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            requestTest = false;
                        }
                    }, 1000);
                    //加载动画
                    LoadingDialog loadingDialog = new LoadingDialog(mContext);
                    loadingDialog.show();
                    // The loading dialog closes itself after 5000 ms at the latest. The listener
                    // dismisses it earlier when it answers: with the matches, or with none once
                    // the attempts are spent.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            loadingDialog.dismiss();
                        }
                    }, 5000);
                    // The trimmed search URL and parameters go to the utility unchanged; the
                    // placeholder is only rewritten to {name} in save.
                    String url = et_01.getText().toString().trim();
                    String param = et_02.getText().toString().trim();
                    String rule = et_04.getText().toString().trim();
                    // The result arrives through the listener, and only lists that are non-null
                    // and non-empty open the result dialog; an empty list just closes the loading
                    // dialog with no message.
                    new AddNewRuleUrlUtil().searchtitle(url, name, rule, getUserAgentString(), param, new AddNewRuleUrlUtil.Listener() {
                        @Override
                        public void success(List<String> data) {
                            // Views may only be touched and dialogs shown on the UI thread, so the
                            // callback is posted there through the Activity.
                            if (mContext != null) {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                        if (data != null && data.size() > 0) {

                                            new TestRegularDialog(mContext, data).show();

                                        }

                                    }
                                });
                            }
                        }
                    });
                }
                break;
            // Tests the video-link rule (et_05) and, unlike the other search tests, keeps the
            // first match, which the video tests below depend on.
            case R.id.btn_02:
                name = getName();
                if (!requestTest) {
                    requestTest = true;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            requestTest = false;
                        }
                    }, 1000);
                    //加载动画
                    LoadingDialog loadingDialog = new LoadingDialog(mContext);
                    loadingDialog.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            loadingDialog.dismiss();
                        }
                    }, 5000);
                    String url = et_01.getText().toString().trim();
                    String param = et_02.getText().toString().trim();
                    String rule = et_05.getText().toString().trim();
                    new AddNewRuleUrlUtil().searchtitle(url, name, rule, getUserAgentString(), param, new AddNewRuleUrlUtil.Listener() {
                        @Override
                        public void success(List<String> data) {
                            if (mContext != null) {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                        if (data != null && data.size() > 0) {
                                            new TestRegularDialog(mContext, data).show();
                                            // Only the first match is kept; running this test
                                            // again with another rule replaces it, and a result
                                            // with no matches leaves the earlier value in place.
                                            vhref = data.get(0);
                                        }

                                    }
                                });
                            }
                        }
                    });
                }
                break;
            // Tests the image rule (et_06); the matches are only shown.
            case R.id.btn_03:
                name = getName();
                if (!requestTest) {
                    requestTest = true;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            requestTest = false;
                        }
                    }, 1000);
                    LoadingDialog loadingDialog = new LoadingDialog(mContext);
                    loadingDialog.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            loadingDialog.dismiss();
                        }
                    }, 5000);
                    String url = et_01.getText().toString().trim();
                    String param = et_02.getText().toString().trim();
                    String rule = et_06.getText().toString().trim();
                    new AddNewRuleUrlUtil().searchtitle(url, name, rule, getUserAgentString(), param, new AddNewRuleUrlUtil.Listener() {
                        @Override
                        public void success(List<String> data) {
                            if (mContext != null) {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                        if (data != null && data.size() > 0) {
                                            new TestRegularDialog(mContext, data).show();
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            // Tests the rule in et_07; the matches are only shown.
            case R.id.btn_04:
                name = getName();
                if (!requestTest) {
                    requestTest = true;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            requestTest = false;
                        }
                    }, 1000);
                    LoadingDialog loadingDialog = new LoadingDialog(mContext);
                    loadingDialog.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            loadingDialog.dismiss();
                        }
                    }, 5000);
                    String url = et_01.getText().toString().trim();
                    String param = et_02.getText().toString().trim();
                    String rule = et_07.getText().toString().trim();
                    new AddNewRuleUrlUtil().searchtitle(url, name, rule, getUserAgentString(), param, new AddNewRuleUrlUtil.Listener() {
                        @Override
                        public void success(List<String> data) {
                            if (mContext != null) {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                        if (data != null && data.size() > 0) {
                                            new TestRegularDialog(mContext, data).show();
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            // Tests the et_08 rule on the video page, which needs a search URL, a stored video
            // link from btn_02 and stored playback details from btn_10.
            case R.id.btn_08:
                name = getName();
                if (!requestTest) {
                    requestTest = true;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            requestTest = false;
                        }
                    }, 1000);
                    String url = et_01.getText().toString().trim();
                    String param = et_02.getText().toString().trim();
                    String rule = et_08.getText().toString().trim();

                    // Each failed check shows a toast and returns before the loading dialog
                    // appears; the throttle reset has already been posted, so the button works
                    // again after one second.
                    if (TextUtils.isEmpty(url)) {
                        ToastUtil.showShort(mContext, "请先输入搜索链接");
                        return;
                    }

                    if (TextUtils.isEmpty(vhref)) {
                        ToastUtil.showShort(mContext, "请先获取视频链接");
                        return;
                    }

                    if (TextUtils.isEmpty(baseDetailsInfo)) {
                        ToastUtil.showShort(mContext, "请先获取视频播放链路");
                        return;
                    }
                    LoadingDialog loadingDialog = new LoadingDialog(mContext);
                    loadingDialog.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            loadingDialog.dismiss();
                        }
                    }, 5000);
                    // Only the scheme-and-host part of the search URL is passed as the base,
                    // together with the stored link and playback details; the match flag from the
                    // callback is ignored and only the list decides what is shown.
                    new AddNewRuleVideoUtil().searchtitle(UrlUtils.getBaseUrl(url), vhref, rule, getUserAgentString(), baseDetailsInfo , new AddNewRuleVideoUtil.Listener() {

                        @Override
                        public void success(boolean match, List data) {
                            if (mContext != null) {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                        if (data != null && data.size() > 0) {
                                            new TestRegularDialog(mContext, data).show();
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            // Same flow as btn_08 but with the et_09 rule, so it needs the same link and playback
            // details first.
            case R.id.btn_09:
                name = getName();
                if (!requestTest) {
                    requestTest = true;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            requestTest = false;
                        }
                    }, 1000);
                    String url = et_01.getText().toString().trim();
                    String param = et_02.getText().toString().trim();
                    String rule = et_09.getText().toString().trim();

                    if (TextUtils.isEmpty(url)) {
                        ToastUtil.showShort(mContext, "请先输入搜索链接");
                        return;
                    }

                    if (TextUtils.isEmpty(vhref)) {
                        ToastUtil.showShort(mContext, "请先获取视频链接");
                        return;
                    }

                    if (TextUtils.isEmpty(baseDetailsInfo)) {
                        ToastUtil.showShort(mContext, "请先获取视频播放链路");
                        return;
                    }
                    LoadingDialog loadingDialog = new LoadingDialog(mContext);
                    loadingDialog.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            loadingDialog.dismiss();
                        }
                    }, 5000);
                    new AddNewRuleVideoUtil().searchtitle(UrlUtils.getBaseUrl(url), vhref, rule, getUserAgentString(), baseDetailsInfo , new AddNewRuleVideoUtil.Listener() {

                        @Override
                        public void success(boolean match, List data) {
                            if (mContext != null) {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                        if (data != null && data.size() > 0) {
                                            new TestRegularDialog(mContext, data).show();
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            // Base test: needs only the search URL and the stored video link, and produces the
            // playback details that btn_08 and btn_09 require.
            case R.id.btn_10:
                name = getName();
                if (!requestTest) {
                    requestTest = true;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            requestTest = false;
                        }
                    }, 1000);
                    String url = et_01.getText().toString().trim();
                    String param = et_02.getText().toString().trim();
                    String rule = et_10.getText().toString().trim();

                    if (TextUtils.isEmpty(url)) {
                        ToastUtil.showShort(mContext, "请先输入搜索链接");
                        return;
                    }

                    if (TextUtils.isEmpty(vhref)) {
                        ToastUtil.showShort(mContext, "请先获取视频链接");
                        return;
                    }
                    LoadingDialog loadingDialog = new LoadingDialog(mContext);
                    loadingDialog.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            loadingDialog.dismiss();
                        }
                    }, 5000);

                    // The base URL is logged because it is the value that decides which host the
                    // test runs against.
                    LogK.e("UrlUtils.getBaseUrl(et01)=" + UrlUtils.getBaseUrl(url));
                    new AddNewRuleVideoBaseUtil().searchtitle(UrlUtils.getBaseUrl(url), vhref, rule, getUserAgentString(), new AddNewRuleVideoBaseUtil.Listener() {

                        @Override
                        public void success(boolean match, List data) {
                            if (mContext != null) {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                        if (data != null && data.size() > 0) {
                                            new TestRegularDialog(mContext, data).show();
                                            // The first result's string form becomes the playback
                                            // details; a result with no matches leaves any earlier
                                            // value in place.
                                            baseDetailsInfo = data.get(0).toString();
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            // Tests the et_11 rule through AddNewRuleVideoLineUtil; like btn_10 it needs only the
            // search URL and the stored video link, and it stores nothing.
            case R.id.btn_11:
                name = getName();
                if (!requestTest) {
                    requestTest = true;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            requestTest = false;
                        }
                    }, 1000);
                    String url = et_01.getText().toString().trim();
                    String param = et_02.getText().toString().trim();
                    String lengthText = et_10.getText().toString().trim();
                    String rule = et_11.getText().toString().trim();

                    if (TextUtils.isEmpty(url)) {
                        ToastUtil.showShort(mContext, "请先输入搜索链接");
                        return;
                    }

                    if (TextUtils.isEmpty(vhref)) {
                        ToastUtil.showShort(mContext, "请先获取视频链接");
                        return;
                    }
                    LoadingDialog loadingDialog = new LoadingDialog(mContext);
                    loadingDialog.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            loadingDialog.dismiss();
                        }
                    }, 5000);
                    new AddNewRuleVideoLineUtil().searchtitle(UrlUtils.getBaseUrl(url), vhref, rule, getUserAgentString(), new AddNewRuleVideoLineUtil.Listener() {

                        @Override
                        public void success(boolean match, List data) {
                            if (mContext != null) {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                        if (data != null && data.size() > 0) {
                                            new TestRegularDialog(mContext, data).show();
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
                break;
            // Save does its own checks; it is not throttled, so repeated taps simply repeat the
            // checks.
            case R.id.tv_right:
                save();
                break;
        }
    }

    /**
     * Passes the WebView's default user-agent to each rule utility; webView must already be bound
     * by setViews.
     */
    private String getUserAgentString() {
        return webView.getSettings().getUserAgentString();
    }

    /**
     * Builds the rule from the current text of the fields, shows a toast for the first missing
     * required field and stays open, otherwise passes the bean to the listener and closes.
     */
    private void save() {
        // This local name and the local vhref below hide the fields of the same names, so the
        // saved name is what et_00 holds and the saved link rule is the et_08 text, not the tested
        // link.
        String name = et_00.getText().toString().trim();
        String url = et_01.getText().toString().trim();
        String param = et_02.getText().toString().trim();
        String title = et_04.getText().toString().trim();
        String video = et_05.getText().toString().trim();
        String image = et_06.getText().toString().trim();
        String url_text = et_07.getText().toString().trim();

        String vhref = et_08.getText().toString().trim();
        String vtext = et_09.getText().toString().trim();

        String vlength = et_10.getText().toString().trim();
        String vsource = et_11.getText().toString().trim();

        // Only the URL and the four rules et_04 to et_07 are required; the parameters and the
        // et_08 to et_11 rules may be saved empty.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showShort(mContext, "地址不能为空");
        } else if (TextUtils.isEmpty(title)) {
            ToastUtil.showShort(mContext, "标题规则不能为空");
        } else if (TextUtils.isEmpty(video)) {
            ToastUtil.showShort(mContext, "视频规则不能为空");
        } else if (TextUtils.isEmpty(image)) {
            ToastUtil.showShort(mContext, "图片规则不能为空");
        } else if (TextUtils.isEmpty(url_text)) {
            ToastUtil.showShort(mContext, "剧集规则不能为空");
        } else {
            // Only the first brace pair is rewritten to {name}, with the text before "{" and after
            // the first "}" kept, so "x?q={abc}&p=1" is saved as "x?q={name}&p=1".
            StringBuffer urlBuffer = new StringBuffer();
            if (url.contains("{") && url.contains("}")) {
                urlBuffer.append(url.substring(0, url.indexOf("{")))
                        .append("{name}").append(url.substring(url.indexOf("}") + 1));
                url = urlBuffer.toString();
            }
            LogK.e("url=" + url);
            // The scheme-and-host part of the saved URL is stored as the video field, but only
            // when it is non-empty, so a bean that gets no host keeps its default video value.
            String ip = UrlUtils.getBaseUrl(url);
            LogK.e("ip=" + ip);
            RuleBean.DataBeanX.DataBean bean = new RuleBean.DataBeanX.DataBean();
            // The id is always 0 here, even when editing; the listener gets a new bean rather than
            // the edited one.
            bean.setId(0);
            bean.setUrl(url);
            if (!TextUtils.isEmpty(ip)) {
                bean.setVideo(ip);
            }
            bean.setUrlhref(video);
            bean.setUrltitle(title);
            bean.setUrldataoriginal(image);
            bean.setUrltext(url_text);

            StringBuffer paramBuffer = new StringBuffer();
            // Parameters get the same first-placeholder rewrite as the URL, so "k={abc}" is saved
            // as "k={name}".
            if (param.contains("{") && param.contains("}")) {
                paramBuffer.append(param.substring(0, param.indexOf("{")))
                        .append("{name}").append(param.substring(param.indexOf("}") + 1));
                param = paramBuffer.toString();
            }
            LogK.e("param=" + param);
            bean.setParam(param);

            bean.setVhref(vhref);
            bean.setVtext(vtext);
            bean.setVlength(vlength);
            bean.setVsource(vsource);

            // Editing keeps the old videorule and check flag, which this form cannot change; a new
            // rule starts checked.
            if (dataBean != null) {
                bean.setVideorule(dataBean.getVideorule());
                bean.setCheck(dataBean.isCheck());
            } else {
                bean.setCheck(true);
            }
            // An empty name field leaves the bean's own default name in place.
            if (!TextUtils.isEmpty(name)) {
                bean.setName(name);
            }
            // The listener is called before dismiss, so it gets the bean while the dialog is still
            // showing.
            listener.callBack(bean);
            dismiss();
        }
    }

    /**
     * Reads the text between the first "{" and the first "}" of the search URL: "x?q={abc}" gives
     * "abc", while "{name}" and "{}" give the default "我".
     */
    private String getName() {
        String url = et_01.getText().toString().trim();
        // Without a brace pair the field is left as it is, so a keyword found earlier is still
        // returned after the braces are removed.
        if (!TextUtils.isEmpty(url) && url.contains("{") && url.contains("}")) {
            String substring = url.substring(url.indexOf("{") + 1, url.indexOf("}"));
            LogK.e("substring=" + substring);
            if (!TextUtils.isEmpty(substring)) {
                if (substring.equals("name")) {
                    name = "我";
                } else {
                    name = substring;
                }
            } else {
                name = "我";
            }
        }
        return name;
    }

    /**
     * Implemented by the caller to store or apply the rule built by save; it is called once per
     * successful save.
     */
    public interface Listener {
        void callBack(RuleBean.DataBeanX.DataBean bean);
    }
}
