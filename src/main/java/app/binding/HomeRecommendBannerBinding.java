package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import i2.a_2;
import u4.i_2;
import elritix.io.component.widget.BannerView;

/**
 * Binds a home banner card: a CardView root holding one BannerView.
 */
public final class HomeRecommendBannerBinding implements a_2 {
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
  public final View b() {
    return rootView;
  }

  @NonNull
  public static HomeRecommendBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.home_recommend_banner;
      BannerView homeRecommendBanner = (BannerView) i_2.f(id, rootView);
      if (homeRecommendBanner == null) {
        break missingId;
      }

      return new HomeRecommendBannerBinding((CardView) rootView, homeRecommendBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
