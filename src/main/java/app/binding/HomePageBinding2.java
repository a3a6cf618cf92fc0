package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.evbetor.app.widget.CustomEpoxyRecyclerView;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import i2.a_2;
import u4.i_2;

/**
 * Binds a page whose root is a FrameLayout holding a list, its pull-to-refresh wrapper and a
 * status layout.
 */
public final class HomePageBinding2 implements a_2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomEpoxyRecyclerView homePageList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout homePageRefresh;

  @NonNull
  public final NewStatusLayout homePageState;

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
  public final View b() {
    return rootView;
  }

  @NonNull
  public static HomePageBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.home_page_list;
      CustomEpoxyRecyclerView homePageList = (CustomEpoxyRecyclerView) i_2.f(id, rootView);
      if (homePageList == null) {
        break missingId;
      }

      id = R.id.home_page_refresh;
      ScrollChildSwipeRefreshLayout homePageRefresh =
          (ScrollChildSwipeRefreshLayout) i_2.f(id, rootView);
      if (homePageRefresh == null) {
        break missingId;
      }

      id = R.id.home_page_state;
      NewStatusLayout homePageState = (NewStatusLayout) i_2.f(id, rootView);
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
