/*
 * Binds three BoutiqueFragment views, the refresh layout, the list and the status layout. The
 * constructor finds each one by resource id under the given root view and stores it in the
 * fragment's field. unbind() sets those fields back to null. It clears the stored target first, so
 * a second call finds it null and throws.
 */
package and.legendnovel.app.ui.boutique;

import and.legendnovel.app.R;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;
import com.evbetor.app.widget.StatusLayout;

public class BoutiqueFragment_ViewBinding implements Unbinder {
  private BoutiqueFragment target;

  public BoutiqueFragment_ViewBinding(BoutiqueFragment target, View source) {
    this.target = target;

    target.mViewRefresh = Utils.findRequiredViewAsType(source, R.id.boutique_list_refresh, "field 'mViewRefresh'", ScrollChildSwipeRefreshLayout.class);
    target.mViewList = Utils.findRequiredViewAsType(source, R.id.boutique_list_view, "field 'mViewList'", RecyclerView.class);
    target.mViewStatus = Utils.findRequiredViewAsType(source, R.id.boutique_list_status, "field 'mViewStatus'", StatusLayout.class);
  }

  @Override
  public void unbind() {
    BoutiqueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mViewRefresh = null;
    target.mViewList = null;
    target.mViewStatus = null;
  }
}
