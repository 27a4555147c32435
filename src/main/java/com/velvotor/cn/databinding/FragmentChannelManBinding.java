/*
 * Binds the fragment_channel_man layout to its LinearLayout root, a LinearLayout and three
 * RecyclerViews. inflate builds the tree and delegates to bind. bind checks the four children in a
 * fixed order, throws a NullPointerException naming the first one absent, and otherwise constructs
 * the binding. The root must be a LinearLayout because bind casts it.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class FragmentChannelManBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checked first in bind, so if it is missing, the error names ll_no_content regardless of the
   * RecyclerViews.
   */
  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  private FragmentChannelManBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoContent, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3) {
    this.rootView = rootView;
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
  public static FragmentChannelManBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelManBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here. It happens through addView only when
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_channel_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelManBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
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

      // The last lookup, so reaching the constructor means all four ids resolved to non-null
      // views.
      id = R.id.recycler_view3;
      RecyclerView recyclerView3 = rootView.findViewById(id);
      if (recyclerView3 == null) {
        break missingId;
      }

      return new FragmentChannelManBinding((LinearLayout) rootView, llNoContent, recyclerView,
          recyclerView2, recyclerView3);
    }
    // Turns the id left by the break into its resource name for the message. For example, a
    // missing recycler_view2 gives its qualified name after two successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
