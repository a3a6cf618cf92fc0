/*
 * Binds a CardView tip with one text view found by id beneath the card. bind throws a
 * NullPointerException naming that id if it is absent, and otherwise returns a holder with the
 * card and the text view.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class TipGotItBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView tvIGotIt;

  public TipGotItBinding(@NonNull CardView rootView, @NonNull AppCompatTextView tvIGotIt) {
    this.rootView = rootView;
    this.tvIGotIt = tvIGotIt;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TipGotItBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_i_got_it;
      AppCompatTextView tvIGotIt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIGotIt == null) {
        break missingId;
      }

      // Casting the root is the only check that it is a CardView; a root of another class throws
      // ClassCastException here.
      return new TipGotItBinding((CardView) rootView, tvIGotIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
