/*
 * Holds typed references to the close ImageView and five speed TextViews of layout_dialog_speed.
 * The inflate overloads inflate that resource and pass its root to bind, which checks the children
 * in field order and throws on the first one missing.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class LayoutDialogSpeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSpeed075;

  @NonNull
  public final TextView tvSpeed1;

  @NonNull
  public final TextView tvSpeed125;

  @NonNull
  public final TextView tvSpeed15;

  @NonNull
  public final TextView tvSpeed2;

  private LayoutDialogSpeedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvSpeed075, @NonNull TextView tvSpeed1, @NonNull TextView tvSpeed125,
      @NonNull TextView tvSpeed15, @NonNull TextView tvSpeed2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvSpeed075 = tvSpeed075;
    this.tvSpeed1 = tvSpeed1;
    this.tvSpeed125 = tvSpeed125;
    this.tvSpeed15 = tvSpeed15;
    this.tvSpeed2 = tvSpeed2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no parent-generated layout params, so
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSpeedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null check, so a break leaves id at the missing view. If
    // tv_speed075 is absent, ivClose is found, id becomes tv_speed075, the check breaks, and
    // tv_speed1 onward are never looked up.
    missingId: {
      // This ID comes from another package's R class rather than the imported one.
      id = com.shayu.juchang.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_speed075;
      TextView tvSpeed075 = rootView.findViewById(id);
      if (tvSpeed075 == null) {
        break missingId;
      }

      id = R.id.tv_speed1;
      TextView tvSpeed1 = rootView.findViewById(id);
      if (tvSpeed1 == null) {
        break missingId;
      }

      id = R.id.tv_speed125;
      TextView tvSpeed125 = rootView.findViewById(id);
      if (tvSpeed125 == null) {
        break missingId;
      }

      id = R.id.tv_speed15;
      TextView tvSpeed15 = rootView.findViewById(id);
      if (tvSpeed15 == null) {
        break missingId;
      }

      id = R.id.tv_speed2;
      TextView tvSpeed2 = rootView.findViewById(id);
      if (tvSpeed2 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new LayoutDialogSpeedBinding((RelativeLayout) rootView, ivClose, tvSpeed075, tvSpeed1,
          tvSpeed125, tvSpeed15, tvSpeed2);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
