/*
 * Binds the book index screen's toolbar, index list and the sort and download icon views from the
 * activity's decor view into its fields, and nulls all four on unbind.
 */
package com.evbetor.app.ui.bookdetail.index;

import and.legendnovel.app.R;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elritix.io.component.widget.IconTextView;

public class BookIndexActivity_ViewBinding implements Unbinder {
  private BookIndexActivity target;

  /**
   * Searches the whole decor view, so it must be called after setContentView has inflated the
   * layout; before that, the lookups throw.
   */
  public BookIndexActivity_ViewBinding(BookIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookIndexActivity_ViewBinding(BookIndexActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIndexList = Utils.findRequiredViewAsType(source, R.id.book_index_list, "field 'mIndexList'", ListView.class);
    // Sort and download are IconTextView widgets; a view of another type under these ids makes the
    // type check throw.
    target.mSortView = Utils.findRequiredViewAsType(source, R.id.book_index_sort, "field 'mSortView'", IconTextView.class);
    target.mDownloadView = Utils.findRequiredViewAsType(source, R.id.book_index_download, "field 'mDownloadView'", IconTextView.class);
  }

  @Override
  public void unbind() {
    BookIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mToolbar = null;
    target.mIndexList = null;
    target.mSortView = null;
    target.mDownloadView = null;
  }
}
