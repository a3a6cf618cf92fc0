package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the header of the account center (the user, messages and the discount card), bound
 * from the account_center_header view.
 */
public final class BenefitsCard implements ViewBinding {
  private final View rootView;
  public final ConstraintLayout userClickArea;
  public final CircleImageView avatar;
  public final FrameLayout frame;
  public final TextView userName;
  public final TextView loginHint;
  public final TextView userId;
  public final TextView levelBadge;
  public final ConstraintLayout messageGroup;
  public final TextView messageCount;
  public final ConstraintLayout discountCard;
  public final TextView discountTag;
  public final TextView discountDesc;
  public final TextView discountAction;

  private BenefitsCard(View rootView, ConstraintLayout userClickArea, CircleImageView avatar,
      FrameLayout frame, TextView userName, TextView loginHint, TextView userId, TextView levelBadge,
      ConstraintLayout messageGroup, TextView messageCount, ConstraintLayout discountCard,
      TextView discountTag, TextView discountDesc, TextView discountAction) {
    this.rootView = rootView;
    this.userClickArea = userClickArea;
    this.avatar = avatar;
    this.frame = frame;
    this.userName = userName;
    this.loginHint = loginHint;
    this.userId = userId;
    this.levelBadge = levelBadge;
    this.messageGroup = messageGroup;
    this.messageCount = messageCount;
    this.discountCard = discountCard;
    this.discountTag = discountTag;
    this.discountDesc = discountDesc;
    this.discountAction = discountAction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitsCard bind(@NonNull View rootView) {
    int[] ids = {
        R.id.account_center_header_user_click_area, R.id.account_center_header_user_avatar,
        R.id.account_center_header_frame, R.id.account_center_header_user_name,
        R.id.account_center_header_login_hint, R.id.account_center_header_user_id,
        R.id.account_center_header_level_badge, R.id.account_center_header_message_group,
        R.id.account_center_header_message_count, R.id.account_center_header_discount_card,
        R.id.account_center_header_discount_tag, R.id.account_center_header_discount_desc,
        R.id.account_center_header_discount_action
    };
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new BenefitsCard(rootView, (ConstraintLayout) views[0], (CircleImageView) views[1],
        (FrameLayout) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5],
        (TextView) views[6], (ConstraintLayout) views[7], (TextView) views[8],
        (ConstraintLayout) views[9], (TextView) views[10], (TextView) views[11], (TextView) views[12]);
  }
}
