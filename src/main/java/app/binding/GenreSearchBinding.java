/*
 * Binds a genre search screen rooted in a CoordinatorLayout: a refresh container, a status layout,
 * an Epoxy list, an app bar, two FlowLayouts for sort and status options, and a toolbar. bind
 * resolves eight ids in sequence, keeps seven, and passes them to the constructor in declaration
 * order; the view with id topPanel must exist but is dropped. Any absent id stops the sequence and
 * throws a NullPointerException naming that id.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import elritix.io.component.widget.FlowLayout;

public final class GenreSearchBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ScrollChildSwipeRefreshLayout genreListRefresh;

  @NonNull
  public final NewStatusLayout genreListStatus;

  @NonNull
  public final EpoxyRecyclerView genreListView;

  @NonNull
  public final AppBarLayout searchAppbar;

  @NonNull
  public final FlowLayout searchSort;

  @NonNull
  public final FlowLayout searchStatus;

  @NonNull
  public final Toolbar toolbar;

  /**
   * searchSort and searchStatus share the FlowLayout type, so swapping them at a call site
   * compiles and binds each field to the other view.
   */
  public GenreSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ScrollChildSwipeRefreshLayout genreListRefresh,
      @NonNull NewStatusLayout genreListStatus, @NonNull EpoxyRecyclerView genreListView,
      @NonNull AppBarLayout searchAppbar, @NonNull FlowLayout searchSort,
      @NonNull FlowLayout searchStatus, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.genreListRefresh = genreListRefresh;
    this.genreListStatus = genreListStatus;
    this.genreListView = genreListView;
    this.searchAppbar = searchAppbar;
    this.searchSort = searchSort;
    this.searchStatus = searchStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreSearchBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that a failed lookup leaves the offending id here for the
    // error message.
    int id;
    missingId: {
      // These are the same refresh, status and list ids that GenreListBinding resolves, but here
      // genre_list_view must be an EpoxyRecyclerView or its cast throws ClassCastException.
      id = R.id.genre_list_refresh;
      ScrollChildSwipeRefreshLayout genreListRefresh = (ScrollChildSwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.genre_list_refresh);
      if (genreListRefresh == null) {
        break missingId;
      }

      id = R.id.genre_list_status;
      NewStatusLayout genreListStatus = (NewStatusLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.genre_list_status);
      if (genreListStatus == null) {
        break missingId;
      }

      id = R.id.genre_list_view;
      EpoxyRecyclerView genreListView = (EpoxyRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.genre_list_view);
      if (genreListView == null) {
        break missingId;
      }

      // Both search_appbar and topPanel are cast to AppBarLayout, but only search_appbar is kept;
      // code that needs topPanel must look it up again.
      id = R.id.search_appbar;
      AppBarLayout searchAppbar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.search_appbar);
      if (searchAppbar == null) {
        break missingId;
      }

      id = R.id.search_sort;
      FlowLayout searchSort = (FlowLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.search_sort);
      if (searchSort == null) {
        break missingId;
      }

      id = R.id.search_status;
      FlowLayout searchStatus = (FlowLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.search_status);
      if (searchStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Required view that is only checked for presence
      id = and.legendnovel.app.R.id.topPanel;
      // It must match the id the layout gives this view.
      // The view is checked but not stored.
      AppBarLayout topPanel = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.topPanel);
      if (topPanel == null) {
        break missingId;
      }

      // The root cast runs only after all eight children were found, so a wrong root type surfaces
      // as ClassCastException rather than the missing-view error.
      return new GenreSearchBinding((CoordinatorLayout) rootView, genreListRefresh, genreListStatus,
          genreListView, searchAppbar, searchSort, searchStatus, toolbar);
    }
    // The resource name of the first missing id becomes part of the exception text, which is
    // thrown in place of any binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
