/*
 * Binds a level item that holds a nested LinearLayout and a TextView under a LinearLayout root.
 * inflate creates the tree from the layout resource and hands it to bind. bind resolves both ids
 * in order and returns a holder of final references, or throws a NullPointerException naming the
 * first missing id. Each call yields a new holder, and holders share nothing.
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
 * A view binding class for the layout file R.layout.item_level_layout.
 */
public final class ItemLevelLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.ll_01; findViewById searches the root and all its descendants, so this
   * container may be nested at any depth.
   */
  @NonNull
  public final LinearLayout ll01;

  @NonNull
  public final TextView tvLevel;

  private ItemLevelLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll01,
      @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.ll01 = ll01;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root without layout params until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_level_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If ll_01 is found but tv_level is not, id is R.id.tv_level at the break and the message
    // names that id.
    missingId: {
      id = R.id.ll_01;
      LinearLayout ll01 = rootView.findViewById(id);
      if (ll01 == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      // Both lookups succeeded here; the root must still be a LinearLayout for the cast, or
      // ClassCastException is thrown.
      return new ItemLevelLayoutBinding((LinearLayout) rootView, ll01, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
