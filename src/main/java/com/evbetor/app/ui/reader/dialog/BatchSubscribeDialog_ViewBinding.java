/*
 * Looks up the batch subscription dialog's controls and its three state panels in a source view,
 * and writes them into the dialog's fields in one pass. unbind() reverses this so the dialog no
 * longer holds the view tree.
 */
package com.evbetor.app.ui.reader.dialog;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BatchSubscribeDialog_ViewBinding implements Unbinder {
  private BatchSubscribeDialog target;

  public BatchSubscribeDialog_ViewBinding(BatchSubscribeDialog target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from source, so every id used here must exist
    // in the dialog's layout.
    target.mSubSum =
        Utils.findRequiredViewAsType(source, R.id.batch_subscribe_sum, "field 'mSubSum'", RadioGroup.class);
    target.mConfirm =
        Utils.findRequiredViewAsType(source, R.id.batch_subscribe_confirm, "field 'mConfirm'", Button.class);
    // These three panels are bound as plain View with no type check, so any view class in the
    // layout is accepted under these ids.
    target.mSubmitLayout =
        Utils.findRequiredView(source, R.id.batch_subscribe_submit, "field 'mSubmitLayout'");
    target.mLoadingLayout =
        Utils.findRequiredView(source, R.id.batch_subscribe_loading, "field 'mLoadingLayout'");
    target.mResultLayout =
        Utils.findRequiredView(source, R.id.batch_subscribe_result, "field 'mResultLayout'");
    target.mDisplay =
        Utils.findRequiredViewAsType(source, R.id.batch_subscribe_display, "field 'mDisplay'", TextView.class);
    // A type mismatch also fails here; for example, the view under batch_subscribe_button must be
    // a Button or a subclass of it.
    target.mButton = Utils.findRequiredViewAsType(source, R.id.batch_subscribe_button, "field 'mButton'", Button.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.batch_subscribe_icon, "field 'mIcon'", ImageView.class);
    target.mHintChapter =
        Utils.findRequiredViewAsType(source, R.id.batch_subscribe_hint_chapter, "field 'mHintChapter'", TextView.class);
  }

  @Override
  public void unbind() {
    BatchSubscribeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the dialog's fields, so a repeated unbind stops at the check
    // above rather than touching the dialog again.
    this.target = null;

    target.mSubSum = null;
    target.mConfirm = null;
    target.mSubmitLayout = null;
    target.mLoadingLayout = null;
    target.mResultLayout = null;
    target.mDisplay = null;
    target.mButton = null;
    target.mIcon = null;
    target.mHintChapter = null;
  }
}
