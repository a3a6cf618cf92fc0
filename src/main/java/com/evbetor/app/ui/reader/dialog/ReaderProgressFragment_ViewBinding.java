/*
 * Fills the hint text and the two button views of ReaderProgressFragment from the fragment's
 * inflated view, and clears them in unbind(). ButterKnife.bind in the fragment's onCreateView is
 * what reaches this constructor.
 */
package com.evbetor.app.ui.reader.dialog;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReaderProgressFragment_ViewBinding implements Unbinder {
  private ReaderProgressFragment target;

  public ReaderProgressFragment_ViewBinding(ReaderProgressFragment target, View source) {
    this.target = target;

    target.mProgressHint =
        Utils.findRequiredViewAsType(source, R.id.reader_progress_hint, "field 'mProgressHint'", TextView.class);
    // The buttons are bound as plain View, matching the fields' type, since onViewCreated only
    // attaches click listeners to them.
    target.mNegativeButton = Utils.findRequiredView(source, R.id.reader_progress_negative, "field 'mNegativeButton'");
    target.mPositiveButton = Utils.findRequiredView(source, R.id.reader_progress_positive, "field 'mPositiveButton'");
  }

  @Override
  public void unbind() {
    ReaderProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressHint = null;
    target.mNegativeButton = null;
    target.mPositiveButton = null;
  }
}
