/*
 * Binds the views of the fm_video_correlation2_layout layout, whose root is a RelativeLayout, to
 * typed public fields so callers reach each child without their own lookups. Either inflate
 * overload inflates the layout and hands its root to bind. bind looks up eleven children by id in
 * a fixed order and passes them to the private constructor. The view found under
 * native_selfrender_view is wrapped in its own LayoutNativeSelfBinding. The binding holds nothing
 * but these final references.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeView;
import com.velvotor.cn.R;

public final class FmVideoCorrelation2LayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnToHome;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llCorrelation;

  @NonNull
  public final ATNativeView nativeAdView;

  /**
   * Holds a nested binding rather than a raw view: bind passes the view found under
   * native_selfrender_view to LayoutNativeSelfBinding.bind and stores the result here.
   */
  @NonNull
  public final LayoutNativeSelfBinding nativeSelfrenderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlNoContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so every instance comes from bind, which calls it only after every lookup has
   * returned a non-null view.
   */
  private FmVideoCorrelation2LayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnToHome, @NonNull FrameLayout flContent, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llCorrelation, @NonNull ATNativeView nativeAdView,
      @NonNull LayoutNativeSelfBinding nativeSelfrenderView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlNoContent, @NonNull ScrollView scrollView,
      @NonNull TextView tvMore, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnToHome = btnToHome;
    this.flContent = flContent;
    this.ivArrow = ivArrow;
    this.llCorrelation = llCorrelation;
    this.nativeAdView = nativeAdView;
    this.nativeSelfrenderView = nativeSelfrenderView;
    this.recyclerView = recyclerView;
    this.rlNoContent = rlNoContent;
    this.scrollView = scrollView;
    this.tvMore = tvMore;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmVideoCorrelation2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout params
    // and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmVideoCorrelation2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done below by addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fm_video_correlation2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmVideoCorrelation2LayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_to_home;
      Button btnToHome = rootView.findViewById(id);
      if (btnToHome == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_correlation;
      LinearLayout llCorrelation = rootView.findViewById(id);
      if (llCorrelation == null) {
        break missingId;
      }

      // This id and the next are taken from a different R class than the other lookups in this
      // method.
      id = com.shayu.juchang.R.id.native_ad_view;
      ATNativeView nativeAdView = rootView.findViewById(id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.native_selfrender_view;
      View nativeSelfrenderView = rootView.findViewById(id);
      if (nativeSelfrenderView == null) {
        break missingId;
      }
      // The nested bind runs at this point, before recycler_view and the later ids are looked up.
      LayoutNativeSelfBinding binding_nativeSelfrenderView = LayoutNativeSelfBinding.bind(nativeSelfrenderView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_no_content;
      RelativeLayout rlNoContent = rootView.findViewById(id);
      if (rlNoContent == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FmVideoCorrelation2LayoutBinding((RelativeLayout) rootView, btnToHome, flContent,
          ivArrow, llCorrelation, nativeAdView, binding_nativeSelfrenderView, recyclerView,
          rlNoContent, scrollView, tvMore, tvNoData);
    }
    // Reached only through a break, with id holding the failing lookup. For example, if
    // btn_to_home is found but fl_content is not, the message names the fl_content resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
