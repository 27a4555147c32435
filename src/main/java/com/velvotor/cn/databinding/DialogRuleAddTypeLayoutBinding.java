/*
 * Binds dialog_rule_add_type_layout and exposes a close TextView and two option TextViews as
 * fields. inflate creates the tree and passes its root to bind, which fetches the three children
 * in order and throws if any is absent.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

/**
 * ViewBinding for {@code dialog_rule_add_type_layout.xml}.
 */
public final class DialogRuleAddTypeLayoutBinding implements ViewBinding {
  /**
   * Must be a FrameLayout at the layout root, since bind casts rootView to that type.
   */
  private final FrameLayout rootView;

  public final TextView dialogClose;

  public final TextView tvQr;

  public final TextView tvUrl;

  private DialogRuleAddTypeLayoutBinding(
      FrameLayout rootView,
      TextView dialogClose,
      TextView tvQr,
      TextView tvUrl) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.tvQr = tvQr;
    this.tvUrl = tvUrl;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogRuleAddTypeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRuleAddTypeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens in the addView below when
    // requested, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rule_add_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRuleAddTypeLayoutBinding bind(View rootView) {
    int id;
    // The first null lookup leaves this block with id still holding the missing view's id.
    missingId: {
      id = R.id.dialog_close;
      TextView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.tv_qr;
      TextView tvQr = rootView.findViewById(id);
      if (tvQr == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

        return new DialogRuleAddTypeLayoutBinding((FrameLayout) rootView, dialogClose, tvQr,
            tvUrl);
    }
    // The message carries the full resource name of that id; for example, it ends in id/tv_qr when
    // only tv_qr is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
