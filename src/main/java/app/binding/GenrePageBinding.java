/*
 * Binds a FrameLayout-rooted genre page made of a SmartRefreshLayout with its MaterialHeader, a
 * status layout, a ShimmerFrameLayout and two Epoxy recycler views. bind looks up six ids in
 * order, stores every view it finds and throws a NullPointerException naming the first absent id.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.evbetor.app.widget.NestEpoxyRecyclerView;
import com.evbetor.app.widget.NewStatusLayout;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GenrePageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the view found under genre_page_list; the field name and the id differ, so the layout is
   * searched for genre_page_list, not genre_list.
   */
  @NonNull
  public final NestEpoxyRecyclerView genreList;

  @NonNull
  public final SmartRefreshLayout genrePageRefresh;

  @NonNull
  public final NewStatusLayout genreStatus;

  @NonNull
  public final EpoxyRecyclerView genreTopList;

  @NonNull
  public final ShimmerFrameLayout loading;

  @NonNull
  public final MaterialHeader refreshHeader;

  public GenrePageBinding(@NonNull FrameLayout rootView, @NonNull NestEpoxyRecyclerView genreList,
      @NonNull SmartRefreshLayout genrePageRefresh, @NonNull NewStatusLayout genreStatus,
      @NonNull EpoxyRecyclerView genreTopList, @NonNull ShimmerFrameLayout loading,
      @NonNull MaterialHeader refreshHeader) {
    this.rootView = rootView;
    this.genreList = genreList;
    this.genrePageRefresh = genrePageRefresh;
    this.genreStatus = genreStatus;
    this.genreTopList = genreTopList;
    this.loading = loading;
    this.refreshHeader = refreshHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GenrePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.genre_page_list;
      NestEpoxyRecyclerView genrePageList = ViewBindings.findChildViewById(rootView, id);
      if (genrePageList == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake case ids around it; the layout must declare it
      // exactly as genrePageRefresh.
      id = R.id.genrePageRefresh;
      SmartRefreshLayout genrePageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (genrePageRefresh == null) {
        break missingId;
      }

      id = R.id.genre_status;
      NewStatusLayout genreStatus = ViewBindings.findChildViewById(rootView, id);
      if (genreStatus == null) {
        break missingId;
      }

      id = R.id.genre_top_list;
      EpoxyRecyclerView genreTopList = ViewBindings.findChildViewById(rootView, id);
      if (genreTopList == null) {
        break missingId;
      }

      // The ShimmerFrameLayout is required like every other view here; without loading, the error
      // names loading even if the lists and refresh layout were all found.
      id = R.id.loading;
      ShimmerFrameLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      MaterialHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      // genrePageList fills the genreList position; the remaining arguments follow the lookup
      // order one to one.
      return new GenrePageBinding((FrameLayout) rootView, genrePageList, genrePageRefresh,
          genreStatus, genreTopList, loading, refreshHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
