/*
 * Builds the Epoxy list of search results from an accumulated book list plus at most one footer
 * row. setBooks replaces the list, while addBooks appends a page and clears the footer flags. Each
 * show* method raises one flag and rebuilds. Every book model forwards clicks and visibility
 * changes to the listener properties, which are read only when an event fires, so they can be
 * swapped at any time.
 */
package com.evbetor.app.ui.search

import com.airbnb.epoxy.TypedEpoxyController
import com.evbetor.app.ui.home.ItemSensorData
import com.evbetor.app.ui.home.epoxy_models.LoadMoreEndedItemModel
import com.evbetor.app.ui.home.epoxy_models.LoadMoreFailedItemModel
import com.evbetor.app.ui.home.epoxy_models.LoadMoreViewItemModel
import app.bookstore.model.SearchBook

class SearchResultController : TypedEpoxyController<List<SearchBook>>() {

    /**
     * The controller owns this list and passes it to every setData call, so each rebuild sees all
     * pages loaded so far.
     */
    private val totalBooks = ArrayList<SearchBook>()

    var bookItemClickedListener: ((bookId: String, position: Int) -> Unit)? = null
    var bookItemVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

    var showLoadMore = false
    private var showLoadMoreEnded = false
    private var showLoadMoreFailed = false

    /**
     * Clears all three footer flags without rebuilding; the change only shows at the next setData
     * call.
     */
    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    fun setBooks(books: List<SearchBook>) {
        totalBooks.clear()
        totalBooks.addAll(books)
        setData(totalBooks)
    }

    fun addBooks(books: List<SearchBook>) {
        totalBooks.addAll(books)
        // Appending a page clears every footer flag, so the loading, ended or failed row
        // disappears once more results arrive.
        resetLoadMoreState()
        setData(totalBooks)
    }

    fun hasBooks(): Boolean = totalBooks.isNotEmpty()

    fun showLoadMore() {
        showLoadMore = true
        setData(totalBooks)
    }

    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        setData(totalBooks)
    }

    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        setData(totalBooks)

    }

    override fun buildModels(data: List<SearchBook>) {
        data.forEachIndexed { index, book ->
            SearchResultItemModel().apply {
                // The id is built from the book id so Epoxy can match rows across rebuilds; the
                // same book appearing twice would produce two models with one id.
                id("searchResultItem ${book.id}")
                book(book)
                position(index)

                sensorData(
                    ItemSensorData(book.id.toString(), 0, index, index, "", traceId = book.traceId)
                )
                listener { b, position ->
                    bookItemClickedListener?.invoke(b.id.toString(), position)
                }
                visibleChangeListener { visible, data ->
                    bookItemVisibleChangeListener?.invoke(visible, data)
                }
            }.addTo(this)

        }
        // Footer priority runs ended, then failed, then loading. Raising a lower flag cannot
        // replace a higher one until resetLoadMoreState runs, and with no flag set there is no
        // footer.
        if (showLoadMoreEnded) {
            LoadMoreEndedItemModel().withLoadMoreEndedId().addTo(this)
        } else if (showLoadMoreFailed) {
            LoadMoreFailedItemModel().withLoadMoreFailedId().addTo(this)
        } else if (showLoadMore) {
            LoadMoreViewItemModel().withLoadMoreViewId().addTo(this)
        }
    }

    companion object {
        const val TAG = "SearchResultController"
    }
}
