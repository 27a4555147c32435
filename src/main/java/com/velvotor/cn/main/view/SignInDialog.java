/*
 * Two-button sign-in prompt inflated from layout_dialog_signin when first created. An optional
 * title replaces the layout's default title text. Cancel only dismisses, while OK calls the
 * listener at most once and then dismisses. The dialog can also be closed with back or by touching
 * outside it, and neither calls the listener.
 */
package com.velvotor.cn.main.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvotor.cn.R;

public class SignInDialog extends Dialog {

    private final Context mContext;
    private final LayoutInflater inflater;
    private View contentView;
    private Listener listener;
    private String title;


    public SignInDialog(Context context,Listener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public SignInDialog(Context context, String title, Listener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.mContext = context;
        this.title = title;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViews();
    }

    private void setViews() {
        contentView = inflater.inflate(R.layout.layout_dialog_signin, null);
        setContentView(contentView);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvOk = contentView.findViewById(R.id.tv_ok);
        TextView tvTitle  = contentView.findViewById(com.shayu.juchang.R.id.tv_title);
        // A null or empty title leaves the layout's text in place.
        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.callBack();
                    // Nulling the listener makes OK one-shot, so a second tap before the dismiss
                    // completes does not call back again.
                    listener = null;
                }
                dismiss();
            }
        });
    }

    public interface Listener {
        public void callBack();
    }
}
