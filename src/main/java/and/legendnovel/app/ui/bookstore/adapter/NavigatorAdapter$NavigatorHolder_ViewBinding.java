/*
 * Connects NavigatorHolder's icon and name fields to the views of one navigation cell and releases
 * them on unbind. The dollar sign in the class name reflects that the holder is nested inside
 * NavigatorAdapter.
 */
package and.legendnovel.app.ui.bookstore.adapter;

import and.legendnovel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NavigatorAdapter$NavigatorHolder_ViewBinding implements Unbinder {
  private NavigatorAdapter.NavigatorHolder target;

  public NavigatorAdapter$NavigatorHolder_ViewBinding(NavigatorAdapter.NavigatorHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.store_item_navigation_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.store_item_navigation_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigatorAdapter.NavigatorHolder target = this.target;
    // Unbinding twice throws, because the first call has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
  }
}
