package app.framework.common.ui.reader_group

import app.bookstore.model.CatalogItem

/**
 * This class is a filter function that takes a [chapterId] as input
 * and checks if the current [CatalogItem] has the same ID.
 */
internal class ChapterIdMatcher(
        private val chapterId: Int
) : (CatalogItem) -> Boolean {
    /**
     * Exact id equality, so every item with that id passes.
     */
    override fun invoke(it: CatalogItem) = it.chapterId == chapterId
}
