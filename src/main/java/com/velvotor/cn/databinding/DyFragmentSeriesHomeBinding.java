/*
 * Binds a FrameLayout-rooted layout that holds a container and a state text view; inflate builds
 * the tree and calls bind, which finds both children by id or throws NullPointerException naming
 * the first one missing.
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

public final class DyFragmentSeriesHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout seriesHomeLayout;

  @NonNull
  public final TextView tvVideoState;

  private DyFragmentSeriesHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout seriesHomeLayout, @NonNull TextView tvVideoState) {
    this.rootView = rootView;
    this.seriesHomeLayout = seriesHomeLayout;
    this.tvVideoState = tvVideoState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyFragmentSeriesHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyFragmentSeriesHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent for layout parameters only; the addView
    // below attaches when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dy_fragment_series_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyFragmentSeriesHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in order: if both children are absent, the message names series_home_layout,
      // because id is updated just before each lookup.
      id = R.id.series_home_layout;
      FrameLayout seriesHomeLayout = (FrameLayout) rootView.findViewById(id);
      if (seriesHomeLayout == null) {
        break missingId;
      }

      id = R.id.tv_video_state;
      TextView tvVideoState = (TextView) rootView.findViewById(id);
      if (tvVideoState == null) {
        break missingId;
      }

      return new DyFragmentSeriesHomeBinding((FrameLayout) rootView, seriesHomeLayout,
          tvVideoState);
    }
    // Reached only after a break; getResourceName converts the id still held in id into a readable
    // resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
