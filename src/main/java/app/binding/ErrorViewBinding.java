/*
 * Binds an error view on a ConstraintLayout root and keeps a typed reference to its button. bind
 * looks up two ids in order, the button and then a title, and throws a NullPointerException naming
 * the first one not found. The holder it returns keeps the root and the button.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView errorBtn;

  public ErrorViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorBtn) {
    this.rootView = rootView;
    this.errorBtn = errorBtn;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    missingId: {
      id = R.id.error_btn;
      TextView errorBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorBtn == null) {
        break missingId;
      }

      // The title must be present for bind to return, so a layout without it fails here with the
      // title's resource name.
      id = R.id.error_title;
      TextView errorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      return new ErrorViewBinding((ConstraintLayout) rootView, errorBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
