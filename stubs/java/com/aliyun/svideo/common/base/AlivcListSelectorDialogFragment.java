/**
 * Stand-in for the Aliyun short-video common module's AlivcListSelectorDialogFragment
 * (com.aliyun.svideo.common.base), written from the app's callers (not the vendor's code):
 * a platform DialogFragment listing strings; the chosen one is reported and marked, then the
 * dialog closes. Built in code, no resources.
 */
package com.aliyun.svideo.common.base;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

public class AlivcListSelectorDialogFragment extends DialogFragment {

    private static final String TAG = "AlivcListSelectorDialogFragment";

    public interface OnListItemSelectedListener {
        void onClick(String item);
    }

    private FragmentManager fragmentManager;
    private int gravity = Gravity.BOTTOM;
    private boolean cancelableOutside = true;
    private int itemColor = Color.RED;
    private int unItemColor = Color.BLACK;
    private ArrayList<String> data = new ArrayList<>();
    private int dialogAnimationRes;
    private OnListItemSelectedListener listener;
    private String position;
    private LinearLayout listLayout;

    public AlivcListSelectorDialogFragment() {
    }

    /** Shows the dialog through the FragmentManager given to the Builder; returns this dialog. */
    public AlivcListSelectorDialogFragment show() {
        show(fragmentManager, TAG);
        return this;
    }

    /** Marks the item with this text as the current one. */
    public void setPosition(String item) {
        position = item;
        fillList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.setBackgroundColor(Color.WHITE);
        listLayout = new LinearLayout(getActivity());
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        fillList();
        return scrollView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(cancelableOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            if (dialogAnimationRes != 0) {
                window.setWindowAnimations(dialogAnimationRes);
            }
        }
    }

    @Override
    public void onDestroyView() {
        listLayout = null;
        super.onDestroyView();
    }

    private void fillList() {
        if (listLayout == null) {
            return;
        }
        listLayout.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                listLayout.getResources().getDisplayMetrics());
        for (final String item : data) {
            TextView textView = new TextView(listLayout.getContext());
            textView.setText(item);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextColor(item.equals(position) ? itemColor : unItemColor);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPosition(item);
                    if (listener != null) {
                        listener.onClick(item);
                    }
                    dismiss();
                }
            });
            listLayout.addView(textView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public static class Builder {

        private final AlivcListSelectorDialogFragment fragment = new AlivcListSelectorDialogFragment();

        public Builder(FragmentManager fragmentManager) {
            fragment.fragmentManager = fragmentManager;
        }

        public Builder setGravity(int gravity) {
            fragment.gravity = gravity;
            return this;
        }

        public Builder setCancelableOutside(boolean cancelableOutside) {
            fragment.cancelableOutside = cancelableOutside;
            return this;
        }

        /** Colour of the current item. */
        public Builder setItemColor(int color) {
            fragment.itemColor = color;
            return this;
        }

        /** Colour of the other items. */
        public Builder setUnItemColor(int color) {
            fragment.unItemColor = color;
            return this;
        }

        public Builder setNewData(ArrayList<String> data) {
            fragment.data = data == null ? new ArrayList<String>() : new ArrayList<>(data);
            return this;
        }

        public Builder setDialogAnimationRes(int styleRes) {
            fragment.dialogAnimationRes = styleRes;
            return this;
        }

        public Builder setOnListItemSelectedListener(OnListItemSelectedListener listener) {
            fragment.listener = listener;
            return this;
        }

        public AlivcListSelectorDialogFragment create() {
            return fragment;
        }
    }
}
