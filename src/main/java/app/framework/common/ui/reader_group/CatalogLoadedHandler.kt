package app.framework.common.ui.reader_group

import app.bookstore.model.CatalogItem
import result.LoadResult

/**
 * Handles the loaded catalog result, updating the viewModel with the result and emitting it
 * to the subscribe subject.
 */
internal class CatalogLoadedHandler(
        private val viewModel: BookReaderViewModel
) : (LoadResult<*>) -> Unit {
    override fun invoke(it: LoadResult<*>) {
        if (it.data != null) {
            // Data is assumed to be a catalog list here; last() throws on an empty list.
            viewModel.pendingChapterId = (it.data as List<CatalogItem>).last().chapterId
            // Fails if the current chapter has not been set yet
            viewModel.mCurrentChapter
        }
        // Emitted for error results as well as successes.
        viewModel.subscribeIdsSubject.onNext(it as LoadResult<List<CatalogItem>>)
    }
}
