/*
 * Inflates one layout and binds four of its views to public final fields: a GridView, a
 * RecyclerView and two TextViews, with the RelativeLayout root reachable through getRoot. Each
 * inflate overload feeds the inflated root into bind, which checks the IDs in declaration order
 * and constructs the binding only when all four exist. A missing view ends the checks at once and
 * becomes a NullPointerException carrying that view's resource name.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class LayoutDialogOpengalleryAliplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView mainGrid;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDramaName;

  @NonNull
  public final TextView tvStatusDramaFinished;

  /**
   * Only bind calls this, so each field is a view already confirmed to sit under rootView.
   */
  private LayoutDialogOpengalleryAliplayBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView mainGrid, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDramaName, @NonNull TextView tvStatusDramaFinished) {
    this.rootView = rootView;
    this.mainGrid = mainGrid;
    this.recyclerView = recyclerView;
    this.tvDramaName = tvDramaName;
    this.tvStatusDramaFinished = tvStatusDramaFinished;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogOpengalleryAliplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogOpengalleryAliplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is returned because attachToRoot is false; the parent only lends layout
    // parameters until addView below.
    View root = inflater.inflate(R.layout.layout_dialog_opengallery_aliplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogOpengalleryAliplayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported below.
    int id;
    missingId: {
      // Lookups stop at the first failure: if main_grid is absent, recycler_view and the rest are
      // never queried and the error names main_grid.
      id = R.id.main_grid;
      GridView mainGrid = rootView.findViewById(id);
      if (mainGrid == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_drama_name;
      TextView tvDramaName = rootView.findViewById(id);
      if (tvDramaName == null) {
        break missingId;
      }

      id = R.id.tv_status_drama_finished;
      TextView tvStatusDramaFinished = rootView.findViewById(id);
      if (tvStatusDramaFinished == null) {
        break missingId;
      }

      return new LayoutDialogOpengalleryAliplayBinding((RelativeLayout) rootView, mainGrid,
          recyclerView, tvDramaName, tvStatusDramaFinished);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
