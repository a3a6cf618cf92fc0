/*
 * Adapts one wrapped object to four callback interfaces by casting it at each call. Load-more,
 * refresh and child clicks expect an AudioHistoryFragment, while accept expects an
 * AudioHistoryViewModel, so a target of the wrong type throws ClassCastException.
 */
package com.dalravik.app.audiolog

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.functions.Consumer
import and.legendnovel.app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import app.bookstore.model.AudioBookItem
import app.state.ChapterSuccess
import app.state.ComponentResource

class AudioHistoryCallbacks(private val target: Any) :
    BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, Consumer<Any?>,
    BaseQuickAdapter.OnItemChildClickListener {

    override fun onLoadMoreRequested() {
        (target as AudioHistoryFragment).viewModel.requestHistory()
    }

    override fun onRefresh() {
        (target as AudioHistoryFragment).viewModel.refresh()
    }

    /**
     * Ignores the value it receives and posts a success resource holding 1 to the view model's
     * event stream, as the success step of addToLibrary.
     */
    override fun accept(t: Any?) {
        (target as AudioHistoryViewModel).eventSubject.onNext(
            ComponentResource(ChapterSuccess, 1)
        )
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        (target as AudioHistoryFragment).apply {
            if (view?.id == R.id.book_item_collect) {
                viewModel.addToLibrary((this.adapter.data[position] as AudioBookItem).bookId)
            }
        }
    }

}
