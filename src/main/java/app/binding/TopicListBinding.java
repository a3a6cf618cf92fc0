/*
 * Binds a topic list screen under a CoordinatorLayout root. bind looks up the toolbar, a top panel
 * frame, the list RecyclerView and a SwipeRefreshLayout, and throws naming the first one missing.
 * Otherwise it returns an instance that keeps all four views plus the root.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopicListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topPanel;

  @NonNull
  public final RecyclerView topicList;

  @NonNull
  public final SwipeRefreshLayout topicRefresh;

  /**
   * Arguments come in the order topPanel, toolbar, rootView, topicList, topicRefresh, not the
   * field order, and bind follows this order.
   */
  public TopicListBinding(@NonNull FrameLayout topPanel, @NonNull Toolbar toolbar,
      @NonNull CoordinatorLayout rootView, @NonNull RecyclerView topicList,
      @NonNull SwipeRefreshLayout topicRefresh) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
    this.topicList = topicList;
    this.topicRefresh = topicRefresh;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Written with the fully qualified R class, which is the same class as the imported R, so
      // this is the same id as R.id.topPanel. Its camelCase name differs from the snake_case ids
      // around it.
      id = and.legendnovel.app.R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) ViewBindings.findChildViewById(rootView, and.legendnovel.app.R.id.topPanel);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.topic_list;
      RecyclerView topicList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.topic_list);
      if (topicList == null) {
        break missingId;
      }

      id = R.id.topic_refresh;
      SwipeRefreshLayout topicRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.topic_refresh);
      if (topicRefresh == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all four lookups pass.
      return new TopicListBinding(topPanel, toolbar, (CoordinatorLayout) rootView, topicList,
          topicRefresh);
    }
    // The reported name is the full package:type/entry form of the id being sought.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
