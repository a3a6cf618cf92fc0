/*
 * Holds typed references for a book-label layout. bind finds a list view and then a save text view
 * under the given root, and wraps them with the root cast to ConstraintLayout. If either lookup
 * returns null, bind throws a NullPointerException naming the missing id instead of returning a
 * partial binding.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookLabelBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView rvBookLabel;

  @NonNull
  public final TextView tvSave;

  public BookLabelBinding2(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView rvBookLabel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.rvBookLabel = rvBookLabel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookLabelBinding2 bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.rv_book_label;
      // Each lookup casts the view it finds, so a view with this id but of another class throws
      // ClassCastException before the null check is reached.
      EpoxyRecyclerView rvBookLabel = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvBookLabel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new BookLabelBinding2((ConstraintLayout) rootView, rvBookLabel, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
