/*
 * Binds a ConstraintLayout-rooted view to typed references for two text views for title and
 * category, a cover image and an age warning image with its label. bind looks up seven children
 * under the given root and stops at the first absent one. It passes the five it keeps to the
 * constructor. The resulting object only holds these references and returns the root from getRoot,
 * so callers obtain the view first and then call bind on it.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BookDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bookDetailCategory;

  @NonNull
  public final AppCompatImageView bookDetailCover;

  @NonNull
  public final TextView bookDetailTitle;

  @NonNull
  public final AppCompatImageView ivAgeWarn;

  @NonNull
  public final TextView tvAgeWarn;

  /**
   * Parameters arrive in a different order from the fields, and ivAgeWarning is stored as
   * ivAgeWarn, so positional calls must follow this parameter list, not the field order.
   */
  public BookDetailBinding(@NonNull TextView bookDetailCategory,
      @NonNull TextView bookDetailTitle, @NonNull TextView tvAgeWarn,
      @NonNull AppCompatImageView bookDetailCover, @NonNull AppCompatImageView ivAgeWarning,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.bookDetailCategory = bookDetailCategory;
    this.bookDetailCover = bookDetailCover;
    this.bookDetailTitle = bookDetailTitle;
    this.ivAgeWarn = ivAgeWarning;
    this.tvAgeWarn = tvAgeWarn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view being
    // searched for, so the code after the block can name it; if book_detail_cover is absent, id
    // holds R.id.book_detail_cover and the message ends with that resource name.
    missingId: {
      id = R.id.book_detail_category;
      TextView bookDetailCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookDetailCategory == null) {
        break missingId;
      }

      id = R.id.book_detail_cover;
      AppCompatImageView bookDetailCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookDetailCover == null) {
        break missingId;
      }

      // The blurred cover and the cover card must exist for bind to succeed, yet neither is passed
      // to the constructor.
      id = R.id.book_detail_cover_blur;
      AppCompatImageView bookDetailCoverBlur =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookDetailCoverBlur == null) {
        break missingId;
      }

      id = R.id.book_detail_cover_card;
      CardView bookDetailCoverCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (bookDetailCoverCard == null) {
        break missingId;
      }

      id = R.id.book_detail_title;
      TextView bookDetailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookDetailTitle == null) {
        break missingId;
      }

      id = R.id.iv_age_warm;
      AppCompatImageView ivAgeWarning = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAgeWarning == null) {
        break missingId;
      }

      id = R.id.tv_age_warn;
      TextView tvAgeWarn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgeWarn == null) {
        break missingId;
      }

      // The root cast runs only after all seven children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view exception.
      return new BookDetailBinding(bookDetailCategory, bookDetailTitle, tvAgeWarn, bookDetailCover,
          ivAgeWarning, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
