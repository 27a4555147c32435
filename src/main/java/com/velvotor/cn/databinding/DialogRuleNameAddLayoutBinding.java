/*
 * Binds dialog_rule_name_add_layout: a name input, a LinearLayout container, cancel and OK
 * TextViews and a title. inflate creates the tree without attaching it, optionally adds it to the
 * given parent, and hands the root to bind. bind fetches the five children in order and either
 * returns a fully populated binding or throws with the first absent id.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

/**
 * ViewBinding for {@code dialog_rule_name_add_layout.xml}.
 */
public final class DialogRuleNameAddLayoutBinding implements ViewBinding {
  /**
   * Set from whatever view bind received; it must be a RelativeLayout for the cast in bind to
   * succeed.
   */
  private final RelativeLayout rootView;

  public final EditText etName;

  public final LinearLayout linearFontSize;

  public final TextView tvCancel;

  public final TextView tvOk;

  public final TextView tvTitle;

  private DialogRuleNameAddLayoutBinding(
      RelativeLayout rootView,
      EditText etName,
      LinearLayout linearFontSize,
      TextView tvCancel,
      TextView tvOk,
      TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.linearFontSize = linearFontSize;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogRuleNameAddLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRuleNameAddLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the parent only provides LayoutParams, and the explicit addView
    // that follows does any attaching.
    View root = inflater.inflate(R.layout.dialog_rule_name_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup is required: a null result stops further lookups and leads to the exception after
   * the block.
   */
  public static DialogRuleNameAddLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.linearFontSize;
      LinearLayout linearFontSize = rootView.findViewById(id);
      if (linearFontSize == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // This id comes from another package's R class, while the other four lookups here use this
      // module's R.
      id = com.shayu.juchang.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

        return new DialogRuleNameAddLayoutBinding((RelativeLayout) rootView, etName,
            linearFontSize, tvCancel, tvOk, tvTitle);
    }
    // Example: with et_name found but linearFontSize missing, id still holds R.id.linearFontSize,
    // and its resource name goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
