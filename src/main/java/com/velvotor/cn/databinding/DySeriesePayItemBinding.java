/*
 * Binds a pay-item layout rooted at a FrameLayout with two text views. inflate builds the tree and
 * hands it to bind. bind looks up both text views by id in fixed order and uses the root itself as
 * the item container. It throws NullPointerException naming the first missing id.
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

public final class DySeriesePayItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView seriesPayEpisodeCount;

  @NonNull
  public final TextView seriesPayEpisodePackagePrice;

  @NonNull
  public final FrameLayout seriesPayItemContainer;

  private DySeriesePayItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView seriesPayEpisodeCount, @NonNull TextView seriesPayEpisodePackagePrice,
      @NonNull FrameLayout seriesPayItemContainer) {
    this.rootView = rootView;
    this.seriesPayEpisodeCount = seriesPayEpisodeCount;
    this.seriesPayEpisodePackagePrice = seriesPayEpisodePackagePrice;
    this.seriesPayItemContainer = seriesPayItemContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DySeriesePayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DySeriesePayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent for layout parameters only; attaching happens through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dy_seriese_pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DySeriesePayItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path below knows which id failed; for example, if only
    // the price view is absent, id holds series_pay_episode_package_price when the break happens.
    int id;
    missingId: {
      id = R.id.series_pay_episode_count;
      TextView seriesPayEpisodeCount = (TextView) rootView.findViewById(id);
      if (seriesPayEpisodeCount == null) {
        break missingId;
      }

      id = R.id.series_pay_episode_package_price;
      TextView seriesPayEpisodePackagePrice = (TextView) rootView.findViewById(id);
      if (seriesPayEpisodePackagePrice == null) {
        break missingId;
      }

      // Not looked up, because the container is the root, so it equals getRoot(); a root of
      // another type throws ClassCastException.
      FrameLayout seriesPayItemContainer = (FrameLayout) rootView;

      return new DySeriesePayItemBinding((FrameLayout) rootView, seriesPayEpisodeCount,
          seriesPayEpisodePackagePrice, seriesPayItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
