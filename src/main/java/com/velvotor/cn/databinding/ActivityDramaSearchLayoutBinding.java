/*
 * Wraps the search layout, whose root is a RelativeLayout, exposing an edit field, a container,
 * three image views, two LinearLayouts, three RecyclerViews and a text view as typed fields.
 * inflate builds the views and passes the root to bind. bind checks eleven ids in order and throws
 * on the first one that is absent; only if all are present is the private constructor called. Each
 * lookup reads its id from the R class named in that line.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class ActivityDramaSearchLayoutBinding implements ViewBinding {
  /**
   * Private and returned through getRoot typed as the layout's RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewHot;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private; bind is the sole caller, so all eleven fields are known to be non-null.
   */
  private ActivityDramaSearchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearch, @NonNull FrameLayout flContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivClearSearch, @NonNull ImageView ivDel, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llHot, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewHot, @NonNull RecyclerView rvView,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivClearSearch = ivClearSearch;
    this.ivDel = ivDel;
    this.llHistory = llHistory;
    this.llHot = llHot;
    this.recyclerView = recyclerView;
    this.recyclerViewHot = recyclerViewHot;
    this.rvView = rvView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDramaSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static ActivityDramaSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, when given, is still used to build the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_drama_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDramaSearchLayoutBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the failure path after the block can name it.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
      if (flContainer == null) {
        break missingId;
      }

      // iv_back and tv_search are read from the other R class, while the rest come from this
      // app's; a view is matched only by the exact id value passed, so the R class in each line
      // matters.
      id = com.shayu.juchang.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(com.shayu.juchang.R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = rootView.findViewById(R.id.iv_clear_search);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(R.id.iv_del);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = rootView.findViewById(R.id.ll_history);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_hot;
      LinearLayout llHot = rootView.findViewById(R.id.ll_hot);
      if (llHot == null) {
        break missingId;
      }

      // Three separate RecyclerView ids are looked up in turn, and each field receives only the
      // view carrying its exact id.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_hot;
      RecyclerView recyclerViewHot = rootView.findViewById(R.id.recycler_view_hot);
      if (recyclerViewHot == null) {
        break missingId;
      }

      id = R.id.rv_view;
      RecyclerView rvView = rootView.findViewById(R.id.rv_view);
      if (rvView == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.tv_search;
      TextView tvSearch = rootView.findViewById(com.shayu.juchang.R.id.tv_search);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new ActivityDramaSearchLayoutBinding((RelativeLayout) rootView, etSearch, flContainer,
          ivBack, ivClearSearch, ivDel, llHistory, llHot, recyclerView, recyclerViewHot, rvView,
          tvSearch);
    }
    // Converts the recorded id into its package:type/entry name for the exception text, so an
    // absent rv_view yields a name ending in ":id/rv_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
