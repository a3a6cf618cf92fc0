/*
 * Binds the reward dialog's cover, texts, value grid and loading bar from a given source view into
 * its fields, and unbind() clears them. Only the constructor that takes an explicit source is
 * provided.
 */
package com.evbetor.app.ui.reader.dialog;

import and.legendnovel.app.R;

import androidx.core.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elritix.io.component.widget.GridFlowLayout;

public class RewardDialog_ViewBinding implements Unbinder {
  private RewardDialog target;

  public RewardDialog_ViewBinding(RewardDialog target, View source) {
    this.target = target;

    target.mCover = Utils.findRequiredViewAsType(source, R.id.reward_book_cover, "field 'mCover'", ImageView.class);
    target.mSubject =
        Utils.findRequiredViewAsType(source, R.id.reward_subject, "field 'mSubject'", TextView.class);
    target.mSummery =
        Utils.findRequiredViewAsType(source, R.id.reward_summery, "field 'mSummery'", TextView.class);
    // GridFlowLayout comes from a component library, and the view under reward_value must be that
    // class or a subclass of it.
    target.mValueView = Utils.findRequiredViewAsType(source, R.id.reward_value, "field 'mValueView'", GridFlowLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.reward_progress, "field 'mProgressBar'", ContentLoadingProgressBar.class);
  }

  @Override
  public void unbind() {
    RewardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's fields are null, so they may be used only while the binding is in
    // place.
    target.mCover = null;
    target.mSubject = null;
    target.mSummery = null;
    target.mValueView = null;
    target.mProgressBar = null;
  }
}
