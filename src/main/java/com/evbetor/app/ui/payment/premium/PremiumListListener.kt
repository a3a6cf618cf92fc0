/*
 * Wires swipe refresh, load-more and item-child clicks of the premium list to the view model and
 * router; hasPremiumList picks the list on refresh, and an offset of -1 picks the current list on
 * load-more.
 */
package com.evbetor.app.ui.payment.premium

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import router.LoginAndReaderLauncher
import router.UrlRouter

class PremiumListListener(val fragment: PremiumListFragment) : SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    override fun onRefresh() {
        // Without entries in the current premium list, the old premium list is shown instead
        if (fragment.mViewModel.hasPremiumList.not()) {
            fragment.mViewModel.requestOldPremiumList(0)
        } else {
            fragment.mViewModel.requestPremiumList(0)
        }
    }

    override fun onLoadMoreRequested() {
        // The current list pages by adapter size: 20 loaded items request offset 20.
        if (fragment.offset == -1) {
            fragment.mViewModel.requestPremiumList(fragment.adapter.data.size)
        } else {
            fragment.mViewModel.requestOldPremiumList(fragment.offset)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val context = fragment.requireContext()
        // The !! throws if no item sits at position.
        val item = fragment.adapter.getItem(position)!!
        val handled = UrlRouter.route(context, item.link, null, 12)
        // If the router declines the link, login opens instead.
        if (handled) return
        LoginAndReaderLauncher.openLogin(fragment.requireContext())
    }
}
