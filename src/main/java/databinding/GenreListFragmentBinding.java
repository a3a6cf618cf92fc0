package databinding;

import and.legendnovel.app.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;
import elritix.io.component.widget.FlowLayout;

/** Views of layout_genre_list_fragment.xml. */
public final class GenreListFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FlowLayout genreListFilterSort;

  @NonNull
  public final FlowLayout genreListFilterStatus;

  @NonNull
  public final ScrollChildSwipeRefreshLayout genreListRefresh;

  @NonNull
  public final NewStatusLayout genreListStatus;

  @NonNull
  public final RecyclerView genreListView;

  @NonNull
  public final Toolbar toolbar;

  private GenreListFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull FlowLayout genreListFilterSort, @NonNull FlowLayout genreListFilterStatus, @NonNull ScrollChildSwipeRefreshLayout genreListRefresh, @NonNull NewStatusLayout genreListStatus, @NonNull RecyclerView genreListView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.genreListFilterSort = genreListFilterSort;
    this.genreListFilterStatus = genreListFilterStatus;
    this.genreListRefresh = genreListRefresh;
    this.genreListStatus = genreListStatus;
    this.genreListView = genreListView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.genre_list_filter_sort;
      FlowLayout genreListFilterSort = ViewBindings.findChildViewById(rootView, id);
      if (genreListFilterSort == null) {
        break missingId;
      }

      id = R.id.genre_list_filter_status;
      FlowLayout genreListFilterStatus = ViewBindings.findChildViewById(rootView, id);
      if (genreListFilterStatus == null) {
        break missingId;
      }

      id = R.id.genre_list_refresh;
      ScrollChildSwipeRefreshLayout genreListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (genreListRefresh == null) {
        break missingId;
      }

      id = R.id.genre_list_status;
      NewStatusLayout genreListStatus = ViewBindings.findChildViewById(rootView, id);
      if (genreListStatus == null) {
        break missingId;
      }

      id = R.id.genre_list_view;
      RecyclerView genreListView = ViewBindings.findChildViewById(rootView, id);
      if (genreListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new GenreListFragmentBinding((CoordinatorLayout) rootView, genreListFilterSort, genreListFilterStatus, genreListRefresh, genreListStatus, genreListView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
