/*
 * Bottom sheet offering two ways to add a rule plus a close button, each reporting a fixed code to
 * an optional OnMenuActionListener: 0 for tv_url, 1 for tv_qr and 2 for close. The constructor
 * sets the layout and sizes the window. The click handlers read the listener field at tap time, so
 * setOnMenuActionListener can be called any time before a tap.
 */
package com.velvotor.cn.aliplayer.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvotor.cn.R;

public class RuleAddTypeDialog extends BottomSheetDialog {


    private OnMenuActionListener mOnMenuActionListener;

    public RuleAddTypeDialog(@NonNull Context context) {
        super(context, R.style.MenuButtomAnimationStyle);
        setContentView(R.layout.dialog_rule_add_type_layout);
        initLayoutPrams();
        findViewById(R.id.tv_url).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two choices dismiss first and then notify; close, below, notifies before
                // dismissing.
                dismiss();
                if (mOnMenuActionListener != null) {
                    mOnMenuActionListener.onSelected(0);
                }
            }
        });
        findViewById(R.id.tv_qr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnMenuActionListener != null) {
                    mOnMenuActionListener.onSelected(1);
                }
            }
        });
        findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMenuActionListener != null) {
                    mOnMenuActionListener.onSelected(2);
                }
                dismiss();
            }
        });
    }

    /**
     * Requests a translucent status bar and writes full display width, content height and bottom
     * gravity into the window's attribute object.
     */
    protected void initLayoutPrams() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = wm.getDefaultDisplay().getWidth();
        layoutParams.gravity = Gravity.BOTTOM;
    }


    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setOnMenuActionListener(OnMenuActionListener onMenuActionListener) {
        this.mOnMenuActionListener = onMenuActionListener;
    }

    /**
     * index is 0, 1 or 2, matching the three buttons.
     */
    public interface OnMenuActionListener {

        void onSelected(int index);
    }
}
