/*
 * Modal consent dialog that turns three phrases in a layout-defined text into clickable agreement
 * links and offers agree and disagree buttons. Its width is set to 70% of the screen, and neither
 * back nor an outside tap closes it, so one of the buttons must be pressed. Agree dismisses and
 * reports callBack(true) to the optional listener; disagree only dismisses, so the listener hears
 * nothing. The user-agreement link opens TwActivity, while the privacy-policy and
 * carrier-agreement links open Activity_WebView with different titles.
 */
package com.velvotor.cn.main.login.qq.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velvotor.cn.R;
import com.velvotor.cn.main.activity.Activity_WebView;
import com.velvotor.cn.main.mine.TwActivity;

public class LoginSrcurityDialog extends Dialog {
    /**
     * Stays null when the one-argument constructor is used; agree then only dismisses.
     */
    private Listener listener;
    private LayoutInflater inflater;
    private final Context mContext;
    private View view;

    public interface Listener {
        void callBack(boolean protocol);
    }

    public LoginSrcurityDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        // Only the inflater is prepared here; the view is built later in onCreate through
        // setViews.
        inflater =LayoutInflater.from(mContext);
    }
    public LoginSrcurityDialog(Context context, Listener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.mContext = context;
        inflater =LayoutInflater.from(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog.onCreate runs on the first show, so the views and spans are built at that point.
        setViews();
    }

    private void setViews() {
        // Inflated without a parent; the width applied to the window below sets the dialog size.
        view = inflater.inflate(R.layout.dialog_login_sercurity, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // Example: a 1080 px wide screen gives a 756 px wide dialog; the cast drops any fraction.
        lp.width = (int) (d.widthPixels * 0.7);
        dialogWindow.setAttributes(lp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView tv_content=view.findViewById(com.shayu.juchang.R.id.tv_content);
        TextView tv_agree=view.findViewById(R.id.tv_agree);
        TextView tv_disagree=view.findViewById(R.id.tv_disagree);
        // Each phrase must occur in the layout text; otherwise indexOf returns -1 and the setSpan
        // calls below get a negative start. Only the first occurrence of each phrase is used.
        int start1 = tv_content.getText().toString().indexOf("用户协议");
        int start2 = tv_content.getText().toString().indexOf("隐私政策");
        int start3 = tv_content.getText().toString().indexOf("运营商服务协议");
        SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(tv_content.getText());
        // Span lengths 4, 4 and 7 equal the character counts of the three phrases, so each span
        // covers exactly its phrase; changing a phrase means changing its length here too.
        mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0C7CD8")), start1, start1+4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0C7CD8")), start2, start2+4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0C7CD8")), start3, start3+7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpans.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        mSpannableStringBuilder.setSpan(new TextClick(), start1, start1+4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableStringBuilder.setSpan(new TextClick2(), start2, start2+4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableStringBuilder.setSpan(new TextClick3(), start3, start3+7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setText(mSpannableStringBuilder);
        // A fully transparent highlight removes the background a tapped link would otherwise show.
        tv_content.setHighlightColor(Color.parseColor("#00ffffff"));
        tv_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The dialog is dismissed before the callback, so the listener runs with the
                // dialog already closing.
                if (listener!=null)listener.callBack(true);
            }
        });
    }
    private class TextClick extends ClickableSpan {
        @Override
        public void onClick(View arg0) {
            Intent intent= new Intent(mContext, TwActivity.class);
            mContext.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#0C7CD8"));
        }
    }
    private class TextClick2 extends ClickableSpan {
        @Override
        public void onClick(View arg0) {
            // The two web links differ only in the title extra; both pass type "assets".
            Intent intent = new Intent(mContext, Activity_WebView.class);
            intent.putExtra("type", "assets");
            intent.putExtra("title", "隐私政策");
            mContext.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#0C7CD8"));
        }
    }
    private class TextClick3 extends ClickableSpan {
        @Override
        public void onClick(View arg0) {
            Intent intent = new Intent(mContext, Activity_WebView.class);
            intent.putExtra("type", "assets");
            intent.putExtra("title", "运营商服务协议");
            mContext.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#0C7CD8"));
        }
    }
}
