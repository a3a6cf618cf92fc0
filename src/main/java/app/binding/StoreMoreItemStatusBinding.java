/*
 * Holds typed views for one book row laid out in a ConstraintLayout: category, cover image, the
 * cover's FrameLayout, and the description, name and status texts. bind looks up six IDs in order
 * and stops at the first missing one with a NullPointerException that carries its resource name.
 * Otherwise it passes all six views plus the cast root to the constructor.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoreMoreItemStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final FrameLayout coverRoot;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  /**
   * Parameter order differs from field order: coverRoot comes first, rootView sixth and cover
   * last. Callers must match this signature rather than the field list, and because several
   * parameters share the TextView type, swapping them would still compile.
   */
  public StoreMoreItemStatusBinding(@NonNull FrameLayout coverRoot,
      @NonNull TextView category, @NonNull TextView desc, @NonNull TextView name,
      @NonNull TextView status, @NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView cover) {
    this.rootView = rootView;
    this.category = category;
    this.cover = cover;
    this.coverRoot = coverRoot;
    this.desc = desc;
    this.name = name;
    this.status = status;
  }

  // Root view of this binding.
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMoreItemStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.store_more_item_book_category;
      TextView storeMoreItemBookCategory = ViewBindings.findChildViewById(rootView, id);
      if (storeMoreItemBookCategory == null) {
        break missingId;
      }

      id = R.id.store_more_item_book_cover;
      // The cover must be a ShapeableImageView here, while StoreMoreItemWordsBinding reads the
      // same cover ID as an AppCompatImageView.
      ShapeableImageView storeMoreItemBookCover = ViewBindings.findChildViewById(rootView, id);
      if (storeMoreItemBookCover == null) {
        break missingId;
      }

      id = R.id.store_more_item_book_cover_root;
      FrameLayout storeMoreItemBookCoverRoot = ViewBindings.findChildViewById(rootView, id);
      if (storeMoreItemBookCoverRoot == null) {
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

      id = R.id.store_more_item_book_status;
      TextView storeMoreItemBookStatus = ViewBindings.findChildViewById(rootView, id);
      if (storeMoreItemBookStatus == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order. The root cast throws
      // ClassCastException if the item root is not a ConstraintLayout.
      return new StoreMoreItemStatusBinding(storeMoreItemBookCoverRoot,
          storeMoreItemBookCategory, storeMoreItemBookDesc, storeMoreItemBookName,
          storeMoreItemBookStatus, (ConstraintLayout) rootView, storeMoreItemBookCover);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
