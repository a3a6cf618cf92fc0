/*
 * Binds a SKU list title item whose root is a FrameLayout. bind requires a tv_title child to
 * exist, but keeps only the root.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class PaymentItemSkuListTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public PaymentItemSkuListTitleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentItemSkuListTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When tv_title is absent, bind throws naming it. When it is present, the view itself is not
      // kept.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new PaymentItemSkuListTitleBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
