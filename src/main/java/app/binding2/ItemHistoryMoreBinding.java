/*
 * Binds a history list item that shows only a card and a cover image under a ConstraintLayout
 * root. bind looks up the two ids in order and throws a NullPointerException naming the first one
 * absent; otherwise it builds the binding with both views.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.AppResource;
import androidx.viewbinding.ViewBindings;

public final class ItemHistoryMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final ShapeableImageView itemHistoryMoreCover;

  public ItemHistoryMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardView, @NonNull ShapeableImageView itemHistoryMoreCover) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemHistoryMoreCover = itemHistoryMoreCover;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The same cardView id is looked up as in the other item bindings; the search stays below the
   * root passed in, so each item row resolves its own card.
   */
  @NonNull
  public static ItemHistoryMoreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResource.ViewIds.cardView;
      FrameLayout cardView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResource.ViewIds.item_history_more_cover;
      ShapeableImageView itemHistoryMoreCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemHistoryMoreCover == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is the last check and fails with ClassCastException for
      // any other root class.
      return new ItemHistoryMoreBinding((ConstraintLayout) rootView, cardView, itemHistoryMoreCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
