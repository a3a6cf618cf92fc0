/*
 * Gives typed access to a book row in a ConstraintLayout with category, cover, desc, name and
 * words views. It shares the category, cover, desc and name IDs with StoreMoreItemStatusBinding,
 * but adds a words text and has no cover frame. bind resolves five IDs in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoreMoreItemWordsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView words;

  /**
   * The root comes last and the cover fifth, so the argument order does not match the field order.
   * Four TextView parameters in a row can be swapped without a compile error.
   */
  public StoreMoreItemWordsBinding(@NonNull TextView category, @NonNull TextView desc,
      @NonNull TextView name, @NonNull TextView words, @NonNull AppCompatImageView cover,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.category = category;
    this.cover = cover;
    this.desc = desc;
    this.name = name;
    this.words = words;
  }

  // Root view of this binding.
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMoreItemWordsBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so a break leaves id pointing at the lookup that
    // failed.
    missingId: {
      id = R.id.store_more_item_book_category;
      TextView storeMoreItemBookCategory = ViewBindings.findChildViewById(rootView, id);
      if (storeMoreItemBookCategory == null) {
        break missingId;
      }

      id = R.id.store_more_item_book_cover;
      AppCompatImageView storeMoreItemBookCover = ViewBindings.findChildViewById(rootView, id);
      if (storeMoreItemBookCover == null) {
        break missingId;
      }

      id = R.id.store_more_item_book_desc;
      TextView storeMoreItemBookDesc = ViewBindings.findChildViewById(rootView, id);
      if (storeMoreItemBookDesc == null) {
        break missingId;
      }

      id = R.id.store_more_item_book_name;
      TextView storeMoreItemBookName = ViewBindings.findChildViewById(rootView, id);
      if (storeMoreItemBookName == null) {
        break missingId;
      }

      id = R.id.store_more_item_book_words;
      TextView storeMoreItemBookWords = ViewBindings.findChildViewById(rootView, id);
      if (storeMoreItemBookWords == null) {
        break missingId;
      }

      // Arguments are reordered to fit the constructor. The cast throws ClassCastException unless
      // the root is a ConstraintLayout.
      return new StoreMoreItemWordsBinding(storeMoreItemBookCategory, storeMoreItemBookDesc,
          storeMoreItemBookName, storeMoreItemBookWords, storeMoreItemBookCover,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
