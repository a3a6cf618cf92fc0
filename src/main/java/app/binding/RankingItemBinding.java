/*
 * Holds the views of one ranking list row rooted in a ConstraintLayout: category, cover, name,
 * word count and rank number. bind looks them up in a fixed order and then builds the binding; the
 * first missing id ends the sequence with a NullPointerException naming it.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RankingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView words;

  @NonNull
  public final TextView rankNum;

  /**
   * Four parameters are TextViews, in the order category, name, words, rankNum, followed by cover
   * and then the root. Swapping two TextViews compiles, so call sites must follow this order
   * exactly; it also differs from the lookup order in bind.
   */
  public RankingItemBinding(@NonNull TextView category, @NonNull TextView name,
      @NonNull TextView words, @NonNull TextView rankNum, @NonNull AppCompatImageView cover,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.category = category;
    this.cover = cover;
    this.name = name;
    this.words = words;
    this.rankNum = rankNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingItemBinding bind(@NonNull View rootView) {
    // id holds whichever lookup is in progress, so the code after the labeled block can report the
    // first child that came back null.
    int id;
    missingId: {
      id = R.id.ranking_item_book_category;
      TextView category = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ranking_item_book_category);
      if (category == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_cover;
      AppCompatImageView cover = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ranking_item_book_cover);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_name;
      TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ranking_item_book_name);
      if (name == null) {
        break missingId;
      }

      id = R.id.ranking_item_book_words;
      TextView words = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ranking_item_book_words);
      if (words == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      TextView rankNum = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_rank_num);
      if (rankNum == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, not the lookup order, and the root cast
      // happens last, after all five children were found.
      return new RankingItemBinding(category, name, words, rankNum, cover,
          (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
