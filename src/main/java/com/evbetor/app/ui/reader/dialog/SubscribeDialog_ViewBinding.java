/*
 * Looks up the subscribe dialog's buttons, checkbox, text fields and status layout in a source
 * view and writes them into SubscribeDialog's fields; unbind() sets every one back to null. The
 * one-argument constructor reads target.getWindow(), so SubscribeDialog must expose a window, as a
 * Dialog does, with its content already set.
 */
package com.evbetor.app.ui.reader.dialog;

import and.legendnovel.app.R;

import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetor.app.widget.StatusLayout;

public class SubscribeDialog_ViewBinding implements Unbinder {
  private SubscribeDialog target;

  public SubscribeDialog_ViewBinding(SubscribeDialog target) {
    // Without an explicit source, lookups start at the window's decor view, which covers all
    // content set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeDialog_ViewBinding(SubscribeDialog target, View source) {
    this.target = target;

    target.mButton = Utils.findRequiredViewAsType(source, R.id.subscribe_submit, "field 'mButton'", Button.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.subscribe_checkbox, "field 'mCheckBox'",
        AppCompatCheckBox.class);
    target.mAbstract = Utils.findRequiredViewAsType(source, R.id.subscribe_summary, "field 'mAbstract'", TextView.class);
    // The batch button is bound as a TextView, so the layout may use a TextView or any subclass,
    // such as Button, for it.
    target.mBatchButton =
        Utils.findRequiredViewAsType(source, R.id.subscribe_batch_button, "field 'mBatchButton'", TextView.class);
    target.mHint = Utils.findRequiredViewAsType(source, R.id.subscribe_hint, "field 'mHint'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.subscribe_title, "field 'mTitle'", TextView.class);
    target.mDisplayPrice =
        Utils.findRequiredViewAsType(source, R.id.subscribe_display_price, "field 'mDisplayPrice'", TextView.class);
    target.mDisplaySurplus =
        Utils.findRequiredViewAsType(source, R.id.subscribe_display_surplus, "field 'mDisplaySurplus'", TextView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_status, "field 'mStatusLayout'", StatusLayout.class);
  }

  @Override
  public void unbind() {
    SubscribeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so a second unbind throws at the check above.
    this.target = null;

    target.mButton = null;
    target.mCheckBox = null;
    target.mAbstract = null;
    target.mBatchButton = null;
    target.mHint = null;
    target.mTitle = null;
    target.mDisplayPrice = null;
    target.mDisplaySurplus = null;
    target.mStatusLayout = null;
  }
}
