/*
 * Holds typed references to the views of the native_draw_ad_item layout, whose root must be a
 * RelativeLayout. The inflate overloads and bind both produce an instance only after bind has
 * found each required child. If any child is missing, bind throws NullPointerException with that
 * child's resource name. The root is stored twice, as the private rootView and as
 * nativeDrawSelfrenderView.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeImageView;
import com.velvotor.cn.R;

public final class NativeDrawAdItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCreative;

  /**
   * Typed as the ad library's ATNativeImageView, so the view carrying this ID in the layout must
   * be of that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ATNativeImageView iconView;

  @NonNull
  public final FrameLayout nativeDrawMainImageArea;

  /**
   * Same object as the root; bind casts rootView into it rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout nativeDrawSelfrenderView;

  @NonNull
  public final TextView nativeSelfAdlogo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private NativeDrawAdItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCreative, @NonNull ATNativeImageView iconView,
      @NonNull FrameLayout nativeDrawMainImageArea,
      @NonNull RelativeLayout nativeDrawSelfrenderView, @NonNull TextView nativeSelfAdlogo,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonCreative = buttonCreative;
    this.iconView = iconView;
    this.nativeDrawMainImageArea = nativeDrawMainImageArea;
    this.nativeDrawSelfrenderView = nativeDrawSelfrenderView;
    this.nativeSelfAdlogo = nativeSelfAdlogo;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeDrawAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeDrawAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false, so the inflater returns the new root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.native_draw_ad_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeDrawAdItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup breaks out with id still holding its ID; the checks run in the order
    // written.
    missingId: {
      id = R.id.button_creative;
      Button buttonCreative = rootView.findViewById(id);
      if (buttonCreative == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ATNativeImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.native_draw_main_image_area;
      FrameLayout nativeDrawMainImageArea = rootView.findViewById(id);
      if (nativeDrawMainImageArea == null) {
        break missingId;
      }

      // This cast comes after three lookups, so when one of them fails the root is never cast, and
      // the missing-ID error is reported even if the root is not a RelativeLayout.
      RelativeLayout nativeDrawSelfrenderView = (RelativeLayout) rootView;

      id = R.id.native_self_adlogo;
      TextView nativeSelfAdlogo = rootView.findViewById(id);
      if (nativeSelfAdlogo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NativeDrawAdItemBinding((RelativeLayout) rootView, buttonCreative, iconView,
          nativeDrawMainImageArea, nativeDrawSelfrenderView, nativeSelfAdlogo, tvDesc, tvTitle);
    }
    // Turns the stored numeric ID into its package:type/entry resource name so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
