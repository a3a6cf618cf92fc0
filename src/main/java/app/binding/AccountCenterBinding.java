/*
 * Binds the account center screen. bind searches the CoordinatorLayout root for sixteen ids in a
 * fixed order and stops with a NullPointerException naming the first one not found. Otherwise it
 * builds an instance holding thirteen of the found views plus the root. Three of the lookups only
 * confirm that a view exists and keep nothing. Callers read the public final fields directly, and
 * nothing in the class changes them after construction.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountCenterBinding implements ViewBinding {
  /**
   * The same object bind received, cast to CoordinatorLayout; getRoot returns it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Each of the thirteen view fields is filled from the id with the matching snake-case name; for
   * example, accountCenterDiscountCard comes from account_center_discount_card and userId from
   * user_id.
   */
  @NonNull
  public final ConstraintLayout accountCenterDiscountCard;

  @NonNull
  public final TextView accountCenterDiscountCardButton;

  @NonNull
  public final TextView accountCenterDiscountCardTitle;

  @NonNull
  public final TextView accountCenterDiscountLabel;

  /**
   * Declared as CircleImageView, so the view at this id must be that class or a subclass.
   * Otherwise the cast in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CircleImageView accountCenterHeaderAvatar;

  @NonNull
  public final TextView accountCenterHeaderNick;

  /**
   * The group is kept, but the account_center_message view that bind also requires is not exposed
   * by any field.
   */
  @NonNull
  public final ConstraintLayout accountCenterMessageGroup;

  @NonNull
  public final TextView accountCenterMessageHintDot;

  @NonNull
  public final ConstraintLayout accountCenterUser;

  /**
   * The VIP label is stored, while account_center_vip_group is only checked for presence in bind.
   */
  @NonNull
  public final TextView accountCenterVipLabel;

  /**
   * loginType and loginWay, like userId, have no account_center_ prefix in their ids, unlike the
   * ten fields above them.
   */
  @NonNull
  public final LinearLayout loginType;

  @NonNull
  public final ImageView loginWay;

  @NonNull
  public final TextView userId;

  /**
   * Takes the root first and then the thirteen views in field order. It assigns them without
   * checks, so only bind guarantees that the values are non-null.
   */
  public AccountCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout accountCenterDiscountCard,
      @NonNull TextView accountCenterDiscountCardButton,
      @NonNull TextView accountCenterDiscountCardTitle,
      @NonNull TextView accountCenterDiscountLabel,
      @NonNull CircleImageView accountCenterHeaderAvatar,
      @NonNull TextView accountCenterHeaderNick,
      @NonNull ConstraintLayout accountCenterMessageGroup,
      @NonNull TextView accountCenterMessageHintDot,
      @NonNull ConstraintLayout accountCenterUser, @NonNull TextView accountCenterVipLabel,
      @NonNull LinearLayout loginType, @NonNull ImageView loginWay, @NonNull TextView userId) {
    this.rootView = rootView;
    this.accountCenterDiscountCard = accountCenterDiscountCard;
    this.accountCenterDiscountCardButton = accountCenterDiscountCardButton;
    this.accountCenterDiscountCardTitle = accountCenterDiscountCardTitle;
    this.accountCenterDiscountLabel = accountCenterDiscountLabel;
    this.accountCenterHeaderAvatar = accountCenterHeaderAvatar;
    this.accountCenterHeaderNick = accountCenterHeaderNick;
    this.accountCenterMessageGroup = accountCenterMessageGroup;
    this.accountCenterMessageHintDot = accountCenterMessageHintDot;
    this.accountCenterUser = accountCenterUser;
    this.accountCenterVipLabel = accountCenterVipLabel;
    this.loginType = loginType;
    this.loginWay = loginWay;
    this.userId = userId;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCenterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id set to the view just sought, so the
    // code after the block reports exactly that view. A full pass returns from inside the block
    // and never reaches the throw.
    missingId: {
      id = R.id.account_center_discount_card;
      ConstraintLayout accountCenterDiscountCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.account_center_discount_card);
      if (accountCenterDiscountCard == null) {
        break missingId;
      }

      id = R.id.account_center_discount_card_button;
      TextView accountCenterDiscountCardButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_center_discount_card_button);
      if (accountCenterDiscountCardButton == null) {
        break missingId;
      }

      // Presence check only: the open view is not stored, yet its absence still makes bind fail.
      id = R.id.account_center_discount_card_open;
      LinearLayoutCompat accountCenterDiscountCardOpen = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.account_center_discount_card_open);
      if (accountCenterDiscountCardOpen == null) {
        break missingId;
      }

      id = R.id.account_center_discount_card_title;
      TextView accountCenterDiscountCardTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_center_discount_card_title);
      if (accountCenterDiscountCardTitle == null) {
        break missingId;
      }

      id = R.id.account_center_discount_label;
      TextView accountCenterDiscountLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_center_discount_label);
      if (accountCenterDiscountLabel == null) {
        break missingId;
      }

      id = R.id.account_center_header_avatar;
      CircleImageView accountCenterHeaderAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.account_center_header_avatar);
      if (accountCenterHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.account_center_header_nick;
      TextView accountCenterHeaderNick = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_center_header_nick);
      if (accountCenterHeaderNick == null) {
        break missingId;
      }

      // Another presence-only lookup; the message icon has no field.
      id = R.id.account_center_message;
      AppCompatImageView accountCenterMessage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.account_center_message);
      if (accountCenterMessage == null) {
        break missingId;
      }

      id = R.id.account_center_message_group;
      ConstraintLayout accountCenterMessageGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.account_center_message_group);
      if (accountCenterMessageGroup == null) {
        break missingId;
      }

      id = R.id.account_center_message_hint_dot;
      TextView accountCenterMessageHintDot = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_center_message_hint_dot);
      if (accountCenterMessageHintDot == null) {
        break missingId;
      }

      id = R.id.account_center_user;
      ConstraintLayout accountCenterUser = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.account_center_user);
      if (accountCenterUser == null) {
        break missingId;
      }

      // Checked but not kept.
      id = R.id.account_center_vip_group;
      LinearLayoutCompat accountCenterVipGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.account_center_vip_group);
      if (accountCenterVipGroup == null) {
        break missingId;
      }

      id = R.id.account_center_vip_label;
      TextView accountCenterVipLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.account_center_vip_label);
      if (accountCenterVipLabel == null) {
        break missingId;
      }

      id = R.id.login_type;
      LinearLayout loginType = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.login_type);
      if (loginType == null) {
        break missingId;
      }

      id = R.id.login_way;
      ImageView loginWay = (ImageView) ViewBindings.findChildViewById(rootView, R.id.login_way);
      if (loginWay == null) {
        break missingId;
      }

      id = R.id.user_id;
      TextView userId = (TextView) ViewBindings.findChildViewById(rootView, R.id.user_id);
      if (userId == null) {
        break missingId;
      }

      // The root cast happens last, after all sixteen lookups. A wrong root type therefore
      // surfaces as ClassCastException only when every id was found.
      return new AccountCenterBinding((CoordinatorLayout) rootView, accountCenterDiscountCard,
          accountCenterDiscountCardButton, accountCenterDiscountCardTitle,
          accountCenterDiscountLabel, accountCenterHeaderAvatar, accountCenterHeaderNick,
          accountCenterMessageGroup, accountCenterMessageHintDot, accountCenterUser,
          accountCenterVipLabel, loginType, loginWay, userId);
    }
    // Builds the message from the resource's full package:type/entry name. The exception is a
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
