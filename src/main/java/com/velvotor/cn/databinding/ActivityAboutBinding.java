/*
 * Keeps typed references to the views of the activity_about layout, so callers do not need to look
 * each one up again. Either inflate method builds the tree and passes its root to bind. bind finds
 * each required child by ID and throws an exception that names the first one it cannot find. Every
 * field is set once in the private constructor, so the instance always reflects the tree given to
 * bind.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The root of the bound tree, which bind casts to LinearLayout; getRoot returns this same object
   * with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llIcp;

  @NonNull
  public final LinearLayout llTv;

  @NonNull
  public final LinearLayout llWlwh;

  @NonNull
  public final LinearLayout llYyzz;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVer;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvUrl;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llIcp, @NonNull LinearLayout llTv, @NonNull LinearLayout llWlwh,
      @NonNull LinearLayout llYyzz, @NonNull TextView tvAppName, @NonNull TextView tvAppVer,
      @NonNull TextView tvCode, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llIcp = llIcp;
    this.llTv = llTv;
    this.llWlwh = llWlwh;
    this.llYyzz = llYyzz;
    this.tvAppName = tvAppName;
    this.tvAppVer = tvAppVer;
    this.tvCode = tvCode;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToParent false, so the inflated tree stands alone and no parent
    // gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false, and attaching is done by hand below,
    // so parent only supplies layout params here. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after an early break out of the labeled block it still
    // holds the resource ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_icp;
      LinearLayout llIcp = rootView.findViewById(id);
      if (llIcp == null) {
        break missingId;
      }

      id = R.id.ll_tv;
      LinearLayout llTv = rootView.findViewById(id);
      if (llTv == null) {
        break missingId;
      }

      id = R.id.ll_wlwh;
      LinearLayout llWlwh = rootView.findViewById(id);
      if (llWlwh == null) {
        break missingId;
      }

      id = R.id.ll_yyzz;
      LinearLayout llYyzz = rootView.findViewById(id);
      if (llYyzz == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_ver;
      TextView tvAppVer = rootView.findViewById(id);
      if (tvAppVer == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null. The cast throws ClassCastException if
      // the root view is not a LinearLayout.
      return new ActivityAboutBinding((LinearLayout) rootView, ivIcon, llIcp, llTv, llWlwh, llYyzz,
          tvAppName, tvAppVer, tvCode, tvUrl);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name. For example, if
    // tv_url were absent, the message would end in id/tv_url.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
