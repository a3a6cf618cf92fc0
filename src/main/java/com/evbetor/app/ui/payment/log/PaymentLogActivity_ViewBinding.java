/*
 * Assigns the payment log activity's mToolbar from a root view; unbind leaves it set.
 */
package com.evbetor.app.ui.payment.log;

import and.legendnovel.app.R;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PaymentLogActivity_ViewBinding implements Unbinder {
    public PaymentLogActivity_ViewBinding(PaymentLogActivity paymentLogActivity) {
        // Searches the activity window's decor view, so setContentView must already have run or
        // the toolbar id is not found and binding throws.
        this(paymentLogActivity, paymentLogActivity.getWindow().getDecorView());
    }

    public PaymentLogActivity_ViewBinding(PaymentLogActivity paymentLogActivity, View view) {
        paymentLogActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
    }
}
