/*
 * Binds an index item whose RelativeLayout root contains a CustomImageView and a TextView. Both
 * inflate overloads create the tree from the layout resource and funnel into bind. bind resolves
 * the two ids in order and returns a holder of final references. If an id is missing, it throws a
 * NullPointerException naming the first one that was missing.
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
 * A view binding class for the layout file R.layout.item_index_layout.
 */
public final class ItemIndexLayoutBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView ivIndex;

  @NonNull
  public final TextView tvIndex;

  /**
   * Private and called only from bind, so both children are non-null once a holder exists.
   */
  private ItemIndexLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static ItemIndexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation; adding to it is a
    // separate, optional step.
    View root = inflater.inflate(R.layout.item_index_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // With two lookups, the error names iv_index whenever that view is absent, and names tv_index
    // only when the image view was found.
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

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ItemIndexLayoutBinding((RelativeLayout) rootView, ivIndex, tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
