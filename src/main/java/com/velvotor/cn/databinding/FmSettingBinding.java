/*
 * Binds the fm_setting layout into an object with nineteen public view fields beside the private
 * RelativeLayout root. bind makes its lookups in a fixed order through nested null checks, with i
 * always holding the ID being searched for, so a missing view yields a NullPointerException that
 * names it. rl_bg is never looked up. Instead the root view is cast once and passed as both
 * rootView and rlBg, so those two fields always refer to the same object. inflate inflates the
 * layout and delegates to bind, optionally adding the result to a parent first.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class FmSettingBinding implements ViewBinding {
    /**
     * Private root returned by getRoot. The same reference is stored in rlBg, so callers can reach
     * it either way.
     */
    private final RelativeLayout rootView;

    public final ImageView ivArrow;

    public final ImageView ivLogin;

    public final ImageView ivSettingMore;

    public final ImageView ivWallet;

    public final LinearLayout ll02;

    public final LinearLayout llClearCache;

    public final LinearLayout llVersionUpdate;

    public final LinearLayout llWallet01;

    public final LinearLayout llWallet02;

    public final RecyclerView recyclerView;

    /**
     * Always the same object as the root, not a separate child: changing its background, padding
     * or visibility changes the root of this layout.
     */
    public final RelativeLayout rlBg;

    public final RelativeLayout rlRegular;

    public final TextView tvGold;

    public final TextView tvId;

    public final TextView tvNikename;

    public final TextView tvNoData;

    public final TextView tvSurplus;

    public final TextView tvVipDay;

    public final TextView tvVipRenew;

    /**
     * Private, so the only way to build an instance is bind, which passes the root twice, once as
     * rootView and once as rlBg.
     */
    private FmSettingBinding(RelativeLayout rootView, ImageView ivArrow, ImageView ivLogin, ImageView ivSettingMore, ImageView ivWallet, LinearLayout ll02, LinearLayout llClearCache, LinearLayout llVersionUpdate, LinearLayout llWallet01, LinearLayout llWallet02, RecyclerView recyclerView, RelativeLayout rlBg, RelativeLayout rlRegular, TextView tvGold, TextView tvId, TextView tvNikename, TextView tvNoData, TextView tvSurplus, TextView tvVipDay, TextView tvVipRenew) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivLogin = ivLogin;
        this.ivSettingMore = ivSettingMore;
        this.ivWallet = ivWallet;
        this.ll02 = ll02;
        this.llClearCache = llClearCache;
        this.llVersionUpdate = llVersionUpdate;
        this.llWallet01 = llWallet01;
        this.llWallet02 = llWallet02;
        this.recyclerView = recyclerView;
        this.rlBg = rlBg;
        this.rlRegular = rlRegular;
        this.tvGold = tvGold;
        this.tvId = tvId;
        this.tvNikename = tvNikename;
        this.tvNoData = tvNoData;
        this.tvSurplus = tvSurplus;
        this.tvVipDay = tvVipDay;
        this.tvVipRenew = tvVipRenew;
    }

    public static FmSettingBinding bind(View view) {
        // i is reassigned to each ID right before its findViewById call. For example, if iv_arrow
        // through recycler_view are found but rl_regular is missing, i still holds rl_regular's ID
        // when control falls through to the throw.
        int i = R.id.iv_arrow;
        ImageView imageView1 = view.findViewById(R.id.iv_arrow);
        if (imageView1 != null) {
            i = R.id.iv_login;
            ImageView imageView2 = view.findViewById(R.id.iv_login);
            if (imageView2 != null) {
                i = R.id.iv_setting_more;
                ImageView imageView3 = view.findViewById(R.id.iv_setting_more);
                if (imageView3 != null) {
                    i = R.id.iv_wallet;
                    ImageView imageView4 = view.findViewById(R.id.iv_wallet);
                    if (imageView4 != null) {
                        i = R.id.ll_02;
                        LinearLayout linearLayout1 = view.findViewById(R.id.ll_02);
                        if (linearLayout1 != null) {
                            i = R.id.ll_clear_cache;
                            LinearLayout linearLayout2 = view.findViewById(R.id.ll_clear_cache);
                            if (linearLayout2 != null) {
                                i = R.id.ll_version_update;
                                LinearLayout linearLayout3 = view.findViewById(R.id.ll_version_update);
                                if (linearLayout3 != null) {
                                    i = R.id.ll_wallet01;
                                    LinearLayout linearLayout4 = view.findViewById(R.id.ll_wallet01);
                                    if (linearLayout4 != null) {
                                        i = R.id.ll_wallet02;
                                        LinearLayout linearLayout5 = view.findViewById(R.id.ll_wallet02);
                                        if (linearLayout5 != null) {
                                            i = R.id.recycler_view;
                                            RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
                                            if (recyclerView != null) {
                                                // The root view doubles as rl_bg
                                                RelativeLayout relativeLayout1 = (RelativeLayout)view;
                                                // The root has already been cast to RelativeLayout
                                                // for rl_bg by this point. A root of another type
                                                // therefore fails with a ClassCastException after
                                                // the first ten lookups rather than at the end. i is
                                                // not changed for rl_bg, which can never be reported
                                                // as missing.
                                                i = R.id.rl_regular;
                                                RelativeLayout relativeLayout2 = view.findViewById(R.id.rl_regular);
                                                if (relativeLayout2 != null) {
                                                    i = R.id.tv_gold;
                                                    TextView textView1 = view.findViewById(R.id.tv_gold);
                                                    if (textView1 != null) {
                                                        i = R.id.tv_id;
                                                        TextView textView2 = view.findViewById(R.id.tv_id);
                                                        if (textView2 != null) {
                                                            i = R.id.tv_nikename;
                                                            TextView textView3 = view.findViewById(R.id.tv_nikename);
                                                            if (textView3 != null) {
                                                                i = R.id.tv_no_data;
                                                                TextView textView4 = view.findViewById(R.id.tv_no_data);
                                                                if (textView4 != null) {
                                                                    i = R.id.tv_surplus;
                                                                    TextView textView5 = view.findViewById(R.id.tv_surplus);
                                                                    if (textView5 != null) {
                                                                        i = R.id.tv_vip_day;
                                                                        TextView textView6 = view.findViewById(R.id.tv_vip_day);
                                                                        if (textView6 != null) {
                                                                            i = R.id.tv_vip_renew;
                                                                            TextView textView7 = view.findViewById(R.id.tv_vip_renew);
                                                                            // This is the last of seven TextView lookups.
                                                                            // Success here is the only path that constructs the
                                                                            // binding, with relativeLayout1 in both the rootView
                                                                            // and the rlBg argument positions.
                                                                            if (textView7 != null)
                                                                                return new FmSettingBinding(relativeLayout1, imageView1, imageView2, imageView3, imageView4, linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, recyclerView, relativeLayout1, relativeLayout2, textView1, textView2, textView3, textView4, textView5, textView6, textView7);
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
                }
            }
        }
        // Reached whenever any of the eighteen lookups returns null; getResourceName turns i into
        // the package:type/entry name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static FmSettingBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving the caller to place getRoot into a
        // hierarchy.
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static FmSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the parent only shapes layout params. When attachToParent
        // is true, parent must be non-null, and the view is added before bind runs, so a bind
        // failure leaves an unbound view inside parent.
        View view = inflater.inflate(R.layout.fm_setting, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        // Same object as rlBg, typed as RelativeLayout.
        return this.rootView;
    }
}
