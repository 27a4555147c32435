/*
 * Binds a LinearLayout-rooted layout with one required button; bind finds the button by id, reuses
 * the root as the content field, and throws NullPointerException with the resource name if the
 * button is absent.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class DyLayoutFakeSeriesAdViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btReportCpm;

  @NonNull
  public final LinearLayout fakeSeriesAdContent;

  private DyLayoutFakeSeriesAdViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btReportCpm, @NonNull LinearLayout fakeSeriesAdContent) {
    this.rootView = rootView;
    this.btReportCpm = btReportCpm;
    this.fakeSeriesAdContent = fakeSeriesAdContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyLayoutFakeSeriesAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyLayoutFakeSeriesAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent true makes the addView below
    // attach the root and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dy_layout_fake_series_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyLayoutFakeSeriesAdViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_report_cpm;
      Button btReportCpm = (Button) rootView.findViewById(id);
      if (btReportCpm == null) {
        break missingId;
      }

      // Needs no id check because the root itself is the content view, so fakeSeriesAdContent and
      // getRoot() return the same object; a root that is not a LinearLayout fails with
      // ClassCastException.
      LinearLayout fakeSeriesAdContent = (LinearLayout) rootView;

      return new DyLayoutFakeSeriesAdViewBinding((LinearLayout) rootView, btReportCpm,
          fakeSeriesAdContent);
    }
    // The button lookup is the only break in the block, so the name reported here is always that
    // of bt_report_cpm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
