/*
 * Binds the frag_main_more layout, rooted in a ScrollView, to three ItemButton views, a
 * LinearLayout and a TextView. inflate creates the views and delegates to bind, which resolves the
 * five children in a fixed order. The first null result stops the search and raises a
 * NullPointerException naming that id. Otherwise all references go to the private constructor, and
 * since the fields are final the binding keeps pointing at those instances.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;
import com.velvotor.cn.csj_dj.views.ItemButton;

public final class FragMainMoreBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts its argument to that type; getRoot returns this same
   * object.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ItemButton btnMoreDev;

  @NonNull
  public final ItemButton btnMoreDrama;

  @NonNull
  public final ItemButton btnMoreVideo;

  @NonNull
  public final LinearLayout llMoreBox;

  @NonNull
  public final TextView tvMoreVersions;

  private FragMainMoreBinding(@NonNull ScrollView rootView, @NonNull ItemButton btnMoreDev,
      @NonNull ItemButton btnMoreDrama, @NonNull ItemButton btnMoreVideo,
      @NonNull LinearLayout llMoreBox, @NonNull TextView tvMoreVersions) {
    this.rootView = rootView;
    this.btnMoreDev = btnMoreDev;
    this.btnMoreDrama = btnMoreDrama;
    this.btnMoreVideo = btnMoreVideo;
    this.llMoreBox = llMoreBox;
    this.tvMoreVersions = tvMoreVersions;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMainMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMainMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is left to addView below, so
    // bind always receives the layout's own root view.
    View root = inflater.inflate(R.layout.frag_main_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMainMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // findViewById returns the view under the assigned type. A view with this id but of another
      // class therefore fails with ClassCastException rather than the missing-view error.
      id = R.id.btn_more_dev;
      ItemButton btnMoreDev = rootView.findViewById(id);
      if (btnMoreDev == null) {
        break missingId;
      }

      id = R.id.btn_more_drama;
      ItemButton btnMoreDrama = rootView.findViewById(id);
      if (btnMoreDrama == null) {
        break missingId;
      }

      id = R.id.btn_more_video;
      ItemButton btnMoreVideo = rootView.findViewById(id);
      if (btnMoreVideo == null) {
        break missingId;
      }

      id = R.id.ll_more_box;
      LinearLayout llMoreBox = rootView.findViewById(id);
      if (llMoreBox == null) {
        break missingId;
      }

      id = R.id.tv_more_versions;
      TextView tvMoreVersions = rootView.findViewById(id);
      if (tvMoreVersions == null) {
        break missingId;
      }

      return new FragMainMoreBinding((ScrollView) rootView, btnMoreDev, btnMoreDrama, btnMoreVideo,
          llMoreBox, tvMoreVersions);
    }
    // If only tv_more_versions is missing, every earlier check passes and id still holds
    // R.id.tv_more_versions here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
