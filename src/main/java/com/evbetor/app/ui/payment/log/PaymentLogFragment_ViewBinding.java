/*
 * Writes the refresh layout, list and status layout of a PaymentLogFragment from a source view,
 * and clears them again in unbind(). There is no one-argument constructor, so the caller must pass
 * the fragment's inflated root.
 */
package com.evbetor.app.ui.payment.log;

import and.legendnovel.app.R;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetor.app.widget.StatusLayout;

public class PaymentLogFragment_ViewBinding implements Unbinder {
  private PaymentLogFragment target;

  public PaymentLogFragment_ViewBinding(PaymentLogFragment target, View source) {
    this.target = target;

    target.mRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.payment_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.payment_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.payment_status, "field 'mStatusLayout'", StatusLayout.class);
  }

  @Override
  public void unbind() {
    PaymentLogFragment target = this.target;
    // Keeping target in a field doubles as a used-once flag: after the first unbind it is null, so
    // a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mStatusLayout = null;
  }
}
