/*
 * Binds the web view layout: inflate builds the tree from its layout resource and hands the root
 * to bind, which finds an error image, an error RelativeLayout and a WebView in that order. Any
 * missing child stops binding with an exception naming its ID, so a returned instance holds all
 * three.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final WebView webView;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivError,
      @NonNull RelativeLayout rlError, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.rlError = rlError;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the root is added at most once, in the branch below, while parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if rl_error is absent, iv_error is found, id holds R.id.rl_error at the break,
    // and the WebView is never looked up.
    missingId: {
      id = R.id.iv_error;
      ImageView ivError = rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.rl_error;
      RelativeLayout rlError = rootView.findViewById(id);
      if (rlError == null) {
        break missingId;
      }

      id = R.id.webView;
      // This assignment casts the result to WebView, so a view of another type under this ID
      // throws ClassCastException.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((LinearLayout) rootView, ivError, rlError, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
