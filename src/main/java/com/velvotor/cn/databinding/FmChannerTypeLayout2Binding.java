/*
 * Binds a LinearLayout-rooted layout that pairs a title list and a ViewPager with a frame
 * container, a search area and another LinearLayout. inflate builds the tree and passes it to
 * bind. bind resolves the five children by id in order and either returns a holder of final
 * references or throws NullPointerException naming the first missing id.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velvotor.cn.R;

public final class FmChannerTypeLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout llLjb;

  @NonNull
  public final RecyclerView recyclerViewTitle;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final ViewPager viewPager;

  private FmChannerTypeLayout2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull LinearLayout llLjb, @NonNull RecyclerView recyclerViewTitle,
      @NonNull RelativeLayout rlSearch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.content = content;
    this.llLjb = llLjb;
    this.recyclerViewTitle = recyclerViewTitle;
    this.rlSearch = rlSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmChannerTypeLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmChannerTypeLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the addView below attaches when attachToParent
    // is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_channer_type_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmChannerTypeLayout2Binding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break, it holds the id of the view that was
    // not found; for example, with only viewPager missing it ends as R.id.viewPager.
    int id;
    missingId: {
      id = R.id.content;
      // The cast only fails on a non-null result, so a view of the wrong class under this id
      // throws ClassCastException, while an absent one falls to the null check.
      FrameLayout content = (FrameLayout) rootView.findViewById(id);
      if (content == null) {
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

      id = R.id.rl_search;
      RelativeLayout rlSearch = (RelativeLayout) rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // even after all lookups pass.
      return new FmChannerTypeLayout2Binding((LinearLayout) rootView, content, llLjb,
          recyclerViewTitle, rlSearch, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
