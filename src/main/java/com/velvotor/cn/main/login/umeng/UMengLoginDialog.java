/*
 * Shows a modal dialog with cancel and OK buttons that only those two buttons can close. OK
 * dismisses the dialog and then fires the caller's Listener.callBack; cancel only dismisses. The
 * layout is inflated and the buttons are wired in onCreate, so the views exist only once the
 * dialog has been shown for the first time.
 */
package com.velvotor.cn.main.login.umeng;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvotor.cn.R;

public class UMengLoginDialog extends Dialog {
    private final Context mContext;
    private View contentView;
    private final LayoutInflater inflater;

    /**
     * Called from the OK button without a null check, so the constructor needs a non-null
     * listener.
     */
    private final Listener listener;

    public interface Listener {
        void callBack();
    }

    public UMengLoginDialog(Context context, Listener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setViews();
    }

    private void setViews() {
        contentView = inflater.inflate(R.layout.layout_dialog_umeng_login, null);
        setContentView(contentView);
        TextView ll_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView ll_ok = contentView.findViewById(R.id.tv_ok);
        // Both flags are turned off, so the back key and taps outside the dialog do nothing and
        // the two buttons are the only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ll_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so any screen or dialog that
                // callBack opens appears without this one still on top.
                dismiss();
                listener.callBack();
            }
        });
    }

}
