/*
 * Binds the fm_page_fm layout, a RelativeLayout root holding fl_content, ll_fm and ll_word, into
 * one object with final fields. inflate creates the view tree and hands it to bind, which looks up
 * the three IDs in order and throws a NullPointerException naming the first one that is missing.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class FmPageFmBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final FrameLayout flContent;

    public final LinearLayout llFm;

    public final LinearLayout llWord;

    private FmPageFmBinding(RelativeLayout rootView, FrameLayout flContent, LinearLayout llFm, LinearLayout llWord) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.llFm = llFm;
        this.llWord = llWord;
    }

    public static FmPageFmBinding bind(View view) {
        // i is set to each ID before its lookup, so the exception at the end names the one that
        // returned null. If only ll_word is absent, the message carries ll_word's resource name.
        int i = R.id.fl_content;
        FrameLayout frameLayout = view.findViewById(R.id.fl_content);
        if (frameLayout != null) {
            i = R.id.ll_fm;
            LinearLayout linearLayout1 = view.findViewById(R.id.ll_fm);
            if (linearLayout1 != null) {
                i = R.id.ll_word;
                LinearLayout linearLayout2 = view.findViewById(R.id.ll_word);
                if (linearLayout2 != null)
                    return new FmPageFmBinding((RelativeLayout)view, frameLayout, linearLayout1, linearLayout2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FmPageFmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static FmPageFmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false, so the parent only supplies layout params. If
        // attachToParent is true, parent must be non-null for addView.
        View view = inflater.inflate(R.layout.fm_page_fm, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
