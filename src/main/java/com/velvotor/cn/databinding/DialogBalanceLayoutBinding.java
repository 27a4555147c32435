/*
 * Binds the balance dialog layout: inflate builds the tree from its layout resource and passes the
 * root to bind, which requires a close TextView and two LinearLayouts and returns them with the
 * FrameLayout root. A missing child throws with that child's resource name.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class DialogBalanceLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A TextView found under dialog_close; this class attaches no click handling to it.
   */
  @NonNull
  public final TextView dialogClose;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llZfb;

  private DialogBalanceLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogClose, @NonNull LinearLayout llWx, @NonNull LinearLayout llZfb) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.llWx = llWx;
    this.llZfb = llZfb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBalanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBalanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_balance_layout, parent, false);
    // A null parent with this flag true throws at addView; the one-argument overload passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBalanceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run dialog_close, ll_wx, ll_zfb; if ll_wx is absent, id holds R.id.ll_wx at the
    // break and ll_zfb is never searched.
    missingId: {
      id = R.id.dialog_close;
      TextView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.ll_zfb;
      LinearLayout llZfb = rootView.findViewById(id);
      if (llZfb == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new DialogBalanceLayoutBinding((FrameLayout) rootView, dialogClose, llWx, llZfb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
