/*
 * Inflates one layout and gathers nine of its views into public final fields, so callers skip
 * their own lookups: four TextViews, an EditText, a FrameLayout, an ImageView, a LinearLayout and
 * a nested RelativeLayout. Both inflate overloads end in bind, and bind can also be called on a
 * view inflated elsewhere. bind looks up each ID in a fixed order and builds the binding only when
 * every one is found; otherwise it throws, naming the first missing ID.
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

public final class LayoutDialogCustomCancelBinding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout rlDialog;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been found under rootView.
   */
  private LayoutDialogCustomCancelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnSubmit, @NonNull EditText etInput,
      @NonNull FrameLayout feedContainer, @NonNull ImageView ivLoad,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlDialog, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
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
  public static LayoutDialogCustomCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCustomCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false, even when attaching, makes inflate return the layout's own root rather than
    // the parent, and bind must receive that root. The parent, if given, still supplies the root's
    // layout parameters, and the attach follows by hand.
    View root = inflater.inflate(R.layout.layout_dialog_custom_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCustomCancelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is then reported below.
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

      return new LayoutDialogCustomCancelBinding((RelativeLayout) rootView, btnCancel, btnSubmit,
          etInput, feedContainer, ivLoad, llBottom, rlDialog, tvContent, tvTitle);
    }
    // Example: if btn_cancel and btn_submit are found but et_input is not, id still holds
    // R.id.et_input at the break, and the message names it in package:id/et_input form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
