/*
 * Binds a FrameLayout-rooted view and keeps a ConstraintLayout container and a status layout from
 * it. bind checks four children in order and throws on the first absent one. The LoadingView and
 * the purchase text view must be present but are not stored, so code that needs them has to find
 * them itself.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evbetor.app.widget.LoadingView;
import com.evbetor.app.widget.NewStatusLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class PurchaseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout flLoadingPurchase;

  @NonNull
  public final NewStatusLayout productPageState;

  public PurchaseBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout flLoadingPurchase, @NonNull NewStatusLayout productPageState) {
    this.rootView = rootView;
    this.flLoadingPurchase = flLoadingPurchase;
    this.productPageState = productPageState;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing id is reported.
    int id;
    missingId: {
      // The container is checked first, so a layout lacking every child reports
      // fl_loading_purchase.
      id = R.id.fl_loading_purchase;
      ConstraintLayout flLoadingPurchase = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLoadingPurchase == null) {
        break missingId;
      }

      // Needed only for bind to succeed; the LoadingView reference is dropped once this check
      // passes.
      id = R.id.lv_loading;
      LoadingView lvLoading = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.product_page_state;
      NewStatusLayout productPageState = (NewStatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (productPageState == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      AppCompatTextView tvPurchase = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all four lookups succeed, so a different root type throws
      // ClassCastException instead.
      return new PurchaseBinding((FrameLayout) rootView, flLoadingPurchase, productPageState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
