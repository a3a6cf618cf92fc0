/*
 * Publishes bookmarks on vipStateSubject: an empty list becomes ComponentStateSuccess with null
 * data, and any other list becomes SuccessState with the list itself.
 */
package app.framework.common.ui.reader_group

import app.bookstore.model.Bookmark
import state.ComponentStateSuccess
import state.LoadResult
import state.SuccessState

internal class RequestBookmarkConsumer(
    private val viewModel: BookReaderViewModel
) : Function1<List<Bookmark>, Unit> {
    override fun invoke(list: List<Bookmark>) {
        when {
            list.isEmpty() -> viewModel.vipStateSubject.onNext(LoadResult(ComponentStateSuccess, null))
            else -> viewModel.vipStateSubject.onNext(LoadResult(SuccessState, list))
        }
    }
}
