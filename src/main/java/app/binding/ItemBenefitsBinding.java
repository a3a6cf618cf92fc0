/*
 * Binds one benefits item on a ConstraintLayout root, with action, caption and coin texts, a
 * divider line, and a mission ProgressBar with its group and title. bind checks eight ids in a
 * fixed order, casts each view it finds, and throws a NullPointerException naming the first absent
 * id. The returned holder keeps seven of those views plus the root. Because the holder is built
 * only after all lookups succeed, its fields are never null when bind returns normally.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ItemBenefitsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBenefitsAction;

  @NonNull
  public final TextView itemBenefitsCaption;

  @NonNull
  public final TextView itemBenefitsCoinText;

  /**
   * Kept as a plain View with no cast, so a widget of any class under this id is accepted.
   */
  @NonNull
  public final View itemBenefitsLine;

  /**
   * Typed as a ProgressBar so callers can set its progress and maximum directly.
   */
  @NonNull
  public final ProgressBar itemBenefitsMissionProgress;

  @NonNull
  public final LinearLayoutCompat itemBenefitsMissionProgressGroup;

  @NonNull
  public final TextView itemBenefitsMissionProgressTitle;

  /**
   * Stores references without checking them; only bind makes sure each one is non-null.
   */
  public ItemBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBenefitsAction, @NonNull TextView itemBenefitsCaption,
      @NonNull TextView itemBenefitsCoinText, @NonNull View itemBenefitsLine,
      @NonNull ProgressBar itemBenefitsMissionProgress,
      @NonNull LinearLayoutCompat itemBenefitsMissionProgressGroup,
      @NonNull TextView itemBenefitsMissionProgressTitle) {
    this.rootView = rootView;
    this.itemBenefitsAction = itemBenefitsAction;
    this.itemBenefitsCaption = itemBenefitsCaption;
    this.itemBenefitsCoinText = itemBenefitsCoinText;
    this.itemBenefitsLine = itemBenefitsLine;
    this.itemBenefitsMissionProgress = itemBenefitsMissionProgress;
    this.itemBenefitsMissionProgressGroup = itemBenefitsMissionProgressGroup;
    this.itemBenefitsMissionProgressTitle = itemBenefitsMissionProgressTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBenefitsBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // For example, if the caption and the progress bar are both absent, the caption is checked
    // second and its name appears in the message; the progress bar is never looked up.
    missingId: {
      id = R.id.item_benefits_action;
      TextView itemBenefitsAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemBenefitsAction == null) {
        break missingId;
      }

      id = R.id.item_benefits_caption;
      TextView itemBenefitsCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemBenefitsCaption == null) {
        break missingId;
      }

      id = R.id.item_benefits_coin;
      // A view under this id that is not an ImageView throws ClassCastException here; if the view
      // is absent, binding stops as it does for any other id.
      ImageView itemBenefitsCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemBenefitsCoin == null) {
        break missingId;
      }

      id = R.id.item_benefits_coin_text;
      TextView itemBenefitsCoinText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemBenefitsCoinText == null) {
        break missingId;
      }

      id = R.id.item_benefits_line;
      View itemBenefitsLine = ViewBindings.findChildViewById(rootView, id);
      if (itemBenefitsLine == null) {
        break missingId;
      }

      id = R.id.item_benefits_mission_progress;
      ProgressBar itemBenefitsMissionProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (itemBenefitsMissionProgress == null) {
        break missingId;
      }

      id = R.id.item_benefits_mission_progress_group;
      LinearLayoutCompat itemBenefitsMissionProgressGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (itemBenefitsMissionProgressGroup == null) {
        break missingId;
      }

      id = R.id.item_benefits_mission_progress_title;
      TextView itemBenefitsMissionProgressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemBenefitsMissionProgressTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two TextView arguments would
      // still compile but would attach the wrong views to the fields.
      return new ItemBenefitsBinding((ConstraintLayout) rootView, itemBenefitsAction,
          itemBenefitsCaption, itemBenefitsCoinText, itemBenefitsLine, itemBenefitsMissionProgress,
          itemBenefitsMissionProgressGroup, itemBenefitsMissionProgressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
