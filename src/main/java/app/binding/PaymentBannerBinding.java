/*
 * Binds a small view: bind finds one ShapeableImageView under a ConstraintLayout root and throws
 * naming its id if it is absent. Otherwise it wraps both views in the binding, and getRoot exposes
 * the root.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class PaymentBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView payActOperationBanner;

  public PaymentBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView payActOperationBanner) {
    this.rootView = rootView;
    this.payActOperationBanner = payActOperationBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentBannerBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing id is reported.
    int id;
    missingId: {
      // With a single lookup, the only id the missing-view message can carry is
      // payment_act_operation_banner; the view is stored under the field payActOperationBanner.
      id = R.id.payment_act_operation_banner;
      ShapeableImageView payActOperationBanner =
          (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (payActOperationBanner == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a non-ConstraintLayout root fails with
      // ClassCastException.
      return new PaymentBannerBinding((ConstraintLayout) rootView, payActOperationBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
