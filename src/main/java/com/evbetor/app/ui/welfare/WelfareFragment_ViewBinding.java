/*
 * Binds eight views of a WelfareFragment's layout to its fields and clears them again on unbind.
 * Each view is looked up by id under the given root and checked against the class its field
 * expects. No listeners are attached, so unbind only has to null the target's fields after
 * confirming it has not already run. There is only a two-argument constructor, so the caller must
 * pass the root view to search.
 */
package com.evbetor.app.ui.welfare;

import and.legendnovel.app.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.evbetor.app.ui.welfare.widget.CoverScrollView;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;
import com.evbetor.app.widget.StatusLayout;

public class WelfareFragment_ViewBinding implements Unbinder {
  private WelfareFragment target;

  public WelfareFragment_ViewBinding(WelfareFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step, and it fails with the quoted field name
    // in its message if the id is absent or the view has another class.
    target.mViewToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mViewToolbar'", Toolbar.class);
    target.mViewRefresh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.benefits_list_refresh, "field 'mViewRefresh'", ScrollChildSwipeRefreshLayout.class);
    target.mViewList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.benefits_list_view, "field 'mViewList'", RecyclerView.class);
    target.mViewStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.benefits_list_status, "field 'mViewStatus'", StatusLayout.class);
    target.mViewScroll = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.welfare_sign_scroll, "field 'mViewScroll'", CoverScrollView.class);
    target.mViewSignGroup = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.welfare_sign_group, "field 'mViewSignGroup'", AppCompatImageView.class);
    target.mViewSignBg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.item_welfare_sign_bg, "field 'mViewSignBg'", AppCompatImageView.class);
    target.mViewSignButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.welfare_sign_button, "field 'mViewSignButton'", TextView.class);
  }

  @Override
  public void unbind() {
    WelfareFragment target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are nulled, so a repeated call stops at the guard.
    this.target = null;
    target.mViewToolbar = null;
    target.mViewRefresh = null;
    target.mViewList = null;
    target.mViewStatus = null;
    target.mViewScroll = null;
    target.mViewSignGroup = null;
    target.mViewSignBg = null;
    target.mViewSignButton = null;
  }
}
