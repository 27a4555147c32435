/*
 * Binds an item layout holding an image, a number text and a title text. The inflate overloads
 * create the view tree from the layout resource and hand it to bind. bind resolves each child by
 * id, in order, and returns a holder whose fields point at those views for as long as the holder
 * lives. A missing child makes bind throw rather than return a holder with null fields.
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
 * A view binding class for the layout file R.layout.item_drama_info_layout.
 */
public final class ItemDramaInfoLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDramaNumber;

  @NonNull
  public final TextView tvDramaTitle;

  /**
   * Fields are assigned once here and are final, so rebinding a different tree needs a new bind
   * call.
   */
  private ItemDramaInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView tvDramaNumber,
      @NonNull TextView tvDramaTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvDramaNumber = tvDramaNumber;
    this.tvDramaTitle = tvDramaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which suits a view whose container is chosen
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout params come from parent; the attach decision is made below, and parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_drama_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // A lookup fails when findViewById returns null. If tv_drama_title is the only absent view,
    // the first two lookups succeed and id is R.id.tv_drama_title at the break.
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

      return new ItemDramaInfoLayoutBinding((LinearLayout) rootView, imageView, tvDramaNumber,
          tvDramaTitle);
    }
    // Building the message needs the root's Resources, so it uses the same resource table that
    // resolved the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
