/*
 * Provides typed access to a LinearLayout-rooted layout holding an inner LinearLayout and a
 * TextView. inflate produces the view tree from the layout resource and passes it to bind. bind
 * resolves ll_tv_text and then tv_text. The first one that cannot be found ends the lookups and
 * becomes the name in the thrown exception.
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

public final class ItemTestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTvText;

  @NonNull
  public final TextView tvText;

  private ItemTestLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTvText,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llTvText = llTvText;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the root be returned and bound first. The caller's attach
    // request is then honored through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    // The order of lookups decides which id is reported. If both children are absent, the message
    // names ll_tv_text, because it is checked first.
    missingId: {
      id = R.id.ll_tv_text;
      LinearLayout llTvText = rootView.findViewById(id);
      if (llTvText == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The constructor is reached only when both lookups succeeded. The root itself is cast to
      // LinearLayout rather than found by id.
      return new ItemTestLayoutBinding((LinearLayout) rootView, llTvText, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
