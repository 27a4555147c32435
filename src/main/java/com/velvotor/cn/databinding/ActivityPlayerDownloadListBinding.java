/*
 * Wraps the views of the activity_player_download_list layout so callers reach them as typed final
 * fields instead of repeated lookups. The inflate overloads turn the layout into a view tree,
 * optionally attach it to a parent, and hand the root to bind. bind finds nine child views by id
 * and passes them with the root to the private constructor. A binding exists only when every id
 * was found and the root is a RelativeLayout; otherwise bind throws before any object is built.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

/**
 * The type Activity player download list binding.
 */
public final class ActivityPlayerDownloadListBinding implements ViewBinding {

    /**
     * Root of the inflated tree, kept private and exposed through getRoot, which returns it
     * already typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The Alivc cache video recycler view.
     */
    @NonNull
    public final RecyclerView alivcCacheVideoRecyclerView;
    /**
     * The Alivc fl cache bottom.
     */
    @NonNull
    public final FrameLayout alivcFlCacheBottom;
    /**
     * The Alivc fl edit bottom.
     */
    @NonNull
    public final LinearLayout alivcFlEditBottom;
    /**
     * The Alivc not cache video.
     */
    @NonNull
    public final TextView alivcNotCacheVideo;
    /**
     * The Alivc progress bar healthy.
     */
    @NonNull
    public final ProgressBar alivcProgressBarHealthy;
    /**
     * The Alivc title.
     */
    @NonNull
    public final View alivcTitle;
    /**
     * The Alivc tv all selected.
     */
    @NonNull
    public final TextView alivcTvAllSelected;
    /**
     * The Alivc tv cache size.
     */
    @NonNull
    public final TextView alivcTvCacheSize;
    /**
     * The Alivc tv delete.
     */
    @NonNull
    public final TextView alivcTvDelete;

    /**
     * Only bind calls this, after each argument has been checked non-null, so every field holds a
     * real view for the life of the binding.
     */
    private ActivityPlayerDownloadListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView alivcCacheVideoRecyclerView, @NonNull FrameLayout alivcFlCacheBottom, @NonNull LinearLayout alivcFlEditBottom, @NonNull TextView alivcNotCacheVideo, @NonNull ProgressBar alivcProgressBarHealthy, @NonNull View alivcTitle, @NonNull TextView alivcTvAllSelected, @NonNull TextView alivcTvCacheSize, @NonNull TextView alivcTvDelete) {
        this.rootView = rootView;
        this.alivcCacheVideoRecyclerView = alivcCacheVideoRecyclerView;
        this.alivcFlCacheBottom = alivcFlCacheBottom;
        this.alivcFlEditBottom = alivcFlEditBottom;
        this.alivcNotCacheVideo = alivcNotCacheVideo;
        this.alivcProgressBarHealthy = alivcProgressBarHealthy;
        this.alivcTitle = alivcTitle;
        this.alivcTvAllSelected = alivcTvAllSelected;
        this.alivcTvCacheSize = alivcTvCacheSize;
        this.alivcTvDelete = alivcTvDelete;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere; the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityPlayerDownloadListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true the caller must pass a non-null viewGroup, because the new root is added to
     * it directly; with z false the viewGroup may be null and only shapes the layout parameters.
     */
    @NonNull
    public static ActivityPlayerDownloadListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing false keeps the inflater from attaching the view itself, so the return value is
        // the layout's own root rather than viewGroup, which bind relies on when it casts the
        // root.
        View inflate = layoutInflater.inflate(R.layout.activity_player_download_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up the children in a fixed order and stops at the first null. For example, if both
     * alivc_fl_cache_bottom and alivc_tv_delete are absent, only alivc_fl_cache_bottom is
     * reported. The view passed in must be the layout's root, because findViewById searches only
     * that view and its descendants.
     */
    @NonNull
    public static ActivityPlayerDownloadListBinding bind(@NonNull View view) {
        // Holds the id of whichever lookup failed, so the single throw at the end can name it.
        int missingId;
        RecyclerView recyclerView = view.findViewById(R.id.alivc_cache_video_recyclerView);
        if (recyclerView == null) {
            missingId = R.id.alivc_cache_video_recyclerView;
        } else {
            FrameLayout frameLayout = view.findViewById(R.id.alivc_fl_cache_bottom);
            if (frameLayout == null) {
                missingId = R.id.alivc_fl_cache_bottom;
            } else {
                LinearLayout linearLayout = view.findViewById(R.id.alivc_fl_edit_bottom);
                if (linearLayout == null) {
                    missingId = R.id.alivc_fl_edit_bottom;
                } else {
                    TextView textView = view.findViewById(R.id.alivc_not_cache_video);
                    if (textView == null) {
                        missingId = R.id.alivc_not_cache_video;
                    } else {
                        ProgressBar progressBar = view.findViewById(R.id.alivc_progress_bar_healthy);
                        if (progressBar == null) {
                            missingId = R.id.alivc_progress_bar_healthy;
                        } else {
                            // Looked up as a plain View, so alivc_title can be any view type
                            // without this lookup failing.
                            View findViewById = view.findViewById(R.id.alivc_title);
                            if (findViewById == null) {
                                missingId = R.id.alivc_title;
                            } else {
                                TextView textView2 = view.findViewById(R.id.alivc_tv_all_selected);
                                if (textView2 == null) {
                                    missingId = R.id.alivc_tv_all_selected;
                                } else {
                                    TextView textView3 = view.findViewById(R.id.alivc_tv_cache_size);
                                    if (textView3 == null) {
                                        missingId = R.id.alivc_tv_cache_size;
                                    } else {
                                        TextView textView4 = view.findViewById(R.id.alivc_tv_delete);
                                        if (textView4 == null) {
                                            missingId = R.id.alivc_tv_delete;
                                        } else {
                                            // The cast runs only after all nine lookups succeed,
                                            // and it throws ClassCastException if the root is not
                                            // a RelativeLayout.
                                            return new ActivityPlayerDownloadListBinding((RelativeLayout) view, recyclerView, frameLayout, linearLayout, textView, progressBar, findViewById, textView2, textView3, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // which view is missing rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
