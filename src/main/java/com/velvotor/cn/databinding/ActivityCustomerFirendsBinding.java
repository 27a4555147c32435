/*
 * Binds a screen made of a title bar, two images, two text views and several layouts under a
 * RelativeLayout root. inflate creates the tree and calls bind, which looks up seven views by id
 * in a fixed order. bind also uses the root itself as rlBg. The holder is built only if all seven
 * lookups succeed; otherwise bind throws, naming the first missing id.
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

public final class ActivityCustomerFirendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout relativeTitle;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private ActivityCustomerFirendsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivQrCode, @NonNull LinearLayout ll,
      @NonNull RelativeLayout relativeTitle, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlBg, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivQrCode = ivQrCode;
    this.ll = ll;
    this.relativeTitle = relativeTitle;
    this.rl = rl;
    this.rlBg = rlBg;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerFirendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerFirendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the explicit addView below is the only attachment.
    View root = inflater.inflate(R.layout.activity_customer_firends, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerFirendsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = com.shayu.juchang.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.relativeTitle;
      RelativeLayout relativeTitle = rootView.findViewById(id);
      if (relativeTitle == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      // rlBg is not looked up by id: it is the root view itself, so rlBg and getRoot() return the
      // same object. This cast runs before the tv_right and tv_title lookups. A non-RelativeLayout
      // root therefore fails with ClassCastException even if those views are also missing.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast again here, giving the
      // same object already held as rlBg.
      return new ActivityCustomerFirendsBinding((RelativeLayout) rootView, ivBack, ivQrCode, ll,
          relativeTitle, rl, rlBg, tvRight, tvTitle);
    }
    // Reached only through a break, with id holding the first failing lookup; for example,
    // tv_right's id if rl was found but tv_right was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
