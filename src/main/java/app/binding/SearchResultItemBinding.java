/*
 * Binds a search-result row with a shaped cover image inside a frame, plus four text views, under
 * a ConstraintLayout root. bind looks up all six child views in a fixed order and keeps every one,
 * throwing a NullPointerException naming the first id it cannot find. The constructor orders its
 * parameters differently from the fields: the cover frame first, then the four texts, then the
 * root, with the cover image last.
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

public final class SearchResultItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSearchResultCategory;

  @NonNull
  public final ShapeableImageView itemSearchResultCover;

  /**
   * The frame found under item_search_result_cover_root. The cover image is looked up separately,
   * so the binding does not check that one contains the other.
   */
  @NonNull
  public final FrameLayout itemSearchResultCoverRoot;

  @NonNull
  public final TextView itemSearchResultDesc;

  @NonNull
  public final TextView itemSearchResultStatus;

  @NonNull
  public final TextView itemSearchResultTitle;

  /**
   * Four TextView parameters sit in a row; callers must match this order exactly, since swapping
   * category, desc, status or title still compiles.
   */
  public SearchResultItemBinding(@NonNull FrameLayout itemSearchResultCoverRoot,
      @NonNull TextView itemSearchResultCategory, @NonNull TextView itemSearchResultDesc,
      @NonNull TextView itemSearchResultStatus, @NonNull TextView itemSearchResultTitle,
      @NonNull ConstraintLayout rootView, @NonNull ShapeableImageView itemSearchResultCover) {
    this.rootView = rootView;
    this.itemSearchResultCategory = itemSearchResultCategory;
    this.itemSearchResultCover = itemSearchResultCover;
    this.itemSearchResultCoverRoot = itemSearchResultCoverRoot;
    this.itemSearchResultDesc = itemSearchResultDesc;
    this.itemSearchResultStatus = itemSearchResultStatus;
    this.itemSearchResultTitle = itemSearchResultTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.item_search_result_category;
      TextView itemSearchResultCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemSearchResultCategory == null) {
        break missingId;
      }

      id = R.id.item_search_result_cover;
      // Cast to ShapeableImageView, so a plain ImageView with this id throws ClassCastException
      // here, unlike the ImageView lookup in SearchBookItemBinding.
      ShapeableImageView itemSearchResultCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemSearchResultCover == null) {
        break missingId;
      }

      id = R.id.item_search_result_cover_root;
      FrameLayout itemSearchResultCoverRoot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemSearchResultCoverRoot == null) {
        break missingId;
      }

      id = R.id.item_search_result_desc;
      TextView itemSearchResultDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemSearchResultDesc == null) {
        break missingId;
      }

      id = R.id.item_search_result_status;
      TextView itemSearchResultStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemSearchResultStatus == null) {
        break missingId;
      }

      id = R.id.item_search_result_title;
      TextView itemSearchResultTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemSearchResultTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and passed sixth, ahead of the cover image.
      return new SearchResultItemBinding(itemSearchResultCoverRoot, itemSearchResultCategory,
          itemSearchResultDesc, itemSearchResultStatus, itemSearchResultTitle,
          (ConstraintLayout) rootView, itemSearchResultCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
