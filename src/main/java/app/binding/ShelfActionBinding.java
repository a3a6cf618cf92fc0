/*
 * Binds a shelf action bar whose ConstraintLayout root also serves as the shelf operation
 * container, holding buttons for moving and deleting. bind casts the root, finds both buttons in
 * order, and throws a NullPointerException naming the first one that is missing.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ShelfActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout shelfOperation;

  @NonNull
  public final AppCompatButton actionMoveTo;

  @NonNull
  public final AppCompatButton actionShelfDelete;

  public ShelfActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout shelfOperation, @NonNull AppCompatButton actionMoveTo,
      @NonNull AppCompatButton actionShelfDelete) {
    this.rootView = rootView;
    this.shelfOperation = shelfOperation;
    this.actionMoveTo = actionMoveTo;
    this.actionShelfDelete = actionShelfDelete;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShelfActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The operation container is not looked up: it is the root, cast once, and the same object
      // is passed below as both rootView and shelfOperation. A root of another type throws
      // ClassCastException before either button is checked.
      ConstraintLayout shelfOperation = (ConstraintLayout) rootView;
      // Each id is stored before its lookup, so a missing move button is reported even when the
      // delete button is missing too.
      id = R.id.action_move_to;
      AppCompatButton actionMoveTo = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.action_move_to);
      if (actionMoveTo == null) {
        break missingId;
      }

      id = R.id.action_shelf_delete;
      AppCompatButton actionShelfDelete = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.action_shelf_delete);
      if (actionShelfDelete == null) {
        break missingId;
      }

      return new ShelfActionBinding(shelfOperation, shelfOperation, actionMoveTo,
          actionShelfDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
