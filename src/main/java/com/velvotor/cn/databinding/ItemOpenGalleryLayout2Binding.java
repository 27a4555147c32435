/*
 * Gives typed access to a LinearLayout-rooted row layout and its three required children, a
 * LinearLayout, a TextView and a plain View. The inflate overloads build the view tree and pass it
 * to bind. bind looks up each child by id in a fixed order and either builds the holder or throws,
 * naming the first id it could not find. All fields are final and set once in the private
 * constructor, so a holder keeps the views it was bound with.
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

public final class ItemOpenGalleryLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final View view;

  private ItemOpenGalleryLayout2Binding(@NonNull LinearLayout rootView,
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
  public static ItemOpenGalleryLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenGalleryLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for the root's layout parameters. Attaching happens
    // through the addView call below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_open_gallery_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenGalleryLayout2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor. Only a full
    // set of found views reaches the return.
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

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here even when all three ids were found.
      return new ItemOpenGalleryLayout2Binding((LinearLayout) rootView, llNumber, tvNumber, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
