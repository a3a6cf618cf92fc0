package and.legendnovel.app.ui.discover.ranking

import nf.RefreshLayout
import qf.OnLoadMoreListener
import qf.OnRefreshListener

class RankingRefreshListener(val fragment: RankingListFragment) : OnRefreshListener, OnLoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.requestRankingList(1)
        fragment.hasMore = true
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // With one item or fewer, or hasMore false, paging ends and the discover view model
        // receives leftPos (0 if null) and section.
        if (fragment.mController.adapter.itemCount > 1 && fragment.hasMore) {
            fragment.requestRankingList(fragment.viewModel.page + 1)
        } else {
            fragment.binding!!.refreshLayout.finishLoadMoreWithNoMoreData()
            fragment.discoverViewModel.subject.onNext((fragment.leftPos ?: 0) to fragment.section)
        }
    }
}
