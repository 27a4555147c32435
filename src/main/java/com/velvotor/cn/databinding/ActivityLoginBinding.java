/*
 * Binds the login layout, a LinearLayout root with two EditTexts, two ImageViews, two
 * LinearLayouts and three TextViews exposed as typed fields. inflate builds the tree and calls
 * bind. bind checks the nine ids one after another, each read from this app's R class, and stops
 * at the first missing one by throwing with its name. A returned instance therefore has all nine
 * fields set.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClearPhoneNum;

  @NonNull
  public final LinearLayout llLoginQq;

  @NonNull
  public final LinearLayout llLoginWx;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLoginPhone;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private; only bind constructs an instance, and only after checking each argument.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhoneCode,
      @NonNull EditText etPhoneNum, @NonNull ImageView ivCheck, @NonNull ImageView ivClearPhoneNum,
      @NonNull LinearLayout llLoginQq, @NonNull LinearLayout llLoginWx, @NonNull TextView tvGetCode,
      @NonNull TextView tvLoginPhone, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.etPhoneCode = etPhoneCode;
    this.etPhoneNum = etPhoneNum;
    this.ivCheck = ivCheck;
    this.ivClearPhoneNum = ivClearPhoneNum;
    this.llLoginQq = llLoginQq;
    this.llLoginWx = llLoginWx;
    this.tvGetCode = tvGetCode;
    this.tvLoginPhone = tvLoginPhone;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent, when non-null, only shaping the root's layout parameters;
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Tracks the id under test so the failure path reports the first absent view; for example, if
    // both iv_check and tv_message were missing, only iv_check is named.
    int id;
    missingId: {
      id = R.id.et_phone_code;
      EditText etPhoneCode = rootView.findViewById(R.id.et_phone_code);
      if (etPhoneCode == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = rootView.findViewById(R.id.et_phone_num);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(R.id.iv_check);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_clear_phone_num;
      ImageView ivClearPhoneNum = rootView.findViewById(R.id.iv_clear_phone_num);
      if (ivClearPhoneNum == null) {
        break missingId;
      }

      id = R.id.ll_login_qq;
      LinearLayout llLoginQq = rootView.findViewById(R.id.ll_login_qq);
      if (llLoginQq == null) {
        break missingId;
      }

      id = R.id.ll_login_wx;
      LinearLayout llLoginWx = rootView.findViewById(R.id.ll_login_wx);
      if (llLoginWx == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(R.id.tv_get_code);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login_phone;
      TextView tvLoginPhone = rootView.findViewById(R.id.tv_login_phone);
      if (tvLoginPhone == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, etPhoneCode, etPhoneNum, ivCheck,
          ivClearPhoneNum, llLoginQq, llLoginWx, tvGetCode, tvLoginPhone, tvMessage);
    }
    // Builds the message from the id's full resource name, and the NullPointerException that
    // follows ensures no instance with a null field is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
