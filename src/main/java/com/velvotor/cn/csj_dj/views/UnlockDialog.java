/*
 * Shows a modal panel with two actions: the unlock button hands its click to a listener the caller
 * registers, and the close icon dismisses. The field is read at click time, so the listener can be
 * set before or after the dialog is shown.
 */
package com.velvotor.cn.csj_dj.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.velvotor.cn.R;

/**
 * "Unlock by watching an ad" dialog (dialog_unlock): btn_unlock_by_ad runs the listener set with
 * setOnUnlockClickListener, iv_unlock_close closes the dialog.
 */
public class UnlockDialog extends Dialog {

    private View.OnClickListener onUnlockClickListener;

    public UnlockDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_unlock);
        // Touches outside the panel are ignored, so the panel closes only through its buttons or
        // through a cancel, such as the back key.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.btn_unlock_by_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUnlockClickListener != null) {
                    // With a listener present the dialog stays open, and the listener decides
                    // whether to dismiss it.
                    onUnlockClickListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
        findViewById(R.id.iv_unlock_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnUnlockClickListener(View.OnClickListener listener) {
        this.onUnlockClickListener = listener;
    }
}
