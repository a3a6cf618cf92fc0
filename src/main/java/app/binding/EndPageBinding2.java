/*
 * Binds an end-page layout, a LinearLayoutCompat root with a book status text, a comment image and
 * a to-store container, to final fields. bind looks up the three ids in a fixed order. The first
 * one absent throws a NullPointerException naming it; when all are present, the cast root and the
 * views go to the constructor in that same order.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EndPageBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView bookStatus;

  /**
   * comment is an image view, so callers act on it as an image or click target rather than setting
   * text on it.
   */
  @NonNull
  public final AppCompatImageView comment;

  @NonNull
  public final LinearLayoutCompat toStore;

  public EndPageBinding2(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView bookStatus, @NonNull AppCompatImageView comment,
      @NonNull LinearLayoutCompat toStore) {
    this.rootView = rootView;
    this.bookStatus = bookStatus;
    this.comment = comment;
    this.toStore = toStore;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EndPageBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up; a failed lookup breaks out to report it
    int id;
    missingId: {
      id = R.id.end_page_book_status;
      TextView bookStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookStatus == null) {
        break missingId;
      }

      id = R.id.end_page_comment;
      // The layout must declare an AppCompatImageView, or a subclass, at end_page_comment; a plain
      // ImageView there would fail this cast.
      AppCompatImageView comment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.end_page_to_store;
      LinearLayoutCompat toStore = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (toStore == null) {
        break missingId;
      }

      // The root is cast to the same LinearLayoutCompat type as toStore. The two have different
      // ids, so they are never the same view unless the layout nests ids oddly.
      return new EndPageBinding2((LinearLayoutCompat) rootView, bookStatus, comment,
          toStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
