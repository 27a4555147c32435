/*
 * Holds typed references to the views of activity_aliplayer_layout under a RelativeLayout root:
 * image views, two RecyclerViews, text views, an AliyunVodPlayerView, an ATNativeView, a WebView,
 * and a nested LayoutNativeSelfBinding for an included child layout. inflate builds the tree and
 * passes it to bind. bind finds each child in a fixed order and throws on the first one missing.
 * The included view is wrapped by its own binding's bind, so the field exposes that binding rather
 * than the raw view. The constructor sets all fields once.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.anythink.nativead.api.ATNativeView;
import com.velvotor.cn.R;

public final class ActivityAliplayerLayoutBinding implements ViewBinding {
  /**
   * The root of the bound tree; bind requires it to be a RelativeLayout, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv01;

  @NonNull
  public final ImageView iv02;

  @NonNull
  public final ImageView iv03;

  @NonNull
  public final ImageView iv04;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCover2;

  /**
   * Found by an ID from another package's R class, not this package's R.
   */
  @NonNull
  public final ATNativeView nativeAdView;

  /**
   * This field is a binding object, not a View. Its views are reached through its own fields, and
   * it is built by LayoutNativeSelfBinding.bind on the found view.
   */
  @NonNull
  public final LayoutNativeSelfBinding nativeSelfrenderView;

  @NonNull
  public final RecyclerView recyclerRoute;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlLoad;

  @NonNull
  public final TextView tvChooseIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSpeedValue;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final AliyunVodPlayerView videoView;

  /**
   * Typed only as View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View viewTitle;

  @NonNull
  public final WebView webView;

  private ActivityAliplayerLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv01,
      @NonNull ImageView iv02, @NonNull ImageView iv03, @NonNull ImageView iv04,
      @NonNull ImageView ivCover, @NonNull ImageView ivCover2, @NonNull ATNativeView nativeAdView,
      @NonNull LayoutNativeSelfBinding nativeSelfrenderView,
      @NonNull RecyclerView recyclerRoute, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlLoad, @NonNull TextView tvChooseIndex, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvSpeedValue, @NonNull TextView tvText,
      @NonNull AliyunVodPlayerView videoView, @NonNull View viewTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.iv01 = iv01;
    this.iv02 = iv02;
    this.iv03 = iv03;
    this.iv04 = iv04;
    this.ivCover = ivCover;
    this.ivCover2 = ivCover2;
    this.nativeAdView = nativeAdView;
    this.nativeSelfrenderView = nativeSelfrenderView;
    this.recyclerRoute = recyclerRoute;
    this.recyclerView = recyclerView;
    this.rlLoad = rlLoad;
    this.tvChooseIndex = tvChooseIndex;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvSpeedValue = tvSpeedValue;
    this.tvText = tvText;
    this.videoView = videoView;
    this.viewTitle = viewTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAliplayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAliplayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attachment is done by hand below. attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_aliplayer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAliplayerLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the error path can name the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_01;
      ImageView iv01 = rootView.findViewById(id);
      if (iv01 == null) {
        break missingId;
      }

      id = R.id.iv_02;
      ImageView iv02 = rootView.findViewById(id);
      if (iv02 == null) {
        break missingId;
      }

      id = R.id.iv_03;
      ImageView iv03 = rootView.findViewById(id);
      if (iv03 == null) {
        break missingId;
      }

      id = R.id.iv_04;
      ImageView iv04 = rootView.findViewById(id);
      if (iv04 == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover2;
      ImageView ivCover2 = rootView.findViewById(id);
      if (ivCover2 == null) {
        break missingId;
      }

      // This ID and the next one come from another package's R class. The layout must use those
      // IDs, or these lookups return null and bind throws.
      id = com.shayu.juchang.R.id.native_ad_view;
      ATNativeView nativeAdView = rootView.findViewById(id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.native_selfrender_view;
      // The included layout's root is looked up as a plain View first, so its presence is checked
      // before it is wrapped in a binding.
      View nativeSelfrenderView = rootView.findViewById(id);
      if (nativeSelfrenderView == null) {
        break missingId;
      }
      // Delegates the lookups inside the included layout to LayoutNativeSelfBinding.bind, using
      // the view found just above as that binding's root.
      LayoutNativeSelfBinding binding_nativeSelfrenderView = LayoutNativeSelfBinding.bind(nativeSelfrenderView);

      id = R.id.recycler_route;
      RecyclerView recyclerRoute = rootView.findViewById(id);
      if (recyclerRoute == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_load;
      RelativeLayout rlLoad = rootView.findViewById(id);
      if (rlLoad == null) {
        break missingId;
      }

      id = R.id.tv_choose_index;
      TextView tvChooseIndex = rootView.findViewById(id);
      if (tvChooseIndex == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_speed_value;
      TextView tvSpeedValue = rootView.findViewById(id);
      if (tvSpeedValue == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.video_view;
      AliyunVodPlayerView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_title;
      View viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The nested binding is passed in place of
      // the raw included view. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ActivityAliplayerLayoutBinding((RelativeLayout) rootView, iv01, iv02, iv03, iv04,
          ivCover, ivCover2, nativeAdView, binding_nativeSelfrenderView, recyclerRoute, recyclerView,
          rlLoad, tvChooseIndex, tvName, tvNum, tvSpeedValue, tvText, videoView, viewTitle, webView);
    }
    // Builds the message from the resource name of the last ID tried, which is the first view in
    // lookup order that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
