/*
 * Binds a view whose root is itself a SmartRefreshLayout holding a status layout, a
 * NestEpoxyRecyclerView list and a MaterialHeader. bind checks the three children in order and
 * throws NullPointerException naming the first absent one. The root is exposed both through
 * getRoot and as refreshLayout.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;

import com.evbetor.app.widget.NestEpoxyRecyclerView;
import com.evbetor.app.widget.NewStatusLayout;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class RankingListBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  /**
   * Holds the same object as rootView; both are set from the view passed to bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NewStatusLayout rankingListStatus;

  @NonNull
  public final NestEpoxyRecyclerView rankingListView;

  @NonNull
  public final MaterialHeader refreshHeader;

  public RankingListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NewStatusLayout rankingListStatus,
      @NonNull NestEpoxyRecyclerView rankingListView, @NonNull MaterialHeader refreshHeader) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rankingListStatus = rankingListStatus;
    this.rankingListView = rankingListView;
    this.refreshHeader = refreshHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      // Casting the root here, before any lookup, means a root of another type throws
      // ClassCastException before any child is checked; no id lookup is done for the refresh
      // layout because it is the root.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.ranking_list_status;
      NewStatusLayout rankingListStatus = (NewStatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (rankingListStatus == null) {
        break missingId;
      }

      id = R.id.ranking_list_view;
      NestEpoxyRecyclerView rankingListView =
          (NestEpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rankingListView == null) {
        break missingId;
      }

      // A missing header is reported only when the status layout and the list view are both
      // present.
      id = R.id.refresh_header;
      MaterialHeader refreshHeader = (MaterialHeader) ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      return new RankingListBinding((SmartRefreshLayout) rootView, refreshLayout, rankingListStatus,
          rankingListView, refreshHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
