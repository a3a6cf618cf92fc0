/*
 * Binds a store book item layout with a ConstraintLayout root to final fields. The fields hold its
 * cover image and the category, description, name, status and word-count text views. bind looks up
 * the ids in a fixed order and throws a NullPointerException naming the first missing one. Only
 * when every lookup succeeds does it call the constructor, whose parameters put the cover first
 * and the root last.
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

public final class StoreItemBookBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView words;

  /**
   * Parameter order differs from field order: cover comes first and rootView last. Callers must
   * follow this signature, and five of the parameters are TextViews, so a mix-up among them still
   * compiles.
   */
  public StoreItemBookBinding2(@NonNull ImageView cover, @NonNull TextView category,
      @NonNull TextView description, @NonNull TextView name, @NonNull TextView status,
      @NonNull TextView words, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.category = category;
    this.cover = cover;
    this.description = description;
    this.name = name;
    this.status = status;
    this.words = words;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemBookBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up; a failed lookup breaks out to report it
    int id;
    missingId: {
      // Lookups run in id order rather than field order. If several views are missing, the one
      // reported is the first in this sequence, for example category before name.
      id = R.id.store_item_book_category;
      TextView category = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.store_item_book_cover;
      // The cover must be an ImageView at store_item_book_cover; a different view type there gives
      // ClassCastException instead of the missing-view message.
      ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.store_item_book_desc;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.store_item_book_image;
      CardView image = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.store_item_book_name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.store_item_book_status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.store_item_book_status_group;
      LinearLayoutCompat statusGroup = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (statusGroup == null) {
        break missingId;
      }

      id = R.id.store_item_book_words;
      TextView words = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (words == null) {
        break missingId;
      }

      // The arguments mirror the constructor's unusual order, with the cover first and the root
      // cast last. Reordering the TextViews here would silently swap which text each field shows.
      return new StoreItemBookBinding2(cover,
          category, description,  name,
          status,  words, (ConstraintLayout) rootView);
    }
    // Reached only through a break, with id still set to the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
