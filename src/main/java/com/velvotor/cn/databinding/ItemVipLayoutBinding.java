/*
 * Exposes a LinearLayout-rooted layout with one nested LinearLayout and three TextViews as final
 * typed fields. inflate creates the tree and defers to bind. bind finds ll_01, tv_01, tv_02 and
 * tv_03 in that order. If every lookup succeeds, the private constructor stores them; otherwise
 * the first missing id is reported through an exception, and no partial holder escapes.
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

public final class ItemVipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll01;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  private ItemVipLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll01,
      @NonNull TextView tv01, @NonNull TextView tv02, @NonNull TextView tv03) {
    this.rootView = rootView;
    this.ll01 = ll01;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent helps the inflater size the root, but the root is not attached during inflation. The
    // conditional addView afterwards decides attachment, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    // Each lookup overwrites id before searching, so when a break happens id still holds the id
    // that failed. For example, if only tv_02 is missing, id equals R.id.tv_02 at the error code.
    missingId: {
      id = R.id.ll_01;
      LinearLayout ll01 = rootView.findViewById(id);
      if (ll01 == null) {
        break missingId;
      }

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

      // rootView is cast to LinearLayout, so binding a tree whose root has another type throws
      // ClassCastException after the four lookups.
      return new ItemVipLayoutBinding((LinearLayout) rootView, ll01, tv01, tv02, tv03);
    }
    // Resolving the id's resource name makes the message readable instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
