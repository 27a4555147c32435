/*
 * Inflates one layout with a RelativeLayout root and holds two RecyclerViews and two TextViews
 * from it in public final fields. The inflate overloads hand the fresh root to bind, and bind can
 * also be called directly on a view inflated by other code. bind checks recycler_view,
 * recycler_view2, tv_choose_text and tv_drama_name in that order. It builds the binding only when
 * all four are found and otherwise throws with the first missing ID.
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

public final class LayoutDialogOpengalleryAliplayNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView tvChooseText;

  @NonNull
  public final TextView tvDramaName;

  /**
   * Private: every instance comes from bind, so each field refers to a view found under rootView.
   */
  private LayoutDialogOpengalleryAliplayNewBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutDialogOpengalleryAliplayNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes in the XML have nothing to resolve
    // against, and the caller sizes the view when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogOpengalleryAliplayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_opengallery_aliplay_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogOpengalleryAliplayNewBinding bind(@NonNull View rootView) {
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

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // view passed to bind is not a RelativeLayout.
      return new LayoutDialogOpengalleryAliplayNewBinding((RelativeLayout) rootView, recyclerView,
          recyclerView2, tvChooseText, tvDramaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
