/*
 * Binds a FrameLayout-rooted product list with a ConstraintLayout purchase-loading overlay, a
 * RecyclerView and a status layout. bind checks five ids in order, keeps three of the found views
 * and also exposes the root a second time as the root field. Any id not found aborts with a
 * NullPointerException naming it.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetor.app.widget.NewStatusLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductListBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout flLoadingPurchase;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final NewStatusLayout productPageState;

  /**
   * Same object as rootView; both are set from the single root passed to bind.
   */
  @NonNull
  public final FrameLayout root;

  public ProductListBinding2(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout flLoadingPurchase, @NonNull RecyclerView productList,
      @NonNull NewStatusLayout productPageState, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.flLoadingPurchase = flLoadingPurchase;
    this.productList = productList;
    this.productPageState = productPageState;
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_loading_purchase;
      ConstraintLayout flLoadingPurchase = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingPurchase == null) {
        break missingId;
      }

      // lv_loading and tv_purchase are only checked for presence: bind fails without them, yet the
      // binding holds neither.
      id = R.id.lv_loading;
      ProgressBar lvLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvLoading == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.product_page_state;
      NewStatusLayout productPageState = ViewBindings.findChildViewById(rootView, id);
      if (productPageState == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a FrameLayout fails with
      // ClassCastException here, after four ids pass and before tv_purchase is checked.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_purchase;
      AppCompatTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      // root and the cast rootView are the same reference, passed in two positions.
      return new ProductListBinding2((FrameLayout) rootView, flLoadingPurchase, productList,
          productPageState, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
