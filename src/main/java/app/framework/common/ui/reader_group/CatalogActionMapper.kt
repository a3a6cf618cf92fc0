package app.framework.common.ui.reader_group

import errors.toResolvedError
import result.ErrorState
import result.LoadResult
import io.reactivex.SingleSource

/**
 * Maps a boolean value to a [SingleSource<*>] object.
 * Syncs the book extension from the bookshelf repository and maps the returned list of chapter catalogs with [CatalogListMapper].
 * Returns an error result if an error occurs.
 */
internal class CatalogActionMapper(
        private val viewModel: BookReaderViewModel
) : (Boolean) -> SingleSource<*> {
    override fun invoke(it: Boolean): SingleSource<*> = viewModel.bookshelfRepository
            .syncBookExtension(viewModel.bookId, it)
            .map(CatalogListMapper(viewModel))
            .onErrorReturn { throwable ->
                // Error return function for the error case
                val error = throwable.toResolvedError()
                // A failure becomes an error LoadResult with null data, so the returned stream
                // emits a result rather than an error.
                LoadResult(ErrorState(error.code, error.desc), null)
            }
}
