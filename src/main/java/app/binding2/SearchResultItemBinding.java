/*
 * Binds one search-result row on a ConstraintLayout: a cover image inside a card, title, category,
 * status and description text, and an audio icon. bind checks eight children, the layout guideline
 * and cover card included, and keeps six of them with the root. A missing child stops binding with
 * a NullPointerException naming its id.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.resources.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchResultItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView category;

  /**
   * The cover sits inside a CardView. Only the ImageView is stored, so the card wrapper can't be
   * reached from this binding.
   */
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  /**
   * Comes from item_subscribe_record_audio_icon, an id with a different prefix from the other
   * result views.
   */
  @NonNull
  public final ImageView audioIcon;

  public SearchResultItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView category, @NonNull ImageView cover, @NonNull TextView desc,
      @NonNull TextView status, @NonNull TextView title, @NonNull ImageView audioIcon) {
    this.root = root;
    this.category = category;
    this.cover = cover;
    this.desc = desc;
    this.status = status;
    this.title = title;
    this.audioIcon = audioIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static SearchResultItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = ViewIds.book_item_2_guideline;
      // The guideline is checked first. A row without it fails here, naming book_item_2_guideline,
      // even if every content view exists, and it is not stored.
      Guideline bookItem2Guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bookItem2Guideline == null) {
        break missingId;
      }

      id = ViewIds.item_search_result_category;
      TextView category = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = ViewIds.item_search_result_cover;
      ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = ViewIds.item_search_result_cover_wrapper;
      // The CardView wrapper is a presence check only. It is checked after the cover, so a row
      // missing both reports the cover's id.
      CardView coverWrapper = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (coverWrapper == null) {
        break missingId;
      }

      id = ViewIds.item_search_result_desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = ViewIds.item_search_result_status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = ViewIds.item_search_result_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.item_subscribe_record_audio_icon;
      ImageView audioIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      // The constructor takes category, cover, desc, status, title, and that order differs from
      // the lookup order. Four of these are TextView, so a positional slip would still compile.
      return new SearchResultItemBinding((ConstraintLayout) rootView, category, cover, desc, status,
          title, audioIcon);
    }
    // Example: if the guideline, category and cover are found but the cover wrapper is missing, id
    // holds item_search_result_cover_wrapper, and desc, status, title and the icon are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
