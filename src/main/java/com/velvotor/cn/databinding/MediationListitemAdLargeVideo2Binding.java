/*
 * Holds typed references into the second large-video ad list item layout, a variant that nests the
 * 2-suffixed title/button and icon/source bindings. inflate creates the layout and defers to bind.
 * bind checks four required ids in order, binds the two included blocks on their own roots, and
 * throws naming the first id it cannot find.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class MediationListitemAdLargeVideo2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MediationListitemAdTitleCreativeBtnLayout2Binding adTitleCreativeBtnLayout;

  @NonNull
  public final MediationListitemAdIconSourceLayout2Binding iconSourceLayout;

  @NonNull
  public final FrameLayout ivListitemVideo;

  @NonNull
  public final TextView tvListitemAdDesc;

  private MediationListitemAdLargeVideo2Binding(@NonNull FrameLayout rootView,
      @NonNull MediationListitemAdTitleCreativeBtnLayout2Binding adTitleCreativeBtnLayout,
      @NonNull MediationListitemAdIconSourceLayout2Binding iconSourceLayout,
      @NonNull FrameLayout ivListitemVideo, @NonNull TextView tvListitemAdDesc) {
    this.rootView = rootView;
    this.adTitleCreativeBtnLayout = adTitleCreativeBtnLayout;
    this.iconSourceLayout = iconSourceLayout;
    this.ivListitemVideo = ivListitemVideo;
    this.tvListitemAdDesc = tvListitemAdDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediationListitemAdLargeVideo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediationListitemAdLargeVideo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and calls addView afterwards, so the parent must
    // be non-null when attaching. With the one-argument overload the parent is null and nothing is
    // attached.
    View root = inflater.inflate(R.layout.mediation_listitem_ad_large_video2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediationListitemAdLargeVideo2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_title_creative_btn_layout;
      View adTitleCreativeBtnLayout = rootView.findViewById(id);
      if (adTitleCreativeBtnLayout == null) {
        break missingId;
      }
      // The nested bind casts the view it receives to RelativeLayout, so the view with this id
      // must be one. Otherwise binding ends in ClassCastException rather than the missing-view
      // exception.
      MediationListitemAdTitleCreativeBtnLayout2Binding binding_adTitleCreativeBtnLayout = MediationListitemAdTitleCreativeBtnLayout2Binding.bind(adTitleCreativeBtnLayout);

      id = R.id.icon_source_layout;
      View iconSourceLayout = rootView.findViewById(id);
      if (iconSourceLayout == null) {
        break missingId;
      }
      MediationListitemAdIconSourceLayout2Binding binding_iconSourceLayout = MediationListitemAdIconSourceLayout2Binding.bind(iconSourceLayout);

      id = R.id.iv_listitem_video;
      // findViewById infers FrameLayout from the target variable, so a view of another type under
      // this id throws ClassCastException here instead of failing the null check.
      FrameLayout ivListitemVideo = rootView.findViewById(id);
      if (ivListitemVideo == null) {
        break missingId;
      }

      id = R.id.tv_listitem_ad_desc;
      TextView tvListitemAdDesc = rootView.findViewById(id);
      if (tvListitemAdDesc == null) {
        break missingId;
      }

      return new MediationListitemAdLargeVideo2Binding((FrameLayout) rootView,
          binding_adTitleCreativeBtnLayout, binding_iconSourceLayout, ivListitemVideo,
          tvListitemAdDesc);
    }
    // Reached only by a break, with id still naming the failed lookup: for example
    // R.id.tv_listitem_ad_desc when only the description is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
