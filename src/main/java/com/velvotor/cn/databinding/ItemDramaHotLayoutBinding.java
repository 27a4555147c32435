/*
 * Binds the seven child views of a ranked item: an image plus text views for category,
 * description, hot index, sex, title and total. inflate creates the view tree from the layout
 * resource and calls bind. bind looks up each id in turn and, only if all seven are found, returns
 * a holder of final references to them and to the LinearLayout root. The first missing id ends the
 * lookup and is reported in a NullPointerException. A holder is therefore never partly filled.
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
 * A view binding class for the layout file R.layout.item_drama_hot_layout.
 */
public final class ItemDramaHotLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHotIndex;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * The constructor is private and reached only from bind, so every argument has already been
   * checked as non-null.
   */
  private ItemDramaHotLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tvCategory, @NonNull TextView tvDesc, @NonNull TextView tvHotIndex,
      @NonNull TextView tvSex, @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvCategory = tvCategory;
    this.tvDesc = tvDesc;
    this.tvHotIndex = tvHotIndex;
    this.tvSex = tvSex;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaHotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so its own layout_ attributes produce no layout
    // params until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaHotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is always the item
    // root and bind can search from it.
    View root = inflater.inflate(R.layout.item_drama_hot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaHotLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Seven lookups run in declaration order. For example, if tv_hot_index and tv_sex are both
    // absent, the first three succeed, the break happens at tv_hot_index, and that is the id named
    // in the error.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_hot_index;
      TextView tvHotIndex = rootView.findViewById(id);
      if (tvHotIndex == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // This lookup uses an id from a different R class than the surrounding ones; findViewById
      // compares only the integer value.
      id = com.shayu.juchang.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must also be a LinearLayout or the
      // cast throws ClassCastException.
      return new ItemDramaHotLayoutBinding((LinearLayout) rootView, imageView, tvCategory, tvDesc,
          tvHotIndex, tvSex, tvTitle, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
