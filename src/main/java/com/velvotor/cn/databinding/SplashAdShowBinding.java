/*
 * Holds typed references to the views of the splash_ad_show layout, whose root must be a
 * RelativeLayout. Both inflate overloads pass the new root to bind, which requires appLogo,
 * logoArea, splashAdContainer and splashAdSkip, in that order, before building the binding.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class SplashAdShowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final LinearLayout logoArea;

  @NonNull
  public final FrameLayout splashAdContainer;

  @NonNull
  public final TextView splashAdSkip;

  private SplashAdShowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appLogo,
      @NonNull LinearLayout logoArea, @NonNull FrameLayout splashAdContainer,
      @NonNull TextView splashAdSkip) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.logoArea = logoArea;
    this.splashAdContainer = splashAdContainer;
    this.splashAdSkip = splashAdSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashAdShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashAdShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call, so the returned view is the root, not the parent.
    View root = inflater.inflate(R.layout.splash_ad_show, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashAdShowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID first, so after a break, id names the first view not found.
    missingId: {
      id = R.id.app_logo;
      ImageView appLogo = rootView.findViewById(id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.logo_area;
      LinearLayout logoArea = rootView.findViewById(id);
      if (logoArea == null) {
        break missingId;
      }

      id = R.id.splash_ad_container;
      FrameLayout splashAdContainer = rootView.findViewById(id);
      if (splashAdContainer == null) {
        break missingId;
      }

      id = R.id.splash_ad_skip;
      TextView splashAdSkip = rootView.findViewById(id);
      if (splashAdSkip == null) {
        break missingId;
      }

      // The root is cast only after all four views are found.
      return new SplashAdShowBinding((RelativeLayout) rootView, appLogo, logoArea,
          splashAdContainer, splashAdSkip);
    }
    // Converts the missing ID to its resource name, for example one ending in id/splash_ad_skip
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
