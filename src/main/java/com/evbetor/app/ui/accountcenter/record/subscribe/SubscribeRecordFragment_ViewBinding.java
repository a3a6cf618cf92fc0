/*
 * Looks up the refresh layout, list and status views under a fragment's root view and stores them
 * in the fragment's fields, then nulls them on unbind. The fragment must call unbind once, before
 * its view is dropped; a second call throws.
 */
package com.evbetor.app.ui.accountcenter.record.subscribe;

import and.legendnovel.app.R;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetor.app.widget.StatusLayout;

public class SubscribeRecordFragment_ViewBinding implements Unbinder {
  private SubscribeRecordFragment target;

  public SubscribeRecordFragment_ViewBinding(SubscribeRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under the source view or its view has another type,
    // so the layout must contain all three ids.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.payment_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.payment_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.payment_status, "field 'mStatusLayout'", StatusLayout.class);
  }

  @Override
  public void unbind() {
    SubscribeRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mStatusLayout = null;
  }
}
