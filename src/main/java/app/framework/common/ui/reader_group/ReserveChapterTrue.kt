package app.framework.common.ui.reader_group

import app.bookstore.model.BookListPage

/**
 * A function that takes a [BookListPage] as input and always returns true.
 */
internal object ReserveChapterTrue : (BookListPage) -> Boolean {
    /**
     * Accepts every page, empty ones included, so no page is filtered out.
     */
    override fun invoke(it: BookListPage) = true
}
