/*
 * Holds typed references to the views of activity_alipay_withdraw_layout: one LinearLayout and
 * eleven TextViews under a LinearLayout root. inflate creates the tree, attaches it only on
 * request, and passes it to bind. bind finds each view in order and throws on the first one it
 * cannot find. All references are final and set only in the private constructor.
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

public final class ActivityAlipayWithdrawLayoutBinding implements ViewBinding {
  /**
   * The root of the bound tree; bind casts it to LinearLayout, and getRoot returns it with that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGetAlipayInfo;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tv05;

  @NonNull
  public final TextView tv06;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvLookTime;

  @NonNull
  public final TextView tvSurplus;

  @NonNull
  public final TextView tvWithdraw;

  private ActivityAlipayWithdrawLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGetAlipayInfo, @NonNull TextView tv01, @NonNull TextView tv02,
      @NonNull TextView tv03, @NonNull TextView tv04, @NonNull TextView tv05,
      @NonNull TextView tv06, @NonNull TextView tv1, @NonNull TextView tvAuth,
      @NonNull TextView tvLookTime, @NonNull TextView tvSurplus, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.llGetAlipayInfo = llGetAlipayInfo;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tv05 = tv05;
    this.tv06 = tv06;
    this.tv1 = tv1;
    this.tvAuth = tvAuth;
    this.tvLookTime = tvLookTime;
    this.tvSurplus = tvSurplus;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlipayWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlipayWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment is done by hand below. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_alipay_withdraw_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlipayWithdrawLayoutBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so that on an early exit it names the view that was missing.
    int id;
    missingId: {
      id = R.id.ll_get_alipay_info;
      LinearLayout llGetAlipayInfo = rootView.findViewById(id);
      if (llGetAlipayInfo == null) {
        break missingId;
      }

      // The six numbered TextViews are checked in sequence. If several are missing, only the first
      // in this order is reported.
      id = R.id.tv_01;
      TextView tv01 = rootView.findViewById(id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = rootView.findViewById(id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_03;
      TextView tv03 = rootView.findViewById(id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv_04;
      TextView tv04 = rootView.findViewById(id);
      if (tv04 == null) {
        break missingId;
      }

      id = R.id.tv_05;
      TextView tv05 = rootView.findViewById(id);
      if (tv05 == null) {
        break missingId;
      }

      id = R.id.tv_06;
      TextView tv06 = rootView.findViewById(id);
      if (tv06 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = rootView.findViewById(id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_look_time;
      TextView tvLookTime = rootView.findViewById(id);
      if (tvLookTime == null) {
        break missingId;
      }

      id = R.id.tv_surplus;
      TextView tvSurplus = rootView.findViewById(id);
      if (tvSurplus == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups return non-null. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityAlipayWithdrawLayoutBinding((LinearLayout) rootView, llGetAlipayInfo, tv01,
          tv02, tv03, tv04, tv05, tv06, tv1, tvAuth, tvLookTime, tvSurplus, tvWithdraw);
    }
    // Converts the failing ID into its resource name for the message. For example, a missing
    // tv_withdraw yields a name ending in id/tv_withdraw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
