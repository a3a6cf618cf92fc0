/*
 * Maps the list's load-more request to the hosting fragment and the paging call it needs, selected
 * by the type given at construction. The fragment is cast to the class that type expects, so a
 * mismatched pair throws ClassCastException. Each branch passes the number of rows already shown
 * as the next offset.
 */
package com.evbetor.app.ui.accountcenter.record.subscribe

import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter

class FragmentLoadMoreListener(
    private val fragment: Fragment,
    private val type: Int
): BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Each branch ends in Unit so that every arm of this expression-bodied override has type Unit.
     */
    override fun onLoadMoreRequested() = when (type) {
        0 -> with(this@FragmentLoadMoreListener.fragment as BatchSubscribeLogFragment) {
            viewModel.loadingSubject.onNext(adapter.data.size)
            Unit
        }
        1 -> with(this@FragmentLoadMoreListener.fragment as ChapterSubscribeFragment) {
            viewModel.requestChapterSubscribeData(adapter.items().size, bookId)
            Unit
        }
        else -> with(this@FragmentLoadMoreListener.fragment as SubscribeRecordFragment) {
            // Any type other than 0 or 1 lands here; SubscribeRecordFragment registers itself with
            // type 2.
            viewModel.requestCostBook(adapter.data.size)
            Unit
        }
    }
}
