/*
 * Builds the end-of-book list: a status row for the book, then one recommendation row once a
 * recommendation is set. Nothing is shown until setBook is called. Before that, setRecommend and
 * setEndPageBook only store their values, and the rebuild that setBook requests picks them up. Row
 * clicks go to a single listener, with a fixed layout code for each action.
 */
package com.evbetor.app.ui.reader.end

import com.airbnb.epoxy.EpoxyController
import com.evbetor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.evbetor.app.ui.reader.end.epoxy_model.EndBookRecommendItemModel
import com.evbetor.app.ui.reader.end.epoxy_model.EndBookStatusItemModel
import app.bookstore.model.Book2
import app.bookstore.model.EndPageBook

class EndController : EpoxyController() {

    private var recommends: List<EndPageBook>? = null
    private var book: Book2? = null
    private var endPageBook: EndPageBook? = null

    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    private var startAnim = false

    private fun onItemClick(
        layoutRes: Int,
        value: Any? = null,
        source: String? = null
    ) {
        // Clicks are dropped silently while no listener has been set.
        epoxyOnItemClickListener?.onClick(layoutRes, value, source)
    }

    override fun buildModels() {
        // Without a book no models are built, so the list stays empty even if recommendations
        // arrived first.
        val currentBook = book ?: return
        add(
            EndBookStatusItemModel()
                .endBookStatusId()
                .storeListener { onItemClick(29) }
                .commentListener { onItemClick(30) }
                .book(currentBook)
        )
        endPageBook?.let {
            add(
                EndBookRecommendItemModel()
                    .endBookRecommendId()
                    .startAnim(startAnim)
                    .endRefreshListener { onItemClick(31) }
                    .endPageBook(it)
            )
        }
    }

    fun getEndPageBook(): EndPageBook? = endPageBook

    fun getRecommend(): List<EndPageBook>? = recommends

    fun setBook(book: Book2) {
        this.book = book
        requestModelBuild()
    }

    fun setEndPageBook(endPageBook: EndPageBook) {
        // A new recommendation resets the flag, so its row is built without animation until
        // startAnim is called again.
        startAnim = false
        this.endPageBook = endPageBook
        if (book == null) return
        requestModelBuild()
    }

    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }

    fun setRecommend(recommends: List<EndPageBook>) {
        this.recommends = recommends
        if (book == null) return
        requestModelBuild()
    }

    /**
     * Sets the flag and rebuilds, so the current recommendation row is rebuilt with startAnim
     * true.
     */
    fun startAnim() {
        startAnim = true
        requestModelBuild()
    }
}
