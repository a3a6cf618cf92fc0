/*
 * Binds one search-result row. bind verifies eight ids in order (a guideline, five text views, an
 * image and the card around it) and keeps six of them plus the ConstraintLayout root. The
 * guideline and the card wrapper must exist but are not exposed. The constructor takes its
 * arguments in a different order from the fields, cover first and root last, so direct callers
 * must follow the parameter list. A missing view stops binding with a NullPointerException naming
 * it.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBookItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSearchBookWords;

  @NonNull
  public final TextView itemSearchResultCategory;

  @NonNull
  public final ImageView itemSearchResultCover;

  @NonNull
  public final TextView itemSearchResultDesc;

  @NonNull
  public final TextView itemSearchResultStatus;

  @NonNull
  public final TextView itemSearchResultTitle;

  /**
   * Five of the parameters are TextView, so passing them in field order instead of this order
   * compiles but puts each text view in the wrong field.
   */
  public SearchBookItemBinding(@NonNull ImageView itemSearchResultCover,
      @NonNull TextView itemSearchBookWords, @NonNull TextView itemSearchResultCategory,
      @NonNull TextView itemSearchResultDesc, @NonNull TextView itemSearchResultStatus,
      @NonNull TextView itemSearchResultTitle, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.itemSearchBookWords = itemSearchBookWords;
    this.itemSearchResultCategory = itemSearchResultCategory;
    this.itemSearchResultCover = itemSearchResultCover;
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
  public static SearchBookItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Checked only so that bind fails when the layout lacks this guideline; the Guideline itself
      // is discarded.
      id = R.id.book_item_2_guideline;
      Guideline book_item_2Guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (book_item_2Guideline == null) {
        break missingId;
      }

      id = R.id.item_search_book_words;
      TextView itemSearchBookWords = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemSearchBookWords == null) {
        break missingId;
      }

      id = R.id.item_search_result_category;
      TextView itemSearchResultCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemSearchResultCategory == null) {
        break missingId;
      }

      id = R.id.item_search_result_cover;
      ImageView itemSearchResultCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemSearchResultCover == null) {
        break missingId;
      }

      // The cover is looked up before its wrapper, so if both are missing the error names the
      // cover.
      id = R.id.item_search_result_cover_wrapper;
      CardView itemSearchResultCoverWrapper = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (itemSearchResultCoverWrapper == null) {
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

      // Arguments follow the constructor order: cover, words, category, desc, status and title,
      // then the root cast to ConstraintLayout.
      return new SearchBookItemBinding(itemSearchResultCover, itemSearchBookWords,
          itemSearchResultCategory, itemSearchResultDesc, itemSearchResultStatus,
          itemSearchResultTitle, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
