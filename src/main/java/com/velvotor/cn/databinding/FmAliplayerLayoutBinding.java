/*
 * Binds a RelativeLayout-rooted layout with a search input area, two containers and two lists.
 * inflate creates the tree and calls bind. bind resolves every child by id in fixed order and
 * builds a holder of final references. The first missing id aborts with a NullPointerException
 * carrying its resource name. One of the ids is read from a different R class than the layout's
 * own.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class FmAliplayerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView tvSearch;

  private FmAliplayerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClearSearch, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llNoContent, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClearSearch = ivClearSearch;
    this.llContent = llContent;
    this.llNoContent = llNoContent;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmAliplayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmAliplayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters; attaching is the explicit addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fm_aliplayer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmAliplayerLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id just looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block; a full success returns inside it, so
    // the code after the block only runs on failure.
    missingId: {
      id = R.id.et_search;
      // A non-null view of another class under this id throws ClassCastException here, before the
      // null check is reached.
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = (ImageView) rootView.findViewById(id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_no_content;
      LinearLayout llNoContent = (LinearLayout) rootView.findViewById(id);
      if (llNoContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = (RecyclerView) rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // This id comes from the com.shayu.juchang R class, not com.velvotor.cn.R. It must equal
      // the id the layout assigns to the search text, otherwise the lookup returns null and
      // binding fails.
      id = com.shayu.juchang.R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast directly instead of looked up, so a root that is not a RelativeLayout
      // fails here only after all seven lookups succeed.
      return new FmAliplayerLayoutBinding((RelativeLayout) rootView, etSearch, ivClearSearch,
          llContent, llNoContent, recyclerView, recyclerView2, tvSearch);
    }
    // If the failing id is unknown to rootView's resources, getResourceName throws
    // Resources.NotFoundException instead of reaching the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
