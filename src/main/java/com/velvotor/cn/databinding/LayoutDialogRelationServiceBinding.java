/*
 * Inflates one layout and binds an ImageView, a LinearLayout and a TextView from it to public
 * final fields, with the RelativeLayout root returned by getRoot. Both inflate overloads pass the
 * new root to bind. bind looks up iv_phone, ll_phone and tv_phone in that order and builds the
 * binding only if all three exist; otherwise it throws naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class LayoutDialogRelationServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvPhone;

  private LayoutDialogRelationServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPhone, @NonNull LinearLayout llPhone, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
    this.llPhone = llPhone;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRelationServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRelationServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; the optional attach happens on
    // the lines after.
    View root = inflater.inflate(R.layout.layout_dialog_relation_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRelationServiceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported below.
    int id;
    missingId: {
      // Each lookup searches rootView and all its descendants, so the three views may sit at any
      // depth in the layout.
      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new LayoutDialogRelationServiceBinding((RelativeLayout) rootView, ivPhone, llPhone,
          tvPhone);
    }
    // getResourceName turns the failed int ID into a readable name, for example one ending in
    // id/ll_phone when only iv_phone was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
