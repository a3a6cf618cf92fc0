/*
 * When the base scroll listener asks for more data, this marks loading, shows the load-more row
 * and requests the next page, using the controller's current item count as the offset.
 */
package com.evbetor.app.ui.message

import androidx.recyclerview.widget.RecyclerView
import com.evbetor.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener

class NotificationLoadMoreScrollListener(
    private val fragment: NotificationFragment,
    layoutManager: RecyclerView.LayoutManager,
) : LoadMoreRecyclerViewScrollListener(layoutManager) {

    override fun fetchMoreData() {
        fragment.apply {
            loadMoreListener.setIsLoadMore(true)
            controller.showLoadMore()
            viewModel.run {
                requestMoreMessage(controller.totalItemCount)
            }
        }
    }
}
