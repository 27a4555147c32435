/*
 * Bottom sheet with two option rows and a close button. It reports a tap as an int to an optional
 * OnMenuActionListener: 0 for ll_wx, 1 for ll_zfb and 2 for close. The handlers are attached in
 * the constructor but read the listener field at click time, so a listener set later through
 * setOnMenuActionListener still receives every tap. The constructor also sets the window's layout
 * attributes so that the sheet sits at the bottom at full width.
 */
package com.velvotor.cn.main.mine.dialog;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvotor.cn.R;

public class BalanceDialog extends BottomSheetDialog {

    /**
     * This stays null until setOnMenuActionListener is called; while it is null, every button only
     * dismisses the sheet.
     */
    private OnMenuActionListener mOnMenuActionListener;

    public BalanceDialog(@NonNull Context context) {
        super(context, R.style.MenuButtomAnimationStyle);
        setContentView(R.layout.dialog_balance_layout);
        initLayoutPrams();
        findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The option rows dismiss first and then notify. The close button, further down,
                // does the reverse: it notifies and then dismisses.
                dismiss();
                if (mOnMenuActionListener != null) {
                    mOnMenuActionListener.onSelected(0);
                }
            }
        });
        findViewById(R.id.ll_zfb).setOnClickListener(new View.OnClickListener() {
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
     * Changes the window's own attributes object in place: content height, full display width and
     * bottom gravity. It also asks for a translucent status bar.
     */
    protected void initLayoutPrams() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        final WindowManager.LayoutParams attributes = window.getAttributes();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Display.getWidth returns the screen width in pixels, so the sheet spans from edge to
        // edge whatever its content width.
        attributes.width = wm.getDefaultDisplay().getWidth();
        attributes.gravity = Gravity.BOTTOM;
    }

    public void setOnMenuActionListener(OnMenuActionListener onMenuActionListener) {
        mOnMenuActionListener = onMenuActionListener;
    }

    /**
     * position is 0 for the ll_wx row, 1 for the ll_zfb row and 2 for the close button.
     */
    public interface OnMenuActionListener {
        void onSelected(int position);
    }
}
