/*
 * Binds a ConstraintLayout-rooted store item showing a book cover ImageView and a book name
 * TextView. bind checks three ids in order and throws a NullPointerException naming the first one
 * not found.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoreItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView storeItemBookCover;

  @NonNull
  public final TextView storeItemBookName;

  public StoreItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView storeItemBookCover, @NonNull TextView storeItemBookName) {
    this.rootView = rootView;
    this.storeItemBookCover = storeItemBookCover;
    this.storeItemBookName = storeItemBookName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardView must exist for bind to succeed, though only the cover and the name are passed on;
      // this id is camel case, unlike the other two.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.store_item_book_cover;
      ImageView storeItemBookCover = ViewBindings.findChildViewById(rootView, id);
      if (storeItemBookCover == null) {
        break missingId;
      }

      id = R.id.store_item_book_name;
      TextView storeItemBookName = ViewBindings.findChildViewById(rootView, id);
      if (storeItemBookName == null) {
        break missingId;
      }

      // A layout with cardView and the cover but no store_item_book_name breaks out with id set to
      // that name, and this constructor call is never reached.
      return new StoreItemBinding2((ConstraintLayout) rootView, storeItemBookCover,
          storeItemBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
