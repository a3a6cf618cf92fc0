/*
 * Builds the home screen's Epoxy model list from a list of recommendation sections and a trailing
 * (title, books) pair, and turns user clicks and visibility changes into host callbacks. The
 * public methods store state in recommendList, moreBooks, title, homePageColor and the three
 * load-more flags, then call setData, which makes Epoxy run buildModels with that state.
 * buildModels walks the sections in order and picks a layout by each section's numeric type. While
 * it does so it keeps a running book index that goes into every ItemSensorData it creates, then
 * appends the extra-books list and at most one load-more footer. Model events pass through private
 * relay methods to whichever listeners the host registered, and are dropped when none is set.
 */
package com.evbetor.app.ui.home

import and.legendnovel.app.R
import android.graphics.Color
import com.airbnb.epoxy.Typed2EpoxyController
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback
import com.airbnb.epoxy.GroupModel_
import com.evbetor.app.ui.home.epoxy_models.BookChannelFreeItemModel
import com.evbetor.app.ui.home.epoxy_models.BookDailyGridItemModel
import com.evbetor.app.ui.home.epoxy_models.BookGridItemModel
import com.evbetor.app.ui.home.epoxy_models.BookLikeGridItemModel
import com.evbetor.app.ui.home.epoxy_models.BookLikeListItemModel
import com.evbetor.app.ui.home.epoxy_models.BookListItemModel
import com.evbetor.app.ui.home.epoxy_models.BookListLiteItemModel
import com.evbetor.app.ui.home.epoxy_models.DailyFooterItemModel
import com.evbetor.app.ui.home.epoxy_models.DailyHeaderItemModel
import com.evbetor.app.ui.home.epoxy_models.HomeBannerItemModel
import com.evbetor.app.ui.home.epoxy_models.LoadMoreEndedItemModel
import com.evbetor.app.ui.home.epoxy_models.LoadMoreFailedItemModel
import com.evbetor.app.ui.home.epoxy_models.LoadMoreViewItemModel
import com.evbetor.app.ui.home.epoxy_models.NavigatorItemModel
import com.evbetor.app.ui.home.epoxy_models.TitleItemModel
import com.evbetor.app.ui.home.epoxy_models.TitleLikeItemModel
import com.evbetor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.evbetor.app.ui.home.model_helpers.carouselNoSnapBuilder
import app.ui.decoration.MarginItemDecoration
import app.bookstore.model.Book2
import app.bookstore.model.StoreRecommend
import app.deferred.CarouselSpacing
import java.text.DecimalFormat

/**
 * The first typed data is the section list and the second is the (title, books) pair for the list
 * under the sections. Every internal rebuild passes the field-held state back through setData, so
 * those fields are the only source buildModels reads besides its arguments.
 */
class HomeController : Typed2EpoxyController<List<StoreRecommend>, Pair<String, List<Book2>>>() {

    /**
     * Host listeners stay null until their setters run; the relays call them with ?., so events
     * raised before registration or after passing null are lost.
     */
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    /**
     * Arguments arrive in the order banner type, banner id, banner title, visibility, link and a
     * reserve string, as passed by onBannerVisibleChangeListener.
     */
    private var bannerItemVisibleChangeListener: ((String, String, String, Boolean, String, String) -> Unit)? = null
    private var bookItemVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    /**
     * Receives the section id string, the full-visibility flag and the item's recommendIndex (0
     * when that index is null).
     */
    private var bookItemFullVisibleChangeListener: ((String, Boolean, Int) -> Unit)? = null

    ///////////////////////////////////////////////////////////////////////////
    // Add More
    ///////////////////////////////////////////////////////////////////////////

    private var showLoadMore = false
    /**
     * The three flags can all be true at once, so buildModels ranks them. With no extra books,
     * failed wins over loading and ended is ignored; with extra books, ended wins, then failed,
     * then loading. resetLoadMoreState clears all three.
     */
    private var showLoadMoreEnded = false
    private var showLoadMoreFailed = false

    /**
     * Each callback ignores its arguments and returns a fixed span. defaultSpanSize (4) goes on
     * full-row items such as titles, banners and list rows, spanSize2 on type 105 cells and
     * spanSize1 on grid cells. The instances are shared by every model.
     */
    private val defaultSpanSize = SpanSizeOverrideCallback { _, _, _ -> 4 }
    private val spanSize2 = SpanSizeOverrideCallback { _, _, _ -> 2 }
    private val spanSize1 = SpanSizeOverrideCallback { _, _, _ -> 1 }

    /**
     * Starting color until setHomePage replaces it; only the type 138 header, cells and footer use
     * it.
     */
    private var homePageColor: Int = Color.parseColor("#917C8F")

    // 猜你喜欢
    private val moreBooks = ArrayList<Book2>()
    /**
     * Title of the extra-books list, set by addMoreBooks and left in place by clear, refreshData
     * and setHomePage; every rebuild sends it in as pair.first.
     */
    private var title: String = ""

    ///////////////////////////////////////////////////////////////////////////
    // data
    ///////////////////////////////////////////////////////////////////////////
    private val recommendList = ArrayList<StoreRecommend>()

    /**
     * A null data builds no sections, but the extra-books part still runs. indexInPage counts
     * items across the whole page. For example, a banner section with 3 banners followed by a type
     * 102 section with 4 books gives those books indexInPage 3 to 6 and leaves the counter at 7.
     */
    override fun buildModels(data: List<StoreRecommend>?, pair: Pair<String, List<Book2>>) {
        // start book position in all page
        var indexInPage: Int = 0
        // The loop index is only forwarded to getModels; layout choices depend on type and book
        // counts alone.
        data?.forEachIndexed { index, recommend ->
            val type = recommend.type
            val books = recommend.books
            val name = recommend.name
            val titleAction = recommend.titleAction
            val id = recommend.id

            // With smallCount 1 (types 116 and 103), getModels makes the first book a full-row
            // list item and the rest grid cells. With smallCount 0 (type 101 and every unlisted
            // type), every book is a grid cell.
            when (type) {
                105 -> {
                    // A type 105 section with no books adds nothing, not even its title, and
                    // leaves the counter unchanged.
                    if (books.isNotEmpty()) {
                        // 先增加标题
                        TitleItemModel().apply {
                            // The id joins type, name and section id so that titles of different
                            // sections stay distinct for Epoxy's diffing. This header is built the
                            // same way getTitleModel builds it.
                            withId("titleItem $type $name $id")
                            this.recommend = recommend
                            // Title clicks go out with moduleType 0 and the recommend id the model
                            // reports.
                            listener { recommendId ->
                                onItemClicked(
                                    0,
                                    recommendId
                                )
                            }
                            withSpanSizeOverride(defaultSpanSize)
                        }.also { add(it) }

                        // Each book becomes a spanSize2 cell; its id includes the section id, so
                        // the same book shown in two sections still gets two distinct ids.
                        books.forEachIndexed { position, book ->
                            BookListLiteItemModel().apply {
                                withId("bookListLiteItem ${book.id} $id")
                                // isLast is true for the final two positions. With 5 books,
                                // positions 3 and 4 get it and 0 to 2 do not.
                                this.isLast = position == books.size - 1 || position == books.size - 2
                                this.book = book
                                this.posId = id.toString()
                                this.titleAction = titleAction
                                this.realPos = position
                                // indexInGroup and recommendIndex both hold the position inside
                                // the section, while indexInPage adds the running counter. With
                                // the counter at 6, position 2 records indexInPage 8.
                                this.sensorData = ItemSensorData(
                                    bookId = book.id.toString(),
                                    indexInGroup = position,
                                    indexInPage = indexInPage + position,
                                    recommendIndex = position,
                                    recommendId = id.toString(), traceId = book.traceId
                                )

                                withSpanSizeOverride(spanSize2)
                                // Book clicks go out with moduleType 1, a Pair of the book id and
                                // the posId the model reports, plus that model's posName and
                                // sensor data.
                                listener { bookBean, posId, posName, sensorData ->
                                    onItemClicked(
                                        1,
                                        Pair(bookBean.id.toString(), posId),
                                        posName,
                                        sensorData
                                    )
                                }

                                // Visibility changes are passed on unchanged to the host's book
                                // visibility listener.
                                visibleChangeListener { isVisible, sensorData ->
                                    onItemVisibleChangeListener(isVisible!!, sensorData!!)
                                }

                                // Full visibility reports only the section id and the item's
                                // index, with 0 used when recommendIndex is null.
                                fullVisibleChangeListener { isFullVisible, sensorData ->
                                    onItemFullVisibleChangeListener(
                                        sensorData.recommendId.toString(),
                                        isFullVisible!!,
                                        sensorData.recommendIndex ?: 0
                                    )
                                }
                            }.also {
                                add(it)
                            }
                        }
                        // The counter moves only after the loop, so every cell in the section adds
                        // its position to the same base.
                        indexInPage += books.size
                    }
                }
                116 -> {
                    // Same handling as type 103; the counter returned by getModels becomes the new
                    // page position.
                    indexInPage = getModels(recommend, 1, indexInPage, index)
                }
                /**
                 * 轮播图
                 */
                109 -> {
                    val banners = recommend.banners
                    // All banners of the section share one full-row model; an empty banner list
                    // adds no model and leaves the counter unchanged.
                    if (banners.isNotEmpty()) {
                        HomeBannerItemModel().apply {
                            withId("homeBannerItem $id $type")
                            this.banners = banners
                            // The banner model gets the counter value at the point where the
                            // banners start.
                            this.realPosition = indexInPage
                            // Banner clicks go out with moduleType 7 and the banner object itself
                            // as payload.
                            listener { _, banner -> onItemClicked(7, banner) }
                            // Each banner's visibility is reported with its id, title and link;
                            // the reserve argument is always an empty string here.
                            visibleChangeListener { banner, _, isVisible ->
                                // bannerType:2 是首页轮播图的类型
                                onBannerVisibleChangeListener(
                                    "2",
                                    banner.id.toString(),
                                    banner.title,
                                    isVisible!!,
                                    banner.link,
                                    ""
                                )
                            }
                            withSpanSizeOverride(defaultSpanSize)
                        }.also { add(it) }

                        // The counter grows by the number of banners, not by one for the single
                        // model.
                        indexInPage += banners.size
                    }
                }
                103 -> {
                    // Same as type 116: the first book becomes a list row and the rest become grid
                    // cells.
                    indexInPage = getModels(recommend, 1, indexInPage, index)
                }
                101 -> {
                    // smallCount 0 makes every book of this section a grid cell.
                    indexInPage = getModels(recommend, 0, indexInPage, index)
                }
                124 -> {
                    if (books.isNotEmpty()) {
                        // Adds the same full-row section title that type 105 builds inline.
                        getTitleModel(recommend)

                        books.forEachIndexed { position, book ->
                            BookGridItemModel().apply {
                                // The string set here contains the book id and the section id.
                                setPosId("124bookGridItem ${book.id}  $id")
                                this.book = book
                                this.posId = id.toString()
                                this.titleAction = titleAction
                                this.realPos = position
                                this.sensorData = ItemSensorData(
                                    bookId = book.id.toString(),
                                    indexInGroup = position,
                                    indexInPage = indexInPage + position,
                                    recommendIndex = position,
                                    recommendId = id.toString(), traceId = book.traceId
                                )
                                // Grid cells take span 1, while the title above them takes the
                                // default span.
                                setSpanSizeOverride(spanSize1)
                                listener { bookBean, posId, posName, sensorData ->
                                    onItemClicked(
                                        1,
                                        Pair(bookBean.id.toString(), posId),
                                        posName,
                                        sensorData
                                    )
                                }

                                visibleChangeListener { isVisible, sensorData ->
                                    onItemVisibleChangeListener(isVisible!!, sensorData!!)
                                }

                                fullVisibleChangeListener { isFullVisible, sensorData ->
                                    onItemFullVisibleChangeListener(
                                        sensorData.recommendId.toString(),
                                        isFullVisible!!,
                                        sensorData.recommendIndex ?: 0
                                    )
                                }
                            }.also {
                                add(it)
                            }
                        }
                        indexInPage += books.size
                    }
                }
                130 -> {
                    // The title and carousel are added only when the section has books, and the
                    // counter also moves only in that case.
                    if (books.isNotEmpty()) {
                        getTitleModel(recommend)

                        // nested scroll for recommend list
                        val group = GroupModel_().apply {
                            // The whole carousel lives inside one GroupModel_ using the
                            // nested_scroll_host_group layout, so to the outer grid it is a single
                            // full-row item.
                            id("nestedScrollableGroup $type $name $id")
                            layout(R.layout.nested_scroll_host_group)
                            carouselNoSnapBuilder {
                                id("carouselNoSnap $type $name $id")
                                paddingDp(0)
                                // The spacing object starts from CarouselSpacing(0, 0); both
                                // firstRowSpacing and columnSpacing are then set to 12.
                                itemDecoration(
                                    MarginItemDecoration(
                                        CarouselSpacing(0, 0).apply {
                                            firstRowSpacing = 12
                                            columnSpacing = 12
                                        }
                                    )
                                )

                                // Walks recommend.books, the same list as books above, so
                                // positions match the counter arithmetic at the end of this
                                // branch.
                                recommend.books.forEachIndexed { position, book ->
                                    BookChannelFreeItemModel()
                                        .apply {
                                            // The id holds the type, the book id and the section
                                            // id, so each book stays distinct from the same book
                                            // in other sections.
                                            id("bookRankingItem $type ${book.id} ${recommend.id}")
                                            this.book = book
                                            this.posId = recommend.id.toString()
                                            this.titleAction = recommend.titleAction
                                            // The sensor fields are filled the same way as in the
                                            // other sections: position for both in-section indices
                                            // and counter plus position for indexInPage.
                                            this.sensorData = ItemSensorData(
                                    bookId = book.id.toString(),
                                    indexInGroup = position,
                                    indexInPage = indexInPage + position,
                                    recommendIndex = position,
                                    recommendId = recommend.id.toString(), traceId = book.traceId
                                )
                                            // The call is qualified with this@HomeController so it
                                            // reaches the controller's relay rather than a member
                                            // of the nested receivers. These items set no
                                            // full-visibility listener and no realPos.
                                            this.visibleChangeListener { isVisible, sensorData ->
                                                this@HomeController.onItemVisibleChangeListener(isVisible!!, sensorData!!)
                                            }
                                            listener { bookBean, posId, posName, sensorData ->
                                                this@HomeController.onItemClicked(
                                                    1,
                                                    Pair(bookBean.id.toString(), posId),
                                                    posName,
                                                    sensorData
                                                )
                                            }

                                        }.also { add(it) }
                                }
                            }
                            spanSizeOverride(this@HomeController.defaultSpanSize)
                        }
                        // The group goes in as a single model, but the counter still grows by the
                        // number of books inside it.
                        add(group)

                        indexInPage += books.size
                    }
                }
                102 -> {
                    // Every book in a type 102 section is a full-row list item under the shared
                    // title.
                    if (books.isNotEmpty()) {
                        getTitleModel(recommend)

                        books.forEachIndexed { position, book ->
                            BookListItemModel().apply {
                                this.setPosId("bookListItem ${book.id} $id")
                                // Unlike type 105, only the very last position gets isLast: with 4
                                // books, only position 3.
                                this.isLast = position == books.size - 1
                                this.book = book
                                this.posId = id.toString()
                                this.titleAction = titleAction
                                this.realPos = position
                                this.sensorData = ItemSensorData(
                                    bookId = book.id.toString(),
                                    indexInGroup = position,
                                    indexInPage = indexInPage + position,
                                    recommendIndex = position,
                                    recommendId = id.toString(), traceId = book.traceId
                                )
                                // List rows use the full-row span, so each book takes its own row.
                                setSpanSizeOverride(defaultSpanSize)
                                listener { bookBean, posId, posName, sensorData ->
                                    onItemClicked(
                                        1,
                                        Pair(bookBean.id.toString(), posId),
                                        posName,
                                        sensorData
                                    )
                                }

                                visibleChangeListener { isVisible, sensorData ->
                                    onItemVisibleChangeListener(isVisible!!, sensorData!!)
                                }

                                fullVisibleChangeListener { isFullVisible, sensorData ->
                                    onItemFullVisibleChangeListener(
                                        sensorData.recommendId.toString(),
                                        isFullVisible!!,
                                        sensorData.recommendIndex ?: 0
                                    )
                                }
                            }.also {
                                add(it)
                            }
                        }
                        indexInPage += books.size
                    }
                }
                /**
                 * 首页列表增加导航列表
                 */
                137 -> {
                    val navigators = recommend.navigators
                    // An empty navigator list adds nothing; otherwise all navigators share one
                    // full-row model.
                    if (navigators.isNotEmpty()) {
                        NavigatorItemModel().apply {
                            // The default id does not depend on the section, unlike the ids built
                            // from type and section id elsewhere.
                            withDefaultId()
                            storeNavigation = navigators
                            // Navigator clicks go out with moduleType 3 and the entry's link as
                            // payload.
                            listener { bean -> onItemClicked(3, bean.link) }
                            spanSizeOverride(defaultSpanSize)
                        }.also { add(it) }

                        // The counter grows by the number of navigator entries.
                        indexInPage += navigators.size
                    }
                }
                138 -> {
                    // Type 138 adds its header and footer even when the section has no books; only
                    // the counter update is guarded.
                    DailyHeaderItemModel().apply {
                        withDefaultId()

                        this.name = recommend.name
                        // The "00" pattern pads numbers to two digits: 7 is formatted as "07",
                        // while 12 stays "12".
                        val df = DecimalFormat("00")
                        this.df = df

                        spanSizeOverride(defaultSpanSize)
                        // The header, cells and footer of this section all take the color last set
                        // by setHomePage.
                        color = homePageColor
                    }.also { add(it) }

                    books.forEachIndexed { position, book ->
                        BookDailyGridItemModel().apply {
                            // This id holds only the book id, with no section id.
                            id("bookGridItem ${book.id}")
                            withSpanSizeOverride(spanSize1)
                            this.book = book
                            // paddingIndex cycles through 0 to 3: positions 0 to 7 give 0, 1, 2,
                            // 3, 0, 1, 2, 3.
                            this.paddingIndex = position % 4
                            // Here posId carries the book id, where the other sections use the
                            // section id.
                            this.posId = book.id.toString()
                            this.titleAction = titleAction
                            this.color = homePageColor
                            this.realPos = position
                            // The sensor data still records the section id as recommendId, so
                            // full-visibility reports name the section even though posId holds the
                            // book id.
                            this.sensorData = ItemSensorData(
                                    bookId = book.id.toString(),
                                    indexInGroup = position,
                                    indexInPage = indexInPage + position,
                                    recommendIndex = position,
                                    recommendId = id.toString(), traceId = book.traceId
                                )
                            listener { bookBean, posId, posName, sensorData ->
                                onItemClicked(
                                    1,
                                    Pair(bookBean.id.toString(), posId),
                                    posName,
                                    sensorData
                                )
                            }

                            visibleChangeListener { isVisible, sensorData ->
                                onItemVisibleChangeListener(isVisible!!, sensorData!!)
                            }

                            fullVisibleChangeListener { isFullVisible, sensorData ->
                                onItemFullVisibleChangeListener(
                                    sensorData.recommendId.toString(),
                                    isFullVisible!!,
                                    sensorData.recommendIndex ?: 0
                                )
                            }
                        }.also { add(it) }
                    }
                    // The guard only keeps an empty section from touching the counter; adding zero
                    // would change nothing anyway.
                    if (books.isNotEmpty()) {
                        indexInPage += books.size
                    }

                    // The footer closes the section at full width, whatever the number of books.
                    DailyFooterItemModel().apply {
                        withDefaultId()
                        spanSizeOverride(defaultSpanSize)
                        color = homePageColor
                    }.also { add(it) }
                }
                else -> {
                    indexInPage = getModels(recommend, 0, indexInPage, index)
                }
            }
        }
        // add more books root item
        val moreTitle = pair.first
        // This local shadows the moreBooks field. Internal rebuilds pass that same field list, so
        // they normally hold the same books.
        val moreBooks = pair.second
        // With no extra books, at most one footer is shown: failed if its flag is set, otherwise
        // the loading view. The ended flag is not checked here.
        if (moreBooks.isEmpty()) {
            when {
                showLoadMoreFailed -> {
                    LoadMoreFailedItemModel()
                            .apply {
                                withLoadMoreFailedId()
                                withSpanSizeOverride(defaultSpanSize)
                            }
                            .also { add(it) }
                }
                showLoadMore -> {
                    LoadMoreViewItemModel()
                            .apply {
                                withLoadMoreViewId()
                                withSpanSizeOverride(defaultSpanSize)
                            }
                            .also { add(it) }
                }
            }
        }

        // With extra books, a full-row title comes first, then the book models, then at most one
        // footer.
        if (moreBooks.isNotEmpty()) {
            TitleLikeItemModel()
                    .apply {
                        this.title = ""
                        // A fixed id is used, so only one such title can be added in a build.
                        withMoreBooksId()
                        this.title = moreTitle
                        withSpanSizeOverride(defaultSpanSize)
                    }
                    .also { add(it) }

            // The extra-book indices continue from the counter left by the last section, so page
            // positions run on without a break.
            getBookLikeModels(data, moreBooks, indexInPage)

            // Here the ended footer takes priority over failed, and failed over loading.
            when {
                showLoadMoreEnded -> {
                    LoadMoreEndedItemModel()
                            .apply {
                                withLoadMoreEndedId()
                                withSpanSizeOverride(defaultSpanSize)
                            }
                            .also { add(it) }
                }
                showLoadMoreFailed -> {
                    LoadMoreFailedItemModel()
                            .apply {
                                withLoadMoreFailedId()
                                withSpanSizeOverride(defaultSpanSize)
                            }
                            .also { add(it) }
                }
                showLoadMore -> {
                    LoadMoreViewItemModel()
                            .apply {
                                withLoadMoreViewId()
                                withSpanSizeOverride(defaultSpanSize)
                            }
                            .also { add(it) }
                }
            }
        }
    }

    /**
     * Replaces any previous click listener; passing null turns click forwarding off.
     */
    fun setOnEpoxyItemClickedListener(listener: EpoxyOnItemClickListener?) {
        epoxyOnItemClickListener = listener
    }

    /**
     * Replaces the banner visibility listener; null stops banner events.
     */
    fun setOnBannerVisibleChangeListener(listener: ((String, String, String, Boolean, String, String) -> Unit)?) {
        bannerItemVisibleChangeListener = listener
    }

    /**
     * Replaces the book visibility listener used by every book model built here.
     */
    fun setOnBookItemVisibleChangeListener(listener: ((Boolean, ItemSensorData) -> Unit)?) {
        bookItemVisibleChangeListener = listener
    }

    /**
     * Replaces the full-visibility listener; the models that set no full-visibility listener never
     * reach it.
     */
    fun setOnBookItemFullVisibleChangeListener(listener: ((String, Boolean, Int) -> Unit)?) {
        bookItemFullVisibleChangeListener = listener
    }

    private fun onBannerVisibleChangeListener(
        bannerType: String,
        realPos: String,
        name: String,
        isVisible: Boolean,
        link: String,
        reserve: String
    ) {
        // Passes the arguments through in the same order.
        bannerItemVisibleChangeListener?.invoke(bannerType, realPos, name, isVisible, link, reserve)
    }

    private fun onItemVisibleChangeListener(
        isVisible: Boolean,
        sensorData: ItemSensorData
    ) {
        // Does nothing when no listener is registered.
        bookItemVisibleChangeListener?.invoke(isVisible, sensorData)
    }


    ///////////////////////////////////////////////////////////////////////////
    // clicked
    ///////////////////////////////////////////////////////////////////////////

    companion object {
        const val TAG = "HomeController"
    }

    /**
     * The moduleType codes used in this controller are 0 for titles, 1 for books, 3 for navigator
     * links and 7 for banners. The last two arguments default to null for the non-book cases.
     */
    internal fun onItemClicked(
        moduleType: Int,
        payload: Any?,
        itemPosId: String? = null,
        sensorData: ItemSensorData? = null
    ) {
        // Passes all four values to the host listener unchanged.
        epoxyOnItemClickListener?.onClick(moduleType, payload, itemPosId, sensorData)
    }

    private fun onItemFullVisibleChangeListener(
        recommendId: String,
        isFullVisible: Boolean,
        recommendIndex: Int
    ) {
        // Passes the values to the host listener in the order they were received.
        bookItemFullVisibleChangeListener?.invoke(
            recommendId,
            isFullVisible,
            recommendIndex
        )
    }

    ///////////////////////////////////////////////////////////////////////////
    // Add More
    ///////////////////////////////////////////////////////////////////////////

    // 猜你喜欢
    fun addMoreBooks(books: List<Book2>, title: String) {
        books.size
        // Appends to the books already held, so repeated calls grow the list. The new title
        // replaces the old one, and the flags are reset so the loading footer disappears in the
        // rebuild.
        moreBooks.addAll(books)
        this.title = title
        resetLoadMoreState()
        // Passes the field list itself inside the pair, so later changes to moreBooks show up in
        // the next rebuild.
        setData(recommendList, Pair(title, moreBooks))
    }

    fun showLoadMore() {
        // Other flags keep their values; buildModels chooses which footer wins.
        showLoadMore = true
        setData(recommendList, Pair(title, moreBooks))
    }

    fun showLoadMoreEnded() {
        // Ended shows only while extra books exist; with none, this rebuild shows no ended footer.
        showLoadMoreEnded = true
        setData(recommendList, Pair(title, moreBooks))
    }

    fun showLoadMoreFailed() {
        // Failed wins over loading in both branches of buildModels, and over ended only when there
        // are no extra books.
        showLoadMoreFailed = true
        setData(recommendList, Pair(title, moreBooks))
    }

    /**
     * title and homePageColor are left as they are, so a later addMoreBooks or setHomePage still
     * begins from them.
     */
    fun clear() {
        // Drops all sections and more-books, clears the load-more flags, then rebuilds.
        recommendList.clear()
        moreBooks.clear()
        resetLoadMoreState()
        setData(recommendList, Pair(title, moreBooks))
    }

    /**
     * 页面底部添加猜你喜欢列表
     */
    private fun getBookLikeModels(data: List<StoreRecommend>?, moreBooks: List<Book2>, bookIndexInPage: Int) {
        // Lays the extra books out in repeating groups of seven: the first three of each group are
        // full-row list items and the next four are span-1 grid cells. For example, index 9 (9 % 7
        // = 2) is a list row, index 10 (remainder 3) is the first grid cell, and index 13
        // (remainder 6) is the fourth.
        moreBooks.forEachIndexed { index, book ->
            if (index % 7 < 3) {
                BookLikeListItemModel().apply {
                    // Both branches use the same id prefix, which is safe because each book index
                    // takes only one branch.
                    withId("bookLikeItem ${book.id}")
                    this.book = book
                    this.realPos = index
                    // recommendId is a fixed string for every extra book, and indexInPage
                    // continues from bookIndexInPage. With a base of 20, index 4 records 24.
                    this.sensorData = ItemSensorData(
                                    bookId = book.id.toString(),
                                    indexInGroup = index,
                                    indexInPage = bookIndexInPage + index,
                                    recommendIndex = index,
                                    recommendId = "10000", traceId = book.traceId
                                )
                    // Extra-book clicks send posId "0" and posName "guess" instead of values from
                    // the model.
                    listener { bookBean, sensorData ->
                        onItemClicked(
                            1,
                            Pair(bookBean.id.toString(), "0"),
                            "guess",
                            sensorData
                        )
                    }
                    visibleChangeListener { isVisible, sensorData ->
                        onItemVisibleChangeListener(isVisible!!, sensorData!!)
                    }
                    withSpanSizeOverride(defaultSpanSize)
                }.also { add(it) }
            } else {
                // The grid branch covers indices whose remainder after dividing by 7 is 3 to 6.
                BookLikeGridItemModel().apply {
                    id("bookLikeItem ${book.id}")
                    this.book = book
                    // The remainder is shifted so that grid cells within a group count 0 to 3;
                    // index 12 has remainder 5 and gets realPos 2.
                    this.realPos = index % 7 - 3
                    this.sensorData = ItemSensorData(
                                    bookId = book.id.toString(),
                                    indexInGroup = index,
                                    indexInPage = bookIndexInPage + index,
                                    recommendIndex = index,
                                    recommendId = "10000", traceId = book.traceId
                                )
                    listener { bookBean, sensorData ->
                        onItemClicked(
                            1,
                            Pair(bookBean.id.toString(), "0"),
                            "guess",
                            sensorData
                        )
                    }
                    visibleChangeListener { isVisible, sensorData ->
                        onItemVisibleChangeListener(isVisible!!, sensorData!!)
                    }
                    // Span 1 is used, matching the grid cells of the sections above.
                    withSpanSizeOverride(spanSize1)
                }.also { add(it) }
            }
        }
    }

    private fun getTitleModel(
        recommend: StoreRecommend
    ) {
        // Builds one full-row title per call and adds it at once, so callers must call this before
        // adding that section's books.
        TitleItemModel().apply {
            // The id is built from type, name and section id in the same way as the inline title
            // for type 105.
            withId("titleItem ${recommend.type} ${recommend.name} ${recommend.id}")
            this.recommend = recommend
            listener { recommendId -> onItemClicked(0, recommendId) }
            withSpanSizeOverride(defaultSpanSize)
        }.also { add(it) }
    }

    /**
     * Adds a section title, then turns the first smallCount books into full-row list items and the
     * rest into span-1 grid cells. It returns the page counter advanced by the number of books, or
     * unchanged when the section has none. For example, with smallCount 1, 5 books and a counter
     * of 10, index 0 is a list row, indices 1 to 4 are grid cells, and 15 is returned.
     */
    private fun getModels(recommend: StoreRecommend, smallCount: Int, bookIndexInPage: Int, dataSize: Int): Int {
        var bookIndex = bookIndexInPage
        val books = recommend.books
        if (books.isNotEmpty()) {
            getTitleModel(recommend)

            books.forEachIndexed { index, book ->
                val titleAction = recommend.titleAction
                val id = recommend.id

                // With smallCount 0 this is never true, so every book becomes a grid cell.
                if (index < smallCount) {
                    BookListItemModel().apply {
                        this.setPosId("bookListItem ${book.id} $id")
                        // isLast is only true for the final book, and only when that book still
                        // falls inside the list-row range.
                        this.isLast = index == books.size - 1
                        this.book = book
                        this.posId = id.toString()
                        this.titleAction = titleAction
                        this.realPos = index
                        this.sensorData = ItemSensorData(
                                    bookId = book.id.toString(),
                                    indexInGroup = index,
                                    indexInPage = bookIndex + index,
                                    recommendIndex = index,
                                    recommendId = id.toString(), traceId = book.traceId
                                )
                        setSpanSizeOverride(defaultSpanSize)
                        listener { bookBean, posId, posName, sensorData ->
                            onItemClicked(
                                1,
                                Pair(bookBean.id.toString(), posId),
                                posName,
                                sensorData
                            )
                        }
                        visibleChangeListener { isVisible, sensorData ->
                            onItemVisibleChangeListener(isVisible!!, sensorData!!)
                        }
                        fullVisibleChangeListener { isFullVisible, sensorData ->
                            onItemFullVisibleChangeListener(
                                sensorData.recommendId.toString(),
                                isFullVisible!!,
                                sensorData.recommendIndex ?: 0
                            )
                        }
                    }.also {
                        add(it)
                    }
                } else {
                    BookGridItemModel().apply {
                        setPosId("bookGridItem ${book.id}  $id")
                        this.book = book
                        this.posId = id.toString()
                        this.titleAction = titleAction
                        // Grid positions restart at 0 after the list rows: with smallCount 1,
                        // index 3 gets realPos 2.
                        this.realPos = index - smallCount
                        this.sensorData = ItemSensorData(
                                    bookId = book.id.toString(),
                                    indexInGroup = index,
                                    indexInPage = bookIndex + index,
                                    recommendIndex = index,
                                    recommendId = id.toString(), traceId = book.traceId
                                )
                        // Grid cells take span 1, while list rows take the default span.
                        setSpanSizeOverride(spanSize1)
                        listener { bookBean, posId, posName, sensorData ->
                            onItemClicked(
                                1,
                                Pair(bookBean.id.toString(), posId),
                                posName,
                                sensorData
                            )
                        }

                        visibleChangeListener { isVisible, sensorData ->
                            onItemVisibleChangeListener(isVisible!!, sensorData!!)
                        }

                        fullVisibleChangeListener { isFullVisible, sensorData ->
                            onItemFullVisibleChangeListener(
                                sensorData.recommendId.toString(),
                                isFullVisible!!,
                                sensorData.recommendIndex ?: 0
                            )
                        }
                    }.also { add(it) }
                }
            }
            // The counter is advanced once after the loop, so every book adds its index to the
            // same base value.
            bookIndex += books.size
        }
        // Returning the new counter, rather than changing shared state, lets buildModels keep its
        // counter local to each build.
        return bookIndex
    }

    /**
     * Public so the host can clear all three flags; this does not rebuild, so the change shows up
     * on the next setData.
     */
    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    /**
     * Reports only the loading flag; the ended and failed flags are not considered.
     */
    fun isLoadMore(): Boolean = showLoadMore

    /**
     * Counts the books gathered by addMoreBooks since the last clear or refreshData.
     */
    fun getMoreBooksSize(): Int = moreBooks.size

    fun refreshData() {
        // Drops the extra books and flags but keeps the sections and the title, then rebuilds.
        moreBooks.clear()
        resetLoadMoreState()
        setData(recommendList, Pair(title, moreBooks))
    }

    fun setHomePage(list: List<StoreRecommend>, homePageColor: Int) {
        // Copies the given list into recommendList, so later internal rebuilds use this stored
        // copy.
        this.recommendList.clear()
        this.recommendList.addAll(list)
        this.homePageColor = homePageColor

        // Flags are reset, but the extra books and title are kept and built again below the new
        // sections.
        resetLoadMoreState()

        // This first build passes the caller's list; the content is the same as the copy just
        // stored.
        setData(list, Pair(title, moreBooks))
    }

    fun isEmpty(): Boolean {
        // True only when there are no sections and no extra books; the load-more flags are not
        // considered.
        return recommendList.isEmpty() && moreBooks.isEmpty()
    }

}
