/*
 * Binds the fm_page_home layout, whose root is a FrameLayout, and exposes ic_face, input,
 * ll_bar_margin and recycler_view as final fields. bind checks the four IDs in a fixed order and
 * builds the object only if every one is found; inflate inflates the layout first and then calls
 * bind. Each findViewById result is assigned to the declared field type, so those types must match
 * the view classes in the layout.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class FmPageHomeBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ImageView icFace;

    public final RelativeLayout input;

    /**
     * Declared as a TextView, so the view with the ll_bar_margin ID must be a TextView for the
     * assignment in bind to succeed.
     */
    public final TextView llBarMargin;

    public final RecyclerView recyclerView;

    private FmPageHomeBinding(FrameLayout rootView, ImageView icFace, RelativeLayout input, TextView llBarMargin, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.icFace = icFace;
        this.input = input;
        this.llBarMargin = llBarMargin;
        this.recyclerView = recyclerView;
    }

    public static FmPageHomeBinding bind(View view) {
        // Lookups run in field order. The first null result skips the rest and reaches the throw
        // with i still holding that ID.
        int i = R.id.ic_face;
        ImageView imageView = view.findViewById(R.id.ic_face);
        if (imageView != null) {
            i = R.id.input;
            RelativeLayout relativeLayout = view.findViewById(R.id.input);
            if (relativeLayout != null) {
                i = R.id.ll_bar_margin;
                TextView textView = view.findViewById(R.id.ll_bar_margin);
                if (textView != null) {
                    i = R.id.recycler_view;
                    RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
                    if (recyclerView != null)
                        return new FmPageHomeBinding((FrameLayout)view, imageView, relativeLayout, textView, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FmPageHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static FmPageHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here. The view is attached by addView below
        // only if attachToParent is true.
        View view = inflater.inflate(R.layout.fm_page_home, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
