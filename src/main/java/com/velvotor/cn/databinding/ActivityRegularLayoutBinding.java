/*
 * Binds the activity_regular_layout layout, whose seven looked-up children are the six of the add
 * layout plus tv_no_content. inflate builds the tree, optionally attaches it to a parent, and
 * passes the root to bind. bind resolves the children by id in a fixed order and calls the private
 * constructor only when all are present. As in the add layout, iv_back and tv_title resolve
 * through com.shayu.juchang.R while the other ids come from this package's R.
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
 * The type Activity regular layout binding.
 */
public final class ActivityRegularLayoutBinding implements ViewBinding {

    /**
     * Root of the tree, returned by getRoot and filled from the view handed to bind.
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
     * The Tv no content.
     */
    @NonNull
    public final TextView tvNoContent;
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
     * Called only from bind, once each argument is known to be non-null, so no field is ever null.
     */
    private ActivityRegularLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeTitle, @NonNull TextView tvLook, @NonNull TextView tvNoContent, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.relativeTitle = relativeTitle;
        this.tvLook = tvLook;
        this.tvNoContent = tvNoContent;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Produces an unattached tree with no parent layout parameters; attaching getRoot() is left to
     * the caller.
     */
    @NonNull
    public static ActivityRegularLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when z is false, since z true adds the root to it directly. The
     * inflater is passed false so that it returns the layout root rather than the parent.
     */
    @NonNull
    public static ActivityRegularLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_regular_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Walks the ids iv_back, recycler_view, relativeTitle, tv_look, tv_no_content, tv_right,
     * tv_title in that order and stops at the first one missing. For example, a layout lacking
     * only tv_no_content fails with that id even though tv_right and tv_title would be found.
     */
    @NonNull
    public static ActivityRegularLayoutBinding bind(@NonNull View view) {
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
                        // tv_no_content is the one lookup this binding adds over the add layout's
                        // list.
                        TextView textText52 = view.findViewById(R.id.tv_no_content);
                        if (textText52 == null) {
                            missingId = R.id.tv_no_content;
                        } else {
                            TextView textText53 = view.findViewById(R.id.tv_right);
                            if (textText53 == null) {
                                missingId = R.id.tv_right;
                            } else {
                                TextView textText54 = view.findViewById(com.shayu.juchang.R.id.tv_title);
                                if (textText54 == null) {
                                    missingId = com.shayu.juchang.R.id.tv_title;
                                } else {
                                    // All seven children exist by this point; the cast still
                                    // throws ClassCastException if the root is not a LinearLayout.
                                    return new ActivityRegularLayoutBinding((LinearLayout) view, imageView, recyclerView, relativeLayout, textText51, textText52, textText53, textText54);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of missingId, resolved through the view's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
