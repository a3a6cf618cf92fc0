/*
 * Binds the home page layout, whose root is a CoordinatorLayout, and exposes six child views as
 * typed fields. bind looks up seven ids in order and throws a NullPointerException naming the
 * first one with no view; the search icon is checked for presence but not kept. When all seven are
 * found, the root is cast and the binding is built.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dalravik.app.widget.NewStatusLayout;
import com.dalravik.app.widget.ScrollChildSwipeRefreshLayout;

import app.resources.AppResource;
import androidx.viewbinding.ViewBindings;

public final class HomePageBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView homePageList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout homePageRefresh;

  @NonNull
  public final NewStatusLayout homePageState;

  @NonNull
  public final ConstraintLayout homeRecommendSearchBox;

  @NonNull
  public final AppCompatTextView ivWelfare;

  /**
   * Typed FrameLayout here, while the view with the same id name in AudioPlayerBinding is an
   * AppBarLayout; each cast follows its own layout.
   */
  @NonNull
  public final FrameLayout topPanel;

  public HomePageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView homePageList,
      @NonNull ScrollChildSwipeRefreshLayout homePageRefresh,
      @NonNull NewStatusLayout homePageState, @NonNull ConstraintLayout homeRecommendSearchBox,
      @NonNull AppCompatTextView ivWelfare, @NonNull FrameLayout topPanel) {
    this.rootView = rootView;
    this.homePageList = homePageList;
    this.homePageRefresh = homePageRefresh;
    this.homePageState = homePageState;
    this.homeRecommendSearchBox = homeRecommendSearchBox;
    this.ivWelfare = ivWelfare;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the page's root: it is cast to CoordinatorLayout after all seven lookups, so
   * another root class throws ClassCastException only at that point.
   */
  @NonNull
  public static HomePageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResource.ViewIds.home_page_list;
      EpoxyRecyclerView homePageList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (homePageList == null) {
        break missingId;
      }

      id = AppResource.ViewIds.home_page_refresh;
      ScrollChildSwipeRefreshLayout homePageRefresh = (ScrollChildSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (homePageRefresh == null) {
        break missingId;
      }

      id = AppResource.ViewIds.home_page_state;
      NewStatusLayout homePageState = (NewStatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (homePageState == null) {
        break missingId;
      }

      id = AppResource.ViewIds.home_recommend_search_box;
      ConstraintLayout homeRecommendSearchBox = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendSearchBox == null) {
        break missingId;
      }

      // Required to exist, but held only in this local and not passed to the constructor.
      id = AppResource.ViewIds.home_recommend_search_icon;
      ImageView homeRecommendSearchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendSearchIcon == null) {
        break missingId;
      }

      id = AppResource.ViewIds.iv_welfare;
      AppCompatTextView ivWelfare = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivWelfare == null) {
        break missingId;
      }

      id = AppResource.ViewIds.topPanel;
      FrameLayout topPanel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; six views go to the constructor in field
      // order.
      return new HomePageBinding((CoordinatorLayout) rootView, homePageList, homePageRefresh,
          homePageState, homeRecommendSearchBox, ivWelfare, topPanel);
    }
    // Only a break gets here, so id is the first missing one; if iv_welfare alone were missing,
    // the sixth lookup would break and the message would end with package:id/iv_welfare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
