/*
 * Inflates one layout and binds a GridView, a RecyclerView and two TextViews from it to public
 * final fields, with its RelativeLayout root behind getRoot. The inflate overloads differ only in
 * whether a parent is given and the root attached, and both pass the root to bind. bind checks
 * main_grid, recycler_view, tv_drama_name and tv_status_drama_finished in that order. Instead of
 * returning a partial binding, it throws a NullPointerException naming the first one absent.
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

public final class LayoutDialogOpengalleryBinding implements ViewBinding {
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

  private LayoutDialogOpengalleryBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutDialogOpengalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogOpengalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root itself, which bind needs for its
    // cast; addView below does the attach when requested.
    View root = inflater.inflate(R.layout.layout_dialog_opengallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogOpengalleryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported below.
    int id;
    missingId: {
      // findViewById also matches rootView itself and takes the first hit among descendants, so a
      // repeated ID binds the earliest view found.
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

      return new LayoutDialogOpengalleryBinding((RelativeLayout) rootView, mainGrid, recyclerView,
          tvDramaName, tvStatusDramaFinished);
    }
    // id holds the ID whose lookup failed, for example R.id.recycler_view if only main_grid was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
