/*
 * Fills and clears the toolbar field of PaymentActivity for ButterKnife. A constructor looks the
 * toolbar up in a source view and writes it into the activity, and unbind() sets it back to null.
 */
package com.evbetor.app.ui.payment.log;

import and.legendnovel.app.R;

import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Activities search from the window's decor view, which holds the whole inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
