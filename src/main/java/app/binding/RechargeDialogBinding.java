/*
 * Binds a LinearLayout-rooted dialog view to a banner image, a title, a coin text, a description
 * with its group, a positive button label and a recommendation list under a titled group. bind
 * checks eleven children in a fixed order and throws NullPointerException naming the first absent
 * one. Nine of them are passed to the constructor, while the hint group and the recharge image are
 * required but discarded. The binding keeps only references and returns the LinearLayout from
 * getRoot, so callers fill in the texts, list and image through the fields after bind returns.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RechargeDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView dialogBannerCover;

  @NonNull
  public final TextView dialogRechargeButtonPositive;

  @NonNull
  public final TextView dialogRechargeCoin;

  @NonNull
  public final TextView dialogRechargeDesc;

  @NonNull
  public final LinearLayoutCompat dialogRechargeDescGroup;

  @NonNull
  public final TextView dialogRechargeTitle;

  @NonNull
  public final RecyclerView dialogRecommendList;

  @NonNull
  public final TextView dialogRecommendTitle;

  @NonNull
  public final ConstraintLayout dialogRecommendTitleGroup;

  /**
   * Arguments are assigned in the same order as the fields; bind supplies them in this order with
   * the cast root first.
   */
  public RechargeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView dialogBannerCover,
      @NonNull TextView dialogRechargeButtonPositive, @NonNull TextView dialogRechargeCoin,
      @NonNull TextView dialogRechargeDesc,
      @NonNull LinearLayoutCompat dialogRechargeDescGroup,
      @NonNull TextView dialogRechargeTitle, @NonNull RecyclerView dialogRecommendList,
      @NonNull TextView dialogRecommendTitle,
      @NonNull ConstraintLayout dialogRecommendTitleGroup) {
    this.rootView = rootView;
    this.dialogBannerCover = dialogBannerCover;
    this.dialogRechargeButtonPositive = dialogRechargeButtonPositive;
    this.dialogRechargeCoin = dialogRechargeCoin;
    this.dialogRechargeDesc = dialogRechargeDesc;
    this.dialogRechargeDescGroup = dialogRechargeDescGroup;
    this.dialogRechargeTitle = dialogRechargeTitle;
    this.dialogRecommendList = dialogRecommendList;
    this.dialogRecommendTitle = dialogRecommendTitle;
    this.dialogRecommendTitleGroup = dialogRecommendTitleGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run from the banner down to the recommendation group; if the banner and the coin
      // text are both absent, id is still R.id.dialog_banner_cover at the break and that name is
      // reported.
      id = R.id.dialog_banner_cover;
      AppCompatImageView dialogBannerCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogBannerCover == null) {
        break missingId;
      }

      // This group must exist for bind to succeed, but no field keeps it.
      id = R.id.dialog_hint_group;
      ConstraintLayout dialogHintGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogHintGroup == null) {
        break missingId;
      }

      id = R.id.dialog_recharge_button_positive;
      TextView dialogRechargeButtonPositive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogRechargeButtonPositive == null) {
        break missingId;
      }

      id = R.id.dialog_recharge_coin;
      TextView dialogRechargeCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogRechargeCoin == null) {
        break missingId;
      }

      id = R.id.dialog_recharge_desc;
      TextView dialogRechargeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogRechargeDesc == null) {
        break missingId;
      }

      id = R.id.dialog_recharge_desc_group;
      LinearLayoutCompat dialogRechargeDescGroup =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (dialogRechargeDescGroup == null) {
        break missingId;
      }

      // Like the hint group, this image is only checked for presence and then dropped.
      id = R.id.dialog_recharge_img;
      AppCompatImageView dialogRechargeImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogRechargeImg == null) {
        break missingId;
      }

      id = R.id.dialog_recharge_title;
      TextView dialogRechargeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogRechargeTitle == null) {
        break missingId;
      }

      // The view under this id is cast to RecyclerView; a view of another type throws
      // ClassCastException here instead of the missing-view exception.
      id = R.id.dialog_recommend_list;
      RecyclerView dialogRecommendList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (dialogRecommendList == null) {
        break missingId;
      }

      id = R.id.dialog_recommend_title;
      TextView dialogRecommendTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogRecommendTitle == null) {
        break missingId;
      }

      id = R.id.dialog_recommend_title_group;
      ConstraintLayout dialogRecommendTitleGroup =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogRecommendTitleGroup == null) {
        break missingId;
      }

      // The LinearLayout cast on the root is the last step, taken only after all eleven lookups
      // succeed.
      return new RechargeDialogBinding((LinearLayout) rootView, dialogBannerCover,
          dialogRechargeButtonPositive, dialogRechargeCoin, dialogRechargeDesc,
          dialogRechargeDescGroup, dialogRechargeTitle, dialogRecommendList, dialogRecommendTitle,
          dialogRecommendTitleGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
