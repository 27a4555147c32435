/*
 * Binds the activity_regular_add_layout layout. inflate creates the tree, optionally adds it to a
 * parent, and hands the root to bind, which resolves six children by id and builds the binding
 * through the private constructor. The ids iv_back and tv_title are taken from
 * com.shayu.juchang.R, the rest from this package's R, so both resource classes must define them.
 * A lookup failure surfaces as a NullPointerException naming the first missing id.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

/**
 * The type Activity regular add layout binding.
 */
public final class ActivityRegularAddLayoutBinding implements ViewBinding {

    /**
     * The layout root; bind fills it by casting the passed view to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Iv back.
     */
    @NonNull
    public final ImageView ivBack;
    /**
     * The Recycler view.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The Relative title.
     */
    @NonNull
    public final RelativeLayout relativeTitle;
    /**
     * The Tv look.
     */
    @NonNull
    public final TextView tvLook;
    /**
     * The Tv right.
     */
    @NonNull
    public final TextView tvRight;
    /**
     * The Tv title.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind, with every argument already verified non-null.
     */
    private ActivityRegularAddLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeTitle, @NonNull TextView tvLook, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.relativeTitle = relativeTitle;
        this.tvLook = tvLook;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Leaves the root unattached and without parent layout parameters; the caller attaches
     * getRoot() itself.
     */
    @NonNull
    public static ActivityRegularAddLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With z true, viewGroup must be non-null, because the root is added to it by hand. The
     * inflater is told not to attach, so it returns the layout root instead of the parent.
     */
    @NonNull
    public static ActivityRegularAddLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_regular_add_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks ids in the order iv_back, recycler_view, relativeTitle, tv_look, tv_right, tv_title
     * and reports the first one not found under the given view. It creates the binding only when
     * all six exist.
     */
    @NonNull
    public static ActivityRegularAddLayoutBinding bind(@NonNull View view) {
        int missingId;
        ImageView imageView = view.findViewById(com.shayu.juchang.R.id.iv_back);
        if (imageView == null) {
            missingId = com.shayu.juchang.R.id.iv_back;
        } else {
            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                missingId = R.id.recycler_view;
            } else {
                RelativeLayout relativeLayout = view.findViewById(R.id.relativeTitle);
                if (relativeLayout == null) {
                    missingId = R.id.relativeTitle;
                } else {
                    TextView textText51 = view.findViewById(R.id.tv_look);
                    if (textText51 == null) {
                        missingId = R.id.tv_look;
                    } else {
                        TextView textText52 = view.findViewById(R.id.tv_right);
                        if (textText52 == null) {
                            missingId = R.id.tv_right;
                        } else {
                            TextView textText53 = view.findViewById(com.shayu.juchang.R.id.tv_title);
                            if (textText53 == null) {
                                missingId = com.shayu.juchang.R.id.tv_title;
                            } else {
                                // The root cast happens last and throws ClassCastException if the
                                // layout's root is not a LinearLayout.
                                return new ActivityRegularAddLayoutBinding((LinearLayout) view, imageView, recyclerView, relativeLayout, textText51, textText52, textText53);
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing id to its full resource name, so the message names the view and not
        // a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
