/*
 * Binds the banner view of a StoreHeaderAdapter.HeaderHolder, and clears it on unbind.
 */
package com.evbetor.app.ui.bookstore.adapter;

import and.legendnovel.app.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elritix.io.component.widget.BannerView;

public class StoreHeaderAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private StoreHeaderAdapter.HeaderHolder target;

  /**
   * The lookup is required, so a header layout without the banner id fails when the holder is
   * built.
   */
  public StoreHeaderAdapter$HeaderHolder_ViewBinding(StoreHeaderAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.bannerView =
        Utils.findRequiredViewAsType(source, R.id.book_store_banner, "field 'bannerView'", BannerView.class);
  }

  @Override
  public void unbind() {
    StoreHeaderAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
  }
}
