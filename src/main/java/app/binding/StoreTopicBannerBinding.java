/*
 * Checks the layout of a store topic banner. bind requires eleven child views under a
 * ConstraintLayout root, casts each to its expected class, and throws an exception naming the
 * first id that is missing. None of the children are kept. The binding holds only the root, so
 * callers find child views through getRoot themselves.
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

public final class StoreTopicBannerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Takes only the root, so a binding built here directly skips the child checks that bind
   * performs.
   */
  public StoreTopicBannerBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static StoreTopicBannerBinding bind(@NonNull View view) {
    int id;
    // id holds the view being looked up, so the error names the one that is missing.
    missingId: {
      // Each local is found, checked and then discarded. The checks still matter, because a
      // missing or wrongly typed view makes bind fail.
      id = R.id.store_item_banner_topic_cover_one;
      AppCompatImageView storeItemBannerTopicCoverOne = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (storeItemBannerTopicCoverOne == null) {
        break missingId;
      }

      id = R.id.store_item_banner_topic_cover_two;
      AppCompatImageView storeItemBannerTopicCoverTwo = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (storeItemBannerTopicCoverTwo == null) {
        break missingId;
      }

      id = R.id.store_item_banner_topic_name_one;
      TextView storeItemBannerTopicNameOne = (TextView) ViewBindings.findChildViewById(view, id);
      if (storeItemBannerTopicNameOne == null) {
        break missingId;
      }

      id = R.id.store_item_banner_topic_name_two;
      TextView storeItemBannerTopicNameTwo = (TextView) ViewBindings.findChildViewById(view, id);
      if (storeItemBannerTopicNameTwo == null) {
        break missingId;
      }

      id = R.id.store_item_book_topic_cover;
      AppCompatImageView storeItemBookTopicCover = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (storeItemBookTopicCover == null) {
        break missingId;
      }

      id = R.id.store_item_book_topic_dim;
      AppCompatImageView storeItemBookTopicDim = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (storeItemBookTopicDim == null) {
        break missingId;
      }

      id = R.id.store_item_book_topic_name;
      TextView storeItemBookTopicName = (TextView) ViewBindings.findChildViewById(view, id);
      if (storeItemBookTopicName == null) {
        break missingId;
      }

      // topic_banner_one, topic_banner_two, topic_banners and topic_book must all exist as
      // ConstraintLayouts; a view of another class here gives ClassCastException rather than the
      // missing-view message.
      id = R.id.topic_banner_one;
      ConstraintLayout topicBannerOne = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (topicBannerOne == null) {
        break missingId;
      }

      id = R.id.topic_banner_two;
      ConstraintLayout topicBannerTwo = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (topicBannerTwo == null) {
        break missingId;
      }

      id = R.id.topic_banners;
      ConstraintLayout topicBanners = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (topicBanners == null) {
        break missingId;
      }

      id = R.id.topic_book;
      ConstraintLayout topicBook = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (topicBook == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root is cast to
      // ConstraintLayout here.
      return new StoreTopicBannerBinding((ConstraintLayout) view);
    }
    String missingId = view.getResources().getResourceName(id);
    // For example, if only store_item_book_topic_dim is absent, the lookups before it succeed and
    // the message carries that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
