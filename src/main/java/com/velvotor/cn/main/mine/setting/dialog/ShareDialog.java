/*
 * Bottom-sheet menu that offers sharing as a link, sharing as a QR code, or closing. It reports
 * the choice to an optional listener as action id 0, 1 or 2. The content view is set in the
 * constructor before any findViewById, so the layout must contain tv_url, tv_qr and dialog_close.
 */
package com.velvotor.cn.main.mine.setting.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvotor.cn.R;

public class ShareDialog extends BottomSheetDialog {

    private OnMenuActionListener mOnMenuActionListener;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.MenuButtomAnimationStyle);
        setContentView(R.layout.dialog_share_menu);
        initLayoutPrams();

        findViewById(R.id.tv_url).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link and QR taps dismiss the sheet first and then report. With no listener
                // set, a tap only dismisses.
                dismiss();
                if (mOnMenuActionListener != null) {
                    mOnMenuActionListener.onSelected(0);
                }
            }
        });

        findViewById(R.id.tv_qr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (mOnMenuActionListener != null) {
                    mOnMenuActionListener.onSelected(1);
                }
            }
        });

        findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close reports action 2 before dismissing, the reverse of the order used by the
                // other two buttons.
                if (mOnMenuActionListener != null) {
                    mOnMenuActionListener.onSelected(2);
                }
                dismiss();
            }
        });
    }

    /**
     * 界面主题设置
     */
    protected void initLayoutPrams() {
        // Adds the translucent status flag, then writes display width, wrap-content height and
        // bottom gravity into the window's layout attributes. It runs from the constructor right
        // after the content view is set.
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        WindowManager.LayoutParams wl = window.getAttributes();

        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);

        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.width = windowManager.getDefaultDisplay().getWidth();
        wl.gravity = Gravity.BOTTOM;
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnMenuActionListener(OnMenuActionListener listener) {
        this.mOnMenuActionListener = listener;
    }

    public interface OnMenuActionListener {
        void onSelected(int actionId);
    }
}
