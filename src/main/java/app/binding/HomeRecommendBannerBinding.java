/*
 * Binds a single banner view inside a CardView root. bind finds the banner by id and returns a
 * holder with both views, or throws a NullPointerException naming the banner's id when it is
 * absent.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import elritix.io.component.widget.BannerView;

public final class HomeRecommendBannerBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final BannerView homeRecommendBanner;

  public HomeRecommendBannerBinding(@NonNull CardView rootView,
      @NonNull BannerView homeRecommendBanner) {
    this.rootView = rootView;
    this.homeRecommendBanner = homeRecommendBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommendBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.home_recommend_banner;
      BannerView homeRecommendBanner = (BannerView) ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendBanner == null) {
        break missingId;
      }

      // Because the banner is the only lookup, any missing-view message names it; a root that is
      // not a CardView fails here with ClassCastException instead.
      return new HomeRecommendBannerBinding((CardView) rootView, homeRecommendBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
