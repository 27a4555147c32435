/*
 * Gives typed access to the views of a pay-list layout rooted at a ConstraintLayout. inflate
 * creates the view tree from the layout resource and hands it to bind, which also accepts a tree
 * inflated elsewhere. bind looks up each required child by id and builds a holder whose fields are
 * final. If a required child is absent it throws a NullPointerException naming that id's resource,
 * so a holder is never built with a missing field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class DyAosSeriesPayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView seriesPayConfirm;

  @NonNull
  public final TextView seriesPayDes;

  @NonNull
  public final ImageView seriesPayIvClose;

  @NonNull
  public final View seriesPayLine;

  @NonNull
  public final RecyclerView seriesPayList;

  /**
   * Same object as rootView, because bind passes the root for both; it is the only field not found
   * by an id lookup.
   */
  @NonNull
  public final ConstraintLayout seriesPayRootLayout;

  @NonNull
  public final TextView seriesPayTitle;

  @NonNull
  public final LinearLayout seriesPayTopBar;

  @NonNull
  public final LinearLayout seriesPayTopBarTitleWrap;

  private DyAosSeriesPayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView seriesPayConfirm, @NonNull TextView seriesPayDes,
      @NonNull ImageView seriesPayIvClose, @NonNull View seriesPayLine,
      @NonNull RecyclerView seriesPayList, @NonNull ConstraintLayout seriesPayRootLayout,
      @NonNull TextView seriesPayTitle, @NonNull LinearLayout seriesPayTopBar,
      @NonNull LinearLayout seriesPayTopBarTitleWrap) {
    this.rootView = rootView;
    this.seriesPayConfirm = seriesPayConfirm;
    this.seriesPayDes = seriesPayDes;
    this.seriesPayIvClose = seriesPayIvClose;
    this.seriesPayLine = seriesPayLine;
    this.seriesPayList = seriesPayList;
    this.seriesPayRootLayout = seriesPayRootLayout;
    this.seriesPayTitle = seriesPayTitle;
    this.seriesPayTopBar = seriesPayTopBar;
    this.seriesPayTopBarTitleWrap = seriesPayTopBarTitleWrap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyAosSeriesPayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyAosSeriesPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent is used only for layout parameters; when attachToParent is
    // true the explicit addView attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.dy_aos_series_pay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyAosSeriesPayListBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the child that was
    // not found.
    int id;
    // A labeled block: each failed lookup breaks out to the error path below, while success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.series_pay_confirm;
      TextView seriesPayConfirm = (TextView) rootView.findViewById(id);
      if (seriesPayConfirm == null) {
        break missingId;
      }

      id = R.id.series_pay_des;
      TextView seriesPayDes = (TextView) rootView.findViewById(id);
      if (seriesPayDes == null) {
        break missingId;
      }

      id = R.id.series_pay_iv_close;
      ImageView seriesPayIvClose = (ImageView) rootView.findViewById(id);
      if (seriesPayIvClose == null) {
        break missingId;
      }

      id = R.id.series_pay_line;
      // Kept as a plain View, so any view class under this id is accepted and no cast can fail.
      View seriesPayLine = rootView.findViewById(id);
      if (seriesPayLine == null) {
        break missingId;
      }

      id = R.id.series_pay_list;
      RecyclerView seriesPayList = (RecyclerView) rootView.findViewById(id);
      if (seriesPayList == null) {
        break missingId;
      }

      // The root is cast without a lookup, so it adds no id check; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout seriesPayRootLayout = (ConstraintLayout) rootView;

      id = R.id.series_pay_title;
      TextView seriesPayTitle = (TextView) rootView.findViewById(id);
      if (seriesPayTitle == null) {
        break missingId;
      }

      id = R.id.series_pay_top_bar;
      LinearLayout seriesPayTopBar = (LinearLayout) rootView.findViewById(id);
      if (seriesPayTopBar == null) {
        break missingId;
      }

      id = R.id.series_pay_top_bar_title_wrap;
      LinearLayout seriesPayTopBarTitleWrap = (LinearLayout) rootView.findViewById(id);
      if (seriesPayTopBarTitleWrap == null) {
        break missingId;
      }

      return new DyAosSeriesPayListBinding((ConstraintLayout) rootView, seriesPayConfirm,
          seriesPayDes, seriesPayIvClose, seriesPayLine, seriesPayList, seriesPayRootLayout,
          seriesPayTitle, seriesPayTopBar, seriesPayTopBarTitleWrap);
    }
    // getResourceName turns the numeric id into its full resource name for the message; lookups
    // run in fixed order, so with several absent views only the first one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
