/*
 * Binds the security dialog layout: inflate builds the tree from its layout resource and passes
 * the root to bind, which finds four children in a fixed order and keeps them with the root. A
 * missing child throws an exception carrying its resource name.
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

public final class DialogActivitySercurityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView despite its name; bind casts the view found under iv_agree to TextView, so
   * the layout must define a text view there.
   */
  @NonNull
  public final TextView ivAgree;

  @NonNull
  public final TextView ivDisagree;

  @NonNull
  public final LinearLayout linearFontSize;

  @NonNull
  public final TextView tvSercurity;

  private DialogActivitySercurityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivAgree, @NonNull TextView ivDisagree, @NonNull LinearLayout linearFontSize,
      @NonNull TextView tvSercurity) {
    this.rootView = rootView;
    this.ivAgree = ivAgree;
    this.ivDisagree = ivDisagree;
    this.linearFontSize = linearFontSize;
    this.tvSercurity = tvSercurity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivitySercurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivitySercurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_activity_sercurity, parent, false);
    // With attachToParent true, a null parent throws at addView; the one-argument overload passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivitySercurityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is iv_agree, iv_disagree, linearFontSize, tv_sercurity; when the block is left by
    // break, id names the lookup that failed.
    missingId: {
      id = R.id.iv_agree;
      TextView ivAgree = rootView.findViewById(id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_disagree;
      TextView ivDisagree = rootView.findViewById(id);
      if (ivDisagree == null) {
        break missingId;
      }

      id = R.id.linearFontSize;
      LinearLayout linearFontSize = rootView.findViewById(id);
      if (linearFontSize == null) {
        break missingId;
      }

      id = R.id.tv_sercurity;
      TextView tvSercurity = rootView.findViewById(id);
      if (tvSercurity == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires a RelativeLayout root.
      return new DialogActivitySercurityBinding((RelativeLayout) rootView, ivAgree, ivDisagree,
          linearFontSize, tvSercurity);
    }
    // Converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
