/*
 * Checks that an inflated layout contains a tv_view_all text view and wraps only its
 * ConstraintLayout root, so callers must find the child again from getRoot. If the child is
 * absent, bind throws a NullPointerException naming tv_view_all; if the root is another type, the
 * cast throws ClassCastException.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ViewAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ViewAllBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_view_all;
      AppCompatTextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      return new ViewAllBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
