/*
 * Binds a LinearLayout-rooted layout to typed fields for a nested LinearLayout, a TextView and a
 * plain View. inflate creates the tree from the layout resource and delegates to bind, which
 * resolves the children one id at a time. A lookup that finds nothing stops the sequence, and the
 * error names that id. The private constructor only stores the four views, so bind is the one path
 * that yields a holder.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class ItemOpenGalleryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final View view;

  private ItemOpenGalleryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNumber, @NonNull TextView tvNumber, @NonNull View view) {
    this.rootView = rootView;
    this.llNumber = llNumber;
    this.tvNumber = tvNumber;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only reads layout parameters from parent.
    // The explicit addView below does the attaching, which means a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.item_open_gallery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenGalleryLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    // The labeled break sends every missing lookup to the shared error code after the block. The
    // return inside is reached only when ll_number, tv_number and view are all present.
    missingId: {
      id = R.id.ll_number;
      LinearLayout llNumber = rootView.findViewById(id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new ItemOpenGalleryLayoutBinding((LinearLayout) rootView, llNumber, tvNumber, view);
    }
    // getResourceName turns the numeric id held in id into its package:type/name form for the
    // exception text. If tv_number is missing, the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
