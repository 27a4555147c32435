/*
 * Wraps the fm_drama_correlation_layout view tree in one object whose final fields hold direct
 * references to eleven child views, plus the RelativeLayout root. A caller either uses inflate,
 * which inflates the layout, optionally adds it to a parent and then delegates to bind, or calls
 * bind on a view that is already inflated. bind looks up every ID in a fixed order and builds the
 * object only when all of them are found. Otherwise it throws a NullPointerException naming the
 * first missing ID. The fields never change after construction, so an instance stays tied to the
 * view tree it was bound to.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velvotor.cn.R;

public final class FmDramaCorrelationLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object that was passed to bind,
     * cast to RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final Button btnToHome;

    public final FrameLayout content;

    public final LinearLayout ll01;

    public final LinearLayout ll02;

    public final LinearLayout llCorrelation;

    public final RelativeLayout rlNoContent;

    public final TextView tvTitle1;

    public final TextView tvTitle2;

    public final View view1;

    public final View view2;

    public final ViewPager viewPager;

    /**
     * Private, so instances come only from bind, which reaches this call only after every lookup
     * returned a non-null view.
     */
    private FmDramaCorrelationLayoutBinding(RelativeLayout rootView, Button btnToHome, FrameLayout content, LinearLayout ll01, LinearLayout ll02, LinearLayout llCorrelation, RelativeLayout rlNoContent, TextView tvTitle1, TextView tvTitle2, View view1, View view2, ViewPager viewPager) {
        this.rootView = rootView;
        this.btnToHome = btnToHome;
        this.content = content;
        this.ll01 = ll01;
        this.ll02 = ll02;
        this.llCorrelation = llCorrelation;
        this.rlNoContent = rlNoContent;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.view1 = view1;
        this.view2 = view2;
        this.viewPager = viewPager;
    }

    public static FmDramaCorrelationLayoutBinding bind(View view) {
        // i is overwritten with each ID just before its lookup, so it always names the view
        // currently being searched for. For example, if btn_to_home and content are found but
        // ll_01 is missing, i still holds the ll_01 ID when control falls through to the throw.
        int i = R.id.btn_to_home;
        Button button = view.findViewById(R.id.btn_to_home);
        if (button != null) {
            i = R.id.content;
            FrameLayout frameLayout = view.findViewById(R.id.content);
            if (frameLayout != null) {
                i = R.id.ll_01;
                LinearLayout linearLayout1 = view.findViewById(R.id.ll_01);
                if (linearLayout1 != null) {
                    i = R.id.ll_02;
                    LinearLayout linearLayout2 = view.findViewById(R.id.ll_02);
                    if (linearLayout2 != null) {
                        i = R.id.ll_correlation;
                        LinearLayout linearLayout3 = view.findViewById(R.id.ll_correlation);
                        if (linearLayout3 != null) {
                            i = R.id.rl_no_content;
                            RelativeLayout relativeLayout = view.findViewById(R.id.rl_no_content);
                            if (relativeLayout != null) {
                                i = R.id.tv_title1;
                                TextView textView1 = view.findViewById(R.id.tv_title1);
                                if (textView1 != null) {
                                    i = R.id.tv_title2;
                                    TextView textView2 = view.findViewById(R.id.tv_title2);
                                    if (textView2 != null) {
                                        i = R.id.view1;
                                        View view1 = view.findViewById(R.id.view1);
                                        if (view1 != null) {
                                            i = R.id.view2;
                                            View view2 = view.findViewById(R.id.view2);
                                            if (view2 != null) {
                                                i = R.id.viewPager;
                                                ViewPager viewPager = view.findViewById(R.id.viewPager);
                                                // The root cast happens only after all eleven
                                                // lookups succeed, so a root that is not a
                                                // RelativeLayout fails here with a
                                                // ClassCastException rather than with the
                                                // missing-view message.
                                                if (viewPager != null)
                                                    return new FmDramaCorrelationLayoutBinding((RelativeLayout)view, button, frameLayout, linearLayout1, linearLayout2, linearLayout3, relativeLayout, textView1, textView2, view1, view2, viewPager);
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
        // Reached only when some lookup returned null; getResourceName turns the numeric ID in i
        // into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FmDramaCorrelationLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static FmDramaCorrelationLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, but the parent is still passed so the inflater can
        // build matching layout params for the root. When attachToParent is true, parent must be
        // non-null because addView is called on it directly, and the view is added before bind
        // runs, so a bind failure leaves it attached.
        View view = inflater.inflate(R.layout.fm_drama_correlation_layout, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        // Returns the root view that all the lookups searched under, narrowed to RelativeLayout.
        return this.rootView;
    }
}
