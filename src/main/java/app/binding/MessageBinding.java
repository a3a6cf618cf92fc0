/*
 * Binds a message screen. bind resolves a nested header layout, a list, its swipe-refresh wrapper,
 * two status layouts and a toolbar, then checks that an app bar exists. The header is turned into
 * its own SystemUnreadItemBinding from its root view, so its inner views are reached through
 * header rather than through fields here. Lookups run in a fixed order and the first null aborts
 * binding with a NullPointerException naming that id; the holder is built only when every view is
 * present.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A child binding rather than a View, built from the view found under header_root inside this
   * screen's tree.
   */
  @NonNull
  public final SystemUnreadItemBinding header;

  @NonNull
  public final EpoxyRecyclerView messageList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout messageListRefresh;

  /**
   * A separate view from messagePageState, found under its own id; swapping the two assignments in
   * bind would still compile, since both are NewStatusLayout.
   */
  @NonNull
  public final NewStatusLayout messageListState;

  @NonNull
  public final NewStatusLayout messagePageState;

  @NonNull
  public final Toolbar toolbar;

  public MessageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SystemUnreadItemBinding header, @NonNull EpoxyRecyclerView messageList,
      @NonNull ScrollChildSwipeRefreshLayout messageListRefresh,
      @NonNull NewStatusLayout messageListState, @NonNull NewStatusLayout messagePageState,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.header = header;
    this.messageList = messageList;
    this.messageListRefresh = messageListRefresh;
    this.messageListState = messageListState;
    this.messagePageState = messagePageState;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.header_root;
      View headerRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerRoot == null) {
        break missingId;
      }
      // The header's own binding runs before the remaining lookups; any exception it throws
      // escapes bind unchanged, and the later ids are not checked.
      SystemUnreadItemBinding header = SystemUnreadItemBinding.bind(headerRoot);

      id = R.id.message_list;
      EpoxyRecyclerView messageList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.message_list_refresh;
      ScrollChildSwipeRefreshLayout messageListRefresh =
          (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageListRefresh == null) {
        break missingId;
      }

      id = R.id.message_list_state;
      NewStatusLayout messageListState = (NewStatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageListState == null) {
        break missingId;
      }

      id = R.id.message_page_state;
      NewStatusLayout messagePageState = (NewStatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (messagePageState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The app bar is only required, not kept.
      id = and.legendnovel.app.R.id.topPanel;
      AppBarLayout topBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The app bar found above is not passed on; only the seven values the constructor takes are.
      return new MessageBinding((CoordinatorLayout) rootView, header, messageList,
          messageListRefresh, messageListState, messagePageState, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
