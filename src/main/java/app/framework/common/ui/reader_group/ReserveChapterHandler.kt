package app.framework.common.ui.reader_group

import app.bookstore.model.BookListPage

/**
 * Handles the result of a request to reserve a chapter.
 * If the result contains chapters, it clears the viewModel chapter map and adds the reserved chapters to it.
 * @param viewModel the [BookReaderViewModel] instance
 */
internal class ReserveChapterHandler(
        private val viewModel: BookReaderViewModel
) : (BookListPage) -> Unit {
    override fun invoke(page: BookListPage) {
        // An empty page leaves the existing map untouched; a non-empty page fully replaces its
        // contents.
        if (page.items.isNotEmpty()) {
            viewModel.chapterMap.clear()
            page.items.forEach { viewModel.chapterMap.put(it.chapterId, it) }
        }
    }
}
