/*
 * Binds the five text views of the update_activity_custom layout, whose root is a RelativeLayout,
 * into typed fields. Both inflate overloads end in bind(), which looks up every child by id.
 * bind() either returns a complete binding or throws, so a binding never holds a null view.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class UpdateActivityCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvUpdatelog;

  private UpdateActivityCustomBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvInfo, @NonNull TextView tvTitle, @NonNull TextView tvUpdate,
      @NonNull TextView tvUpdatelog) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.tvUpdatelog = tvUpdatelog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateActivityCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateActivityCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent to build layout params, but returns
    // the layout's own root, which bind() needs; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.update_activity_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateActivityCustomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before calling findViewById, so when a break leaves this block, id
    // still holds the view that was not found. For example, if tv_info is missing, the block exits
    // with id equal to R.id.tv_info.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_updatelog;
      TextView tvUpdatelog = rootView.findViewById(id);
      if (tvUpdatelog == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new UpdateActivityCustomBinding((RelativeLayout) rootView, tvCancel, tvInfo, tvTitle,
          tvUpdate, tvUpdatelog);
    }
    // getResourceName turns the numeric id into its "package:type/name" form so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
