/*
 * Binds a CoordinatorLayout-rooted payment list screen with a RecyclerView, a status layout, a
 * toolbar and a top panel FrameLayout. bind looks these up in that order and stores each one;
 * every id it checks ends up in a field. The first id not found is turned into its resource name
 * and thrown in a NullPointerException.
 */
package app.binding;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetor.app.widget.NewStatusLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView paymentList;

  @NonNull
  public final NewStatusLayout paymentStatus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topPanel;

  public PaymentListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView paymentList, @NonNull NewStatusLayout paymentStatus,
      @NonNull Toolbar toolbar, @NonNull FrameLayout topPanel) {
    this.rootView = rootView;
    this.paymentList = paymentList;
    this.paymentStatus = paymentStatus;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payment_list;
      RecyclerView paymentList = ViewBindings.findChildViewById(rootView, id);
      if (paymentList == null) {
        break missingId;
      }

      id = R.id.payment_status;
      NewStatusLayout paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The fully qualified and.legendnovel.app.R is the same class as the imported R, so the id
      // is identical either way.
      id = and.legendnovel.app.R.id.topPanel;
      FrameLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // Arguments follow the constructor order of list, status, toolbar, top panel; the root cast
      // to CoordinatorLayout happens only after all four lookups succeed.
      return new PaymentListBinding((CoordinatorLayout) rootView, paymentList, paymentStatus,
          toolbar, topPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
