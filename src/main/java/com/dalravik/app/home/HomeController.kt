/*
 * Turns reading history, a list of recommendation sections and a titled list of extra books into
 * Epoxy models for the home feed. Public methods update cached lists and load-more flags and then
 * call setData, which makes Epoxy run buildModels with those three inputs. buildModels emits the
 * history group first, then each section according to its type, then the extra-books block with a
 * load-more footer. A running counter is passed through the sections so that each book's
 * ItemSensorData carries a position counted across the whole feed. Clicks and visibility changes
 * from the models go through private forwarders to listeners set from outside, and are dropped
 * while no listener is set.
 */
package com.dalravik.app.home

import com.airbnb.epoxy.Typed3EpoxyController
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback
import com.airbnb.epoxy.GroupModel_
import com.dalravik.app.home.epoxy_models.AudioLikeItemModel
import com.dalravik.app.home.epoxy_models.BookChannelFreeItemModel
import com.dalravik.app.home.epoxy_models.BookGridItemModel
import com.dalravik.app.home.epoxy_models.BookListLiteItemModel
import com.dalravik.app.home.epoxy_models.HistoryItemModel
import com.dalravik.app.home.epoxy_models.HistoryMoreItemModel
import com.dalravik.app.home.epoxy_models.HistoryTitleItemModel
import com.dalravik.app.home.epoxy_models.LoadMoreEndedItemModel
import com.dalravik.app.home.epoxy_models.LoadMoreFailedItemModel
import com.dalravik.app.home.epoxy_models.LoadMoreViewItemModel
import com.dalravik.app.home.epoxy_models.NavigatorItemModel
import com.dalravik.app.home.epoxy_models.SpaceItemModel
import com.dalravik.app.home.epoxy_models.TitleItemModel
import com.dalravik.app.home.epoxy_models.TitleLikeItem_
import com.dalravik.app.home.model_helpers.EpoxyOnItemClickListener
import com.dalravik.app.home.model_helpers.carouselNoSnapBuilder

import app.ui.decoration.MarginItemDecoration

import callback.PaymentClickAction

import app.bookstore.model.AudioBookItem
import app.bookstore.model.Book2
import app.bookstore.model.StoreRecommend

import and.legendnovel.app.R

import app.deferred.CarouselSpacing

/**
 * The three type parameters are the setData inputs in order: history entries, recommendation
 * sections, and a pair of a heading and the extra books. pageName is used only in the id of the
 * extra-books heading.
 */
class HomeController(private val pageName: String) :
    Typed3EpoxyController<MutableList<AudioBookItem>, List<StoreRecommend>, Pair<String, List<Book2>>>() {

    companion object {
        const val TAG = "HomeController"
    }

    /**
     * Each callback wraps a fixed-size resolver below, so all models of one kind share a single
     * instance. The default returns 6 and the others return 3, 2 or 1, whatever span count the
     * grid reports.
     */
    private val defaultSpanSize = SpanSizeOverrideCallback(::resolveDefaultSpanSize)
    private val spanSize3 = SpanSizeOverrideCallback(::resolveSpanSize3)
    private val spanSize2 = SpanSizeOverrideCallback(::resolveSpanSize2)
    private val spanSize1 = SpanSizeOverrideCallback(::resolveSpanSize1)
    /**
     * Set to true by the matching show* method and cleared together by resetLoadMoreState. More
     * than one can be true at once; buildModels picks which footer to show by a fixed priority.
     */
    private var showLoadMore = false
    private var showLoadMoreFailed = false
    private var showLoadMoreEnded = false
    /**
     * All four listeners may be null. The forwarders use safe calls, so events raised while a
     * listener is unset are ignored.
     */
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    private var bannerItemVisibleChangeListener: PaymentClickAction? = null
    private var bookItemVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    private var bookItemFullVisibleChangeListener: ((String, Boolean, Int) -> Unit)? = null
    /**
     * Grows with each addMoreBooks call and is emptied only by refreshData. The same list instance
     * is passed into every setData pair.
     */
    private val moreBooks: MutableList<Book2> = mutableListOf()

    /**
     * Replaced only by addMoreBooks and kept by refreshData, so a later rebuild still shows the
     * last heading that was received.
     */
    private var title = ""

    /**
     * Adds a title row and one grid item per book of the section. It returns the feed-wide counter
     * advanced by the number of books. A section with no books adds nothing and returns the
     * counter unchanged.
     */
    private fun getModels(
        recommend: StoreRecommend,
        start: Int,
        itemCounter: Int,
        recommendIndex: Int
    ): Int {
        // Only the returned copy is advanced. Inside the loop the untouched itemCounter is used,
        // so with itemCounter 4 and three books the positions are 4, 5 and 6, and the method
        // returns 7.
        var itemCounter1 = itemCounter
        if (recommend.books.isNotEmpty()) {
            getTitleModel(
                recommend
            )
            val bookList = recommend.books
            bookList.forEachIndexed { index, it ->
                BookGridItemModel().apply {
                    // The section's posId is part of the id, so the same book appearing in two
                    // sections still gets two distinct model ids.
                    id(
                        "audio_book_grid_item ${it.bookId} " + " " + recommend.posId
                    )
                    book(it)
                    posId(recommend.posId.toString())
                    titleAction(recommend.titleAction)
                    // The only call shown passes start 0, so realPos equals the book's index
                    // within the section.
                    realPos(index - start)
                    // Arguments are, in order: book id, index within the section, feed-wide
                    // position, index of the section in the list, and the section's posId.
                    sensorData(
                        ItemSensorData(
                            it.bookId.toString(),
                            index,
                            itemCounter + index,
                            recommendIndex,
                            recommend.posId.toString()
                        )
                    )
                    // Each grid book takes 2 of the 6 spans that a full-width row claims.
                    spanSizeOverride(spanSize2)
                    // Click type 1 carries the book id paired with the page id that the model
                    // reports, along with the action and the sensor data.
                    item_listener { b, pageId, action, pos ->
                        onItemClicked(
                            1,
                            Pair(b.bookId.toString(), pageId),
                            action,
                            pos
                        )
                    }
                    visible_listener { isShow, pos ->
                        onItemVisibleChangeListener(
                            isShow,
                            pos
                        )
                    }
                    // Full-visibility events report the section's recommendId. A null
                    // recommendIndex is sent as 0.
                    full_item_listener { visibile, sensorData ->
                        onItemFullVisibleChangeListener(
                            sensorData.recommendId.toString(),
                            visibile,
                            sensorData.recommendIndex ?: 0
                        )
                    }
                    addTo(this@HomeController)
                }
            }
            itemCounter1 += bookList.size
        }
        return itemCounter1
    }

    /**
     * Adds a full-width header for a section. A click forwards type 0 with whatever value the
     * model's listener passes.
     */
    private fun getTitleModel(recommend: StoreRecommend) {

        TitleItemModel().apply {
            id("titleItem ${recommend.type} ${recommend.name} ${recommend.posId}")
            recommend(recommend)
            listener {
                onItemClicked(0, it)
            }
            spanSizeOverride(defaultSpanSize)
            addTo(this@HomeController)
        }

    }

    /**
     * Adds one full-width item per extra book. itemCounter continues the feed-wide position from
     * the sections above it.
     */
    private fun getBookLikeModels(
        bookList: List<StoreRecommend>?,
        moreBookList: List<Book2>,
        itemCounter: Int
    ) {
        moreBookList.forEachIndexed { index, it ->
            AudioLikeItemModel().apply {
                id("audio_like_item ${it.bookId}")
                book(it)
                realPos(index)
                // The section index is set to the number of sections, one past the last real
                // index; for example, 5 sections give 5. The posId is the fixed string "10000".
                sensorData(
                    ItemSensorData(
                        it.bookId.toString(),
                        index,
                        itemCounter + index,
                        bookList?.size ?: 0,
                        "10000"
                    )
                )
                // Every click here uses type 1, page id "0" and action "guess", whatever the model
                // reports.
                item_listener { b, sensorData ->
                    onItemClicked(
                        1,
                        Pair(b.bookId.toString(), "0"),
                        "guess",
                        sensorData
                    )
                }
                visible_listener { isShow, pos ->
                    onItemVisibleChangeListener(
                        isShow,
                        pos
                    )
                }
                spanSizeOverride(defaultSpanSize)
                addTo(this@HomeController)
            }
        }
    }

    /**
     * Epoxy calls this after each setData. The order of additions sets the on-screen order:
     * history, then the sections, then the extra-books block with its footer.
     */
    override fun buildModels(
        historyList: MutableList<AudioBookItem>?,
        bookList: List<StoreRecommend>?,
        moreList: Pair<String, List<Book2>>
    ) {
        // A feed-wide running position. Each section branch advances it by its item count so that
        // later books get later positions.
        var start = 0
        if (historyList != null) {
            if (historyList.isNotEmpty()) {
                HistoryTitleItemModel().apply {
                    id("audio_historyTitle")
                    spanSizeOverride(defaultSpanSize)
                }.addTo(this@HomeController)
                // History items sit inside one group that uses its own host layout, instead of
                // being rows of the outer grid.
                GroupModel_().apply {
                    id("audio_historyNestedScrollableGroup")
                    layout(R.layout.audio_nested_scroll_host_group_history)
                    historyList.forEachIndexed { i, d ->
                        // The first three entries get full items, the rest compact ones
                        if (i < 3) {
                            add(HistoryItemModel().apply {
                                id("audio_historyItem ${d.chapterId} ${d.bookId}")
                                book(d)
                                // A full history item forwards type 12 with the value its listener
                                // supplies.
                                listener { b ->
                                    this@HomeController.onItemClicked(12, b)
                                }
                            })
                        } else {
                            add(HistoryMoreItemModel().apply {
                                id("audio_historyMoreItem ${d.chapterId} ${d.bookId}")
                                book(d)
                                // A compact history item ignores the listener's argument and
                                // forwards type 13 with the book id as a string.
                                listener {
                                    this@HomeController.onItemClicked(13, d.bookId.toString())
                                }
                            })
                        }
                    }
                    spanSizeOverride(this@HomeController.defaultSpanSize)
                }.addTo(this@HomeController)
            }
        }
        if (bookList != null) {
            // Sections are dispatched on their numeric type. 101, 105 and 137 have their own
            // layouts, and every other type becomes a carousel.
            bookList.forEachIndexed { index, it ->
                when (it.type) {
                    101 -> {
                        // getModels both emits the section and returns the advanced counter, so
                        // start is replaced rather than incremented here.
                        start = getModels(
                            it,
                            0,
                            start,
                            index
                        )
                        SpaceItemModel().apply {
                            id("audio_spaceItem")
                            spanSizeOverride(defaultSpanSize)
                        }.addTo(this@HomeController)
                    }
                    105 -> {
                        if (it.books.isNotEmpty()) {
                            // Built inline with the same content as getTitleModel, but with an
                            // "audio_" id prefix, so its model id differs.
                            TitleItemModel().apply {
                                id("audio_titleItem ${it.type} ${it.name} ${it.posId}")
                                recommend(it)
                                listener {
                                    onItemClicked(0, it)
                                }
                                spanSizeOverride(defaultSpanSize)
                            }.addTo(this@HomeController)
                            it.books.forEachIndexed { j, g ->
                                BookListLiteItemModel().apply {
                                    id("audio_bookListLiteItem ${g.bookId} ${it.posId}")
                                    // The last two books are flagged. With 5 books, j = 3 and 4
                                    // are true. With a single book, j = 0 matches size - 1 and is
                                    // true.
                                    isLast(
                                        j == it.books.size - 1 || j == it.books.size - 2
                                    )
                                    book(g)
                                    posId(it.posId.toString())
                                    titleAction(it.titleAction)
                                    realPos(j)
                                    sensorData(
                                        ItemSensorData(
                                            g.bookId.toString(),
                                            j,
                                            start + j,
                                            index,
                                            it.posId.toString()
                                        )
                                    )
                                    // List books take 3 of the 6 spans, half of a full-width row.
                                    spanSizeOverride(spanSize3)
                                    full_item_listener { visibile, pos ->
                                        onItemFullVisibleChangeListener(pos.recommendId.toString(), visibile, pos.recommendIndex?:0)
                                    }
                                    visible_listener { isShow, pos ->
                                        onItemVisibleChangeListener(
                                            isShow,
                                            pos
                                        )
                                    }
                                    item_listener { b, pageId, action, pos ->
                                        onItemClicked(
                                            1,
                                            Pair(b.bookId.toString(), pageId),
                                            action,
                                            pos
                                        )
                                    }
                                    addTo(this@HomeController)
                                }
                            }
                            // Advanced after the loop. During the loop, positions are computed as
                            // start + j from the unchanged start.
                            start += it.books.size
                            SpaceItemModel().apply {
                                id("audio_spaceItem")
                                spanSizeOverride(defaultSpanSize)
                            }.addTo(this@HomeController)
                        }

                    }
                    // A navigator row appears only when the section has navigators. A click
                    // forwards type 3 with the tapped block's link.
                    137 -> {
                        if (it.navigators.isNotEmpty()) {
                            NavigatorItemModel().apply {
                                id("audio_NavigationItem")
                                storeNavigationList(it.navigators)
                                listener { storeNavigationBlock ->
                                    this@HomeController.onItemClicked(
                                        3,
                                        storeNavigationBlock.link
                                    )
                                }
                                spanSizeOverride(defaultSpanSize)
                            }.addTo(this@HomeController)
                            // The counter also advances by the navigator count, so books in later
                            // sections get positions shifted by that many, even though no book
                            // items were added here.
                            start += it.navigators.size
                        }
                    }
                    else -> {
                        // Any other type becomes a header followed by a horizontally scrolling
                        // carousel inside a full-width group. Sections without books add nothing.
                        if (it.books.isNotEmpty()) {
                            getTitleModel(
                                it
                            )
                            GroupModel_().apply {
                                id("audio_nestedScrollableGroup ${it.type} ${it.name} ${it.posId}")
                                layout(R.layout.audio_nested_scroll_host_group)
                                carouselNoSnapBuilder {
                                    id( "audio_carouselNoSnap ${it.type} ${it.name} ${it.posId}")
                                    paddingDp(0)
                                    // The decoration is configured with first-row spacing 15, no
                                    // row spacing and column spacing 16, and the carousel padding
                                    // is set to 0.
                                    itemDecoration(
                                        MarginItemDecoration(
                                            CarouselSpacing(0, 0).apply {
                                                firstRowSpacing = 15
                                                rowSpacing = 0
                                                columnSpacing = 16
                                            }
                                        )
                                    )
                                        it.books.forEachIndexed { j, g ->
                                            add(BookChannelFreeItemModel().apply {
                                                id("audio_bookRankingItem ${it.type} ${g.bookId} ${it.posId}")
                                                book(g)
                                                posId(it.posId.toString())
                                                titleAction(it.titleAction)
                                                sensorData(
                                                    ItemSensorData(
                                                        g.bookId.toString(),
                                                        j,
                                                        start + j,
                                                        index,
                                                        it.posId.toString()
                                                    )
                                                )
                                                visible_listener { isShow, pos ->
                                                    this@HomeController.onItemVisibleChangeListener(
                                                        isShow,
                                                        pos
                                                    )
                                                }
                                                item_listener { b, pageId, action, pos ->
                                                    this@HomeController.onItemClicked(
                                                        1,
                                                        Pair(b.bookId.toString(), pageId),
                                                        action,
                                                        pos
                                                    )
                                                }
                                            })
                                        }
                                    }
                                spanSizeOverride(this@HomeController.defaultSpanSize)
                            }.addTo(this@HomeController)
                            // Every book in the carousel counts toward the feed-wide position,
                            // even though they all share one row.
                            start += it.books.size
                            SpaceItemModel().apply {
                                id("audio_spaceItem")
                                spanSizeOverride(defaultSpanSize)
                            }.addTo(this@HomeController)
                        }
                    }
                }
            }
        }
        // The heading from the pair is displayed. The id below uses the title field, which every
        // setData call in this class passes as the pair's first value.
        val (titleLike: String, bookLikeList) = moreList
        // With no extra books, a failure footer wins over the loading footer, and the ended footer
        // is never shown.
        if (bookLikeList.isEmpty()) {
            if (showLoadMoreFailed) {
                LoadMoreFailedItemModel().apply {
                    id("audio_loadMoreFailedItem")
                    spanSizeOverride(defaultSpanSize)
                }.addTo(this@HomeController)
            } else if (showLoadMore) {
                LoadMoreViewItemModel().apply {
                    id("audio_loadMoreViewItem")
                    spanSizeOverride(defaultSpanSize)
                }.addTo(this@HomeController)
            }
        }
        // With extra books present, the footer priority is ended, then failed, then loading. For
        // example, calling showLoadMore and then showLoadMoreFailed leaves both flags true, and
        // the failed footer is shown.
        if (bookLikeList.isNotEmpty()) {
            TitleLikeItem_().apply {
                id("audio_moreBooks $title" + pageName)
                title(titleLike)
                spanSizeOverride(defaultSpanSize)
            }.addTo(this)
            // start now holds the total count of section items and navigators, so the extra books
            // continue numbering after them.
            getBookLikeModels(
                bookList,
                bookLikeList,
                start
            )
            when {
                showLoadMoreEnded -> {
                    LoadMoreEndedItemModel().apply {
                        id("audio_loadMoreEndedItem")
                        spanSizeOverride(defaultSpanSize)
                    }.addTo(this@HomeController)
                }
                showLoadMoreFailed -> {
                    LoadMoreFailedItemModel().apply {
                        id("audio_loadMoreFailedItem")
                        spanSizeOverride(defaultSpanSize)
                    }.addTo(this@HomeController)
                }
                showLoadMore -> {
                    LoadMoreViewItemModel().apply {
                        id("audio_loadMoreViewItem")
                        spanSizeOverride(defaultSpanSize)
                    }.addTo(this@HomeController)
                }
            }

        }
    }

    /**
     * Forwards a click to the external listener. The optional fields default to null for sources
     * that have no action or sensor data.
     */
    private fun onItemClicked(
        type: Int,
        payload: Any? = null,
        action: String? = null,
        sensorData: ItemSensorData? = null
    ) {
        epoxyOnItemClickListener?.onClick(type, payload, action, sensorData)
    }

    /**
     * Passes the six banner values through to the banner listener when one is set.
     */
    private fun onBannerVisibleChangeListener(
        bookId: String,
        recommendId: String,
        isAd: String,
        visible: Boolean,
        type: String,
        adNum: String
    ) {
        bannerItemVisibleChangeListener?.invoke(
            bookId,
            recommendId,
            isAd,
            visible,
            type,
            adNum
        )
    }

    /**
     * Sends every partial-visibility change of a book item, with its sensor data, to the external
     * listener.
     */
    private fun onItemVisibleChangeListener(
        visible: Boolean,
        sensorData: ItemSensorData
    ) {
        bookItemVisibleChangeListener?.invoke(
            visible,
            sensorData
        )
    }

    /**
     * Sends full-visibility changes keyed by section id and section index.
     */
    private fun onItemFullVisibleChangeListener(
        recommendId: String,
        visible: Boolean,
        pos: Int
    ) {
        bookItemFullVisibleChangeListener?.invoke(
            recommendId,
            visible,
            pos
        )
    }

    /**
     * Replaces only the history. Sections, extra books and load-more flags are reused as they are,
     * so the footer state is kept.
     */
    fun refreshHistory(history: List<AudioBookItem>) {
        readLogList.clear()
        readLogList.addAll(history)
        setData(readLogList, recommendList, Pair(title, moreBooks))
    }

    /**
     * The cached inputs let any single update rebuild the feed with the other inputs unchanged.
     */
    private val recommendList = mutableListOf<StoreRecommend>()
    private val readLogList = mutableListOf<AudioBookItem>()
    /**
     * Replaces sections and history and clears the load-more flags before rebuilding. Extra books
     * and their heading are kept.
     */
    fun setHomePage(
        list: List<StoreRecommend>,
        history: List<AudioBookItem>
    ) {
        recommendList.clear()
        recommendList.addAll(list)
        readLogList.clear()
        readLogList.addAll(history)
        resetLoadMoreState()
        // Passes list itself, which at this point has the same contents as the newly filled
        // recommendList.
        setData(readLogList, list, Pair(title, moreBooks))
    }

    /**
     * The title parameter shadows the field, so the field is written through this. Books are
     * appended, not replaced, and the flags are cleared so the new page shows no stale footer.
     */
    fun addMoreBooks(books: List<Book2>, title: String) {
        println(books.size)
        moreBooks.addAll(books)
        this.title = title
        resetLoadMoreState()
        setData(readLogList, recommendList, Pair(title, moreBooks))
    }

    /**
     * Empties all three cached inputs and the flags and rebuilds. The heading is kept, but with no
     * extra books it is not shown.
     */
    fun refreshData() {
        readLogList.clear()
        recommendList.clear()
        moreBooks.clear()
        resetLoadMoreState()
        setData(readLogList, recommendList, Pair(title, moreBooks))
    }

    /**
     * Only clears the flags and does not rebuild. The callers shown here call setData right
     * afterward.
     */
    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreFailed = false
        showLoadMoreEnded = false
    }

    /**
     * Each show* method sets only its own flag and rebuilds. Flags set earlier stay true until a
     * reset.
     */
    fun showLoadMore() {
        showLoadMore = true
        setData(readLogList, recommendList, Pair(title, moreBooks))
    }

    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        setData(readLogList, recommendList, Pair(title, moreBooks))
    }

    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        setData(readLogList, recommendList, Pair(title, moreBooks))
    }

    /**
     * The number of extra books accumulated since the last refreshData.
     */
    val moreBooksSize: Int
        get() = moreBooks.size

    /**
     * Passing null detaches the listener, and later events of that kind are then dropped.
     */
    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }

    fun setOnBannerVisibleChangeListener(bannerItemVisibleChangeListener: PaymentClickAction?) {
        this.bannerItemVisibleChangeListener = bannerItemVisibleChangeListener
    }

    fun setOnBookItemVisibleChangeListener(bookItemVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)?) {
        this.bookItemVisibleChangeListener = bookItemVisibleChangeListener
    }

    fun setOnBookItemFullVisibleChangeListener(bookItemFullVisibleChangeListener: ((String, Boolean, Int) -> Unit)?) {
        this.bookItemFullVisibleChangeListener = bookItemFullVisibleChangeListener
    }

    /**
     * The resolvers ignore position, span count and item count, and return a constant.
     */
    private fun resolveSpanSize1(position: Int, spanCount: Int, itemCount: Int) = 1

    private fun resolveSpanSize2(position: Int, spanCount: Int, itemCount: Int) = 2

    private fun resolveSpanSize3(position: Int, spanCount: Int, itemCount: Int) = 3
    private fun resolveDefaultSpanSize(position: Int, spanCount: Int, itemCount: Int) = 6

}
