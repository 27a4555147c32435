/*
 * Holds typed references to the views of the player_control_functionbar layout, whose root must be
 * a FrameLayout. The inflate overloads create the view tree and pass its root to bind. bind can
 * also take a view inflated elsewhere. bind looks up nine required views in a fixed order and
 * builds the binding only when all of them are found; otherwise it throws NullPointerException
 * naming the first one missing. Every public field therefore holds a non-null view for the life of
 * the instance.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class PlayerControlFunctionbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields are final and set once in the constructor, so the binding keeps pointing at the same
   * views even if the tree is later changed.
   */
  @NonNull
  public final ProgressBar controllerBottomProgress;

  @NonNull
  public final ImageView controllerBtnFullscreen;

  @NonNull
  public final ImageView controllerBtnMute;

  @NonNull
  public final LinearLayout controllerController;

  @NonNull
  public final TextView controllerCurrentDuration;

  @NonNull
  public final LinearLayout controllerProgress;

  @NonNull
  public final SeekBar controllerSeekBar;

  @NonNull
  public final ImageView controllerStart;

  @NonNull
  public final TextView controllerTotalDuration;

  private PlayerControlFunctionbarBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar controllerBottomProgress, @NonNull ImageView controllerBtnFullscreen,
      @NonNull ImageView controllerBtnMute, @NonNull LinearLayout controllerController,
      @NonNull TextView controllerCurrentDuration, @NonNull LinearLayout controllerProgress,
      @NonNull SeekBar controllerSeekBar, @NonNull ImageView controllerStart,
      @NonNull TextView controllerTotalDuration) {
    this.rootView = rootView;
    this.controllerBottomProgress = controllerBottomProgress;
    this.controllerBtnFullscreen = controllerBtnFullscreen;
    this.controllerBtnMute = controllerBtnMute;
    this.controllerController = controllerController;
    this.controllerCurrentDuration = controllerCurrentDuration;
    this.controllerProgress = controllerProgress;
    this.controllerSeekBar = controllerSeekBar;
    this.controllerStart = controllerStart;
    this.controllerTotalDuration = controllerTotalDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlFunctionbarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored until the view is placed in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlFunctionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false gives the root layout params from that parent
    // while still returning the root itself.
    View root = inflater.inflate(R.layout.player_control_functionbar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlFunctionbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check jumps past the return to the error code; falling off the end of the
    // block never happens because the block ends in a return.
    missingId: {
      // Storing the ID before each lookup is what lets the error path name the view that failed.
      id = R.id.controller_bottom_progress;
      ProgressBar controllerBottomProgress = rootView.findViewById(id);
      if (controllerBottomProgress == null) {
        break missingId;
      }

      id = R.id.controller_btn_fullscreen;
      ImageView controllerBtnFullscreen = rootView.findViewById(id);
      if (controllerBtnFullscreen == null) {
        break missingId;
      }

      id = R.id.controller_btn_mute;
      ImageView controllerBtnMute = rootView.findViewById(id);
      if (controllerBtnMute == null) {
        break missingId;
      }

      id = R.id.controller_controller;
      LinearLayout controllerController = rootView.findViewById(id);
      if (controllerController == null) {
        break missingId;
      }

      id = R.id.controller_current_duration;
      TextView controllerCurrentDuration = rootView.findViewById(id);
      if (controllerCurrentDuration == null) {
        break missingId;
      }

      id = R.id.controller_progress;
      LinearLayout controllerProgress = rootView.findViewById(id);
      if (controllerProgress == null) {
        break missingId;
      }

      id = R.id.controller_seek_bar;
      SeekBar controllerSeekBar = rootView.findViewById(id);
      if (controllerSeekBar == null) {
        break missingId;
      }

      id = R.id.controller_start;
      ImageView controllerStart = rootView.findViewById(id);
      if (controllerStart == null) {
        break missingId;
      }

      id = R.id.controller_total_duration;
      TextView controllerTotalDuration = rootView.findViewById(id);
      if (controllerTotalDuration == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so it is checked only after all nine views are found.
      return new PlayerControlFunctionbarBinding((FrameLayout) rootView, controllerBottomProgress,
          controllerBtnFullscreen, controllerBtnMute, controllerController, controllerCurrentDuration,
          controllerProgress, controllerSeekBar, controllerStart, controllerTotalDuration);
    }
    // Example: if controller_seek_bar is missing, the checks for the six views before it pass, id
    // holds R.id.controller_seek_bar, and the message ends with its package:id/controller_seek_bar
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
