/*
 * Wraps a genre list screen whose root is a CoordinatorLayout, holding its pull-to-refresh
 * container, status layout, list and toolbar. bind finds five children in order, stores four, and
 * only verifies that the app bar with id topPanel exists. It returns a complete binding or throws
 * a NullPointerException naming the first absent id.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class GenreListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ScrollChildSwipeRefreshLayout genreListRefresh;

  @NonNull
  public final NewStatusLayout genreListStatus;

  @NonNull
  public final RecyclerView genreListView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order differs from the field order: toolbar first, then root, list, status and
   * refresh. Each argument has a distinct type, so a misordered call fails to compile rather than
   * binding the wrong view.
   */
  public GenreListBinding(@NonNull Toolbar toolbar, @NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView genreListView, @NonNull NewStatusLayout genreListStatus,
      @NonNull ScrollChildSwipeRefreshLayout genreListRefresh) {
    this.rootView = rootView;
    this.genreListRefresh = genreListRefresh;
    this.genreListStatus = genreListStatus;
    this.genreListView = genreListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreListBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that the code after the labeled block can name the view
    // that was not found.
    int id;
    missingId: {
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
      RecyclerView genreListView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.genre_list_view);
      if (genreListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Required view that is only checked for presence
      id = and.legendnovel.app.R.id.topPanel;
      // The AppBarLayout is required but not stored.
      AppBarLayout topPanel = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.topPanel);
      // The fully qualified R names the same class as the import, so both spellings refer to one
      // topPanel id.
      if (topPanel == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root other than CoordinatorLayout throws
      // ClassCastException only after all five children were found.
      return new GenreListBinding(toolbar, (CoordinatorLayout) rootView, genreListView,
          genreListStatus, genreListRefresh);
    }
    // The message carries the resource name of the first missing id, for example a missing toolbar
    // yields a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
