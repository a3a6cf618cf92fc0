/*
 * Binds the benefits fragment's toolbar, swipe-refresh layout, list and status layout from its
 * root view into the fragment's fields, and nulls them on unbind. Each lookup throws if an id is
 * missing or its view has a different type, so the layout must supply all four.
 */
package com.evbetor.app.ui.benefits;

import and.legendnovel.app.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;
import com.evbetor.app.widget.StatusLayout;

public class BenefitsFragment_ViewBinding implements Unbinder {
  private BenefitsFragment target;

  public BenefitsFragment_ViewBinding(BenefitsFragment target, View source) {
    this.target = target;

    target.mViewToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mViewToolbar'", Toolbar.class);
    target.mViewRefresh = Utils.findRequiredViewAsType(source, R.id.benefits_list_refresh, "field 'mViewRefresh'", ScrollChildSwipeRefreshLayout.class);
    target.mViewList = Utils.findRequiredViewAsType(source, R.id.benefits_list_view, "field 'mViewList'", RecyclerView.class);
    target.mViewStatus = Utils.findRequiredViewAsType(source, R.id.benefits_list_status, "field 'mViewStatus'", StatusLayout.class);
  }

  @Override
  public void unbind() {
    BenefitsFragment target = this.target;
    // Unbind may run only once; the second call finds target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mViewToolbar = null;
    target.mViewRefresh = null;
    target.mViewList = null;
    target.mViewStatus = null;
  }
}
