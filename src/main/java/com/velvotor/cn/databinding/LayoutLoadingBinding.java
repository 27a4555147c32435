/*
 * Binds layout_loading, a LinearLayout root with a ProgressBar and a hint TextView. The inflate
 * overloads inflate the resource and pass the root to bind, which requires both children and
 * throws naming the first one absent.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvHint;

  private LayoutLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attaching happens next and needs
    // a non-null parent when requested.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      // Reached only after pb_loading was found; a missing tv_hint leaves id at tv_hint for the
      // message.
      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // Unlike the dialog bindings, the root is cast to LinearLayout; a layout with another root
      // type throws ClassCastException.
      return new LayoutLoadingBinding((LinearLayout) rootView, pbLoading, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
