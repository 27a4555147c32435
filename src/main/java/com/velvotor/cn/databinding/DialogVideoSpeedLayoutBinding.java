/*
 * Gives typed access to the views of the dialog_video_speed_layout layout. inflate produces the
 * view tree, and bind looks up eight required views by ID in a fixed order, a LinearLayout and
 * seven TextViews, before wrapping them with the RelativeLayout root. The public fields are final
 * and set once, in the private constructor, which only bind calls.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class DialogVideoSpeedLayoutBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final LinearLayout linearFontSize;

  @NonNull public final TextView tv1;

  @NonNull public final TextView tv2;

  @NonNull public final TextView tv3;

  @NonNull public final TextView tv4;

  @NonNull public final TextView tv5;

  @NonNull public final TextView tvCancel;

  @NonNull public final TextView tvTitle;

  private DialogVideoSpeedLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearFontSize, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.linearFontSize = linearFontSize;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_speed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoSpeedLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    // Lookups run top to bottom and stop at the first miss. For example, if tv_3 is absent, id
    // holds R.id.tv_3 when the block is left, tv_4 through tv_title are never searched, and the
    // message names tv_3.
    missingId: {
      id = R.id.linearFontSize;
      LinearLayout linearFontSize = rootView.findViewById(id);
      if (linearFontSize == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Unlike the other IDs, this one is read from com.shayu.juchang.R, so the lookup succeeds
      // only if that constant matches the tv_title view in this layout.
      id = com.shayu.juchang.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Each found view is passed in lookup order. The constructor's parameter order must stay
      // aligned with these arguments, since seven of them share the TextView type and a swap would
      // still compile.
      return new DialogVideoSpeedLayoutBinding((RelativeLayout) rootView, linearFontSize, tv1, tv2,
          tv3, tv4, tv5, tvCancel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
