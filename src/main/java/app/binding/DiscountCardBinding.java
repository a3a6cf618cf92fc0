/*
 * Wraps a ConstraintLayout root that has no child views, so bind only checks the root for null and
 * casts it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DiscountCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DiscountCardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DiscountCardBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView"; a non-null root of another type
    // fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DiscountCardBinding((ConstraintLayout) rootView);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
