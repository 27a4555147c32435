/*
 * Binds the activity_setting_more_layout layout, exposing its thirteen LinearLayout rows as typed
 * final fields. inflate builds the view tree, optionally attaches it to a parent, and passes the
 * root to bind. bind looks up each row id in a fixed order and calls the private constructor only
 * when all thirteen exist. The row ids are the same as in the layout2 binding minus ll_cancel and
 * ll_teenager, and this binding has no TextView fields.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

/**
 * The type Activity setting more layout binding.
 */
public final class ActivitySettingMoreLayoutBinding implements ViewBinding {

    /**
     * The layout root, reachable only through getRoot; bind fills it by casting the passed view to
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
     * Thirteen parameters share the LinearLayout type, so their order must match bind's call
     * exactly; a swap compiles but binds rows to the wrong fields.
     */
    private ActivitySettingMoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll02, @NonNull LinearLayout ll04, @NonNull LinearLayout ll06, @NonNull LinearLayout ll07, @NonNull LinearLayout llAbout, @NonNull LinearLayout llCh, @NonNull LinearLayout llClearCache, @NonNull LinearLayout llLogout, @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llUserAgreement, @NonNull LinearLayout llVersionUpdate, @NonNull LinearLayout llYssq, @NonNull LinearLayout llYszc) {
        this.rootView = rootView;
        this.ll02 = ll02;
        this.ll04 = ll04;
        this.ll06 = ll06;
        this.ll07 = ll07;
        this.llAbout = llAbout;
        this.llCh = llCh;
        this.llClearCache = llClearCache;
        this.llLogout = llLogout;
        this.llPrivacyPolicy = llPrivacyPolicy;
        this.llUserAgreement = llUserAgreement;
        this.llVersionUpdate = llVersionUpdate;
        this.llYssq = llYssq;
        this.llYszc = llYszc;
    }

    /**
     * Returns the root set at construction; it is never reassigned.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root has no container layout parameters and must be attached
     * by the caller.
     */
    @NonNull
    public static ActivitySettingMoreLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null because the root is added to it directly; when z
     * is false, viewGroup only supplies layout parameters and may be null.
     */
    @NonNull
    public static ActivitySettingMoreLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the inflater returns the layout's own root; otherwise it would
        // return viewGroup, and bind would look up ids in the parent and cast it.
        View inflate = layoutInflater.inflate(R.layout.activity_setting_more_layout, viewGroup, false);
        // The manual add keeps the returned view the layout root while still honoring a request to
        // attach.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Resolves the thirteen row ids in a fixed order and gives up at the first one not found under
     * the given view. For example, a layout missing only ll_yszc passes the first twelve lookups
     * and then fails on ll_yszc, the last one.
     */
    @NonNull
    public static ActivitySettingMoreLayoutBinding bind(@NonNull View view) {
        // Receives the id of the single failed lookup; the success path returns before the throw,
        // so the throw never runs without it being set.
        int missingId;
        // The first lookup; the remaining rows are searched only if this one is found, so a
        // missing ll_02 hides every later absence.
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
                            // ll_ch is looked up sixth here, between ll_about and ll_clear_cache;
                            // the constructor call below depends on linearLayout6 being this row.
                            LinearLayout linearLayout6 = view.findViewById(R.id.ll_ch);
                            if (linearLayout6 == null) {
                                missingId = R.id.ll_ch;
                            } else {
                                LinearLayout linearLayout7 = view.findViewById(R.id.ll_clear_cache);
                                if (linearLayout7 == null) {
                                    missingId = R.id.ll_clear_cache;
                                } else {
                                    LinearLayout linearLayout8 = view.findViewById(R.id.ll_logout);
                                    if (linearLayout8 == null) {
                                        missingId = R.id.ll_logout;
                                    } else {
                                        LinearLayout linearLayout9 = view.findViewById(R.id.ll_privacy_policy);
                                        if (linearLayout9 == null) {
                                            missingId = R.id.ll_privacy_policy;
                                        } else {
                                            LinearLayout linearLayout10 = view.findViewById(R.id.ll_user_agreement);
                                            if (linearLayout10 == null) {
                                                missingId = R.id.ll_user_agreement;
                                            } else {
                                                LinearLayout linearLayout11 = view.findViewById(R.id.ll_version_update);
                                                if (linearLayout11 == null) {
                                                    missingId = R.id.ll_version_update;
                                                } else {
                                                    LinearLayout linearLayout12 = view.findViewById(R.id.ll_yssq);
                                                    if (linearLayout12 == null) {
                                                        missingId = R.id.ll_yssq;
                                                    } else {
                                                        LinearLayout linearLayout13 = view.findViewById(R.id.ll_yszc);
                                                        if (linearLayout13 == null) {
                                                            missingId = R.id.ll_yszc;
                                                        } else {
                                                            // Arguments follow lookup order, matching the
                                                            // constructor one to one. The cast throws
                                                            // ClassCastException if the root is not a
                                                            // LinearLayout, even after every row was found.
                                                            return new ActivitySettingMoreLayoutBinding((LinearLayout) view, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, linearLayout13);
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
        // Turns the numeric id into its full resource name through the view's resources, so the
        // exception names the missing row.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
