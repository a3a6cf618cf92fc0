package databinding;

import and.legendnovel.app.R;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evbetor.app.widget.NewStatusLayout;

/** Views of dialog_fragment_payment_layout.xml. */
public final class DialogFragmentPaymentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLoadingPurchase;

  @NonNull
  public final FrameLayout layoutBackground;

  @NonNull
  public final NewStatusLayout productPageState;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogFragmentPaymentLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLoadingPurchase, @NonNull FrameLayout layoutBackground, @NonNull NewStatusLayout productPageState, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.flLoadingPurchase = flLoadingPurchase;
    this.layoutBackground = layoutBackground;
    this.productPageState = productPageState;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPaymentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_loading_purchase;
      FrameLayout flLoadingPurchase = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingPurchase == null) {
        break missingId;
      }

      id = R.id.layout_background;
      FrameLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.product_page_state;
      NewStatusLayout productPageState = ViewBindings.findChildViewById(rootView, id);
      if (productPageState == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DialogFragmentPaymentLayoutBinding((FrameLayout) rootView, flLoadingPurchase, layoutBackground, productPageState, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
