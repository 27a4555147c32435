/*
 * Binds the fm_video_correlation1_layout view tree. It combines views found by this package's IDs
 * with a native ad container and a self-render view located by IDs from the com.shayu.juchang
 * module. bind works through a fixed sequence of lookups in nested null checks and keeps the
 * current ID in i, so a missing view is reported by name in a NullPointerException. The
 * self-render view is not stored as a plain view: it is handed to LayoutNativeSelfBinding.bind and
 * the resulting nested binding is kept, so its children are reached through nativeSelfrenderView.
 * inflate inflates the layout, optionally attaches it and then calls bind.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeView;
import com.velvotor.cn.R;

public final class FmVideoCorrelation1LayoutBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final Button btnToHome;

    public final FrameLayout flContent;

    public final ImageView ivArrow;

    public final ImageView ivArrow2;

    public final LinearLayout llCorrelation;

    /**
     * Declared as the ad library's ATNativeView type, so the view with the native_ad_view ID must
     * be that class or a subclass for bind to succeed.
     */
    public final ATNativeView nativeAdView;

    /**
     * A nested binding rather than a View, built from the native_selfrender_view child while this
     * object's bind runs.
     */
    public final LayoutNativeSelfBinding nativeSelfrenderView;

    public final RecyclerView recyclerView;

    public final RecyclerView recyclerView2;

    public final RelativeLayout rlNoContent;

    public final ScrollView scrollView;

    public final TextView tvMore;

    public final TextView tvMore2;

    public final TextView tvNoData;

    public final TextView tvNoData2;

    /**
     * Private; only bind calls it, after every lookup has produced a non-null value.
     */
    private FmVideoCorrelation1LayoutBinding(RelativeLayout rootView, Button btnToHome, FrameLayout flContent, ImageView ivArrow, ImageView ivArrow2, LinearLayout llCorrelation, ATNativeView nativeAdView, LayoutNativeSelfBinding nativeSelfrenderView, RecyclerView recyclerView, RecyclerView recyclerView2, RelativeLayout rlNoContent, ScrollView scrollView, TextView tvMore, TextView tvMore2, TextView tvNoData, TextView tvNoData2) {
        this.rootView = rootView;
        this.btnToHome = btnToHome;
        this.flContent = flContent;
        this.ivArrow = ivArrow;
        this.ivArrow2 = ivArrow2;
        this.llCorrelation = llCorrelation;
        this.nativeAdView = nativeAdView;
        this.nativeSelfrenderView = nativeSelfrenderView;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.rlNoContent = rlNoContent;
        this.scrollView = scrollView;
        this.tvMore = tvMore;
        this.tvMore2 = tvMore2;
        this.tvNoData = tvNoData;
        this.tvNoData2 = tvNoData2;
    }

    public static FmVideoCorrelation1LayoutBinding bind(View view) {
        // Lookups run in declaration order with i set to each ID first. For example, if everything
        // up to ll_correlation is present but native_ad_view is absent, the message names the
        // native_ad_view ID from the other module.
        int i = R.id.btn_to_home;
        Button button = view.findViewById(R.id.btn_to_home);
        if (button != null) {
            i = R.id.fl_content;
            FrameLayout frameLayout = view.findViewById(R.id.fl_content);
            if (frameLayout != null) {
                i = R.id.iv_arrow;
                ImageView imageView1 = view.findViewById(R.id.iv_arrow);
                if (imageView1 != null) {
                    i = R.id.iv_arrow2;
                    ImageView imageView2 = view.findViewById(R.id.iv_arrow2);
                    if (imageView2 != null) {
                        i = R.id.ll_correlation;
                        LinearLayout linearLayout = view.findViewById(R.id.ll_correlation);
                        if (linearLayout != null) {
                            // The native ad views are defined in the other app module's resources
                            i = com.shayu.juchang.R.id.native_ad_view;
                            ATNativeView atNativeView = view.findViewById(com.shayu.juchang.R.id.native_ad_view);
                            if (atNativeView != null) {
                                i = com.shayu.juchang.R.id.native_selfrender_view;
                                View view1 = view.findViewById(com.shayu.juchang.R.id.native_selfrender_view);
                                if (view1 != null) {
                                    // i is not updated for this nested call and still holds the
                                    // native_selfrender_view ID. The call runs before
                                    // recycler_view is looked up, so any exception raised here
                                    // propagates out of this bind before the remaining lookups.
                                    LayoutNativeSelfBinding layoutNativeSelfBinding = LayoutNativeSelfBinding.bind(view1);
                                    i = R.id.recycler_view;
                                    RecyclerView recyclerView1 = view.findViewById(R.id.recycler_view);
                                    if (recyclerView1 != null) {
                                        i = R.id.recycler_view2;
                                        RecyclerView recyclerView2 = view.findViewById(R.id.recycler_view2);
                                        if (recyclerView2 != null) {
                                            i = R.id.rl_no_content;
                                            RelativeLayout relativeLayout = view.findViewById(R.id.rl_no_content);
                                            if (relativeLayout != null) {
                                                i = R.id.scroll_view;
                                                ScrollView scrollView = view.findViewById(R.id.scroll_view);
                                                if (scrollView != null) {
                                                    i = R.id.tv_more;
                                                    TextView textView1 = view.findViewById(R.id.tv_more);
                                                    if (textView1 != null) {
                                                        i = R.id.tv_more2;
                                                        TextView textView2 = view.findViewById(R.id.tv_more2);
                                                        if (textView2 != null) {
                                                            i = R.id.tv_no_data;
                                                            TextView textView3 = view.findViewById(R.id.tv_no_data);
                                                            if (textView3 != null) {
                                                                i = R.id.tv_no_data2;
                                                                TextView textView4 = view.findViewById(R.id.tv_no_data2);
                                                                // Success on tv_no_data2 is the only path that
                                                                // builds the object. The root cast here fails with a
                                                                // ClassCastException if the layout's root is not a
                                                                // RelativeLayout.
                                                                if (textView4 != null)
                                                                    return new FmVideoCorrelation1LayoutBinding((RelativeLayout)view, button, frameLayout, imageView1, imageView2, linearLayout, atNativeView, layoutNativeSelfBinding, recyclerView1, recyclerView2, relativeLayout, scrollView, textView1, textView2, textView3, textView4);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the fifteen direct lookups returns null; i then holds the ID of the
        // one that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FmVideoCorrelation1LayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static FmVideoCorrelation1LayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout params unless
        // attachToParent is true. In that case parent must be non-null, and the view is added
        // before bind, so a bind failure leaves it attached.
        View view = inflater.inflate(R.layout.fm_video_correlation1_layout, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout root that every lookup searched under.
        return this.rootView;
    }
}
