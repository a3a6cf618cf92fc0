/*
 * Exposes the age-rating icon and label, the cover image and the title of a home-page book card
 * whose root is a ConstraintLayout. bind casts the root first, then finds five children by id in
 * order, keeping four and only requiring home_page_bottom_tips to exist. The first id not found is
 * reported in a NullPointerException.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class HomePageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView homePageAgeClass;

  @NonNull
  public final TextView homePageAgeClassStr;

  @NonNull
  public final ImageView homePageBookCover;

  @NonNull
  public final TextView homePageBookTitle;

  public HomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView homePageAgeClass, @NonNull TextView homePageAgeClassStr,
      @NonNull ImageView homePageBookCover, @NonNull TextView homePageBookTitle) {
    this.rootView = rootView;
    this.homePageAgeClass = homePageAgeClass;
    this.homePageAgeClassStr = homePageAgeClassStr;
    this.homePageBookCover = homePageBookCover;
    this.homePageBookTitle = homePageBookTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any lookup, so a wrong root type fails with ClassCastException
      // before any missing-child check can run.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // The id is recorded before each lookup; a null result breaks out with that id still set,
      // which is how the message names the right view.
      id = R.id.home_page_age_class;
      ImageView homePageAgeClass = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.home_page_age_class);
      if (homePageAgeClass == null) {
        break missingId;
      }

      id = R.id.home_page_age_class_str;
      TextView homePageAgeClassStr = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.home_page_age_class_str);
      if (homePageAgeClassStr == null) {
        break missingId;
      }

      id = R.id.home_page_book_cover;
      ImageView homePageBookCover = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.home_page_book_cover);
      if (homePageBookCover == null) {
        break missingId;
      }

      id = R.id.home_page_book_title;
      TextView homePageBookTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.home_page_book_title);
      if (homePageBookTitle == null) {
        break missingId;
      }

      // Required view that is only checked for presence
      id = R.id.home_page_bottom_tips;
      TextView homePageBottomTips = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.home_page_bottom_tips);
      if (homePageBottomTips == null) {
        break missingId;
      }

      // root is the rootView cast at the start. homePageBottomTips is not passed on, so this
      // binding offers no handle to it.
      return new HomePageBinding(root, homePageAgeClass, homePageAgeClassStr,
          homePageBookCover, homePageBookTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
