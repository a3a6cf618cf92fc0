/*
 * Binds a layout whose CoordinatorLayout root holds a swipe-refresh container, a status layout and
 * a RecyclerView, and exposes the three as final fields. bind looks each one up by id in a fixed
 * order, then passes them with the cast root to the constructor. The first view that cannot be
 * found stops binding with a NullPointerException that names its resource.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActCenterListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ScrollChildSwipeRefreshLayout refreshLayout;

  @NonNull
  public final NewStatusLayout statusLayout;

  @NonNull
  public final RecyclerView list;

  public ActCenterListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ScrollChildSwipeRefreshLayout refreshLayout,
      @NonNull NewStatusLayout statusLayout, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
    this.list = list;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCenterListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; a failed lookup breaks out to report it
    int id;
    // Each step sets id before its lookup, so after a break id still names the failed view. For
    // example, if the refresh layout is found but the status layout is not, the message names
    // act_center_list_status.
    missingId: {
      id = R.id.act_center_list_refresh;
      ScrollChildSwipeRefreshLayout refreshLayout = (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.act_center_list_status;
      NewStatusLayout statusLayout = (NewStatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.act_center_list_view;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a CoordinatorLayout fails here
      // with ClassCastException, not with the missing-view message.
      return new ActCenterListBinding((CoordinatorLayout) rootView, refreshLayout,
          statusLayout, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
