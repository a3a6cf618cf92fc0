/*
 * Looks up the book store screen's views in the inflated layout and stores them in the fragment's
 * fields, then clears them again on unbind. Each lookup fails with an error naming the field when
 * the id is missing or, for the typed lookups, when the view has another class.
 */
package and.legendnovel.app.ui.bookstore;

import and.legendnovel.app.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbetor.app.widget.ScaleImageView;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

public class BookStoreFragment_ViewBinding implements Unbinder {
  private BookStoreFragment target;

  public BookStoreFragment_ViewBinding(BookStoreFragment target, View source) {
    this.target = target;

    target.mRecommends = Utils.findRequiredViewAsType(source, R.id.book_store_recommends, "field 'mRecommends'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.book_store_refresh, "field 'mRefreshLayout'", ScrollChildSwipeRefreshLayout.class);
    target.mSectionView = Utils.findRequiredViewAsType(source, R.id.book_store_section, "field 'mSectionView'", ScaleImageView.class);
    // These two fields take a plain View, so no class check is made and any view at the id is
    // accepted.
    target.mSearchView = Utils.findRequiredView(source, R.id.book_store_search_box, "field 'mSearchView'");
    target.mViewAppbar = Utils.findRequiredView(source, R.id.recommend_type_appbar, "field 'mViewAppbar'");
    target.mWelfareIcon = Utils.findRequiredViewAsType(source, R.id.welfare_icon, "field 'mWelfareIcon'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    BookStoreFragment target = this.target;
    // A second call finds the target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree so it is not held
    // after unbinding.
    target.mRecommends = null;
    target.mRefreshLayout = null;
    target.mSectionView = null;
    target.mSearchView = null;
    target.mViewAppbar = null;
    target.mWelfareIcon = null;
  }
}
