/*
 * Gives typed access to a RelativeLayout-rooted dialog layout with nine required children: an
 * EditText, a FrameLayout, three ImageViews, a LinearLayout, a nested RelativeLayout and two
 * TextViews. inflate turns the layout resource into a view tree and delegates to bind. bind
 * resolves the children one id at a time in a fixed order. The first id that finds nothing ends
 * the lookups and is named in the thrown exception. All fields are final and set only by the
 * private constructor, so a holder always carries a complete set of views.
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
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class LayoutDialogCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlDialog;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogCustomBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInput,
      @NonNull FrameLayout feedContainer, @NonNull ImageView ivLeft, @NonNull ImageView ivLoad,
      @NonNull ImageView ivRight, @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlDialog,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.feedContainer = feedContainer;
    this.ivLeft = ivLeft;
    this.ivLoad = ivLoad;
    this.ivRight = ivRight;
    this.llBottom = llBottom;
    this.rlDialog = rlDialog;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attachment is left to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCustomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    // The nine lookups share this labeled block. Any null result breaks out before the constructor
    // and leaves the failing id in id.
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      // Order decides what is reported: the lookups run et_input, feed_container, iv_left,
      // iv_load, iv_right, ll_bottom, rl_dialog, tv_content, then tv_title. If both feed_container
      // and tv_title are missing, the message names feed_container.
      id = R.id.feed_container;
      FrameLayout feedContainer = rootView.findViewById(id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_load;
      ImageView ivLoad = rootView.findViewById(id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // rl_dialog is a RelativeLayout found inside the tree by id, separate from the root, which
      // is also a RelativeLayout but is cast rather than looked up.
      id = R.id.rl_dialog;
      RelativeLayout rlDialog = rootView.findViewById(id);
      if (rlDialog == null) {
        break missingId;
      }

      // This id and tv_title below come from the R class of the com.shayu.juchang package. The
      // other seven ids use the imported R.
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

      // Reached only after all nine views are found. The root must be a RelativeLayout for the
      // cast to succeed.
      return new LayoutDialogCustomBinding((RelativeLayout) rootView, etInput, feedContainer,
          ivLeft, ivLoad, ivRight, llBottom, rlDialog, tvContent, tvTitle);
    }
    // getResourceName gives the failing id's full resource name, so the message points to the
    // exact view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
