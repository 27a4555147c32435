/*
 * Binds the fragment_channel_drama layout to its LinearLayout root, an ImageView, a LinearLayout
 * and three RecyclerViews. The inflate overloads create the tree and hand its root to bind. bind
 * checks the five children in a fixed order and throws a NullPointerException naming the first
 * missing id. When all are found, the private constructor stores them in public final fields, so
 * none of the fields is ever null.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class FragmentChannelDramaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoTop;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  /**
   * Called only from bind, after all five lookups have succeeded.
   */
  private FragmentChannelDramaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoTop,
      @NonNull LinearLayout llNoContent, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3) {
    this.rootView = rootView;
    this.ivGoTop = ivGoTop;
    this.llNoContent = llNoContent;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the result is not attached anywhere until the caller adds
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the returned View is the layout root and bind works
    // on it. When attachToParent is true, the root is added to parent afterward, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_channel_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelDramaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The ImageView is checked first, so if it and any RecyclerView are both missing, the error
      // names iv_go_top.
      id = R.id.iv_go_top;
      ImageView ivGoTop = rootView.findViewById(id);
      if (ivGoTop == null) {
        break missingId;
      }

      id = R.id.ll_no_content;
      LinearLayout llNoContent = rootView.findViewById(id);
      if (llNoContent == null) {
        break missingId;
      }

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

      id = R.id.recycler_view3;
      RecyclerView recyclerView3 = rootView.findViewById(id);
      if (recyclerView3 == null) {
        break missingId;
      }

      return new FragmentChannelDramaBinding((LinearLayout) rootView, ivGoTop, llNoContent,
          recyclerView, recyclerView2, recyclerView3);
    }
    // id is the last value assigned before the break. For example, a layout lacking only
    // recycler_view3 fails here with that name after four successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
