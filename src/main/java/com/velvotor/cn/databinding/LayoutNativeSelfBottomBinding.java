/*
 * Gives callers typed fields for an ad banner's close icon, title, description, image container
 * and install button, so they need no repeated lookups. inflate builds the view tree and passes it
 * to bind, and bind can also be called on a view already in the hierarchy. bind checks each
 * required child in a fixed order and either returns a binding holding all of them or throws, so a
 * returned binding never has a null field.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

/**
 * Holds the views of layout_native_self_bottom, the slim self-render ad banner at the bottom of
 * the drama player. ActivityDramaSearchDetailBinding binds it through the include
 * native_selfrender_view.
 */
public final class LayoutNativeSelfBottomBinding implements ViewBinding {
  /**
   * Reached only through getRoot, typed as the layout's root RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView nativeAdClose;

  @NonNull
  public final TextView nativeAdDesc;

  /**
   * A FrameLayout and not an ImageView, so the image shown is whatever child gets placed inside
   * it.
   */
  @NonNull
  public final FrameLayout nativeAdImage;

  @NonNull
  public final TextView nativeAdInstallBtn;

  @NonNull
  public final TextView nativeAdTitle;

  private LayoutNativeSelfBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView nativeAdClose, @NonNull TextView nativeAdDesc,
      @NonNull FrameLayout nativeAdImage, @NonNull TextView nativeAdInstallBtn,
      @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.nativeAdClose = nativeAdClose;
    this.nativeAdDesc = nativeAdDesc;
    this.nativeAdImage = nativeAdImage;
    this.nativeAdInstallBtn = nativeAdInstallBtn;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeSelfBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeSelfBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_native_self_bottom, parent, false);
    // Adding the view here, after inflating with attachToParent false, keeps root as the inflated
    // layout itself. inflate(..., true) would return the parent instead, which bind cannot use.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeSelfBottomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    // Labelled block: a missing view breaks out to the throw below, and getting through every
    // check returns the binding.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first is
      // reported, starting with native_ad_close.
      id = R.id.native_ad_close;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth.
      ImageView nativeAdClose = rootView.findViewById(id);
      if (nativeAdClose == null) {
        break missingId;
      }

      id = R.id.native_ad_desc;
      TextView nativeAdDesc = rootView.findViewById(id);
      if (nativeAdDesc == null) {
        break missingId;
      }

      id = R.id.native_ad_image;
      FrameLayout nativeAdImage = rootView.findViewById(id);
      if (nativeAdImage == null) {
        break missingId;
      }

      id = R.id.native_ad_install_btn;
      TextView nativeAdInstallBtn = rootView.findViewById(id);
      if (nativeAdInstallBtn == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = rootView.findViewById(id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutNativeSelfBottomBinding((RelativeLayout) rootView, nativeAdClose,
          nativeAdDesc, nativeAdImage, nativeAdInstallBtn, nativeAdTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
