/*
 * Binds the login menu dialog layout: inflate builds the tree from its layout resource and hands
 * the root to bind, which finds a close TextView and three LinearLayouts in order and keeps them
 * with the FrameLayout root. Callers can also bind an already inflated tree, and either way a
 * missing child throws an exception naming that child's ID.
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

public final class DialogLoginMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogClose;

  @NonNull
  public final LinearLayout llLoginPhone;

  @NonNull
  public final LinearLayout llLoginQq;

  @NonNull
  public final LinearLayout llLoginWx;

  /**
   * Private so every instance passes through the null checks in bind; the constructor only stores
   * its arguments.
   */
  private DialogLoginMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView dialogClose,
      @NonNull LinearLayout llLoginPhone, @NonNull LinearLayout llLoginQq,
      @NonNull LinearLayout llLoginWx) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.llLoginPhone = llLoginPhone;
    this.llLoginQq = llLoginQq;
    this.llLoginWx = llLoginWx;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root is added at most once, in the branch below, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_login_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if ll_login_qq is missing, the first two lookups succeed, id holds
    // R.id.ll_login_qq at the break, and ll_login_wx is never searched.
    missingId: {
      id = R.id.dialog_close;
      TextView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.ll_login_phone;
      LinearLayout llLoginPhone = rootView.findViewById(id);
      if (llLoginPhone == null) {
        break missingId;
      }

      id = R.id.ll_login_qq;
      LinearLayout llLoginQq = rootView.findViewById(id);
      if (llLoginQq == null) {
        break missingId;
      }

      id = R.id.ll_login_wx;
      LinearLayout llLoginWx = rootView.findViewById(id);
      if (llLoginWx == null) {
        break missingId;
      }

      return new DialogLoginMenuBinding((FrameLayout) rootView, dialogClose, llLoginPhone,
          llLoginQq, llLoginWx);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
