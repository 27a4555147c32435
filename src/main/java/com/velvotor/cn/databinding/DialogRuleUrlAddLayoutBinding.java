/*
 * Binds dialog_rule_url_add_layout, using the same ids and field names as the name and
 * version-code dialog bindings: an input, a LinearLayout, cancel and OK TextViews and a title.
 * Callers inflate through either overload or bind an existing root. bind checks the five children
 * in order and only then calls the private constructor.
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
 * ViewBinding for {@code dialog_rule_url_add_layout.xml}.
 */
public final class DialogRuleUrlAddLayoutBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, because bind casts rootView to that type before construction.
   */
  private final RelativeLayout rootView;

  public final EditText etName;

  public final LinearLayout linearFontSize;

  public final TextView tvCancel;

  public final TextView tvOk;

  public final TextView tvTitle;

  private DialogRuleUrlAddLayoutBinding(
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

  public static DialogRuleUrlAddLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRuleUrlAddLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so that the optional addView below is the only
    // attachment; attachToParent true with a null parent fails on that call.
    View root = inflater.inflate(R.layout.dialog_rule_url_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the five ids in a fixed order. The order decides which id is reported when several are
   * missing, since only the first failure is reported.
   */
  public static DialogRuleUrlAddLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that the throw after the block can identify the view
      // that failed.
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

      // Looked up through another package's R class instead of this module's.
      id = com.shayu.juchang.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

        // Reached only when etName, linearFontSize, tvCancel, tvOk and tvTitle were all found.
        return new DialogRuleUrlAddLayoutBinding((RelativeLayout) rootView, etName, linearFontSize,
            tvCancel, tvOk, tvTitle);
    }
    // Example: if only tv_ok is missing, the first three checks pass, id is left at R.id.tv_ok,
    // and the message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
