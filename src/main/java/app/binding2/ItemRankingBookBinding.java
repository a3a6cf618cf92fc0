/*
 * Binds a ranking list item made of a card container, a cover image and a title under a
 * ConstraintLayout root. bind looks up the three ids in order and stops with a
 * NullPointerException that names the first missing id. It builds the binding only when all three
 * are present.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.AppResource;
import androidx.viewbinding.ViewBindings;

public final class ItemRankingBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final ShapeableImageView itemRankingBookCover;

  @NonNull
  public final TextView itemRankingBookTitle;

  public ItemRankingBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardView, @NonNull ShapeableImageView itemRankingBookCover,
      @NonNull TextView itemRankingBookTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemRankingBookCover = itemRankingBookCover;
    this.itemRankingBookTitle = itemRankingBookTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookup order is card, cover, title, so with several views absent only the earliest id in that
   * order is reported.
   */
  @NonNull
  public static ItemRankingBookBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResource.ViewIds.cardView;
      FrameLayout cardView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResource.ViewIds.item_ranking_book_cover;
      ShapeableImageView itemRankingBookCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemRankingBookCover == null) {
        break missingId;
      }

      id = AppResource.ViewIds.item_ranking_book_title;
      TextView itemRankingBookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemRankingBookTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three children were found.
      return new ItemRankingBookBinding((ConstraintLayout) rootView, cardView, itemRankingBookCover,
          itemRankingBookTitle);
    }
    // For example, if only item_ranking_book_title is missing, the third lookup breaks and the
    // message ends with package:id/item_ranking_book_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
