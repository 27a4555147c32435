/*
 * Binds dialog_rule_versioncode_layout, with the same five child ids and field names as the name
 * and URL dialog bindings. inflate builds the view tree, may attach it to a parent, and delegates
 * to bind. bind resolves each child by id in order and returns a binding only when none are null,
 * so every public field is non-null.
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
 * ViewBinding for {@code dialog_rule_versioncode_layout.xml}.
 */
public final class DialogRuleVersioncodeLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's top element must be a RelativeLayout, or the cast in bind
   * throws ClassCastException.
   */
  private final RelativeLayout rootView;

  public final EditText etName;

  public final LinearLayout linearFontSize;

  public final TextView tvCancel;

  public final TextView tvOk;

  public final TextView tvTitle;

  private DialogRuleVersioncodeLayoutBinding(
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

  public static DialogRuleVersioncodeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRuleVersioncodeLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root parent-based LayoutParams while
    // leaving attachment to the addView below.
    View root = inflater.inflate(R.layout.dialog_rule_versioncode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each failed lookup breaks straight to the throw, so the remaining ids are never queried.
   */
  public static DialogRuleVersioncodeLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view currently being checked.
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

      // Taken from another package's R class rather than this module's R.
      id = com.shayu.juchang.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

        // Passes the already-verified views to the private constructor, which stores them without
        // further checks.
        return new DialogRuleVersioncodeLayoutBinding((RelativeLayout) rootView, etName,
            linearFontSize, tvCancel, tvOk, tvTitle);
    }
    // Example: if tv_cancel is absent, the checks for et_name and linearFontSize pass, id remains
    // R.id.tv_cancel, and the NullPointerException message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
