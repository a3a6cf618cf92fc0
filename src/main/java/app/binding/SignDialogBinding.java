/*
 * Binds a sign dialog rooted in a FrameLayout: banner, coin count, positive and ad buttons, a
 * notify switch with its ConstraintLayout Group, tips, a title icon, and a recommendation list
 * with its title and title group. bind resolves fourteen ids in a fixed order and keeps eleven of
 * them; dialog_common_title, dialog_hint_group and dialog_sign_notify_title must exist but are
 * dropped. The first id that cannot be found ends the sequence with a NullPointerException naming
 * it. Otherwise the found views and the cast root go to the constructor in field order.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SignDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView dialogBannerCover;

  @NonNull
  public final TextView dialogCoinNum;

  @NonNull
  public final AppCompatTextView dialogCommonButtonPositive;

  @NonNull
  public final RecyclerView dialogRecommendList;

  @NonNull
  public final TextView dialogRecommendTitle;

  @NonNull
  public final ConstraintLayout dialogRecommendTitleGroup;

  @NonNull
  public final AppCompatTextView dialogSignAdButton;

  @NonNull
  public final AppCompatImageView dialogSignNotifySwitch;

  /**
   * A ConstraintLayout Group refers to other views by id rather than containing them, so changing
   * its visibility changes the visibility of every view it refers to.
   */
  @NonNull
  public final Group dialogSignSwitchGroup;

  @NonNull
  public final TextView dialogSignTips;

  @NonNull
  public final AppCompatImageView titleIcon;

  /**
   * Several parameters share a type, with three AppCompatImageViews, three TextViews and two
   * AppCompatTextViews, so a swap between any two of the same type compiles; arguments must match
   * the field order exactly.
   */
  public SignDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView dialogBannerCover, @NonNull TextView dialogCoinNum,
      @NonNull AppCompatTextView dialogCommonButtonPositive,
      @NonNull RecyclerView dialogRecommendList, @NonNull TextView dialogRecommendTitle,
      @NonNull ConstraintLayout dialogRecommendTitleGroup,
      @NonNull AppCompatTextView dialogSignAdButton,
      @NonNull AppCompatImageView dialogSignNotifySwitch, @NonNull Group dialogSignSwitchGroup,
      @NonNull TextView dialogSignTips, @NonNull AppCompatImageView titleIcon) {
    this.rootView = rootView;
    this.dialogBannerCover = dialogBannerCover;
    this.dialogCoinNum = dialogCoinNum;
    this.dialogCommonButtonPositive = dialogCommonButtonPositive;
    this.dialogRecommendList = dialogRecommendList;
    this.dialogRecommendTitle = dialogRecommendTitle;
    this.dialogRecommendTitleGroup = dialogRecommendTitleGroup;
    this.dialogSignAdButton = dialogSignAdButton;
    this.dialogSignNotifySwitch = dialogSignNotifySwitch;
    this.dialogSignSwitchGroup = dialogSignSwitchGroup;
    this.dialogSignTips = dialogSignTips;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SignDialogBinding bind(@NonNull View rootView) {
    // id is set before each of the fourteen lookups, so a break leaves it naming the first child
    // that came back null.
    int id;
    missingId: {
      id = R.id.dialog_banner_cover;
      AppCompatImageView dialogBannerCover = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialog_banner_cover);
      if (dialogBannerCover == null) {
        break missingId;
      }

      id = R.id.dialog_coin_num;
      TextView dialogCoinNum = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialog_coin_num);
      if (dialogCoinNum == null) {
        break missingId;
      }

      id = R.id.dialog_common_button_positive;
      AppCompatTextView dialogCommonButtonPositive = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialog_common_button_positive);
      if (dialogCommonButtonPositive == null) {
        break missingId;
      }

      // Required views that are only checked for presence
      id = R.id.dialog_common_title;
      TextView dialogCommonTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialog_common_title);
      if (dialogCommonTitle == null) {
        break missingId;
      }

      id = R.id.dialog_hint_group;
      ConstraintLayout dialogHintGroup = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialog_hint_group);
      if (dialogHintGroup == null) {
        break missingId;
      }

      id = R.id.dialog_recommend_list;
      RecyclerView dialogRecommendList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialog_recommend_list);
      if (dialogRecommendList == null) {
        break missingId;
      }

      id = R.id.dialog_recommend_title;
      TextView dialogRecommendTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialog_recommend_title);
      if (dialogRecommendTitle == null) {
        break missingId;
      }

      id = R.id.dialog_recommend_title_group;
      ConstraintLayout dialogRecommendTitleGroup = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialog_recommend_title_group);
      if (dialogRecommendTitleGroup == null) {
        break missingId;
      }

      id = R.id.dialog_sign_ad_button;
      AppCompatTextView dialogSignAdButton = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialog_sign_ad_button);
      if (dialogSignAdButton == null) {
        break missingId;
      }

      id = R.id.dialog_sign_notify_switch;
      AppCompatImageView dialogSignNotifySwitch = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialog_sign_notify_switch);
      if (dialogSignNotifySwitch == null) {
        break missingId;
      }

      // The notify title is also checked but not stored. It sits between stored lookups, so a
      // missing notify title aborts binding before the switch group, tips and title icon are
      // checked.
      id = R.id.dialog_sign_notify_title;
      AppCompatTextView dialogSignNotifyTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialog_sign_notify_title);
      if (dialogSignNotifyTitle == null) {
        break missingId;
      }

      id = R.id.dialog_sign_switch_group;
      Group dialogSignSwitchGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialog_sign_switch_group);
      if (dialogSignSwitchGroup == null) {
        break missingId;
      }

      id = R.id.dialog_sign_tips;
      TextView dialogSignTips = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dialog_sign_tips);
      if (dialogSignTips == null) {
        break missingId;
      }

      id = R.id.title_icon;
      AppCompatImageView titleIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title_icon);
      if (titleIcon == null) {
        break missingId;
      }

      // The FrameLayout cast of the root runs only after all fourteen children were found, so a
      // root of another type throws ClassCastException here rather than the missing-view error.
      return new SignDialogBinding((FrameLayout) rootView, dialogBannerCover, dialogCoinNum,
          dialogCommonButtonPositive, dialogRecommendList, dialogRecommendTitle,
          dialogRecommendTitleGroup, dialogSignAdButton, dialogSignNotifySwitch,
          dialogSignSwitchGroup, dialogSignTips, titleIcon);
    }
    // The message carries the full resource name of the failing id, for example one ending in
    // id/title_icon when only the title icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
