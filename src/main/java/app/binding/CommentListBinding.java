/*
 * Binds a list layout whose root is a ScrollChildSwipeRefreshLayout, exposing the root, a status
 * layout and a RecyclerView. The root is exposed twice, as rootView and as commentSwipe, both the
 * same object. bind looks up the two children in order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentListBinding implements ViewBinding {
  @NonNull
  public final ScrollChildSwipeRefreshLayout rootView;

  @NonNull
  public final ScrollChildSwipeRefreshLayout commentSwipe;

  @NonNull
  public final NewStatusLayout commentListStatus;

  @NonNull
  public final RecyclerView commentListView;

  public CommentListBinding(@NonNull ScrollChildSwipeRefreshLayout rootView,
      @NonNull ScrollChildSwipeRefreshLayout commentSwipe,
      @NonNull NewStatusLayout commentListStatus, @NonNull RecyclerView commentListView) {
    this.rootView = rootView;
    this.commentSwipe = commentSwipe;
    this.commentListStatus = commentListStatus;
    this.commentListView = commentListView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentListBinding bind(@NonNull View rootView) {
    // The root itself serves as commentSwipe, so this cast runs before any lookup; a root of
    // another type fails with ClassCastException before any id is checked.
    ScrollChildSwipeRefreshLayout commentSwipe = (ScrollChildSwipeRefreshLayout) rootView;

    int id;
    missingId: {
      id = R.id.comment_list_status;
      NewStatusLayout commentListStatus = ViewBindings.findChildViewById(rootView, id);
      if (commentListStatus == null) {
        break missingId;
      }

      id = R.id.comment_list_view;
      RecyclerView commentListView = ViewBindings.findChildViewById(rootView, id);
      if (commentListView == null) {
        break missingId;
      }

      return new CommentListBinding((ScrollChildSwipeRefreshLayout) rootView, commentSwipe,
          commentListStatus, commentListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
