/*
 * Binds a list item for a history book and exposes its card container, cover image and title as
 * typed fields. bind finds three ids below a ConstraintLayout root and throws a
 * NullPointerException naming the first missing one, so it returns a binding only when all three
 * exist.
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

public final class ItemHistoryBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final ShapeableImageView itemHistoryBookCover;

  @NonNull
  public final TextView itemHistoryBookTitle;

  public ItemHistoryBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardView, @NonNull ShapeableImageView itemHistoryBookCover,
      @NonNull TextView itemHistoryBookTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemHistoryBookCover = itemHistoryBookCover;
    this.itemHistoryBookTitle = itemHistoryBookTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups run card, cover, then title in that order, so if both cover and title are absent, only
   * the cover's id is reported.
   */
  @NonNull
  public static ItemHistoryBookBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResource.ViewIds.cardView;
      FrameLayout cardView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResource.ViewIds.item_history_book_cover;
      ShapeableImageView itemHistoryBookCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryBookCover == null) {
        break missingId;
      }

      id = AppResource.ViewIds.item_hsitory_book_title;
      TextView itemHistoryBookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryBookTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout only after the three children are found; a root of
      // another class throws ClassCastException here.
      return new ItemHistoryBookBinding((ConstraintLayout) rootView, cardView, itemHistoryBookCover,
          itemHistoryBookTitle);
    }
    // If only item_history_book_cover is missing, the second lookup breaks and the message ends
    // with package:id/item_history_book_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
