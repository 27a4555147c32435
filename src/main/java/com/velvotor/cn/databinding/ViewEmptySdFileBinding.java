/*
 * Binds the view_empty_sd_file layout, a RelativeLayout root holding one ImageView, into a typed
 * field. Both inflate overloads end in bind(), which returns a binding only if the image view is
 * found and throws otherwise.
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

public final class ViewEmptySdFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoContent;

  private ViewEmptySdFileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNoContent) {
    this.rootView = rootView;
    this.ivNoContent = ivNoContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptySdFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptySdFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params while still returning the inflated
    // root; attaching happens separately only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_empty_sd_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptySdFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before the lookup so the code after this block can name the missing view in the
    // exception.
    missingId: {
      id = R.id.iv_no_content;
      ImageView ivNoContent = rootView.findViewById(id);
      if (ivNoContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root fails with
      // ClassCastException.
      return new ViewEmptySdFileBinding((RelativeLayout) rootView, ivNoContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
