/*
 * Binds a ConstraintLayout-rooted banner holding one ShapeableImageView. bind makes a single
 * lookup, so payment_act_operation_banner is the only id its error can name.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentBannerBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView paymentActOperationBanner;

  public PaymentBannerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView paymentActOperationBanner) {
    this.rootView = rootView;
    this.paymentActOperationBanner = paymentActOperationBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentBannerBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payment_act_operation_banner;
      ShapeableImageView paymentActOperationBanner = ViewBindings.findChildViewById(rootView, id);
      if (paymentActOperationBanner == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a root of the wrong type surfaces as
      // ClassCastException only once the banner view was found.
      return new PaymentBannerBinding2((ConstraintLayout) rootView, paymentActOperationBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
