/*
 * Binds the logout layout: inflate builds the tree from its layout resource and passes the root to
 * bind, which looks up an ImageView and two TextViews in a fixed order and keeps them with the
 * root. Any missing child stops the lookup and throws, so a returned binding holds all three
 * views.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class ActivityUserLogoutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLogoutPer;

  private ActivityUserLogoutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAgree, @NonNull TextView tvConfirm, @NonNull TextView tvLogoutPer) {
    this.rootView = rootView;
    this.ivAgree = ivAgree;
    this.tvConfirm = tvConfirm;
    this.tvLogoutPer = tvLogoutPer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_logout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLogoutLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run iv_agree, tv_confirm, tv_logout_per; if tv_confirm is absent, id still holds
    // R.id.tv_confirm at the break and the third lookup never runs.
    missingId: {
      id = R.id.iv_agree;
      // The result is cast to ImageView at this assignment, so a view of another type under this
      // ID throws ClassCastException rather than breaking out.
      ImageView ivAgree = rootView.findViewById(id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_logout_per;
      TextView tvLogoutPer = rootView.findViewById(id);
      if (tvLogoutPer == null) {
        break missingId;
      }

      return new ActivityUserLogoutLayoutBinding((LinearLayout) rootView, ivAgree, tvConfirm,
          tvLogoutPer);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
