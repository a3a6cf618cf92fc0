/*
 * Binds the rule dialog's close view to its mCloseView field and clears it on unbind. The
 * one-argument form searches the dialog window's decor view. unbind throws if it is called a
 * second time.
 */
package com.evbetor.app.ui.welfare;

import and.legendnovel.app.R;

import android.view.View;

import butterknife.Unbinder;

public class WelfareSignRuleDialog_ViewBinding implements Unbinder {
  private WelfareSignRuleDialog target;

  public WelfareSignRuleDialog_ViewBinding(WelfareSignRuleDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  public WelfareSignRuleDialog_ViewBinding(WelfareSignRuleDialog target, View source) {
    this.target = target;

    // No cast is needed because the field is a plain View.
    target.mCloseView = butterknife.internal.Utils.findRequiredView(source, R.id.dialog_rule_close, "field 'mCloseView'");
  }

  @Override
  public void unbind() {
    WelfareSignRuleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mCloseView = null;
  }
}
