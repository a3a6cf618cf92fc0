/*
 * Binds the four GenreFragment views: the refresh layout, the grid, the status layout and the
 * toolbar. The constructor finds each by resource id under the given root and assigns it to the
 * matching field. A lookup throws an exception that names the field when the id is missing or the
 * view has another type. unbind() nulls those fields and clears target first, so a second call
 * throws.
 */
package and.legendnovel.app.ui.genre;

import and.legendnovel.app.R;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;
import com.evbetor.app.widget.StatusLayout;

public class GenreFragment_ViewBinding implements Unbinder {
  private GenreFragment target;

  public GenreFragment_ViewBinding(GenreFragment target, View source) {
    this.target = target;

    target.mViewRefresh = Utils.findRequiredViewAsType(source, R.id.genre_refresh, "field 'mViewRefresh'", ScrollChildSwipeRefreshLayout.class);
    target.mViewList = Utils.findRequiredViewAsType(source, R.id.genre_view, "field 'mViewList'", RecyclerView.class);
    target.mViewStatus = Utils.findRequiredViewAsType(source, R.id.genre_status, "field 'mViewStatus'", StatusLayout.class);
    target.mViewToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mViewToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    GenreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mViewRefresh = null;
    target.mViewList = null;
    target.mViewStatus = null;
    target.mViewToolbar = null;
  }
}
