/*
 * Wraps the inflated search detail layout, whose root is a FrameLayout, and exposes typed, final
 * fields for the views the screen uses. These include buttons, edit fields, image and text views,
 * containers, a native ad view and two nested bindings for included layouts. Either inflate
 * overload builds the view tree and hands its root to bind, or a caller can pass an already
 * inflated view to bind directly. bind looks up every required id in a fixed order and stops at
 * the first one it cannot find, so a constructed instance never holds a null field.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeView;
import com.velvotor.cn.R;

public final class ActivityDramaSearchDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the FrameLayout type the
   * layout declares at its top.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout blockView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final Button btnGoMsec;

  @NonNull
  public final Button btnLeave;

  @NonNull
  public final Button btnOpenDramaGallery;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final EditText etDramaIndex;

  @NonNull
  public final EditText etDramaMsec;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView icFavor;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDramaMore;

  @NonNull
  public final LinearLayout llFavor;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final ATNativeView nativeAdView;

  /**
   * Holds the binding of an included layout rather than a raw view, so callers reach that layout's
   * children through this object.
   */
  @NonNull
  public final NativeDrawAdItemBinding nativeDrawAdItem;

  /**
   * Same pattern as nativeDrawAdItem: the included layout's root is found by id and then wrapped
   * by its own binding class.
   */
  @NonNull
  public final LayoutNativeSelfBottomBinding nativeSelfrenderView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlAtView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFavor;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvGoOpenVip;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLookReward;

  @NonNull
  public final TextView tvScrollType;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * passed bind's null checks before it is stored.
   */
  private ActivityDramaSearchDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull LinearLayout blockView, @NonNull Button btnGo,
      @NonNull Button btnGoMsec, @NonNull Button btnLeave, @NonNull Button btnOpenDramaGallery,
      @NonNull Button btnUnlock, @NonNull EditText etDramaIndex, @NonNull EditText etDramaMsec,
      @NonNull FrameLayout flContainer, @NonNull ImageView icFavor, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull ImageView ivDramaMore, @NonNull LinearLayout llFavor,
      @NonNull LinearLayout llVip, @NonNull ATNativeView nativeAdView,
      @NonNull NativeDrawAdItemBinding nativeDrawAdItem,
      @NonNull LayoutNativeSelfBottomBinding nativeSelfrenderView, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlAtView, @NonNull TextView tvContent, @NonNull TextView tvFavor,
      @NonNull TextView tvGallery, @NonNull TextView tvGoOpenVip, @NonNull TextView tvIndex,
      @NonNull TextView tvInfo, @NonNull TextView tvLookReward, @NonNull TextView tvScrollType,
      @NonNull TextView tvSpeed, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.blockView = blockView;
    this.btnGo = btnGo;
    this.btnGoMsec = btnGoMsec;
    this.btnLeave = btnLeave;
    this.btnOpenDramaGallery = btnOpenDramaGallery;
    this.btnUnlock = btnUnlock;
    this.etDramaIndex = etDramaIndex;
    this.etDramaMsec = etDramaMsec;
    this.flContainer = flContainer;
    this.icFavor = icFavor;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivDramaMore = ivDramaMore;
    this.llFavor = llFavor;
    this.llVip = llVip;
    this.nativeAdView = nativeAdView;
    this.nativeDrawAdItem = nativeDrawAdItem;
    this.nativeSelfrenderView = nativeSelfrenderView;
    this.rl = rl;
    this.rlAtView = rlAtView;
    this.tvContent = tvContent;
    this.tvFavor = tvFavor;
    this.tvGallery = tvGallery;
    this.tvGoOpenVip = tvGoOpenVip;
    this.tvIndex = tvIndex;
    this.tvInfo = tvInfo;
    this.tvLookReward = tvLookReward;
    this.tvScrollType = tvScrollType;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view object bind received, after the cast to FrameLayout; every public field
   * refers to a view inside this root's tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so root layout parameters that depend on a parent are
   * not resolved against one.
   */
  @NonNull
  public static ActivityDramaSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * itself and a null parent fails there with a NullPointerException.
   */
  @NonNull
  public static ActivityDramaSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still passing parent lets the inflater build the root's layout
    // parameters from parent without attaching, so the attach below happens only on request and
    // only once.
    View root = inflater.inflate(R.layout.activity_drama_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach; if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id and returns a binding only if all are present.
   * Each step first stores the id it is about to look up, then searches rootView's subtree. On a
   * null result it breaks out of the labeled block, which skips every later lookup and the
   * constructor. The stored id is then turned into a readable resource name for the exception.
   * rootView must be a FrameLayout, or the final cast throws ClassCastException even after all
   * lookups succeed.
   */
  @NonNull
  public static ActivityDramaSearchDetailBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it names exactly the view
    // that was missing.
    int id;
    // The block label and the String local declared after the block share a name, but labels and
    // variables live in separate namespaces in Java, so they do not clash.
    missingId: {
      // Ids are read from both com.shayu.juchang.R and com.velvotor.cn.R. Keep each lookup on the
      // R class it uses now, since a view is found only by the exact id value passed.
      id = com.shayu.juchang.R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(com.shayu.juchang.R.id.ad_container);
      if (adContainer == null) {
        break missingId;
      }

      // Order decides which id is reported: if both ad_container and block_view were missing, only
      // ad_container would be named, because the first break ends the search.
      id = R.id.block_view;
      LinearLayout blockView = rootView.findViewById(R.id.block_view);
      if (blockView == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.btn_go;
      Button btnGo = rootView.findViewById(com.shayu.juchang.R.id.btn_go);
      if (btnGo == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.btn_go_msec;
      Button btnGoMsec = rootView.findViewById(com.shayu.juchang.R.id.btn_go_msec);
      if (btnGoMsec == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.btn_leave;
      Button btnLeave = rootView.findViewById(com.shayu.juchang.R.id.btn_leave);
      if (btnLeave == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.btn_open_drama_gallery;
      Button btnOpenDramaGallery = rootView.findViewById(com.shayu.juchang.R.id.btn_open_drama_gallery);
      if (btnOpenDramaGallery == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      Button btnUnlock = rootView.findViewById(R.id.btn_unlock);
      if (btnUnlock == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.et_drama_index;
      EditText etDramaIndex = rootView.findViewById(com.shayu.juchang.R.id.et_drama_index);
      if (etDramaIndex == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.et_drama_msec;
      EditText etDramaMsec = rootView.findViewById(com.shayu.juchang.R.id.et_drama_msec);
      if (etDramaMsec == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
      if (flContainer == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.ic_favor;
      ImageView icFavor = rootView.findViewById(com.shayu.juchang.R.id.ic_favor);
      if (icFavor == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(com.shayu.juchang.R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(com.shayu.juchang.R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.iv_drama_more;
      ImageView ivDramaMore = rootView.findViewById(com.shayu.juchang.R.id.iv_drama_more);
      if (ivDramaMore == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.ll_favor;
      LinearLayout llFavor = rootView.findViewById(com.shayu.juchang.R.id.ll_favor);
      if (llFavor == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.ll_vip;
      LinearLayout llVip = rootView.findViewById(com.shayu.juchang.R.id.ll_vip);
      if (llVip == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.native_ad_view;
      ATNativeView nativeAdView = rootView.findViewById(com.shayu.juchang.R.id.native_ad_view);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.native_draw_ad_item;
      // Looked up as a plain View because it is the root of an included layout; its concrete type
      // is left to the nested binding.
      View nativeDrawAdItem = rootView.findViewById(R.id.native_draw_ad_item);
      if (nativeDrawAdItem == null) {
        break missingId;
      }
      // Delegates the included layout's children to its binding class before the remaining lookups
      // continue; any exception raised there propagates out of this method.
      NativeDrawAdItemBinding binding_nativeDrawAdItem = NativeDrawAdItemBinding.bind(nativeDrawAdItem);

      id = com.shayu.juchang.R.id.native_selfrender_view;
      View nativeSelfrenderView = rootView.findViewById(com.shayu.juchang.R.id.native_selfrender_view);
      if (nativeSelfrenderView == null) {
        break missingId;
      }
      // As with the draw ad item, the included root is wrapped by its own binding before the
      // layout and text view lookups resume.
      LayoutNativeSelfBottomBinding binding_nativeSelfrenderView = LayoutNativeSelfBottomBinding.bind(nativeSelfrenderView);

      id = com.shayu.juchang.R.id.rl;
      RelativeLayout rl = rootView.findViewById(com.shayu.juchang.R.id.rl);
      if (rl == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.rl_at_view;
      RelativeLayout rlAtView = rootView.findViewById(com.shayu.juchang.R.id.rl_at_view);
      if (rlAtView == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.tv_content;
      TextView tvContent = rootView.findViewById(com.shayu.juchang.R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.tv_favor;
      TextView tvFavor = rootView.findViewById(com.shayu.juchang.R.id.tv_favor);
      if (tvFavor == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.tv_gallery;
      TextView tvGallery = rootView.findViewById(com.shayu.juchang.R.id.tv_gallery);
      if (tvGallery == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.tv_go_open_vip;
      TextView tvGoOpenVip = rootView.findViewById(com.shayu.juchang.R.id.tv_go_open_vip);
      if (tvGoOpenVip == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.tv_index;
      TextView tvIndex = rootView.findViewById(com.shayu.juchang.R.id.tv_index);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(R.id.tv_info);
      if (tvInfo == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.tv_look_reward;
      TextView tvLookReward = rootView.findViewById(com.shayu.juchang.R.id.tv_look_reward);
      if (tvLookReward == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.tv_scroll_type;
      TextView tvScrollType = rootView.findViewById(com.shayu.juchang.R.id.tv_scroll_type);
      if (tvScrollType == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(com.shayu.juchang.R.id.tv_speed);
      if (tvSpeed == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.shayu.juchang.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast to FrameLayout is the one check that
      // does not go through the missing-id path.
      return new ActivityDramaSearchDetailBinding((FrameLayout) rootView, adContainer, blockView,
          btnGo, btnGoMsec, btnLeave, btnOpenDramaGallery, btnUnlock, etDramaIndex, etDramaMsec,
          flContainer, icFavor, ivBack, ivClose, ivDramaMore, llFavor, llVip, nativeAdView,
          binding_nativeDrawAdItem, binding_nativeSelfrenderView, rl, rlAtView, tvContent, tvFavor,
          tvGallery, tvGoOpenVip, tvIndex, tvInfo, tvLookReward, tvScrollType, tvSpeed, tvTitle);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing tv_title shows
    // up ending in ":id/tv_title". It throws Resources.NotFoundException if the id is unknown to
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails at this point rather than returning an instance with a null field; callers get
    // a NullPointerException whose message carries the missing name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
