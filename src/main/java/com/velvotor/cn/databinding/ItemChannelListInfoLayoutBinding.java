/*
 * Gives typed access to the image and three text views of a list item. Both inflate overloads
 * build the view tree from the layout resource and end in bind, which looks up each child by id in
 * a fixed order. bind then wraps the root and children in a holder whose fields never change. bind
 * can also be called on a tree inflated elsewhere, and each call returns a new instance with no
 * shared state.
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
 * A view binding class for the layout file R.layout.item_channel_list_info_layout.
 */
public final class ItemChannelListInfoLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDramaNumber;

  @NonNull
  public final TextView tvDramaTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * a non-null view.
   */
  private ItemChannelListInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView tvDramaNumber,
      @NonNull TextView tvDramaTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvDramaNumber = tvDramaNumber;
    this.tvDramaTitle = tvDramaTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelListInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the container that
    // later receives it applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelListInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be built; attaching happens in the next
    // step, so parent must be non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.item_channel_list_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelListInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups stop at the first miss. If tv_drama_number is absent, id still holds that id at the
    // break, so the message names it and tv_drama_title and tv_total are never searched.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_drama_number;
      TextView tvDramaNumber = rootView.findViewById(id);
      if (tvDramaNumber == null) {
        break missingId;
      }

      id = R.id.tv_drama_title;
      TextView tvDramaTitle = rootView.findViewById(id);
      if (tvDramaTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout; any other root throws
      // ClassCastException even when all four children were found.
      return new ItemChannelListInfoLayoutBinding((LinearLayout) rootView, imageView,
          tvDramaNumber, tvDramaTitle, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
