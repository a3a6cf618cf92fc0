/*
 * Epoxy controller that renders search result books followed by at most one load-more footer.
 * Callers feed books through setBooks or addBooks and switch the footer with the show methods.
 * Each of these rebuilds the models by passing the private totalBooks list to setData. Item clicks
 * and visibility changes go to the two optional listener fields. The footer flags are checked in a
 * fixed order: ended wins over failed, which wins over plain loading.
 */
package com.dalravik.app.search

import com.airbnb.epoxy.TypedEpoxyController
import com.dalravik.app.home.ItemSensorData
import com.dalravik.app.home.epoxy_models.LoadMoreEndedItemModel
import com.dalravik.app.home.epoxy_models.LoadMoreFailedItemModel
import com.dalravik.app.home.epoxy_models.LoadMoreViewItemModel
import app.bookstore.model.SearchBook

/**
 * 搜索结果页
 */
class AudioSearchResultController : TypedEpoxyController<List<SearchBook>>() {
    companion object {
        const val TAG = "SearchResultController"
    }

    var bookItemClickedListener: ((String, Int) -> Unit)? = null
    var bookItemVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    /**
     * Holds the results gathered across pages. setData is always given this same list, so
     * buildModels sees every book loaded so far.
     */
    private val totalBooks = mutableListOf<SearchBook>()
    var showLoadMore = false
    private var showLoadMoreEnded = false
    private var showLoadMoreFailed = false

    override fun buildModels(data: List<SearchBook>) {
        // Model ids are built from the book id, so each id should appear once in totalBooks.
        // Positions are indexes into the whole list, e.g. with pages of 20, the first book of page
        // two gets index 20.
        data.forEachIndexed { index, searchBook ->
            AudioSearchResultItemModel()
                .id("searchResultItem ${searchBook.id}")
                .book(searchBook)
                .realPos(index)
                .sensorData(
                    ItemSensorData(
                        searchBook.id.toString(),
                        0,
                        index,
                        index,
                        "",
                    )
                )
                .listener { searchBookInSearch, position ->
                    bookItemClickedListener?.invoke(searchBookInSearch.id.toString(), position!!)
                }
                .visibleChangeListener { visible, sensorData ->
                    bookItemVisibleChangeListener?.invoke(visible!!, sensorData!!)
                }
                .addTo(this)
        }

        // Only one footer is added. With ended and failed both set, the ended footer shows, and
        // showLoadMore counts only when neither other flag is set.
        if (showLoadMoreEnded) {
            LoadMoreEndedItemModel()
                .withId("loadMoreEndedItem").addTo(this)
        } else if (showLoadMoreFailed) {
            LoadMoreFailedItemModel()
                .withId("loadMoreFailedItem").addTo(this)
        } else if (showLoadMore) {
            LoadMoreViewItemModel()
                .withId("loadMoreViewItem").addTo(this)
        }
    }

    /**
     * Replaces the results but leaves the footer flags as they are, so an earlier footer stays
     * until resetLoadMoreState or addBooks clears it.
     */
    fun setBooks(books: List<SearchBook>) {
        totalBooks.clear()
        totalBooks.addAll(books)
        setData(totalBooks)
    }

    /**
     * Clears every footer flag before rebuilding, so a caller must call a show method afterwards
     * if a footer should stay.
     */
    fun addBooks(books: List<SearchBook>) {
        totalBooks.addAll(books)
        resetLoadMoreState()
        setData(totalBooks)
    }

    fun hasBooks() = totalBooks.isNotEmpty()

    /**
     * Each show method sets its own flag and clears none of the others, so the precedence in
     * buildModels decides which footer appears.
     */
    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        setData(totalBooks)
    }

    fun showLoadMore() {
        showLoadMore = true
        setData(totalBooks)
    }

    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        setData(totalBooks)
    }

    /**
     * Only clears the flags and does not call setData, so the change shows at the next rebuild,
     * e.g. from setBooks.
     */
    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }
}
