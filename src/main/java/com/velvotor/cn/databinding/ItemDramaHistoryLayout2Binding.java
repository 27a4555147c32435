/*
 * Holds typed references to the image, title, index and total views of a history list item.
 * inflate creates the view tree from the layout resource, and bind resolves each child by id in
 * the order the fields are declared. A successful bind yields a holder whose references stay fixed
 * for its lifetime. A failed bind throws instead of returning a partial holder, so callers can
 * read every field without null checks.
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
 * A view binding class for the layout file R.layout.item_drama_history_layout2.
 */
public final class ItemDramaHistoryLayout2Binding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDramaTitle;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this, so all four child references are known to be non-null when stored.
   */
  private ItemDramaHistoryLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView tvDramaTitle, @NonNull TextView tvIndex,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvDramaTitle = tvDramaTitle;
    this.tvIndex = tvIndex;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaHistoryLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container; the root keeps no layout params until
    // something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaHistoryLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drama_history_layout2, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaHistoryLayout2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Order matters only for the error: with tv_drama_title and tv_total both absent, the break
    // happens at tv_drama_title, so that id is the one reported.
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

      // findViewById searches rootView and all of its descendants, so this id may sit at any depth
      // in the item.
      id = com.shayu.juchang.R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ItemDramaHistoryLayout2Binding((LinearLayout) rootView, imageView, tvDramaTitle,
          tvIndex, tvTotal);
    }
    // getResourceName gives the package-qualified form, type and entry of the id, such as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
