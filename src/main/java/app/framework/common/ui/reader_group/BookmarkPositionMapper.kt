package app.framework.common.ui.reader_group

import app.bookstore.model.Bookmark

internal object BookmarkPositionMapper : (List<Bookmark>) -> List<Int> {

    override fun invoke(bookmarks: List<Bookmark>): List<Int> {
        // Passes only each bookmark's chapter position, in list order, to a new list.
        return bookmarks.map { it.chapterPosition }.toList()
    }
}
