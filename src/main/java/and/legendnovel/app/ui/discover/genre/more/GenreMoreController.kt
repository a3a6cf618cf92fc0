/*
 * Builds the Epoxy list of genre books followed by at most one load-more footer row. The books
 * live in totalBooks, and each public mutator changes that list or a flag and then calls setData
 * with the same list, which runs buildModels. The footer flags are checked in a fixed priority:
 * ended, then failed, then loading.
 */
package and.legendnovel.app.ui.discover.genre.more

import com.airbnb.epoxy.TypedEpoxyController
import com.evbetor.app.ui.home.epoxy_models.LoadMoreEndedItemModel
import com.evbetor.app.ui.home.epoxy_models.LoadMoreFailedItemModel
import com.evbetor.app.ui.home.epoxy_models.LoadMoreViewItemModel
import app.bookstore.model.SearchBook

class GenreMoreController : TypedEpoxyController<List<SearchBook>>() {
    /**
     * Shared by every book row, and the two extra arguments are always passed as null here.
     */
    private var bookItemClickedListener: ((SearchBook, Any?, Any?) -> Unit)? = null
    /**
     * This backing list is handed to setData and is changed in place rather than replaced.
     */
    private val totalBooks: MutableList<SearchBook> = ArrayList()
    private var showLoadMoreEnded = false
    var showLoadMore = false
    private var showLoadMoreFailed = false

    override fun buildModels(data: List<SearchBook>) {
        for (book in data) {

            // Type 5 books use the audio row and every other type uses the standard row; each id
            // prefix differs by row kind, so both kinds stay apart even for the same book id.
            if (book.type == 5) {
                BookGenreListItemAudioModel().apply {
                    id("bookGenreListItemAudio " + book.id)
                    book(book)
                    listener {
                        bookItemClickedListener?.invoke(it, null, null)
                    }
                }.addTo(this)
            } else {

                BookGenreListItemModel().apply {
                    id("bookGenreListItem " + book.id)
                    book(book)
                    listener {
                        bookItemClickedListener?.invoke(it, null, null)
                    }
                }.addTo(this)
            }

        }
        // Only one footer is added: when both ended and failed are set, the ended row wins.
        if (showLoadMoreEnded) {
            add(LoadMoreEndedItemModel().apply {
                id("loadMoreEnded")
            })
        } else if (showLoadMoreFailed) {
            add(LoadMoreFailedItemModel().apply {
                id("loadMoreFailed")
            })
        } else if (showLoadMore) {
            add(LoadMoreViewItemModel().apply {
                id("loading")
            })
        }
    }

    fun setOnBookItemClickedListener(bookItemClickedListener: ((SearchBook, Any?, Any?) -> Unit)?) {
        this.bookItemClickedListener = bookItemClickedListener
    }

    fun hasBooks(): Boolean {
        return totalBooks.isNotEmpty()
    }

    /**
     * Empties the list but leaves the footer flags as they were.
     */
    fun refreshData() {
        totalBooks.clear()
        setData(totalBooks)
    }

    /**
     * Replaces the whole list while keeping the footer flags.
     */
    fun setBooks(books: List<SearchBook>) {
        totalBooks.clear()
        totalBooks.addAll(books)
        setData(totalBooks)
    }

    /**
     * Appending clears every footer flag first, so the loading row disappears once a page arrives.
     */
    fun addBooks(books: List<SearchBook>) {
        totalBooks.addAll(books)
        resetLoadMoreState()
        setData(totalBooks)
    }

    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    /**
     * These setters raise one flag without clearing the others, so an earlier ended state still
     * outranks a later failed or loading call until resetLoadMoreState runs.
     */
    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        setData(totalBooks)
    }

    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        setData(totalBooks)
    }

    fun showLoadMore() {
        showLoadMore = true
        setData(totalBooks)
    }

    companion object {
        const val TAG = "GenreMoreController"
    }
}
