package and.legendnovel.app.ui.bookstore.adapter;

import and.legendnovel.app.R;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the nested grid RecyclerView of the navigator section. unbind nulls it.
 */
public class StoreNavigatorAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private StoreNavigatorAdapter.HeaderHolder target;

  public StoreNavigatorAdapter$HeaderHolder_ViewBinding(StoreNavigatorAdapter.HeaderHolder target, View source) {
    this.target = target;

    target.navigator = Utils.findRequiredViewAsType(source, R.id.book_store_navigator, "field 'navigator'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreNavigatorAdapter.HeaderHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigator = null;
  }
}
