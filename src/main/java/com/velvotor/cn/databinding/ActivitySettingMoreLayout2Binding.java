/*
 * Binds the activity_setting_more_layout2 layout, exposing fifteen LinearLayout rows and four
 * TextViews as final fields. inflate creates the tree, optionally attaches it to a parent, and
 * hands the root to bind. bind looks up each of the nineteen ids in a fixed order and builds the
 * binding only when all are present. Compared with the binding for activity_setting_more_layout,
 * it adds the ll_cancel and ll_teenager rows and the tv_cancel, tv_length, tv_new_version and
 * tv_teenager text views. Any missing id ends in a NullPointerException naming it.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

/**
 * The type Activity setting more layout 2 binding.
 */
public final class ActivitySettingMoreLayout2Binding implements ViewBinding {

    /**
     * The layout root, returned by getRoot; bind obtains it by casting the passed view to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Ll 02.
     */
    @NonNull
    public final LinearLayout ll02;
    /**
     * The Ll 04.
     */
    @NonNull
    public final LinearLayout ll04;
    /**
     * The Ll 06.
     */
    @NonNull
    public final LinearLayout ll06;
    /**
     * The Ll 07.
     */
    @NonNull
    public final LinearLayout ll07;
    /**
     * The Ll about.
     */
    @NonNull
    public final LinearLayout llAbout;
    /**
     * The Ll cancel.
     */
    @NonNull
    public final LinearLayout llCancel;
    /**
     * The Ll ch.
     */
    @NonNull
    public final LinearLayout llCh;
    /**
     * The Ll clear cache.
     */
    @NonNull
    public final LinearLayout llClearCache;
    /**
     * The Ll logout.
     */
    @NonNull
    public final LinearLayout llLogout;
    /**
     * The Ll privacy policy.
     */
    @NonNull
    public final LinearLayout llPrivacyPolicy;
    /**
     * The Ll teenager.
     */
    @NonNull
    public final LinearLayout llTeenager;
    /**
     * The Ll user agreement.
     */
    @NonNull
    public final LinearLayout llUserAgreement;
    /**
     * The Ll version update.
     */
    @NonNull
    public final LinearLayout llVersionUpdate;
    /**
     * The Ll yssq.
     */
    @NonNull
    public final LinearLayout llYssq;
    /**
     * The Ll yszc.
     */
    @NonNull
    public final LinearLayout llYszc;
    /**
     * The Tv cancel.
     */
    @NonNull
    public final TextView tvCancel;
    /**
     * The Tv length.
     */
    @NonNull
    public final TextView tvLength;
    /**
     * The Tv new version.
     */
    @NonNull
    public final TextView tvNewVersion;
    /**
     * The Tv teenager.
     */
    @NonNull
    public final TextView tvTeenager;

    /**
     * Parameter order must match the argument order in bind. Fifteen parameters share the
     * LinearLayout type, so swapping two of them still compiles but wires the wrong rows to the
     * wrong fields.
     */
    private ActivitySettingMoreLayout2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll02, @NonNull LinearLayout ll04, @NonNull LinearLayout ll06, @NonNull LinearLayout ll07, @NonNull LinearLayout llAbout, @NonNull LinearLayout llCancel, @NonNull LinearLayout llCh, @NonNull LinearLayout llClearCache, @NonNull LinearLayout llLogout, @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llTeenager, @NonNull LinearLayout llUserAgreement, @NonNull LinearLayout llVersionUpdate, @NonNull LinearLayout llYssq, @NonNull LinearLayout llYszc, @NonNull TextView tvCancel, @NonNull TextView tvLength, @NonNull TextView tvNewVersion, @NonNull TextView tvTeenager) {
        this.rootView = rootView;
        this.ll02 = ll02;
        this.ll04 = ll04;
        this.ll06 = ll06;
        this.ll07 = ll07;
        this.llAbout = llAbout;
        this.llCancel = llCancel;
        this.llCh = llCh;
        this.llClearCache = llClearCache;
        this.llLogout = llLogout;
        this.llPrivacyPolicy = llPrivacyPolicy;
        this.llTeenager = llTeenager;
        this.llUserAgreement = llUserAgreement;
        this.llVersionUpdate = llVersionUpdate;
        this.llYssq = llYssq;
        this.llYszc = llYszc;
        this.tvCancel = tvCancel;
        this.tvLength = tvLength;
        this.tvNewVersion = tvNewVersion;
        this.tvTeenager = tvTeenager;
    }

    /**
     * Returns the same root on every call; the binding holds no other state that changes.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with no parent and no attach, so the caller places getRoot() into the window or a
     * container.
     */
    @NonNull
    public static ActivitySettingMoreLayout2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The caller decides whether the root joins viewGroup, which must be non-null whenever z is
     * true.
     */
    @NonNull
    public static ActivitySettingMoreLayout2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the inflater returns the layout root itself; with true it would
        // return viewGroup, and bind would search and cast the parent instead.
        View inflate = layoutInflater.inflate(R.layout.activity_setting_more_layout2, viewGroup, false);
        // Attaching by hand after inflation keeps the returned view the layout root in both cases,
        // while still adding it to the parent when asked.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Binding runs on the fresh root whether or not it was attached, so both paths yield the
        // same fields.
        return bind(inflate);
    }

    /**
     * Performs nineteen lookups in a fixed order, nesting each inside the success of the one
     * before, and returns from the innermost branch only when every view is found. The first null
     * stops the walk. For example, if ll_logout and tv_teenager are both absent, the error names
     * ll_logout, the ninth lookup, and tv_teenager is never searched.
     */
    @NonNull
    public static ActivitySettingMoreLayout2Binding bind(@NonNull View view) {
        // Set by exactly one failed branch before control falls out to the throw, so it always
        // holds an id whenever the throw runs.
        int missingId;
        // All fifteen LinearLayout ids are checked before the four TextView ids, so a missing
        // TextView is reported only when every row exists.
        LinearLayout linearLayout = view.findViewById(R.id.ll_02);
        if (linearLayout == null) {
            missingId = R.id.ll_02;
        } else {
            LinearLayout linearLayout2 = view.findViewById(R.id.ll_04);
            if (linearLayout2 == null) {
                missingId = R.id.ll_04;
            } else {
                LinearLayout linearLayout3 = view.findViewById(R.id.ll_06);
                if (linearLayout3 == null) {
                    missingId = R.id.ll_06;
                } else {
                    LinearLayout linearLayout4 = view.findViewById(R.id.ll_07);
                    if (linearLayout4 == null) {
                        missingId = R.id.ll_07;
                    } else {
                        LinearLayout linearLayout5 = view.findViewById(R.id.ll_about);
                        if (linearLayout5 == null) {
                            missingId = R.id.ll_about;
                        } else {
                            // ll_cancel is one of the two rows this layout has beyond
                            // activity_setting_more_layout; the other thirteen row ids are shared
                            // with that binding.
                            LinearLayout linearLayout6 = view.findViewById(R.id.ll_cancel);
                            if (linearLayout6 == null) {
                                missingId = R.id.ll_cancel;
                            } else {
                                LinearLayout linearLayout7 = view.findViewById(R.id.ll_ch);
                                if (linearLayout7 == null) {
                                    missingId = R.id.ll_ch;
                                } else {
                                    LinearLayout linearLayout8 = view.findViewById(R.id.ll_clear_cache);
                                    if (linearLayout8 == null) {
                                        missingId = R.id.ll_clear_cache;
                                    } else {
                                        LinearLayout linearLayout9 = view.findViewById(R.id.ll_logout);
                                        if (linearLayout9 == null) {
                                            missingId = R.id.ll_logout;
                                        } else {
                                            LinearLayout linearLayout10 = view.findViewById(R.id.ll_privacy_policy);
                                            if (linearLayout10 == null) {
                                                missingId = R.id.ll_privacy_policy;
                                            } else {
                                                // ll_teenager is the second of the two extra rows;
                                                // its text is exposed separately through
                                                // tv_teenager.
                                                LinearLayout linearLayout11 = view.findViewById(R.id.ll_teenager);
                                                if (linearLayout11 == null) {
                                                    missingId = R.id.ll_teenager;
                                                } else {
                                                    LinearLayout linearLayout12 = view.findViewById(R.id.ll_user_agreement);
                                                    if (linearLayout12 == null) {
                                                        missingId = R.id.ll_user_agreement;
                                                    } else {
                                                        LinearLayout linearLayout13 = view.findViewById(R.id.ll_version_update);
                                                        if (linearLayout13 == null) {
                                                            missingId = R.id.ll_version_update;
                                                        } else {
                                                            LinearLayout linearLayout14 = view.findViewById(R.id.ll_yssq);
                                                            if (linearLayout14 == null) {
                                                                missingId = R.id.ll_yssq;
                                                            } else {
                                                                LinearLayout linearLayout15 = view.findViewById(R.id.ll_yszc);
                                                                if (linearLayout15 == null) {
                                                                    missingId = R.id.ll_yszc;
                                                                } else {
                                                                    // The TextView lookups start here, after all the
                                                                    // rows, in the order tv_cancel, tv_length,
                                                                    // tv_new_version, tv_teenager.
                                                                    TextView textText51 = view.findViewById(R.id.tv_cancel);
                                                                    if (textText51 == null) {
                                                                        missingId = R.id.tv_cancel;
                                                                    } else {
                                                                        TextView textText52 = view.findViewById(R.id.tv_length);
                                                                        if (textText52 == null) {
                                                                            missingId = R.id.tv_length;
                                                                        } else {
                                                                            TextView textText53 = view.findViewById(R.id.tv_new_version);
                                                                            if (textText53 == null) {
                                                                                missingId = R.id.tv_new_version;
                                                                            } else {
                                                                                TextView textText54 = view.findViewById(R.id.tv_teenager);
                                                                                if (textText54 == null) {
                                                                                    missingId = R.id.tv_teenager;
                                                                                } else {
                                                                                    // The variables are numbered in lookup order and
                                                                                    // passed in that same order, matching the
                                                                                    // constructor's parameter list one to one. The cast
                                                                                    // throws ClassCastException if the root is not a
                                                                                    // LinearLayout.
                                                                                    return new ActivitySettingMoreLayout2Binding((LinearLayout) view, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, linearLayout13, linearLayout14, linearLayout15, textText51, textText52, textText53, textText54);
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
            }
        }
        // getResourceName resolves missingId to its full name through the view's resources, so the
        // message identifies the exact row or text view that is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
