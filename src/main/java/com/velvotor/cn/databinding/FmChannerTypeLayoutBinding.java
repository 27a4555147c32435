/*
 * Binds a RelativeLayout-rooted layout with nine required children, among them a title list, a
 * ViewPager and several text and container views. inflate builds the tree and passes it to bind.
 * bind resolves each child by id in a fixed order and either returns a holder whose fields are
 * final or throws NullPointerException with the resource name of the first missing id. Its
 * content, ll_ljb, recycler_view_title, rl_search and viewPager ids are also used by
 * FmChannerTypeLayout2Binding, but each class inflates and checks its own layout.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velvotor.cn.R;

public final class FmChannerTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivPullDown;

  @NonNull
  public final LinearLayout llLjb;

  @NonNull
  public final RecyclerView recyclerViewTitle;

  @NonNull
  public final RelativeLayout rlGoonSwitch;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvGoOn;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final ViewPager viewPager;

  private FmChannerTypeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout content,
      @NonNull ImageView ivPullDown, @NonNull LinearLayout llLjb,
      @NonNull RecyclerView recyclerViewTitle, @NonNull RelativeLayout rlGoonSwitch,
      @NonNull RelativeLayout rlSearch, @NonNull TextView tvGoOn, @NonNull TextView tvVideoName,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.content = content;
    this.ivPullDown = ivPullDown;
    this.llLjb = llLjb;
    this.recyclerViewTitle = recyclerViewTitle;
    this.rlGoonSwitch = rlGoonSwitch;
    this.rlSearch = rlSearch;
    this.tvGoOn = tvGoOn;
    this.tvVideoName = tvVideoName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmChannerTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmChannerTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; addView does the attaching and requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fm_channer_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmChannerTypeLayoutBinding bind(@NonNull View rootView) {
    // Updated before each of the nine lookups, so after a break it holds the id that came back
    // null; for example, with tv_go_on and viewPager both missing it ends as R.id.tv_go_on,
    // because lookups stop at the first failure.
    int id;
    // Labeled block: any null lookup breaks to the error path after it, and reaching the return
    // inside means every child was found.
    missingId: {
      id = R.id.content;
      FrameLayout content = (FrameLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_pull_down;
      ImageView ivPullDown = (ImageView) rootView.findViewById(id);
      if (ivPullDown == null) {
        break missingId;
      }

      id = R.id.ll_ljb;
      LinearLayout llLjb = (LinearLayout) rootView.findViewById(id);
      if (llLjb == null) {
        break missingId;
      }

      id = R.id.recycler_view_title;
      RecyclerView recyclerViewTitle = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

      id = R.id.rl_goon_switch;
      // Both rl_goon_switch and rl_search must resolve to a RelativeLayout; a different class
      // under either id throws ClassCastException rather than the missing-view exception.
      RelativeLayout rlGoonSwitch = (RelativeLayout) rootView.findViewById(id);
      if (rlGoonSwitch == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = (RelativeLayout) rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tv_go_on;
      TextView tvGoOn = (TextView) rootView.findViewById(id);
      if (tvGoOn == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = (TextView) rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout fails here after
      // all lookups pass.
      return new FmChannerTypeLayoutBinding((RelativeLayout) rootView, content, ivPullDown, llLjb,
          recyclerViewTitle, rlGoonSwitch, rlSearch, tvGoOn, tvVideoName, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
