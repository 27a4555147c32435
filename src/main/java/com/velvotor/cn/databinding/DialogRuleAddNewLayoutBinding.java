/*
 * Wraps the inflated dialog_rule_add_new_layout view tree and exposes each child view it needs as
 * a final field, so callers reach widgets without repeated lookups. Callers use either inflate
 * overload, which inflates the layout and hands the root to bind, or call bind directly on an
 * existing root. bind looks up every child by id in a fixed order and builds the object only when
 * all twenty-five are found. The constructor is private, so bind is the only path to an instance,
 * and no field changes after it returns.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

/**
 * ViewBinding for {@code dialog_rule_add_new_layout.xml}.
 */
public final class DialogRuleAddNewLayoutBinding implements ViewBinding {

  /**
   * Root of the inflated tree and the value getRoot returns. bind casts it to RelativeLayout, so
   * the layout's top element must be that type or bind throws ClassCastException.
   */
  @NonNull private final RelativeLayout rootView;

  /**
   * Buttons bound from the btn_ ids in bind; each is non-null because bind throws before
   * construction if any lookup returns null.
   */
  @NonNull public final Button btn01;
  @NonNull public final Button btn02;
  @NonNull public final Button btn03;
  @NonNull public final Button btn04;
  @NonNull public final Button btn08;
  @NonNull public final Button btn09;
  @NonNull public final Button btn10;
  @NonNull public final Button btn11;

  /**
   * Text inputs bound from the et_ ids; like every field here they are set once in the constructor
   * and are non-null by bind's checks.
   */
  @NonNull public final EditText et00;
  @NonNull public final EditText et01;
  @NonNull public final EditText et02;
  @NonNull public final EditText et04;
  @NonNull public final EditText et05;
  @NonNull public final EditText et06;
  @NonNull public final EditText et07;
  @NonNull public final EditText et08;
  @NonNull public final EditText et09;
  @NonNull public final EditText et10;
  @NonNull public final EditText et11;

  /**
   * Back icon. Its id is resolved through another package's R class rather than this module's, so
   * that id must also be present in this inflated layout.
   */
  @NonNull public final ImageView ivBack;

  @NonNull public final RelativeLayout relativeTitle;

  @NonNull public final TextView tvLook;
  @NonNull public final TextView tvRight;
  @NonNull public final TextView tvTitle;

  /**
   * Looked up last, so a missing webView id is only reported when every earlier view was found.
   */
  @NonNull public final WebView webView;

  /**
   * Only bind calls this constructor, passing views it has already checked for null, so it just
   * stores references without validating them.
   */
  private DialogRuleAddNewLayoutBinding(
          @NonNull RelativeLayout rootView,
          @NonNull Button btn01,
          @NonNull Button btn02,
          @NonNull Button btn03,
          @NonNull Button btn04,
          @NonNull Button btn08,
          @NonNull Button btn09,
          @NonNull Button btn10,
          @NonNull Button btn11,
          @NonNull EditText et00,
          @NonNull EditText et01,
          @NonNull EditText et02,
          @NonNull EditText et04,
          @NonNull EditText et05,
          @NonNull EditText et06,
          @NonNull EditText et07,
          @NonNull EditText et08,
          @NonNull EditText et09,
          @NonNull EditText et10,
          @NonNull EditText et11,
          @NonNull ImageView ivBack,
          @NonNull RelativeLayout relativeTitle,
          @NonNull TextView tvLook,
          @NonNull TextView tvRight,
          @NonNull TextView tvTitle,
          @NonNull WebView webView) {
    this.rootView = rootView;
    this.btn01 = btn01;
    this.btn02 = btn02;
    this.btn03 = btn03;
    this.btn04 = btn04;
    this.btn08 = btn08;
    this.btn09 = btn09;
    this.btn10 = btn10;
    this.btn11 = btn11;
    this.et00 = et00;
    this.et01 = et01;
    this.et02 = et02;
    this.et04 = et04;
    this.et05 = et05;
    this.et06 = et06;
    this.et07 = et07;
    this.et08 = et08;
    this.et09 = et09;
    this.et10 = et10;
    this.et11 = et11;
    this.ivBack = ivBack;
    this.relativeTitle = relativeTitle;
    this.tvLook = tvLook;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  /**
   * Returns the same root view that was passed to bind; this is the view a caller displays or adds
   * to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no parent-derived LayoutParams and is not attached anywhere.
   */
  @NonNull
  public static DialogRuleAddNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because it is dereferenced to add the root.
   */
  @NonNull
  public static DialogRuleAddNewLayoutBinding inflate(

          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets LayoutInflater build LayoutParams from the
    // parent without attaching, so the root is added at most once, by the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_rule_add_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView in the order of the fields and builds the binding.
   * rootView may come from inflate or from any view whose tree contains these ids.
   */
  @NonNull
  public static DialogRuleAddNewLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is reassigned before each lookup so that, after a break, it
    // names exactly the view that was missing.
    int id;
    // Any null lookup breaks out of this labeled block, which skips the constructor call and falls
    // through to the throw.
    missingId: {
      id = R.id.btn_01;

    // findViewById searches rootView and its descendants. The cast assumes the view with this id
    // is a Button and throws ClassCastException otherwise.
    Button btn01 = (Button) rootView.findViewById(id);
    if (btn01 == null) {
      break missingId;
    }
      id = R.id.btn_02;

    Button btn02 = (Button) rootView.findViewById(id);
    if (btn02 == null) {
      break missingId;
    }
      id = R.id.btn_03;

    Button btn03 = (Button) rootView.findViewById(id);
    if (btn03 == null) {
      break missingId;
    }
      id = R.id.btn_04;

    Button btn04 = (Button) rootView.findViewById(id);
    if (btn04 == null) {
      break missingId;
    }
      id = R.id.btn_08;

    Button btn08 = (Button) rootView.findViewById(id);
    if (btn08 == null) {
      break missingId;
    }
      id = R.id.btn_09;

    Button btn09 = (Button) rootView.findViewById(id);
    if (btn09 == null) {
      break missingId;
    }
      id = R.id.btn_10;

    Button btn10 = (Button) rootView.findViewById(id);
    if (btn10 == null) {
      break missingId;
    }
      id = R.id.btn_11;

    Button btn11 = (Button) rootView.findViewById(id);
    if (btn11 == null) {
      break missingId;
    }
      id = R.id.et_00;

    EditText et00 = (EditText) rootView.findViewById(id);
    if (et00 == null) {
      break missingId;
    }
      id = R.id.et_01;

    EditText et01 = (EditText) rootView.findViewById(id);
    if (et01 == null) {
      break missingId;
    }
      id = R.id.et_02;

    EditText et02 = (EditText) rootView.findViewById(id);
    if (et02 == null) {
      break missingId;
    }
      id = R.id.et_04;

    EditText et04 = (EditText) rootView.findViewById(id);
    if (et04 == null) {
      break missingId;
    }
      id = R.id.et_05;

    EditText et05 = (EditText) rootView.findViewById(id);
    if (et05 == null) {
      break missingId;
    }
      id = R.id.et_06;

    EditText et06 = (EditText) rootView.findViewById(id);
    if (et06 == null) {
      break missingId;
    }
      id = R.id.et_07;

    EditText et07 = (EditText) rootView.findViewById(id);
    if (et07 == null) {
      break missingId;
    }
      id = R.id.et_08;

    EditText et08 = (EditText) rootView.findViewById(id);
    if (et08 == null) {
      break missingId;
    }
      id = R.id.et_09;

    EditText et09 = (EditText) rootView.findViewById(id);
    if (et09 == null) {
      break missingId;
    }
      id = R.id.et_10;

    EditText et10 = (EditText) rootView.findViewById(id);
    if (et10 == null) {
      break missingId;
    }
      id = R.id.et_11;

    EditText et11 = (EditText) rootView.findViewById(id);
    if (et11 == null) {
      break missingId;
    }
      id = com.shayu.juchang.R.id.iv_back;

    ImageView ivBack = (ImageView) rootView.findViewById(id);
    if (ivBack == null) {
      break missingId;
    }
      id = R.id.relativeTitle;

    RelativeLayout relativeTitle = (RelativeLayout) rootView.findViewById(id);
    if (relativeTitle == null) {
      break missingId;
    }
      id = R.id.tv_look;

    TextView tvLook = (TextView) rootView.findViewById(id);
    if (tvLook == null) {
      break missingId;
    }
      id = R.id.tv_right;

    TextView tvRight = (TextView) rootView.findViewById(id);
    if (tvRight == null) {
      break missingId;
    }
      // Resolved through the same other-package R class as iv_back.
      id = com.shayu.juchang.R.id.tv_title;

    TextView tvTitle = (TextView) rootView.findViewById(id);
    if (tvTitle == null) {
      break missingId;
    }
      id = R.id.webView;

    WebView webView = (WebView) rootView.findViewById(id);
    if (webView == null) {
      break missingId;
    }

    // Reached only when all twenty-five lookups succeeded.
    return new DialogRuleAddNewLayoutBinding(
            (RelativeLayout) rootView,
            btn01,
            btn02,
            btn03,
            btn04,
            btn08,
            btn09,
            btn10,
            btn11,
            et00,
            et01,
            et02,
            et04,
            et05,
            et06,
            et07,
            et08,
            et09,
            et10,
            et11,
            ivBack,
            relativeTitle,
            tvLook,
            tvRight,
            tvTitle,
            webView);
    }
    // Example: if btn_01 is found but btn_02 is absent, the block exits with id holding
    // R.id.btn_02, and the message ends with that id's full resource name in the form
    // package:id/btn_02.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
