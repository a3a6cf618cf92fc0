/*
 * Binds a dialog button row rooted in a ConstraintLayout, with positive and negative TextViews
 * plus a horizontal and a vertical divider. bind checks five ids in order and builds the binding
 * from four of them, throwing on the first one it cannot find.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class under horizontal_divider is accepted; the same holds
   * for verticalDivider.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final View verticalDivider;

  public DialogButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View horizontalDivider, @NonNull TextView negative, @NonNull TextView positive,
      @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.negative = negative;
    this.positive = positive;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id contnet must exist in the layout for bind to succeed, though the binding keeps no
      // reference to the TextView found under it.
      id = R.id.contnet;
      TextView contnet = ViewBindings.findChildViewById(rootView, id);
      if (contnet == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // Argument order must match the constructor: horizontal divider, negative, positive,
      // vertical divider; swapping the two TextViews would still compile and silently exchange the
      // buttons.
      return new DialogButtonsBinding((ConstraintLayout) rootView, horizontalDivider, negative,
          positive, verticalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
