/*
 * Binds a store book item under a ConstraintLayout root. bind finds eight ids and throws naming
 * the first absent one. Otherwise it builds an instance exposing six views: category, cover,
 * description, name, status and word count. The image card and status group ids must exist but are
 * not stored.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoreItemBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names drop the store_item_ prefix of their ids; for example, bookCategory comes from
   * store_item_book_category.
   */
  @NonNull
  public final TextView bookCategory;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookDesc;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookStatus;

  @NonNull
  public final TextView bookWords;

  /**
   * Parameter order differs from field order: the cover comes before the category, and the root
   * comes last rather than first. Callers outside bind must follow this order, since swapping two
   * of the TextView arguments still compiles.
   */
  public StoreItemBookBinding(@NonNull ImageView bookCover, @NonNull TextView bookCategory,
      @NonNull TextView bookDesc, @NonNull TextView bookName, @NonNull TextView bookStatus,
      @NonNull TextView bookWords, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.bookCategory = bookCategory;
    this.bookCover = bookCover;
    this.bookDesc = bookDesc;
    this.bookName = bookName;
    this.bookStatus = bookStatus;
    this.bookWords = bookWords;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.store_item_book_category;
      TextView bookCategory = (TextView) ViewBindings.findChildViewById(rootView, R.id.store_item_book_category);
      if (bookCategory == null) {
        break missingId;
      }

      id = R.id.store_item_book_cover;
      ImageView bookCover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.store_item_book_cover);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.store_item_book_desc;
      TextView bookDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.store_item_book_desc);
      if (bookDesc == null) {
        break missingId;
      }

      // Presence check only: the CardView is not passed on.
      id = R.id.store_item_book_image;
      CardView bookImage = (CardView) ViewBindings.findChildViewById(rootView, R.id.store_item_book_image);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.store_item_book_name;
      TextView bookName = (TextView) ViewBindings.findChildViewById(rootView, R.id.store_item_book_name);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.store_item_book_status;
      TextView bookStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.store_item_book_status);
      if (bookStatus == null) {
        break missingId;
      }

      // Also presence only; the status group is dropped.
      id = R.id.store_item_book_status_group;
      LinearLayoutCompat bookStatusGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.store_item_book_status_group);
      if (bookStatusGroup == null) {
        break missingId;
      }

      id = R.id.store_item_book_words;
      TextView bookWords = (TextView) ViewBindings.findChildViewById(rootView, R.id.store_item_book_words);
      if (bookWords == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all eight lookups.
      return new StoreItemBookBinding(bookCover, bookCategory, bookDesc, bookName, bookStatus,
          bookWords, (ConstraintLayout) rootView);
    }
    // The message names the first id found missing, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
