/*
 * Gives typed access to a CoordinatorLayout root holding a fragment frame, a RecyclerView and a
 * toolbar. bind resolves four IDs in order. If all resolve, it returns a binding with three of the
 * views plus the root; otherwise it throws a NullPointerException naming the first ID not found.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiscoverSelectBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout selectFrag;

  @NonNull
  public final RecyclerView selectList;

  @NonNull
  public final Toolbar toolbar;

  public DiscoverSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout selectFrag, @NonNull RecyclerView selectList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.selectFrag = selectFrag;
    this.selectList = selectList;
    this.toolbar = toolbar;
  }

  // Root view of this binding.
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.discover_select_frag;
      FrameLayout selectFrag = ViewBindings.findChildViewById(rootView, id);
      if (selectFrag == null) {
        break missingId;
      }

      id = R.id.discover_select_list;
      RecyclerView selectList = ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // topPanel must be present for bind to return, but the AppBarLayout is dropped once checked.
      id = and.legendnovel.app.R.id.topPanel;
      AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a CoordinatorLayout.
      return new DiscoverSelectBinding((CoordinatorLayout) rootView, selectFrag, selectList,
          toolbar);
    }
    // This line is reached only via a break, so id holds the failed lookup. For instance, a
    // missing toolbar gives a message ending in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
