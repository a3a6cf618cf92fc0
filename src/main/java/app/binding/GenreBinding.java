/*
 * Binds a genre screen laid out in a CoordinatorLayout, with a swipe-to-refresh container, a
 * status layout, a RecyclerView, a toolbar and a top FrameLayout. bind resolves those five ids
 * beneath the root one after another and casts each to its concrete widget class. It throws a
 * NullPointerException with the resource name of the first one that is absent. The returned holder
 * keeps all five with the root as final fields, so callers reach them without further lookups.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class GenreBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ScrollChildSwipeRefreshLayout genreRefresh;

  @NonNull
  public final NewStatusLayout genreStatus;

  @NonNull
  public final RecyclerView genreView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topPanel;

  public GenreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ScrollChildSwipeRefreshLayout genreRefresh, @NonNull NewStatusLayout genreStatus,
      @NonNull RecyclerView genreView, @NonNull Toolbar toolbar, @NonNull FrameLayout topPanel) {
    this.rootView = rootView;
    this.genreRefresh = genreRefresh;
    this.genreStatus = genreStatus;
    this.genreView = genreView;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Lookups run in the order refresh, status, list, toolbar, top panel; if both the list and the
    // toolbar are missing, the error names the list's id because it is checked first.
    missingId: {
      id = R.id.genre_refresh;
      // The cast requires ScrollChildSwipeRefreshLayout; a view of another class under this id
      // throws ClassCastException rather than the missing-id error.
      ScrollChildSwipeRefreshLayout genreRefresh = (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (genreRefresh == null) {
        break missingId;
      }

      id = R.id.genre_status;
      NewStatusLayout genreStatus = (NewStatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (genreStatus == null) {
        break missingId;
      }

      id = R.id.genre_view;
      RecyclerView genreView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (genreView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout's top panel must carry this resource id for the lookup to find it.
      id = and.legendnovel.app.R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order: root, refresh, status, list, toolbar, top
      // panel.
      return new GenreBinding((CoordinatorLayout) rootView, genreRefresh, genreStatus, genreView,
          toolbar, topPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
