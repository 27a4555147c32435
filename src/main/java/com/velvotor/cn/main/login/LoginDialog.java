/*
 * Shows a bottom sheet of login choices and reports the user's pick through one listener. The
 * constructor inflates the layout, sizes the window to sit full width at the bottom, and wires
 * each row so that a tap dismisses the sheet and passes a fixed position: 0 for the phone row, 1
 * for the wx row, 2 for the qq row and 3 for the close button. Cancelling the sheet reports 1001
 * instead. The listener is optional and may be set after construction, because each handler reads
 * the field only when it fires.
 */
package com.velvotor.cn.main.login;

import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvotor.cn.R;

public class LoginDialog extends BottomSheetDialog {

    private OnMenuActionListener mOnMenuActionListener;

    public LoginDialog(final Context context) {
        super(context, R.style.MenuButtomAnimationStyle);
        setContentView(R.layout.dialog_login_menu);
        initLayoutPrams();

        findViewById(R.id.ll_login_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not trigger the cancel listener below, so a tap reports only its
                // own position and never also 1001.
                dismiss();
                if (mOnMenuActionListener != null) {
                    mOnMenuActionListener.onSelected(0);
                }
            }
        });

        findViewById(R.id.ll_login_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnMenuActionListener != null) {
                    mOnMenuActionListener.onSelected(1);
                }
            }
        });

        findViewById(R.id.ll_login_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnMenuActionListener != null) {
                    mOnMenuActionListener.onSelected(2);
                }
            }
        });

        findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnMenuActionListener != null) {
                    mOnMenuActionListener.onSelected(3);
                }
            }
        });

        // Fires when the sheet is cancelled, such as by back press or a touch outside it, but not
        // on the dismiss() calls above. The value 1001 lets the caller tell this apart from the
        // close button's 3.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mOnMenuActionListener != null) {
                    mOnMenuActionListener.onSelected(1001);
                }
            }
        });
    }


    /**
     * Sets the window to the display width in pixels, wraps its height and anchors it to the
     * bottom. The translucent status flag lets the status bar show through over the window.
     */
    protected void initLayoutPrams() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = wm.getDefaultDisplay().getWidth();
        lp.gravity = Gravity.BOTTOM;
    }

    public interface OnMenuActionListener {
        void onSelected(int position);
    }

    public void setOnMenuActionListener(OnMenuActionListener mOnMenuActionListener) {
        this.mOnMenuActionListener = mOnMenuActionListener;
    }
}
