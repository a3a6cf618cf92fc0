/*
 * Pairs a LinearLayout root with two text views, gotIt and open, found by ID. bind tries
 * tv_i_got_it, then tv_open, and throws a NullPointerException naming whichever is absent first;
 * if both are present it returns a binding.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GotItDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView gotIt;

  @NonNull
  public final TextView open;

  public GotItDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView gotIt,
      @NonNull TextView open) {
    this.rootView = rootView;
    this.gotIt = gotIt;
    this.open = open;
  }

  // Root view of this binding.
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GotItDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_i_got_it;
      TextView tvIGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvIGotIt == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type throws
      // ClassCastException even when both children exist.
      return new GotItDialogBinding((LinearLayout) rootView, tvIGotIt, tvOpen);
    }
    // Reached only by break, with id left at the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
