/*
 * Holds typed references to the cover image and book name of a book detail item whose root is a
 * ConstraintLayout. bind finds each required child by id beneath the root and casts it. It then
 * builds the holder, or throws a NullPointerException naming the first id it could not find.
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

public final class BookDetailItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView detailItemBookCover;

  @NonNull
  public final TextView detailItemBookName;

  /**
   * The name view comes first and the root last, unlike the field order, so callers must pass
   * arguments in this order, as bind does.
   */
  public BookDetailItemBinding(@NonNull TextView detailItemBookName,
      @NonNull AppCompatImageView detailItemBookCover, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.detailItemBookCover = detailItemBookCover;
    this.detailItemBookName = detailItemBookName;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailItemBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return, so control
    // reaches the throw below with id still set.
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.detail_item_book_cover;
      AppCompatImageView detailItemBookCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (detailItemBookCover == null) {
        break missingId;
      }

      id = R.id.detail_item_book_name;
      TextView detailItemBookName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailItemBookName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because the child search only looks below it; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      return new BookDetailItemBinding(detailItemBookName, detailItemBookCover,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
