/*
 * Holds typed references to the views of a book index screen rooted in a CoordinatorLayout: a
 * refresh layout, download and sort icon texts, a list and a toolbar. bind looks up seven ids
 * under the given root in a fixed order. It builds this holder only when every lookup succeeds,
 * and otherwise throws naming the first id that was not found. getRoot returns the root, for
 * example to set as a screen's content.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;
import elritix.io.component.widget.IconTextView;

public final class BookIndexBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SwipeRefreshLayout bookDetailRefresh;

  @NonNull
  public final IconTextView bookIndexDownload;

  @NonNull
  public final ListView bookIndexList;

  @NonNull
  public final IconTextView bookIndexSort;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views exactly as passed, with no checks; bind is the path that guarantees each one
   * is non-null.
   */
  public BookIndexBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwipeRefreshLayout bookDetailRefresh, @NonNull IconTextView bookIndexDownload,
      @NonNull ListView bookIndexList, @NonNull IconTextView bookIndexSort,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bookDetailRefresh = bookDetailRefresh;
    this.bookIndexDownload = bookIndexDownload;
    this.bookIndexList = bookIndexList;
    this.bookIndexSort = bookIndexSort;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookIndexBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so a break out of the labeled block carries the
    // missing id down to the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // Both this CardView id and appbar_layout must be present for bind to succeed, but no field
      // keeps either view.
      CardView appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.book_detail_refresh;
      SwipeRefreshLayout bookDetailRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailRefresh == null) {
        break missingId;
      }

      id = R.id.book_index_download;
      IconTextView bookIndexDownload = ViewBindings.findChildViewById(rootView, id);
      if (bookIndexDownload == null) {
        break missingId;
      }

      id = R.id.book_index_list;
      ListView bookIndexList = ViewBindings.findChildViewById(rootView, id);
      if (bookIndexList == null) {
        break missingId;
      }

      id = R.id.book_index_sort;
      IconTextView bookIndexSort = ViewBindings.findChildViewById(rootView, id);
      if (bookIndexSort == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all seven ids were found, and throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new BookIndexBinding((CoordinatorLayout) rootView, bookDetailRefresh, bookIndexDownload,
          bookIndexList, bookIndexSort, toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, giving a message such as "Missing required view with ID:
    // package:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
