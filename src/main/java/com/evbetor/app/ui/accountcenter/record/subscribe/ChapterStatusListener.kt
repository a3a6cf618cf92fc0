/*
 * Maps a page state onto the chapter fragment's footer and status layout, finishing the pending
 * load-more before choosing the view to show.
 */
package com.evbetor.app.ui.accountcenter.record.subscribe

import com.evbetor.app.common.config.PageState

internal class ChapterStatusListener(private val fragment: ChapterSubscribeFragment) : Function1<PageState?, Unit> {
    override fun invoke(state: PageState?) {
        // A null state changes nothing, not even the footer.
        if (state == null) return
        with(fragment) {
            adapter.loadMoreComplete()
            when (state) {
                // EMPTY with no rows shows the empty view; with rows, it only ends paging.
                PageState.EMPTY -> if (adapter.itemCount == 0) stateHelper.showEmpty() else adapter.loadMoreEnd()
                PageState.COMPLETE -> stateHelper.showContent()
                PageState.ERROR -> stateHelper.showError()
                PageState.LOADING -> TODO()
                else -> Unit
            }
        }
    }
}
