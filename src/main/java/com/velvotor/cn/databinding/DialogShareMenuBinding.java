/*
 * Binds dialog_share_menu with a close TextView and two option TextViews, using the same ids as
 * the add-type dialog binding. inflate creates the tree and passes its root to bind, which throws
 * if any of the three views is missing.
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
 * ViewBinding for {@code dialog_share_menu.xml}.
 */
public final class DialogShareMenuBinding implements ViewBinding {
  /**
   * Must be a FrameLayout, because bind casts rootView to it.
   */
  private final FrameLayout rootView;

  public final TextView dialogClose;

  public final TextView tvQr;

  public final TextView tvUrl;

  private DialogShareMenuBinding(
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

  public static DialogShareMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogShareMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching; the parent only contributes LayoutParams, and addView attaches
    // when requested.
    View root = inflater.inflate(R.layout.dialog_share_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogShareMenuBinding bind(View rootView) {
    int id;
    // A null result from any lookup exits this block and skips construction.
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

        return new DialogShareMenuBinding((FrameLayout) rootView, dialogClose, tvQr, tvUrl);
    }
    // Example: with dialog_close present and tv_url missing, id holds R.id.tv_url, and its
    // resource name appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
