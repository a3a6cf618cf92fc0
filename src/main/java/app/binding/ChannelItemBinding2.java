/*
 * Holds typed references to the views of a channel list item. bind takes an inflated root view,
 * looks up each required child by id, and passes the results to the constructor, which stores them
 * in public final fields. The first lookup that returns null stops bind with an exception naming
 * that id, so a binding returned by bind has every field set. getRoot hands back the root wherever
 * a ViewBinding is expected.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChannelItemBinding2 implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ConstraintLayout itemLayout;
  public final AppCompatImageView ivChannelIcon;
  public final AppCompatImageView ivSelected;
  public final AppCompatTextView tvChannelExtraDiscount;
  public final AppCompatTextView tvChannelName;

  public ChannelItemBinding2(ConstraintLayout rootView, ConstraintLayout itemLayout,
      AppCompatImageView ivChannelIcon, AppCompatImageView ivSelected,
      AppCompatTextView tvChannelExtraDiscount, AppCompatTextView tvChannelName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivChannelIcon = ivChannelIcon;
    this.ivSelected = ivSelected;
    this.tvChannelExtraDiscount = tvChannelExtraDiscount;
    this.tvChannelName = tvChannelName;
  }

  @NonNull
  public static ChannelItemBinding2 bind(@NonNull View view) {
    int id;
    // id holds the view being looked up, so the error names the one that is missing.
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout rootLayout = (ConstraintLayout) view;

      id = R.id.iv_channel_icon;
      AppCompatImageView ivChannelIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (ivChannelIcon == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      AppCompatImageView ivSelected = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_channel_extra_discount;
      AppCompatTextView tvChannelExtraDiscount = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvChannelExtraDiscount == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      AppCompatTextView tvChannelName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // rootLayout fills both rootView and itemLayout, so those two fields refer to the same view
      // object.
      return new ChannelItemBinding2(rootLayout, rootLayout, ivChannelIcon, ivSelected,
          tvChannelExtraDiscount, tvChannelName);
    }
    // id still holds the last value assigned before the break. For example, if iv_selected is
    // absent, the message names iv_selected even though iv_channel_icon was found.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
