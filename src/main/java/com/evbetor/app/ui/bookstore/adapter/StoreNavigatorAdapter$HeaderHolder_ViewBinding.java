/*
 * Binds the nested navigator RecyclerView of a StoreNavigatorAdapter.HeaderHolder, and clears it
 * on unbind.
 */
package com.evbetor.app.ui.bookstore.adapter;

import and.legendnovel.app.R;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StoreNavigatorAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private StoreNavigatorAdapter.HeaderHolder target;

  /**
   * The lookup is required, so a missing navigator id fails when the holder is built.
   */
  public StoreNavigatorAdapter$HeaderHolder_ViewBinding(StoreNavigatorAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.navigator =
        Utils.findRequiredViewAsType(source, R.id.book_store_navigator, "field 'navigator'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreNavigatorAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigator = null;
  }
}
