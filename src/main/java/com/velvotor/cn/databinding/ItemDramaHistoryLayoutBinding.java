/*
 * Binds a history item layout that has just an image and a title under a LinearLayout root. Both
 * inflate overloads create the tree from the layout resource and pass it to bind. bind looks up
 * the two children by id and either returns a holder of final references or throws naming the
 * first missing id. Callers read the public fields and getRoot afterwards.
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

/**
 * A view binding class for the layout file R.layout.item_drama_history_layout.
 */
public final class ItemDramaHistoryLayoutBinding implements ViewBinding {

  /**
   * This is the same object that was passed to bind, cast to LinearLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDramaTitle;

  private ItemDramaHistoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView tvDramaTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvDramaTitle = tvDramaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching is left to the
    // next step.
    View root = inflater.inflate(R.layout.item_drama_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaHistoryLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If image_view is absent, the block is left before tv_drama_title is searched, so the second
    // lookup never runs on a failed bind.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_drama_title;
      TextView tvDramaTitle = rootView.findViewById(id);
      if (tvDramaTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; a different root type fails
      // here with ClassCastException after both lookups succeed.
      return new ItemDramaHistoryLayoutBinding((LinearLayout) rootView, imageView, tvDramaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
