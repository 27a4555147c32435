/*
 * Binds layout_frame_ad, whose RelativeLayout root holds a FrameLayout looked up as flContent.
 * bind requires only that child; rlBg is the root itself, so rlBg and getRoot return the same
 * object.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class LayoutFrameAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RelativeLayout rlBg;

  private LayoutFrameAdBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContent,
      @NonNull RelativeLayout rlBg) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.rlBg = rlBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFrameAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFrameAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent;
    // attaching to a non-null parent follows.
    View root = inflater.inflate(R.layout.layout_frame_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFrameAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // The root layout itself is the background container.
      RelativeLayout rlBg = (RelativeLayout) rootView;

      // rootView is passed twice, as the root and as rlBg, so changes made through either field
      // affect one view.
      return new LayoutFrameAdBinding((RelativeLayout) rootView, flContent, rlBg);
    }
    // Only flContent can be missing, so this message always names fl_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
