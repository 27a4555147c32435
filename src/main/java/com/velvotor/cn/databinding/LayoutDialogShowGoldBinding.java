/*
 * Inflates one layout whose root is a LinearLayout and binds its two TextViews to public final
 * fields. Both inflate overloads pass the root to bind, which looks up tv_gold and then tv_ok. It
 * builds the binding only if both are found, otherwise it throws with the first missing ID.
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

public final class LayoutDialogShowGoldBinding implements ViewBinding {
  /**
   * Typed LinearLayout to match the cast in bind; a view of another type passed to bind fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvOk;

  private LayoutDialogShowGoldBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGold,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvGold = tvGold;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogShowGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogShowGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned for bind; attaching, if asked,
    // follows.
    View root = inflater.inflate(R.layout.layout_dialog_show_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogShowGoldBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported below.
    int id;
    missingId: {
      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new LayoutDialogShowGoldBinding((LinearLayout) rootView, tvGold, tvOk);
    }
    // Example: if tv_gold is found but tv_ok is not, id holds R.id.tv_ok here and the message
    // names tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
