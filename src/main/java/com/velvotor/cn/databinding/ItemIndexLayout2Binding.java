/*
 * Binds an index item whose RelativeLayout root holds a CustomImageView and a TextView. inflate
 * creates the tree from the layout resource and calls bind. bind finds both children by id, image
 * first, and returns a holder of final references, or throws naming the first id it could not
 * find. getRoot returns the RelativeLayout that was passed in.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;
import com.velvotor.cn.csj_dj.views.CustomImageView;

/**
 * A view binding class for the layout file R.layout.item_index_layout2.
 */
public final class ItemIndexLayout2Binding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CustomImageView, so a plain ImageView under R.id.iv_index fails the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final CustomImageView ivIndex;

  @NonNull
  public final TextView tvIndex;

  private ItemIndexLayout2Binding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView ivIndex, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.ivIndex = ivIndex;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_layout2, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexLayout2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If iv_index is absent, the block is left at once with id set to R.id.iv_index, and tv_index
    // is never searched.
    missingId: {
      id = R.id.iv_index;
      CustomImageView ivIndex = rootView.findViewById(id);
      if (ivIndex == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      // Unlike the LinearLayout items, this root is cast to RelativeLayout, so the layout's root
      // element must be one.
      return new ItemIndexLayout2Binding((RelativeLayout) rootView, ivIndex, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
