/*
 * Wraps a view that is itself a FlowLayout and does no child lookups; both fields end up holding
 * the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import elritix.io.component.widget.FlowLayout;

import androidx.viewbinding.ViewBinding;

public final class FlowLayoutBinding implements ViewBinding {
  @NonNull
  public final FlowLayout rootView;

  @NonNull
  public final FlowLayout layout;

  public FlowLayoutBinding(@NonNull FlowLayout rootView, @NonNull FlowLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FlowLayoutBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView; a view of another type fails at the
    // cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FlowLayout layout = (FlowLayout) rootView;

    return new FlowLayoutBinding((FlowLayout) rootView, layout);
  }
}
