/*
 * Provides typed fields for a RelativeLayout-rooted dialog layout: two ImageViews and two
 * TextViews. inflate creates the view tree and passes it to bind. bind looks the four views up by
 * id in a fixed order and stops at the first missing one, throwing an exception that names it. The
 * private constructor is reachable only from bind, so each holder comes from a completed lookup.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class LayoutDialogAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogAuthBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters while inflating. The addView call below does
    // the attaching, so attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_dialog_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAuthBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    // Every lookup that returns null breaks out here to the shared error code. Lookups after it
    // are skipped, so only the first absence is reported.
    missingId: {
      // The fully qualified com.velvotor.cn.R is the same class as the imported R.
      id = com.velvotor.cn.R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = com.velvotor.cn.R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // tv_content and tv_title are read from the R class of the com.shayu.juchang package, while
      // iv_left and iv_right use com.velvotor.cn.R. The integer stored in id is what findViewById
      // searches for.
      id = com.shayu.juchang.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // After all four lookups succeed, the root is cast to RelativeLayout. Any other root type
      // throws ClassCastException here.
      return new LayoutDialogAuthBinding((RelativeLayout) rootView, ivLeft, ivRight, tvContent,
          tvTitle);
    }
    // The id's resource name, not its raw integer, is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
