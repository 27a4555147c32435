/*
 * Binds the fragment_ahailove_drama_layout layout, rooted in a LinearLayout, to an ImageView, a
 * LinearLayout and three RecyclerViews. The inflate overloads produce the view tree and pass its
 * root to bind. bind resolves the five children one by one in a fixed order and builds the binding
 * only when all are present. The root must be a LinearLayout, because bind casts it before calling
 * the private constructor.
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

public final class FragmentAhailoveDramaLayoutBinding implements ViewBinding {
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

  private FragmentAhailoveDramaLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoTop, @NonNull LinearLayout llNoContent,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
      @NonNull RecyclerView recyclerView3) {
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
  public static FragmentAhailoveDramaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller decides where getRoot() is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAhailoveDramaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false derives the root's layout params from the parent
    // while still returning the root itself, which bind needs. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_ahailove_drama_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAhailoveDramaLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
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

      // The three RecyclerView lookups use distinct ids, and their order decides which id is
      // reported when several are absent. For example, if recycler_view2 and recycler_view3 are
      // both missing, only recycler_view2 is named.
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

      return new FragmentAhailoveDramaLayoutBinding((LinearLayout) rootView, ivGoTop, llNoContent,
          recyclerView, recyclerView2, recyclerView3);
    }
    // getResourceName gives the package-qualified name of the id, in the form package:type/entry,
    // which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
