/*
 * Binds an item layout that holds one TextView and one nested LinearLayout. The inflate overloads
 * create the tree from the layout resource and hand it to bind. bind resolves both children by id,
 * in order, and returns a holder of final references, or throws naming the first id it could not
 * find.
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

/**
 * A view binding class for the layout file R.layout.item_channel_type_layout.
 */
public final class ItemChannelTypeLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvType;

  /**
   * Holds the view found under R.id.tv_type1, typed as a LinearLayout. If the layout puts another
   * view type under that id, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvType1;

  private ItemChannelTypeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvType,
      @NonNull LinearLayout tvType1) {
    this.rootView = rootView;
    this.tvType = tvType;
    this.tvType1 = tvType1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching through addView instead means
    // the root is returned either way, not the parent.
    View root = inflater.inflate(R.layout.item_channel_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelTypeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // With two lookups there are three outcomes: a missing tv_type breaks with id set to
    // R.id.tv_type, a missing tv_type1 breaks with R.id.tv_type1, and otherwise the return below
    // runs.
    missingId: {
      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      LinearLayout tvType1 = rootView.findViewById(id);
      if (tvType1 == null) {
        break missingId;
      }

      return new ItemChannelTypeLayoutBinding((LinearLayout) rootView, tvType, tvType1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the missing id rather than its number, so a
    // layout mismatch can be read directly from the crash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
