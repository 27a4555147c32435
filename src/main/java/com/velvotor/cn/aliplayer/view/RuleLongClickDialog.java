/*
 * Bottom sheet of up to five actions for a long-pressed rule, plus a close button. The constructor
 * hides all five rows, then shows each row whose number from 1 to 5 appears in types. Tapping a
 * row dismisses the sheet and reports the row's number; close reports 6 before dismissing. The
 * listener is read at click time, so it may be set after construction.
 */
package com.velvotor.cn.aliplayer.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvotor.cn.R;

public class RuleLongClickDialog extends BottomSheetDialog {


    private OnMenuActionListener mOnMenuActionListener;

    /**
     * types picks the rows, e.g. {2, 5} shows only tv_2 and tv_5. Values outside 1 to 5 are
     * ignored, repeats show the same row again, and an empty array leaves only close. version
     * becomes the text of tv_1.
     */
    public RuleLongClickDialog(@NonNull Context context, int[] types, int version) {
        super(context, R.style.MenuButtomAnimationStyle);
        setContentView(R.layout.dialog_rule_long_click_layout);
        initLayoutPrams();
        findViewById(R.id.tv_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnMenuActionListener != null) {
                    mOnMenuActionListener.onSelected(1);
                }
            }
        });
        findViewById(R.id.tv_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnMenuActionListener != null) {
                    mOnMenuActionListener.onSelected(2);
                }
            }
        });
        findViewById(R.id.tv_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnMenuActionListener != null) {
                    mOnMenuActionListener.onSelected(3);
                }
            }
        });
        findViewById(R.id.tv_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnMenuActionListener != null) {
                    mOnMenuActionListener.onSelected(4);
                }
            }
        });
        findViewById(R.id.tv_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnMenuActionListener != null) {
                    mOnMenuActionListener.onSelected(5);
                }
            }
        });
        // Close is the only button that notifies before dismissing; it reports 6, one past the row
        // numbers.
        findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMenuActionListener != null) {
                    mOnMenuActionListener.onSelected(6);
                }
                dismiss();
            }
        });

        // tv_1's text is replaced with a version label, so it shows the version instead of its
        // layout text, and it appears only if types contains 1.
        findViewById(R.id.tv_1).setVisibility(View.GONE);
        ((TextView)findViewById(R.id.tv_1)).setText("版本： " +version);
        findViewById(R.id.tv_2).setVisibility(View.GONE);
        findViewById(R.id.tv_3).setVisibility(View.GONE);
        findViewById(R.id.tv_4).setVisibility(View.GONE);
        findViewById(R.id.tv_5).setVisibility(View.GONE);

        // Rows start hidden, so only the listed numbers become visible; nothing in this loop hides
        // a row again.
        for (int i = 0; i < types.length; i++) {
            if (types[i] == 1) {
                findViewById(R.id.tv_1).setVisibility(View.VISIBLE);
            }else   if (types[i] == 2) {
                findViewById(R.id.tv_2).setVisibility(View.VISIBLE);
            }else   if (types[i] == 3) {
                findViewById(R.id.tv_3).setVisibility(View.VISIBLE);
            }else   if (types[i] == 4) {
                findViewById(R.id.tv_4).setVisibility(View.VISIBLE);
            }else   if (types[i] == 5) {
                findViewById(R.id.tv_5).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same window setup as RuleAddTypeDialog: translucent status bar, full display width, content
     * height and bottom gravity.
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


    public void setOnMenuActionListener(OnMenuActionListener onMenuActionListener) {
        this.mOnMenuActionListener = onMenuActionListener;
    }

    /**
     * index is 1 to 5 for the rows and 6 for close.
     */
    public interface OnMenuActionListener {

        void onSelected(int index);
    }


}
