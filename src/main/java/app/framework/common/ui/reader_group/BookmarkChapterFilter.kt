/*
 * Keeps only the bookmarks whose chapterId equals the view model's current chapter; an empty input
 * gives an empty list.
 */
package app.framework.common.ui.reader_group

import app.bookstore.model.Bookmark

class BookmarkChapterFilter(
    private val fragment: WelvaNoFragment
) : Function1<List<Bookmark>, List<Bookmark>> {

    override fun invoke(bookmarks: List<Bookmark>): List<Bookmark> {
        val filteredList = bookmarks.filter { it.chapterId == fragment.viewModel.getCurrentChapter().chapterId }
        return filteredList
    }
}
