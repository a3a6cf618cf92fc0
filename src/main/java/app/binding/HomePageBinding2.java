/*
 * Gathers three working views of a home page under a FrameLayout root: a list, a swipe-refresh
 * container and a status layout. bind looks them up in that order and constructs the holder only
 * when all three are found; otherwise it throws a NullPointerException naming the first absent id.
 * The fields are final and set once, so a binding keeps the views that were present when bind ran.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.evbetor.app.widget.CustomEpoxyRecyclerView;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomePageBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomEpoxyRecyclerView homePageList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout homePageRefresh;

  @NonNull
  public final NewStatusLayout homePageState;

  /**
   * Performs no checks of its own; code that builds a binding directly, without bind, must supply
   * non-null views itself.
   */
  public HomePageBinding2(@NonNull FrameLayout rootView,
      @NonNull CustomEpoxyRecyclerView homePageList,
      @NonNull ScrollChildSwipeRefreshLayout homePageRefresh,
      @NonNull NewStatusLayout homePageState) {
    this.rootView = rootView;
    this.homePageList = homePageList;
    this.homePageRefresh = homePageRefresh;
    this.homePageState = homePageState;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.home_page_list;
      // The lookup searches below the root, so a descendant with this id anywhere in the tree
      // satisfies it, not only a direct child.
      CustomEpoxyRecyclerView homePageList = (CustomEpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (homePageList == null) {
        break missingId;
      }

      id = R.id.home_page_refresh;
      ScrollChildSwipeRefreshLayout homePageRefresh =
          (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (homePageRefresh == null) {
        break missingId;
      }

      id = R.id.home_page_state;
      NewStatusLayout homePageState = (NewStatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (homePageState == null) {
        break missingId;
      }

      return new HomePageBinding2((FrameLayout) rootView, homePageList, homePageRefresh,
          homePageState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
