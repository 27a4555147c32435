/*
 * Inflates one layout whose root is a RelativeLayout and exposes its single ImageView as a public
 * final field. inflate passes the new root to bind, which looks up that one ID and either builds
 * the binding or throws naming the missing ID; getRoot returns the root.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class LayoutDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loadingImageview;

  private LayoutDialogLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loadingImageview) {
    this.rootView = rootView;
    this.loadingImageview = loadingImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps inflate returning the layout root rather than the parent; attaching, when
    // asked, happens on the next line.
    View root = inflater.inflate(R.layout.layout_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported below.
    int id;
    missingId: {
      id = R.id.loading_imageview;
      ImageView loadingImageview = rootView.findViewById(id);
      if (loadingImageview == null) {
        break missingId;
      }

      // Reached only when the lookup found the view; the cast requires the root to be a
      // RelativeLayout.
      return new LayoutDialogLoadingBinding((RelativeLayout) rootView, loadingImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
