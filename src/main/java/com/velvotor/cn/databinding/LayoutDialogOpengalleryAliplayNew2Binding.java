/*
 * Inflates one layout and binds two RecyclerViews and two TextViews to public final fields,
 * keeping its RelativeLayout root for getRoot. inflate, with or without a parent, ends in bind.
 * bind queries the four IDs one after another and returns a binding only if none is missing;
 * otherwise it throws a NullPointerException naming the first ID not found. The binding only holds
 * references and changes nothing in the views.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class LayoutDialogOpengalleryAliplayNew2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up by its own ID, recycler_view2, after recyclerView; bind fails if either is absent.
   */
  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView tvChooseText;

  @NonNull
  public final TextView tvDramaName;

  private LayoutDialogOpengalleryAliplayNew2Binding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
      @NonNull TextView tvChooseText, @NonNull TextView tvDramaName) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.tvChooseText = tvChooseText;
    this.tvDramaName = tvDramaName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogOpengalleryAliplayNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogOpengalleryAliplayNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind casts. When
    // attachToParent is true, the root is added to parent afterwards, with layout parameters
    // generated from that parent.
    View root = inflater.inflate(R.layout.layout_dialog_opengallery_aliplay_new2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogOpengalleryAliplayNew2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported below.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.tv_choose_text;
      TextView tvChooseText = rootView.findViewById(id);
      if (tvChooseText == null) {
        break missingId;
      }

      id = R.id.tv_drama_name;
      TextView tvDramaName = rootView.findViewById(id);
      if (tvDramaName == null) {
        break missingId;
      }

      return new LayoutDialogOpengalleryAliplayNew2Binding((RelativeLayout) rootView, recyclerView,
          recyclerView2, tvChooseText, tvDramaName);
    }
    // Example: if both lists and tv_choose_text are present but tv_drama_name is not, id holds
    // R.id.tv_drama_name here and the exception message ends with id/tv_drama_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
