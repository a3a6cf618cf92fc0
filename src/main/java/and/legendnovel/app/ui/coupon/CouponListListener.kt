/*
 * Serves the coupon list's swipe refresh, load-more and toolbar menu, sending each to the
 * fragment's view model or to LoseCouponActivity.
 */
package and.legendnovel.app.ui.coupon

import and.legendnovel.app.R
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
import com.evbetor.app.util.SharedHelpers
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter

class CouponListListener(val fragment: CouponListFragment) : BaseQuickAdapter.RequestLoadMoreListener,
    OnMenuItemClickListener
    , SwipeRefreshLayout.OnRefreshListener
{
    override fun onRefresh() {
        fragment.mViewModel.loadCouponList()
    }

    override fun onLoadMoreRequested() {
        // The count already shown is the next page's offset, so with 20 rows loaded the request
        // starts at 20.
        val offset = fragment.adapter.data.size
        fragment.mViewModel.requestLoseList(offset)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if(item.itemId==R.id.coupon_toolbar_hint)
            SharedHelpers.startActivity(fragment.requireContext(), LoseCouponActivity::class.java)
        // True is returned for every item, so the toolbar treats any menu click as handled.
        return true
    }
}
