/*
 * Binds the user info layout, a LinearLayout root, to final fields. The fields cover the
 * login-type icon, avatar and its frame, nickname, user id, email state, change-user text, and the
 * mobile, user-id, bind-other and reset-email row groups. bind looks up the ids in a fixed order
 * and throws a NullPointerException naming the first missing one. The getter methods return the
 * same field objects under the names other code reads them by.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Also returned by getLoginTypeIcon, so both names refer to one view.
   */
  @NonNull
  public final AppCompatImageView curLoginImage;

  @NonNull
  public final ConstraintLayout bindOtherPassGroup;

  @NonNull
  public final ConstraintLayout userIdGroup;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout avatarGroup;

  @NonNull
  public final TextView changeUser;

  @NonNull
  public final TextView emailState;

  @NonNull
  public final ConstraintLayout mobileGroup;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ConstraintLayout resetEmailPassGroup;

  @NonNull
  public final TextView userId;

  /**
   * Twelve parameters, several of one type: four ConstraintLayout groups and four TextViews.
   * Swapping two of the same type compiles, so a caller must follow this exact order.
   */
  public UserInfoBinding(@NonNull LinearLayout rootView,
       @NonNull AppCompatImageView curLoginImage,
      @NonNull ConstraintLayout bindOtherPassGroup,
      @NonNull ConstraintLayout userIdGroup, @NonNull CircleImageView avatar,
      @NonNull FrameLayout avatarGroup,
      @NonNull TextView changeUser,
      @NonNull TextView emailState, @NonNull ConstraintLayout mobileGroup,
      @NonNull TextView nickName,
      @NonNull ConstraintLayout resetEmailPassGroup,
       @NonNull TextView userId) {
    this.rootView = rootView;
    this.curLoginImage = curLoginImage;
    this.bindOtherPassGroup = bindOtherPassGroup;
    this.userIdGroup = userIdGroup;
    this.avatar = avatar;
    this.avatarGroup = avatarGroup;
    this.changeUser = changeUser;
    this.emailState = emailState;
    this.mobileGroup = mobileGroup;
    this.nickName = nickName;
    this.resetEmailPassGroup = resetEmailPassGroup;
    this.userId = userId;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /** The same views under the names the user info screen reads. */
  public final TextView getUserInfoChangeUser() { return changeUser; }
  /**
   * Each getter returns the field it names directly, with no lookup. A change made through the
   * getter is seen through the field, since both hold one instance.
   */
  public final FrameLayout getUserInfoAvatarGroup() { return avatarGroup; }
  public final ConstraintLayout getUserInfoMobileGroup() { return mobileGroup; }
  public final ConstraintLayout getUserInfoResetEmailPassGroup() { return resetEmailPassGroup; }
  public final TextView getUserInfoNickName() { return nickName; }
  public final ConstraintLayout getUserBindOtherPassGroup() { return bindOtherPassGroup; }
  public final AppCompatImageView getLoginTypeIcon() { return curLoginImage; }

  @NonNull
  public static UserInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; a failed lookup breaks out to report it
    int id;
    missingId: {
      // Lookups start with the login icon and run in id order. A layout missing several views
      // reports only the first, for example cur_login_image before user_info_avatar.
      id = R.id.cur_login_image;
      AppCompatImageView curLoginImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (curLoginImage == null) {
        break missingId;
      }

      id = R.id.user_bind_other_pass;
      AppCompatTextView userBindOtherPass = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userBindOtherPass == null) {
        break missingId;
      }

      id = R.id.user_bind_other_pass_group;
      ConstraintLayout bindOtherPassGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bindOtherPassGroup == null) {
        break missingId;
      }

      id = R.id.user_id_group;
      ConstraintLayout userIdGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userIdGroup == null) {
        break missingId;
      }

      id = R.id.user_info_avatar;
      // The avatar must be a CircleImageView from the circle image library. A plain ImageView at
      // this id fails the cast with ClassCastException.
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.user_info_avatar_group;
      FrameLayout avatarGroup = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (avatarGroup == null) {
        break missingId;
      }

      id = R.id.user_info_change_user;
      TextView changeUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeUser == null) {
        break missingId;
      }

      id = R.id.user_info_email;
      AppCompatTextView email = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.user_info_email_state;
      // emailState is typed as TextView, so any TextView subclass at user_info_email_state passes
      // the cast.
      TextView emailState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailState == null) {
        break missingId;
      }

      id = R.id.user_info_mobile_group;
      ConstraintLayout mobileGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mobileGroup == null) {
        break missingId;
      }

      id = R.id.user_info_nick_name;
      TextView nickName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.user_info_reset_email_pass_group;
      ConstraintLayout resetEmailPassGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (resetEmailPassGroup == null) {
        break missingId;
      }

      id = R.id.user_info_reset_pass;
      AppCompatTextView resetPass = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (resetPass == null) {
        break missingId;
      }

      id = R.id.user_info_user_id;
      TextView userId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // The argument order matches the constructor, with groups and text views interleaved. Moving
      // one argument can bind, say, mobileGroup into the userIdGroup field without a compile
      // error.
      return new UserInfoBinding((LinearLayout) rootView, curLoginImage,
          bindOtherPassGroup, userIdGroup, avatar, avatarGroup,
          changeUser, emailState, mobileGroup,
          nickName, resetEmailPassGroup,
          userId);
    }
    // Runs only after a break, when id holds the id whose lookup returned null. getResourceName
    // turns it into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
