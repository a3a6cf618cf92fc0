/*
 * Connects the pull-to-refresh layout to RankingListFragment's paging. A refresh reloads page 1
 * and allows more pages again. A load-more either requests the next page or marks the end and
 * publishes the fragment's position to discoverViewModel.
 */
package and.legendnovel.app.ui.discover.ranking

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class RankingRefreshListener(val fragment: RankingListFragment) : OnRefreshListener, OnLoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.requestRankingList(1)
        fragment.hasMore = true
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // A next page is requested only when the adapter holds more than one item and hasMore is
        // still true. The page number comes from RankingViewModel.page.
        if (fragment.controller.adapter.itemCount > 1 && fragment.hasMore) {
            fragment.requestRankingList(fragment.rankingViewModel.page + 1)
        } else {
            fragment.binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
            // A null leftPos is sent as 0, paired with the fragment's section.
            fragment.discoverViewModel.subject.onNext((fragment.leftPos ?: 0) to fragment.section)
        }
    }
}
