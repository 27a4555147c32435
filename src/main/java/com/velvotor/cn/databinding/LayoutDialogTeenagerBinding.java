/*
 * Holds typed references to nine children of layout_dialog_teenager: four TextViews, an EditText,
 * a FrameLayout, an ImageView, a LinearLayout and an inner RelativeLayout. The inflate overloads
 * inflate the resource and pass its root to bind. bind resolves the children in field order and
 * throws on the first one missing, so an instance never holds a null view.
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

public final class LayoutDialogTeenagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * A child found by ID and distinct from rootView, even though both are RelativeLayouts; getRoot
   * returns rootView, not this.
   */
  @NonNull
  public final RelativeLayout rlDialog;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogTeenagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSubmit, @NonNull EditText etInput,
      @NonNull FrameLayout feedContainer, @NonNull ImageView ivLoad,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlDialog,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.etInput = etInput;
    this.feedContainer = feedContainer;
    this.ivLoad = ivLoad;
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
  public static LayoutDialogTeenagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogTeenagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below so the returned view is
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.layout_dialog_teenager, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogTeenagerBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; on a break it identifies the first missing child for the
    // exception.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.feed_container;
      FrameLayout feedContainer = rootView.findViewById(id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.iv_load;
      ImageView ivLoad = rootView.findViewById(id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_dialog;
      RelativeLayout rlDialog = rootView.findViewById(id);
      if (rlDialog == null) {
        break missingId;
      }

      // tv_content and tv_title come from another package's R class; both must match the IDs in
      // this layout, or bind throws naming them.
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

      // The cast requires a RelativeLayout root element; otherwise it throws ClassCastException
      // even though every child was found.
      return new LayoutDialogTeenagerBinding((RelativeLayout) rootView, btnCancel, btnSubmit,
          etInput, feedContainer, ivLoad, llBottom, rlDialog, tvContent, tvTitle);
    }
    // getResourceName converts the numeric ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
