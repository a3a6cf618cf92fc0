/*
 * Binds the activity's toolbar from its layout into the mToolbar field and clears it again on
 * unbind. The one-argument constructor searches the window's decor view, so it must run after the
 * content view is set. A second unbind throws.
 */
package com.evbetor.app.ui.accountcenter.record.subscribe;

import and.legendnovel.app.R;

import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SubscribeRecordActivity_ViewBinding implements Unbinder {
  private SubscribeRecordActivity target;

  public SubscribeRecordActivity_ViewBinding(SubscribeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeRecordActivity_ViewBinding(SubscribeRecordActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SubscribeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mToolbar = null;
  }
}
