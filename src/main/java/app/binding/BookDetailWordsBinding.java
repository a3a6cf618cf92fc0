/*
 * Wraps a LinearLayout root and the one text view found inside it by id, so callers get a typed
 * field instead of searching at runtime. bind fails with a NullPointerException naming the id if
 * that view is absent.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class BookDetailWordsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bookDetailWords;

  public BookDetailWordsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookDetailWords) {
    this.rootView = rootView;
    this.bookDetailWords = bookDetailWords;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookDetailWordsBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      id = R.id.book_detail_words;
      // Only views below the root are searched; a root that is not a view group yields null here,
      // which leads to the missing-id error.
      TextView bookDetailWords = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookDetailWords == null) {
        break missingId;
      }

      return new BookDetailWordsBinding((LinearLayout) rootView, bookDetailWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
