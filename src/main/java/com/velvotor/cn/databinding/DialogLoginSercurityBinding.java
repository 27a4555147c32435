/*
 * Binds the login security dialog layout: inflate builds the tree from its layout resource and
 * passes the root to bind, which finds a LinearLayout and four TextViews in a fixed order and
 * keeps them with the RelativeLayout root. Any missing child ends binding with an exception naming
 * its ID, so a returned binding holds all five views.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class DialogLoginSercurityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearFontSize;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvDisagree;

  private DialogLoginSercurityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearFontSize, @NonNull TextView tvAgree,
      @NonNull TextView tvContent, @NonNull TextView tvContent2, @NonNull TextView tvDisagree) {
    this.rootView = rootView;
    this.linearFontSize = linearFontSize;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvDisagree = tvDisagree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginSercurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginSercurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login_sercurity, parent, false);
    // A null parent with this flag true throws at addView; the one-argument overload passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginSercurityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run linearFontSize, tv_agree, tv_content, tv_content2, tv_disagree; if tv_content2
    // is absent, three succeed, id holds R.id.tv_content2 at the break, and tv_disagree is
    // skipped.
    missingId: {
      id = R.id.linearFontSize;
      // The assignment casts to LinearLayout, so a view of another type under this ID throws
      // ClassCastException instead of breaking out.
      LinearLayout linearFontSize = rootView.findViewById(id);
      if (linearFontSize == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = rootView.findViewById(id);
      if (tvDisagree == null) {
        break missingId;
      }

      // Reached only with all five views found; the cast requires a RelativeLayout root.
      return new DialogLoginSercurityBinding((RelativeLayout) rootView, linearFontSize, tvAgree,
          tvContent, tvContent2, tvDisagree);
    }
    // Converts the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
