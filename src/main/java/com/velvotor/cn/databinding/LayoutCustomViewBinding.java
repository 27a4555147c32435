/*
 * Binds a FrameLayout-rooted layout to three FrameLayout fields, the first of which is the root
 * itself. inflate builds the tree and calls bind. bind casts the root for the first field and
 * looks up frame_layout2 and frame_layout3 by id. It throws, naming the first of those two that it
 * cannot find.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class LayoutCustomViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  private LayoutCustomViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout1, @NonNull FrameLayout frameLayout2,
      @NonNull FrameLayout frameLayout3) {
    this.rootView = rootView;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached, so it can be returned and bound. Attaching
    // happens only when requested, through addView on a non-null parent.
    View root = inflater.inflate(R.layout.layout_custom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    missingId: {
      // frameLayout1 is not found by id but taken from the root, so it is always present once the
      // cast succeeds. A root of another type throws ClassCastException before any lookup.
      FrameLayout frameLayout1 = (FrameLayout) rootView;

      // id is first assigned here, which is the first point a break can happen. The error path
      // therefore always has a defined id.
      id = R.id.frame_layout2;
      FrameLayout frameLayout2 = rootView.findViewById(id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.frame_layout3;
      FrameLayout frameLayout3 = rootView.findViewById(id);
      if (frameLayout3 == null) {
        break missingId;
      }

      // rootView and frameLayout1 refer to the same view, so getRoot and frameLayout1 return one
      // object.
      return new LayoutCustomViewBinding((FrameLayout) rootView, frameLayout1, frameLayout2,
          frameLayout3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
