/*
 * Binds dialog_rule_long_click_layout and holds a close TextView and five numbered TextViews.
 * Instances come only from bind, called directly or through either inflate overload. bind looks up
 * the six children in order and builds the object only when all are present. The fields are final,
 * so a binding always refers to the views of one inflated tree.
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
 * ViewBinding for {@code dialog_rule_long_click_layout.xml}.
 */
public final class DialogRuleLongClickLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to FrameLayout, so a different root type throws
   * ClassCastException.
   */
  private final FrameLayout rootView;

  public final TextView dialogClose;

  public final TextView tv1;

  public final TextView tv2;

  public final TextView tv3;

  public final TextView tv4;

  public final TextView tv5;

  private DialogRuleLongClickLayoutBinding(
      FrameLayout rootView,
      TextView dialogClose,
      TextView tv1,
      TextView tv2,
      TextView tv3,
      TextView tv4,
      TextView tv5) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogRuleLongClickLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRuleLongClickLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rule_long_click_layout, parent, false);
    // Requires parent to be non-null; the one-argument inflate always passes false here, so it
    // never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRuleLongClickLayoutBinding bind(View rootView) {
    // Updated before every lookup so the exception can name the specific missing view.
    int id;
    missingId: {
      id = R.id.dialog_close;
      TextView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

        // Reached only after dialogClose and tv_1 through tv_5 were each found non-null.
        return new DialogRuleLongClickLayoutBinding((FrameLayout) rootView, dialogClose, tv1, tv2,
            tv3, tv4, tv5);
    }
    // Example: with tv_4 missing, the checks from dialog_close to tv_3 pass, the break leaves id
    // at R.id.tv_4, and the exception names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
