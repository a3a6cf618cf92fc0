/*
 * Wires a BookStoreFragment's three view fields to views found under a given root view, and clears
 * them again on unbind. The constructor binds them, and unbind may then succeed exactly once.
 */
package com.evbetor.app.ui.bookstore;

import and.legendnovel.app.R;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

public class BookStoreFragment_ViewBinding implements Unbinder {
  private BookStoreFragment target;

  /**
   * Every lookup here is required, so a layout missing any of the three ids fails right here
   * instead of leaving a null field. The quoted field names are used only in that failure message.
   */
  public BookStoreFragment_ViewBinding(BookStoreFragment target, View source) {
    this.target = target;

    target.mRecommends =
        Utils.findRequiredViewAsType(source, R.id.book_store_recommends, "field 'mRecommends'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.book_store_refresh, "field 'mRefreshLayout'",
        ScrollChildSwipeRefreshLayout.class);
    target.mTopPanel = Utils.findRequiredView(source, R.id.book_store_top_panel, "field 'mTopPanel'");
  }

  @Override public void unbind() {
    BookStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind fails the check above instead of
    // clearing twice.
    this.target = null;

    target.mRecommends = null;
    target.mRefreshLayout = null;
    target.mTopPanel = null;
  }
}
