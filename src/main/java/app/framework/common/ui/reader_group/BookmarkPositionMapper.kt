package app.framework.common.ui.reader_group

import kotlin.collections.g0_2
import app.bookstore.model.Bookmark

internal object BookmarkPositionMapper : (List<Bookmark>) -> List<Int> {

    override fun invoke(bookmarks: List<Bookmark>): List<Int> {
        // Passes only each bookmark's chapter position, in list order, to g0_2.H.
        return g0_2.H(bookmarks.map { it.chapterPosition })
    }
}
