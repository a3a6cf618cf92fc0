/*
 * Wraps a recommendation block whose root is a LinearLayoutCompat. bind resolves a title text view
 * and then a change text view, and constructs the holder once both are found. A missing view stops
 * binding at once with a NullPointerException naming that id, and the root must itself be a
 * LinearLayoutCompat or the final cast fails.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView detailRecommendBookTitle;

  @NonNull
  public final TextView tvChangeHotBook;

  public DetailRecommendBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView detailRecommendBookTitle, @NonNull TextView tvChangeHotBook) {
    this.rootView = rootView;
    this.detailRecommendBookTitle = detailRecommendBookTitle;
    this.tvChangeHotBook = tvChangeHotBook;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailRecommendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.detail_recommend_book_title;
      TextView detailRecommendBookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailRecommendBookTitle == null) {
        break missingId;
      }

      // Reached only once the title was found, so if both views are missing the error names the
      // title's id.
      id = R.id.tv_change_hot_book;
      TextView tvChangeHotBook = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChangeHotBook == null) {
        break missingId;
      }

      return new DetailRecommendBinding((LinearLayoutCompat) rootView, detailRecommendBookTitle,
          tvChangeHotBook);
    }
    // getResourceName turns the numeric id into its package, type and entry name, so the message
    // shows a readable name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
