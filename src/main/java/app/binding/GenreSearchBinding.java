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

import i2.a_2;
import elritix.io.component.widget.FlowLayout;

/**
 * Binding with a CoordinatorLayout root; every field is non-null once bind returns.
 */
public final class GenreSearchBinding implements a_2 {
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
  public final View b() {
    return rootView;
  }

  /**
   * Checks the views in a fixed order and stops at the first null one. Reordering the checks
   * changes which id is reported when several views are missing.
   */
  @NonNull
  public static GenreSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.genre_list_refresh;
      // If the view with this id has a different type, the cast throws ClassCastException instead
      // of the missing-view error.
      ScrollChildSwipeRefreshLayout genreListRefresh = (ScrollChildSwipeRefreshLayout) u4.i_2.f(R.id.genre_list_refresh, rootView);
      if (genreListRefresh == null) {
        break missingId;
      }

      id = R.id.genre_list_status;
      NewStatusLayout genreListStatus = (NewStatusLayout) u4.i_2.f(R.id.genre_list_status, rootView);
      if (genreListStatus == null) {
        break missingId;
      }

      id = R.id.genre_list_view;
      EpoxyRecyclerView genreListView = (EpoxyRecyclerView) u4.i_2.f(R.id.genre_list_view, rootView);
      if (genreListView == null) {
        break missingId;
      }

      id = R.id.search_appbar;
      AppBarLayout searchAppbar = (AppBarLayout) u4.i_2.f(R.id.search_appbar, rootView);
      if (searchAppbar == null) {
        break missingId;
      }

      id = R.id.search_sort;
      FlowLayout searchSort = (FlowLayout) u4.i_2.f(R.id.search_sort, rootView);
      if (searchSort == null) {
        break missingId;
      }

      id = R.id.search_status;
      FlowLayout searchStatus = (FlowLayout) u4.i_2.f(R.id.search_status, rootView);
      if (searchStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) u4.i_2.f(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Required view that is only checked for presence
      id = com.appsflyer.R.id.topPanel;
      // This id comes from com.appsflyer.R, so it must match the id the layout gives this view.
      // The view is checked but not stored.
      AppBarLayout topPanel = (AppBarLayout) u4.i_2.f(com.appsflyer.R.id.topPanel, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // The root is cast last, so a root of the wrong type is reported only after every child was
      // found.
      return new GenreSearchBinding((CoordinatorLayout) rootView, genreListRefresh, genreListStatus,
          genreListView, searchAppbar, searchSort, searchStatus, toolbar);
    }
    // Reached only by a break; id then holds the id of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
