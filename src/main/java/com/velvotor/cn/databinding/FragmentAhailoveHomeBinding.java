/*
 * Binds the fragment_ahailove_home layout, whose root is a LinearLayout, to a FrameLayout named
 * content, a RecyclerView and a ViewPager. inflate creates the tree and calls bind. bind looks up
 * the three children in order and stops at the first null with a NullPointerException naming that
 * id; otherwise it passes them to the private constructor.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.velvotor.cn.R;

public final class FragmentAhailoveHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up with R.id.content from this app's R class, not android.R.id.content.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager viewPager;

  private FragmentAhailoveHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull RecyclerView recyclerView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.content = content;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAhailoveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAhailoveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ahailove_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root whether or not it was attached, because inflate called with
    // attach false returns that root.
    return bind(root);
  }

  @NonNull
  public static FragmentAhailoveHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Unlike the other ids, this one is camel case, so the lookup depends on the layout
      // declaring exactly viewPager.
      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentAhailoveHomeBinding((LinearLayout) rootView, content, recyclerView,
          viewPager);
    }
    // id holds whichever of content, recycler_view or viewPager failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
