/*
 * Binds a FrameLayout root and keeps five of its views: the signNotifyRule and signNotifySwitch
 * images, the welfareSignButton and welfareSignDays texts, and the welfareSignList RecyclerView.
 * bind checks nine IDs in a fixed order; the area image, the title, the days tip and the sign
 * image must also exist but are not kept. The first ID that resolves to null ends the search and
 * is reported by resource name in a NullPointerException.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WelfareSignBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView signNotifyRule;

  @NonNull
  public final AppCompatImageView signNotifySwitch;

  @NonNull
  public final TextView welfareSignButton;

  @NonNull
  public final TextView welfareSignDays;

  @NonNull
  public final RecyclerView welfareSignList;

  public WelfareSignBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView signNotifyRule, @NonNull AppCompatImageView signNotifySwitch,
      @NonNull TextView welfareSignButton, @NonNull TextView welfareSignDays,
      @NonNull RecyclerView welfareSignList) {
    this.rootView = rootView;
    this.signNotifyRule = signNotifyRule;
    this.signNotifySwitch = signNotifySwitch;
    this.welfareSignButton = welfareSignButton;
    this.welfareSignDays = welfareSignDays;
    this.welfareSignList = welfareSignList;
  }

  // Root view of this binding.
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareSignBinding bind(@NonNull View rootView) {
    // id is read only after a break, and each break follows an assignment, so it is never used
    // unset.
    int id;
    missingId: {
      // If this area view is absent, the error names _welfare_sign_area and none of the eight
      // later IDs are tried.
      id = R.id._welfare_sign_area;
      ImageView welfareSignArea = ViewBindings.findChildViewById(rootView, id);
      if (welfareSignArea == null) {
        break missingId;
      }

      id = R.id.sign_notify_rule;
      AppCompatImageView signNotifyRule = ViewBindings.findChildViewById(rootView, id);
      if (signNotifyRule == null) {
        break missingId;
      }

      id = R.id.sign_notify_switch;
      AppCompatImageView signNotifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (signNotifySwitch == null) {
        break missingId;
      }

      // This is declared as AppCompatTextView, so a view of an unrelated class under this ID
      // throws ClassCastException at this assignment instead of being reported as missing.
      id = R.id.sign_notify_title;
      AppCompatTextView signNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (signNotifyTitle == null) {
        break missingId;
      }

      id = R.id.welfare_sign_button;
      TextView welfareSignButton = ViewBindings.findChildViewById(rootView, id);
      if (welfareSignButton == null) {
        break missingId;
      }

      id = R.id.welfare_sign_days;
      TextView welfareSignDays = ViewBindings.findChildViewById(rootView, id);
      if (welfareSignDays == null) {
        break missingId;
      }

      id = R.id.welfare_sign_days_tip;
      TextView welfareSignDaysTip = ViewBindings.findChildViewById(rootView, id);
      if (welfareSignDaysTip == null) {
        break missingId;
      }

      id = R.id.welfare_sign_image;
      AppCompatImageView welfareSignImage = ViewBindings.findChildViewById(rootView, id);
      if (welfareSignImage == null) {
        break missingId;
      }

      id = R.id.welfare_sign_list;
      RecyclerView welfareSignList = ViewBindings.findChildViewById(rootView, id);
      if (welfareSignList == null) {
        break missingId;
      }

      // Only the five kept views go to the constructor. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new WelfareSignBinding((FrameLayout) rootView, signNotifyRule, signNotifySwitch,
          welfareSignButton, welfareSignDays, welfareSignList);
    }
    // id holds the last ID tried; for example, it is welfare_sign_list when all other IDs resolved
    // but the list did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
