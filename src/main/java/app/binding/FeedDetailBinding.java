/*
 * Binds a CoordinatorLayout-rooted view to a list, its ScrollChildSwipeRefreshLayout wrapper, a
 * status layout, a reply submit label and a toolbar. bind checks six children in a fixed order,
 * stops at the first absent one and reports it by resource name. The app bar is among the six
 * checked but is not stored. The constructor just stores references, and getRoot returns the
 * CoordinatorLayout.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeedDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView feedDetailList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout feedDetailRefresh;

  @NonNull
  public final NewStatusLayout feedDetailStatus;

  @NonNull
  public final TextView feedReplySubmit;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments map one to one onto the fields in the same order, with no checks here; the non-null
   * rule depends on bind or on the caller.
   */
  public FeedDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView feedDetailList,
      @NonNull ScrollChildSwipeRefreshLayout feedDetailRefresh,
      @NonNull NewStatusLayout feedDetailStatus, @NonNull TextView feedReplySubmit,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.feedDetailList = feedDetailList;
    this.feedDetailRefresh = feedDetailRefresh;
    this.feedDetailStatus = feedDetailStatus;
    this.feedReplySubmit = feedReplySubmit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      // The list is looked up first, so a layout missing both the list and the toolbar reports
      // feed_detail_list.
      id = R.id.feed_detail_list;
      RecyclerView feedDetailList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (feedDetailList == null) {
        break missingId;
      }

      id = R.id.feed_detail_refresh;
      // The cast applies to whatever view carries this id; a view of another type throws
      // ClassCastException here rather than breaking out of the block.
      ScrollChildSwipeRefreshLayout feedDetailRefresh =
          (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedDetailRefresh == null) {
        break missingId;
      }

      id = R.id.feed_detail_status;
      NewStatusLayout feedDetailStatus = (NewStatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedDetailStatus == null) {
        break missingId;
      }

      id = R.id.feed_reply_submit;
      TextView feedReplySubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedReplySubmit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The view must be an
      // AppBarLayout and is required, but it is not stored. It is checked last, so it is reported
      // only when every other child exists.
      id = and.legendnovel.app.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      return new FeedDetailBinding((CoordinatorLayout) rootView, feedDetailList, feedDetailRefresh,
          feedDetailStatus, feedReplySubmit, toolbar);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
