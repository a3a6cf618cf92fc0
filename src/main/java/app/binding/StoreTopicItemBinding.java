/*
 * Verifies that an inflated topic item contains a cover image and a name text view, then wraps
 * only the ConstraintLayout root. The two children are not stored, so callers have to look them up
 * again from getRoot. The first absent one is reported by resource name in a NullPointerException,
 * with the cover checked before the name.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class StoreTopicItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public StoreTopicItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreTopicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.store_item_book_topic_cover;
      AppCompatImageView storeItemBookTopicCover = ViewBindings.findChildViewById(rootView, id);
      if (storeItemBookTopicCover == null) {
        break missingId;
      }

      id = R.id.store_item_book_topic_name;
      TextView storeItemBookTopicName = ViewBindings.findChildViewById(rootView, id);
      if (storeItemBookTopicName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root of another type then fails at the cast.
      return new StoreTopicItemBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
