/*
 * Binds the VIP screen layout: inflate builds the tree from its layout resource and hands the root
 * to bind, which looks up twelve required children in declaration order and stores them with the
 * root in final fields. Callers get direct fields for the images, the two LinearLayouts, the
 * RecyclerView and the text views, and any missing child aborts binding with an exception naming
 * that ID.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velvotor.cn.R;

public final class ActivityVipLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final ImageView ivRead;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llZfb;

  /**
   * This class sets neither an adapter nor a layout manager on the list; those are left to the
   * caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUservip;

  @NonNull
  public final TextView tvVipRecord;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself checks nothing.
   */
  private ActivityVipLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLogin, @NonNull ImageView ivRead, @NonNull LinearLayout llWx,
      @NonNull LinearLayout llZfb, @NonNull RecyclerView recyclerView, @NonNull TextView tvPay,
      @NonNull TextView tvRead, @NonNull TextView tvTitle, @NonNull TextView tvUsername,
      @NonNull TextView tvUservip, @NonNull TextView tvVipRecord) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLogin = ivLogin;
    this.ivRead = ivRead;
    this.llWx = llWx;
    this.llZfb = llZfb;
    this.recyclerView = recyclerView;
    this.tvPay = tvPay;
    this.tvRead = tvRead;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
    this.tvUservip = tvUservip;
    this.tvVipRecord = tvVipRecord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root is added to parent at most once, in the branch below, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null; for example, if ll_zfb is absent, the
    // first four succeed, id holds R.id.ll_zfb at the break, and the message names that view.
    missingId: {
      id = com.shayu.juchang.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_login;
      ImageView ivLogin = rootView.findViewById(id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.iv_read;
      ImageView ivRead = rootView.findViewById(id);
      if (ivRead == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.ll_zfb;
      LinearLayout llZfb = rootView.findViewById(id);
      if (llZfb == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The found view is cast to RecyclerView at this assignment, so a view of another type under
      // this ID throws ClassCastException instead of reaching the break.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_uservip;
      TextView tvUservip = rootView.findViewById(id);
      if (tvUservip == null) {
        break missingId;
      }

      id = R.id.tv_vip_record;
      TextView tvVipRecord = rootView.findViewById(id);
      if (tvVipRecord == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast requires the layout root
      // to be a RelativeLayout.
      return new ActivityVipLayoutBinding((RelativeLayout) rootView, ivBack, ivLogin, ivRead, llWx,
          llZfb, recyclerView, tvPay, tvRead, tvTitle, tvUsername, tvUservip, tvVipRecord);
    }
    // Runs only after a break, turning the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
