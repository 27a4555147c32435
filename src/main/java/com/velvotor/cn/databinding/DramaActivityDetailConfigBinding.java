/*
 * Binds the views of the drama_activity_detail_config layout, whose root is a ScrollView, to typed
 * final fields so callers can reach each switch, label, input field and button without their own
 * lookups. Control runs one way: either inflate overload builds the view tree, hands its root to
 * bind, and bind looks up every required child by id before calling the private constructor in one
 * step. If any required child is missing, bind throws a NullPointerException naming the first
 * missing id and no binding is created. The class keeps no state beyond the references captured at
 * construction.
 */
package com.velvotor.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.velvotor.cn.R;

/**
 * Instances exist only through bind, so every public field refers to a view found inside the same
 * root, and each field is final and never reassigned.
 */
public final class DramaActivityDetailConfigBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as ScrollView because bind casts the passed
   * root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnEnterDramaDetail;

  /**
   * The SwitchButton fields come from an outside widget library; each is looked up by id and
   * stored as that type, so the layout must declare a view that can be cast to it.
   */
  @NonNull
  public final SwitchButton itemBtnAdMode;

  @NonNull
  public final SwitchButton itemBtnCustomReportPage;

  @NonNull
  public final SwitchButton itemBtnEnableUnlock;

  @NonNull
  public final SwitchButton itemBtnHideBack;

  @NonNull
  public final SwitchButton itemBtnHideBottomInfo;

  @NonNull
  public final SwitchButton itemBtnHideFavorButton;

  @NonNull
  public final SwitchButton itemBtnHideLikeButton;

  @NonNull
  public final SwitchButton itemBtnHideMore;

  @NonNull
  public final SwitchButton itemBtnHideRewardDialog;

  @NonNull
  public final SwitchButton itemBtnHideToast;

  @NonNull
  public final SwitchButton itemBtnHideTopInfo;

  @NonNull
  public final SwitchButton itemBtnInfinityScroll;

  @NonNull
  public final SwitchButton itemBtnInsertCustomView;

  @NonNull
  public final SwitchButton itemBtnInsertDrawAd;

  /**
   * These TextView fields are the ones whose ids are item_btn_tv_*; despite the btn part of their
   * names they are typed and looked up as plain TextView.
   */
  @NonNull
  public final TextView itemBtnTvBottomInfoOffset;

  @NonNull
  public final TextView itemBtnTvDramaId;

  @NonNull
  public final TextView itemBtnTvDramaIndex;

  @NonNull
  public final TextView itemBtnTvFreeSet;

  @NonNull
  public final TextView itemBtnTvIcpMargin;

  @NonNull
  public final TextView itemBtnTvLockSet;

  @NonNull
  public final TextView itemBtnTvPlayDuration;

  @NonNull
  public final TextView itemBtnTvScriptMargin;

  @NonNull
  public final TextView itemBtnTvTopInfoOffset;

  /**
   * The EditText fields are typed as EditText, so whatever view carries each id must be an
   * EditText or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final EditText itemEtBottomInfoOffset;

  @NonNull
  public final EditText itemEtDramaId;

  @NonNull
  public final EditText itemEtDramaIndex;

  @NonNull
  public final EditText itemEtFreeSet;

  @NonNull
  public final EditText itemEtIcpMargin;

  @NonNull
  public final EditText itemEtInsertDrawAdConfig;

  @NonNull
  public final EditText itemEtLockSet;

  @NonNull
  public final EditText itemEtPlayDuration;

  @NonNull
  public final EditText itemEtScriptMargin;

  @NonNull
  public final EditText itemEtTopInfoOffset;

  /**
   * The only container field besides the root, typed as RelativeLayout.
   */
  @NonNull
  public final RelativeLayout itemLayoutInsertDrawAdConfig;

  @NonNull
  public final TextView itemTvAdMode;

  @NonNull
  public final TextView itemTvBottomInfoDp;

  @NonNull
  public final TextView itemTvCustomReportPage;

  @NonNull
  public final TextView itemTvEnableUnlock;

  @NonNull
  public final TextView itemTvHideBack;

  @NonNull
  public final TextView itemTvHideBottomInfo;

  @NonNull
  public final TextView itemTvHideFavorButton;

  @NonNull
  public final TextView itemTvHideLikeButton;

  @NonNull
  public final TextView itemTvHideMore;

  @NonNull
  public final TextView itemTvHideRewardDialog;

  @NonNull
  public final TextView itemTvHideToast;

  @NonNull
  public final TextView itemTvHideTopInfo;

  @NonNull
  public final TextView itemTvIcpMarginDp;

  @NonNull
  public final TextView itemTvInfinityScroll;

  @NonNull
  public final TextView itemTvInsertCustomView;

  @NonNull
  public final TextView itemTvInsertDrawAd;

  @NonNull
  public final TextView itemTvInsertDrawAdConfig;

  @NonNull
  public final TextView itemTvInsertDrawAdInfo;

  @NonNull
  public final TextView itemTvScriptMarginDp;

  @NonNull
  public final TextView itemTvTopInfoDp;

  @NonNull
  public final EditText tv11;

  /**
   * Takes every view already resolved by bind, in the same order as the fields; callers can't pass
   * null because bind returns before reaching this call whenever any lookup comes back empty.
   */
  private DramaActivityDetailConfigBinding(@NonNull ScrollView rootView,
      @NonNull Button btnEnterDramaDetail, @NonNull SwitchButton itemBtnAdMode,
      @NonNull SwitchButton itemBtnCustomReportPage, @NonNull SwitchButton itemBtnEnableUnlock,
      @NonNull SwitchButton itemBtnHideBack, @NonNull SwitchButton itemBtnHideBottomInfo,
      @NonNull SwitchButton itemBtnHideFavorButton, @NonNull SwitchButton itemBtnHideLikeButton,
      @NonNull SwitchButton itemBtnHideMore, @NonNull SwitchButton itemBtnHideRewardDialog,
      @NonNull SwitchButton itemBtnHideToast, @NonNull SwitchButton itemBtnHideTopInfo,
      @NonNull SwitchButton itemBtnInfinityScroll, @NonNull SwitchButton itemBtnInsertCustomView,
      @NonNull SwitchButton itemBtnInsertDrawAd, @NonNull TextView itemBtnTvBottomInfoOffset,
      @NonNull TextView itemBtnTvDramaId, @NonNull TextView itemBtnTvDramaIndex,
      @NonNull TextView itemBtnTvFreeSet, @NonNull TextView itemBtnTvIcpMargin,
      @NonNull TextView itemBtnTvLockSet, @NonNull TextView itemBtnTvPlayDuration,
      @NonNull TextView itemBtnTvScriptMargin, @NonNull TextView itemBtnTvTopInfoOffset,
      @NonNull EditText itemEtBottomInfoOffset, @NonNull EditText itemEtDramaId,
      @NonNull EditText itemEtDramaIndex, @NonNull EditText itemEtFreeSet,
      @NonNull EditText itemEtIcpMargin, @NonNull EditText itemEtInsertDrawAdConfig,
      @NonNull EditText itemEtLockSet, @NonNull EditText itemEtPlayDuration,
      @NonNull EditText itemEtScriptMargin, @NonNull EditText itemEtTopInfoOffset,
      @NonNull RelativeLayout itemLayoutInsertDrawAdConfig, @NonNull TextView itemTvAdMode,
      @NonNull TextView itemTvBottomInfoDp, @NonNull TextView itemTvCustomReportPage,
      @NonNull TextView itemTvEnableUnlock, @NonNull TextView itemTvHideBack,
      @NonNull TextView itemTvHideBottomInfo, @NonNull TextView itemTvHideFavorButton,
      @NonNull TextView itemTvHideLikeButton, @NonNull TextView itemTvHideMore,
      @NonNull TextView itemTvHideRewardDialog, @NonNull TextView itemTvHideToast,
      @NonNull TextView itemTvHideTopInfo, @NonNull TextView itemTvIcpMarginDp,
      @NonNull TextView itemTvInfinityScroll, @NonNull TextView itemTvInsertCustomView,
      @NonNull TextView itemTvInsertDrawAd, @NonNull TextView itemTvInsertDrawAdConfig,
      @NonNull TextView itemTvInsertDrawAdInfo, @NonNull TextView itemTvScriptMarginDp,
      @NonNull TextView itemTvTopInfoDp, @NonNull EditText tv11) {
    // Plain reference copies; the constructor does no lookups or checks of its own, so all
    // validation lives in bind.
    this.rootView = rootView;
    this.btnEnterDramaDetail = btnEnterDramaDetail;
    this.itemBtnAdMode = itemBtnAdMode;
    this.itemBtnCustomReportPage = itemBtnCustomReportPage;
    this.itemBtnEnableUnlock = itemBtnEnableUnlock;
    this.itemBtnHideBack = itemBtnHideBack;
    this.itemBtnHideBottomInfo = itemBtnHideBottomInfo;
    this.itemBtnHideFavorButton = itemBtnHideFavorButton;
    this.itemBtnHideLikeButton = itemBtnHideLikeButton;
    this.itemBtnHideMore = itemBtnHideMore;
    this.itemBtnHideRewardDialog = itemBtnHideRewardDialog;
    this.itemBtnHideToast = itemBtnHideToast;
    this.itemBtnHideTopInfo = itemBtnHideTopInfo;
    this.itemBtnInfinityScroll = itemBtnInfinityScroll;
    this.itemBtnInsertCustomView = itemBtnInsertCustomView;
    this.itemBtnInsertDrawAd = itemBtnInsertDrawAd;
    this.itemBtnTvBottomInfoOffset = itemBtnTvBottomInfoOffset;
    this.itemBtnTvDramaId = itemBtnTvDramaId;
    this.itemBtnTvDramaIndex = itemBtnTvDramaIndex;
    this.itemBtnTvFreeSet = itemBtnTvFreeSet;
    this.itemBtnTvIcpMargin = itemBtnTvIcpMargin;
    this.itemBtnTvLockSet = itemBtnTvLockSet;
    this.itemBtnTvPlayDuration = itemBtnTvPlayDuration;
    this.itemBtnTvScriptMargin = itemBtnTvScriptMargin;
    this.itemBtnTvTopInfoOffset = itemBtnTvTopInfoOffset;
    this.itemEtBottomInfoOffset = itemEtBottomInfoOffset;
    this.itemEtDramaId = itemEtDramaId;
    this.itemEtDramaIndex = itemEtDramaIndex;
    this.itemEtFreeSet = itemEtFreeSet;
    this.itemEtIcpMargin = itemEtIcpMargin;
    this.itemEtInsertDrawAdConfig = itemEtInsertDrawAdConfig;
    this.itemEtLockSet = itemEtLockSet;
    this.itemEtPlayDuration = itemEtPlayDuration;
    this.itemEtScriptMargin = itemEtScriptMargin;
    this.itemEtTopInfoOffset = itemEtTopInfoOffset;
    this.itemLayoutInsertDrawAdConfig = itemLayoutInsertDrawAdConfig;
    this.itemTvAdMode = itemTvAdMode;
    this.itemTvBottomInfoDp = itemTvBottomInfoDp;
    this.itemTvCustomReportPage = itemTvCustomReportPage;
    this.itemTvEnableUnlock = itemTvEnableUnlock;
    this.itemTvHideBack = itemTvHideBack;
    this.itemTvHideBottomInfo = itemTvHideBottomInfo;
    this.itemTvHideFavorButton = itemTvHideFavorButton;
    this.itemTvHideLikeButton = itemTvHideLikeButton;
    this.itemTvHideMore = itemTvHideMore;
    this.itemTvHideRewardDialog = itemTvHideRewardDialog;
    this.itemTvHideToast = itemTvHideToast;
    this.itemTvHideTopInfo = itemTvHideTopInfo;
    this.itemTvIcpMarginDp = itemTvIcpMarginDp;
    this.itemTvInfinityScroll = itemTvInfinityScroll;
    this.itemTvInsertCustomView = itemTvInsertCustomView;
    this.itemTvInsertDrawAd = itemTvInsertDrawAd;
    this.itemTvInsertDrawAdConfig = itemTvInsertDrawAdConfig;
    this.itemTvInsertDrawAdInfo = itemTvInsertDrawAdInfo;
    this.itemTvScriptMarginDp = itemTvScriptMarginDp;
    this.itemTvTopInfoDp = itemTvTopInfoDp;
    this.tv11 = tv11;
  }

  /**
   * Returns the narrower ScrollView type instead of View, which the ViewBinding interface allows
   * through a covariant return.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for building the tree detached from any parent.
   */
  @NonNull
  public static DramaActivityDetailConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflater has no parent from which to build layout
    // params for the root, so the root keeps none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be passed just to give the root matching layout params; attachToParent set to
   * true needs a non-null parent, since the addView call below runs on it.
   */
  @NonNull
  public static DramaActivityDetailConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false, so inflate returns the layout's own root rather than the
    // parent it might have been attached to; bind needs that root to do its lookups and its
    // ScrollView cast.
    View root = inflater.inflate(R.layout.drama_activity_detail_config, parent, false);
    // Attaching by hand after inflating gives the same result as letting the inflater attach,
    // while keeping a reference to the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view surfaces here as the NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Accepts any view, including one from elsewhere that the caller inflated, but the view must be
   * a ScrollView and contain every required id among itself and its descendants.
   */
  @NonNull
  public static DramaActivityDetailConfigBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // A labeled block rather than a loop: each failed lookup breaks out to the error path below,
    // and reaching the return at the end means every lookup found a view.
    missingId: {
      // The id is assigned before each lookup, so when a break fires the variable still holds the
      // id that just failed.
      id = R.id.btn_enter_drama_detail;
      // findViewById searches this view and its descendants and returns null if nothing matches;
      // the result is cast to the declared local type, so a view of the wrong type throws a
      // ClassCastException here instead of taking the missing-view path.
      Button btnEnterDramaDetail = rootView.findViewById(id);
      // The checks run in field order and stop at the first miss. For example, if only
      // item_btn_hide_more were absent, the first eight lookups would succeed, the ninth would
      // break, and the message would name item_btn_hide_more even if later ids were missing too.
      if (btnEnterDramaDetail == null) {
        break missingId;
      }

      // From here, many ids are read from a second R class in another package while others stay on
      // this module's R; each line uses its own constant, so changing a view's id means updating
      // the matching class on that line.
      id = com.shayu.juchang.R.id.item_btn_ad_mode;
      SwitchButton itemBtnAdMode = rootView.findViewById(id);
      if (itemBtnAdMode == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_btn_custom_report_page;
      SwitchButton itemBtnCustomReportPage = rootView.findViewById(id);
      if (itemBtnCustomReportPage == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_btn_enable_unlock;
      SwitchButton itemBtnEnableUnlock = rootView.findViewById(id);
      if (itemBtnEnableUnlock == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_btn_hide_back;
      SwitchButton itemBtnHideBack = rootView.findViewById(id);
      if (itemBtnHideBack == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_btn_hide_bottom_info;
      SwitchButton itemBtnHideBottomInfo = rootView.findViewById(id);
      if (itemBtnHideBottomInfo == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_btn_hide_favor_button;
      SwitchButton itemBtnHideFavorButton = rootView.findViewById(id);
      if (itemBtnHideFavorButton == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_btn_hide_like_button;
      SwitchButton itemBtnHideLikeButton = rootView.findViewById(id);
      if (itemBtnHideLikeButton == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_btn_hide_more;
      SwitchButton itemBtnHideMore = rootView.findViewById(id);
      if (itemBtnHideMore == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_btn_hide_reward_dialog;
      SwitchButton itemBtnHideRewardDialog = rootView.findViewById(id);
      if (itemBtnHideRewardDialog == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_btn_hide_toast;
      SwitchButton itemBtnHideToast = rootView.findViewById(id);
      if (itemBtnHideToast == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_btn_hide_top_info;
      SwitchButton itemBtnHideTopInfo = rootView.findViewById(id);
      if (itemBtnHideTopInfo == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_btn_infinity_scroll;
      SwitchButton itemBtnInfinityScroll = rootView.findViewById(id);
      if (itemBtnInfinityScroll == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_btn_insert_custom_view;
      SwitchButton itemBtnInsertCustomView = rootView.findViewById(id);
      if (itemBtnInsertCustomView == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_btn_insert_draw_ad;
      SwitchButton itemBtnInsertDrawAd = rootView.findViewById(id);
      if (itemBtnInsertDrawAd == null) {
        break missingId;
      }

      // This run of label lookups goes back to this module's R class.
      id = R.id.item_btn_tv_bottom_info_offset;
      TextView itemBtnTvBottomInfoOffset = rootView.findViewById(id);
      if (itemBtnTvBottomInfoOffset == null) {
        break missingId;
      }

      id = R.id.item_btn_tv_drama_id;
      TextView itemBtnTvDramaId = rootView.findViewById(id);
      if (itemBtnTvDramaId == null) {
        break missingId;
      }

      id = R.id.item_btn_tv_drama_index;
      TextView itemBtnTvDramaIndex = rootView.findViewById(id);
      if (itemBtnTvDramaIndex == null) {
        break missingId;
      }

      id = R.id.item_btn_tv_free_set;
      TextView itemBtnTvFreeSet = rootView.findViewById(id);
      if (itemBtnTvFreeSet == null) {
        break missingId;
      }

      id = R.id.item_btn_tv_icp_margin;
      TextView itemBtnTvIcpMargin = rootView.findViewById(id);
      if (itemBtnTvIcpMargin == null) {
        break missingId;
      }

      id = R.id.item_btn_tv_lock_set;
      TextView itemBtnTvLockSet = rootView.findViewById(id);
      if (itemBtnTvLockSet == null) {
        break missingId;
      }

      id = R.id.item_btn_tv_play_duration;
      TextView itemBtnTvPlayDuration = rootView.findViewById(id);
      if (itemBtnTvPlayDuration == null) {
        break missingId;
      }

      id = R.id.item_btn_tv_script_margin;
      TextView itemBtnTvScriptMargin = rootView.findViewById(id);
      if (itemBtnTvScriptMargin == null) {
        break missingId;
      }

      id = R.id.item_btn_tv_top_info_offset;
      TextView itemBtnTvTopInfoOffset = rootView.findViewById(id);
      if (itemBtnTvTopInfoOffset == null) {
        break missingId;
      }

      // The input fields switch to the second R class again; only tv11 among the EditText lookups
      // uses this module's R.
      id = com.shayu.juchang.R.id.item_et_bottom_info_offset;
      EditText itemEtBottomInfoOffset = rootView.findViewById(id);
      if (itemEtBottomInfoOffset == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_et_drama_id;
      EditText itemEtDramaId = rootView.findViewById(id);
      if (itemEtDramaId == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_et_drama_index;
      EditText itemEtDramaIndex = rootView.findViewById(id);
      if (itemEtDramaIndex == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_et_free_set;
      EditText itemEtFreeSet = rootView.findViewById(id);
      if (itemEtFreeSet == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_et_icp_margin;
      EditText itemEtIcpMargin = rootView.findViewById(id);
      if (itemEtIcpMargin == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_et_insert_draw_ad_config;
      EditText itemEtInsertDrawAdConfig = rootView.findViewById(id);
      if (itemEtInsertDrawAdConfig == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_et_lock_set;
      EditText itemEtLockSet = rootView.findViewById(id);
      if (itemEtLockSet == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_et_play_duration;
      EditText itemEtPlayDuration = rootView.findViewById(id);
      if (itemEtPlayDuration == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_et_script_margin;
      EditText itemEtScriptMargin = rootView.findViewById(id);
      if (itemEtScriptMargin == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_et_top_info_offset;
      EditText itemEtTopInfoOffset = rootView.findViewById(id);
      if (itemEtTopInfoOffset == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_layout_insert_draw_ad_config;
      RelativeLayout itemLayoutInsertDrawAdConfig = rootView.findViewById(id);
      if (itemLayoutInsertDrawAdConfig == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_tv_ad_mode;
      TextView itemTvAdMode = rootView.findViewById(id);
      if (itemTvAdMode == null) {
        break missingId;
      }

      // Lookups switch between the two R classes for individual label ids, so each line has to be
      // checked on its own rather than assuming one class for a group.
      id = R.id.item_tv_bottom_info_dp;
      TextView itemTvBottomInfoDp = rootView.findViewById(id);
      if (itemTvBottomInfoDp == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_tv_custom_report_page;
      TextView itemTvCustomReportPage = rootView.findViewById(id);
      if (itemTvCustomReportPage == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_tv_enable_unlock;
      TextView itemTvEnableUnlock = rootView.findViewById(id);
      if (itemTvEnableUnlock == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_tv_hide_back;
      TextView itemTvHideBack = rootView.findViewById(id);
      if (itemTvHideBack == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_tv_hide_bottom_info;
      TextView itemTvHideBottomInfo = rootView.findViewById(id);
      if (itemTvHideBottomInfo == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_tv_hide_favor_button;
      TextView itemTvHideFavorButton = rootView.findViewById(id);
      if (itemTvHideFavorButton == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_tv_hide_like_button;
      TextView itemTvHideLikeButton = rootView.findViewById(id);
      if (itemTvHideLikeButton == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_tv_hide_more;
      TextView itemTvHideMore = rootView.findViewById(id);
      if (itemTvHideMore == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_tv_hide_reward_dialog;
      TextView itemTvHideRewardDialog = rootView.findViewById(id);
      if (itemTvHideRewardDialog == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_tv_hide_toast;
      TextView itemTvHideToast = rootView.findViewById(id);
      if (itemTvHideToast == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_tv_hide_top_info;
      TextView itemTvHideTopInfo = rootView.findViewById(id);
      if (itemTvHideTopInfo == null) {
        break missingId;
      }

      id = R.id.item_tv_icp_margin_dp;
      TextView itemTvIcpMarginDp = rootView.findViewById(id);
      if (itemTvIcpMarginDp == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_tv_infinity_scroll;
      TextView itemTvInfinityScroll = rootView.findViewById(id);
      if (itemTvInfinityScroll == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_tv_insert_custom_view;
      TextView itemTvInsertCustomView = rootView.findViewById(id);
      if (itemTvInsertCustomView == null) {
        break missingId;
      }

      id = com.shayu.juchang.R.id.item_tv_insert_draw_ad;
      TextView itemTvInsertDrawAd = rootView.findViewById(id);
      if (itemTvInsertDrawAd == null) {
        break missingId;
      }

      id = R.id.item_tv_insert_draw_ad_config;
      TextView itemTvInsertDrawAdConfig = rootView.findViewById(id);
      if (itemTvInsertDrawAdConfig == null) {
        break missingId;
      }

      id = R.id.item_tv_insert_draw_ad_info;
      TextView itemTvInsertDrawAdInfo = rootView.findViewById(id);
      if (itemTvInsertDrawAdInfo == null) {
        break missingId;
      }

      id = R.id.item_tv_script_margin_dp;
      TextView itemTvScriptMarginDp = rootView.findViewById(id);
      if (itemTvScriptMarginDp == null) {
        break missingId;
      }

      id = R.id.item_tv_top_info_dp;
      TextView itemTvTopInfoDp = rootView.findViewById(id);
      if (itemTvTopInfoDp == null) {
        break missingId;
      }

      // The last required lookup; reaching the constructor call below needs this one to succeed as
      // well.
      id = R.id.tv11;
      EditText tv11 = rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all lookups succeed, so a root of another type fails
      // with a ClassCastException here and not with the missing-view message.
      return new DramaActivityDetailConfigBinding((ScrollView) rootView, btnEnterDramaDetail,
          itemBtnAdMode, itemBtnCustomReportPage, itemBtnEnableUnlock, itemBtnHideBack,
          itemBtnHideBottomInfo, itemBtnHideFavorButton, itemBtnHideLikeButton, itemBtnHideMore,
          itemBtnHideRewardDialog, itemBtnHideToast, itemBtnHideTopInfo, itemBtnInfinityScroll,
          itemBtnInsertCustomView, itemBtnInsertDrawAd, itemBtnTvBottomInfoOffset, itemBtnTvDramaId,
          itemBtnTvDramaIndex, itemBtnTvFreeSet, itemBtnTvIcpMargin, itemBtnTvLockSet,
          itemBtnTvPlayDuration, itemBtnTvScriptMargin, itemBtnTvTopInfoOffset,
          itemEtBottomInfoOffset, itemEtDramaId, itemEtDramaIndex, itemEtFreeSet, itemEtIcpMargin,
          itemEtInsertDrawAdConfig, itemEtLockSet, itemEtPlayDuration, itemEtScriptMargin,
          itemEtTopInfoOffset, itemLayoutInsertDrawAdConfig, itemTvAdMode, itemTvBottomInfoDp,
          itemTvCustomReportPage, itemTvEnableUnlock, itemTvHideBack, itemTvHideBottomInfo,
          itemTvHideFavorButton, itemTvHideLikeButton, itemTvHideMore, itemTvHideRewardDialog,
          itemTvHideToast, itemTvHideTopInfo, itemTvIcpMarginDp, itemTvInfinityScroll,
          itemTvInsertCustomView, itemTvInsertDrawAd, itemTvInsertDrawAdConfig,
          itemTvInsertDrawAdInfo, itemTvScriptMarginDp, itemTvTopInfoDp, tv11);
    }
    // Reached only through a break, so id is the constant of the lookup that returned null;
    // getResourceName turns it into the full package:type/entry name for the message, and it
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a missing view fails right away while binding, not later
    // when a null field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
