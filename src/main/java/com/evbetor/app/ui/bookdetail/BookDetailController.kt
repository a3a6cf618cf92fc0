package com.evbetor.app.ui.bookdetail

import and.legendnovel.app.R
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback
import com.airbnb.epoxy.GroupModel_
import com.evbetor.app.ui.bookdetail.epoxy_models.BookCopyRightItemModel
import com.evbetor.app.ui.bookdetail.epoxy_models.BookDiscountItemModel
import com.evbetor.app.ui.bookdetail.epoxy_models.BookGridItemModel
import com.evbetor.app.ui.bookdetail.epoxy_models.BookGridTodayItemModel
import com.evbetor.app.ui.bookdetail.epoxy_models.BookHeaderItemModel
import com.evbetor.app.ui.bookdetail.epoxy_models.BookIndexItemModel
import com.evbetor.app.ui.bookdetail.epoxy_models.BookIntroItemModel
import com.evbetor.app.ui.bookdetail.epoxy_models.BookTagItemModel
import com.evbetor.app.ui.bookdetail.epoxy_models.BookTopFansItemModel
import com.evbetor.app.ui.bookdetail.epoxy_models.SpaceItemModel
import com.evbetor.app.ui.bookdetail.epoxy_models.TitleItemModel
import com.evbetor.app.ui.home.ItemSensorData
import com.evbetor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.evbetor.app.ui.home.model_helpers.carouselNoSnapBuilder
import app.bookstore.model.Book2
import app.bookstore.model.BookDetailTodayBook
import app.bookstore.model.DiscountInfo
import app.bookstore.model.Recommend
import app.bookstore.model.RewardTopThree

class BookDetailController : EpoxyController() {
    /**
     * Read only inside the book block of buildModels, so it shows nothing while book is null, even
     * if set.
     */
    private var rewardTopThree: RewardTopThree? = null

    private var book: Book2? = null

    private var discountInfo: DiscountInfo? = null

    /**
     * A recommendation section is skipped when its value is null or its books list is empty.
     */
    private var recommendsHot: Recommend? = null
    private var recommendsToday: BookDetailTodayBook? = null

    /**
     * While this is null, every click from the list is dropped.
     */
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    private var bookItemVisibleChangeListener: ((visible: Boolean, sensorData: ItemSensorData) -> Unit)? = null

    private var bookItemFullVisibleChangeListener: ((recommendId: String, fullVisible: Boolean, recommendIndex: Int) -> Unit)? =
        null

    /**
     * Flags passed here: 33 discount, 9 tag, 34 index, 7 send gift, 8 look at top fans, 32 section
     * title (annotation 1 for hot, 2 for today) and 1 for a grid book. The listener must tell rows
     * apart by these values.
     */
    private fun onItemClicked(
        flag: Int,
        annotation: Any? = null,
        topFansType: String? = null,
        sensorData: ItemSensorData? = null,
    ) {
        epoxyOnItemClickListener?.onClick(flag, annotation, topFansType, sensorData)
    }

    /**
     * @param recommendId 推荐位id
     * @param fullVisible bool 是否完整可视
     * @param recommendIndex 推荐index
     */
    private fun onItemFullVisibleChangeListener(
        recommendId: String,
        fullVisible: Boolean,
        recommendIndex: Int,
    ) {
        // Does nothing while no lambda has been registered through
        // setOnBookItemFullVisibleChangeListener.
        bookItemFullVisibleChangeListener?.invoke(
            recommendId,
            fullVisible,
            recommendIndex,
        )
    }

    private fun onItemVisibleChangeListener(
        visible: Boolean,
        sensorData: ItemSensorData,
    ) {
        bookItemVisibleChangeListener?.invoke(
            visible,
            sensorData,
        )
    }

    /**
     * Each call makes the full model list again from the fields. Epoxy diffs it by model id, so
     * the ids below must stay stable and unique within one build.
     */
    override fun buildModels() {
        book?.also { currentBook ->

            add(
                BookHeaderItemModel().id("bookHeader").book(currentBook)
                    .listenerTitleLocalY { pair ->
                        titleLocalY = pair.first
                        titleHeight = pair.second
                    }
                    .spanSizeOverride(defaultSpanSize),
            )

            discountInfo?.also { info ->
                if (info.bought == 0 || info.expiry == 1) {
                    add(
                        BookDiscountItemModel().id("discount").info(info)
                            .listener { obj ->
                                onItemClicked(
                                    33,
                                    obj,
                                )
                            }
                            .spanSizeOverride(defaultSpanSize),
                    )
                }
            }

            add(
                BookIntroItemModel().id("bookIntro").book(currentBook)
                    .spanSizeOverride(defaultSpanSize),
            )

            val tags = currentBook.tags
            if (tags.isNotEmpty()) {
                // Splits on ASCII or full-width commas and on whitespace, dropping blank pieces.
                // For example "Fantasy, Romance" gives ["Fantasy", "Romance"].
                var totalTags = tags.split(Regex("[,，\\s]")).filter { it.isNotBlank() }
                // With one token or none, it tries semicolons instead. "Fantasy;Romance" first
                // gives ["Fantasy;Romance"], then two tags. A tags string of only spaces gives an
                // empty list both times, so no carousel is added.
                if (totalTags.size <= 1) {
                    totalTags = tags.split(";").filter { it.isNotBlank() }
                }
                if (totalTags.isNotEmpty()) {
                    add(
                        GroupModel_().apply {
                            id("bookDetailTags")
                            layout(R.layout.horizontal_linear_group)
                            carouselNoSnapBuilder {
                                id("detailTagsCarousel")
                                paddingDp(0)
                                totalTags.forEachIndexed { index, s ->
                                    add(
                                        BookTagItemModel().id("detailTagItem $s $index")
                                            .tag(s)
                                            .listener { obj2 ->
                                                this@BookDetailController.onItemClicked(
                                                    9,
                                                    obj2,
                                                )
                                            },
                                    )
                                }
                            }
                            // Qualified because inside apply the receiver is the GroupModel_,
                            // while the span callback belongs to the controller.
                            spanSizeOverride(this@BookDetailController.defaultSpanSize)
                        },
                    )
                }
            }

            add(
                BookIndexItemModel().id("bookIndex").book(currentBook)
                    .listener { onItemClicked(34, currentBook.id) }
                    .spanSizeOverride(defaultSpanSize),
            )

            // Send-gift and look-at-top-fans use separate flags, 7 and 8, with no annotation.
            rewardTopThree?.also { rewardTopThree1 ->
                add(
                    BookTopFansItemModel().id("detailTopFans").data(rewardTopThree1)
                        .listenerSendGift {
                            onItemClicked(7)
                        }
                        .listenerLookTopFans {
                            onItemClicked(8)
                        }
                        .spanSizeOverride(defaultSpanSize),
                )
            }

            //分隔
            add(
                SpaceItemModel()
                    .id("space")
                    .spanSizeOverride(defaultSpanSize),
            )

            recommendsHot?.apply {
                // The title id includes the title text, so changing the title gives the row a new
                // id.
                if (books.isNotEmpty()) {
                    add(
                        TitleItemModel().id("titleItem $recommendsHotTitle")
                            .spanSizeOverride(defaultSpanSize)
                            .listener {
                                onItemClicked(32, 1)
                            }
                            .titleString(recommendsHotTitle),
                    )
                    // Grid cells use spanSize1 while every other row uses defaultSpanSize, so
                    // several cells share one grid row.
                    books.forEachIndexed { index, recommendBooks ->
                        add(
                            BookGridItemModel().id("bookGridItem ${recommendBooks.id} $index")
                                .spanSizeOverride(spanSize1)
                                .book(recommendBooks)
                                .realPos(index)
                                .recommend(this)
                                .listener { rb, r, sensorData ->
                                    val first = rb.id.toString()
                                    //推荐id
                                    val second = r.id.toString()
                                    // The annotation is a pair of strings: the clicked book's id
                                    // first, then the recommendation id, plus the cell's sensor
                                    // data.
                                    onItemClicked(
                                        1,
                                        first to second,
                                        sensorData = sensorData,
                                    )
                                }
                                .sensorData(
                                    ItemSensorData(
                                        bookId = recommendBooks.id.toString(),
                                        indexInGroup = index,
                                        indexInPage = index,
                                        recommendIndex = index,
                                        recommendId = this.id.toString(),
                                        traceId = recommendBooks.traceId,
                                    ),
                                )
                                .visibleChangeListener { visible, sensorData ->
                                    onItemVisibleChangeListener(
                                        visible = visible,
                                        sensorData = sensorData,
                                    )
                                }
                                .fullVisibleChangeListener { fullVisible, sensorData ->
                                    val recommendId = sensorData.recommendId.toString()
                                    // A null recommendIndex is passed on as 0, so the listener
                                    // always gets an Int.
                                    val recommendIndex = sensorData.recommendIndex ?: 0
                                    onItemFullVisibleChangeListener(
                                        recommendId = recommendId,
                                        fullVisible = fullVisible,
                                        recommendIndex = recommendIndex,
                                    )
                                },
                        )
                    }
                    //分隔
                    add(
                        SpaceItemModel()
                            .id("spaceAfterHot")
                            .spanSizeOverride(defaultSpanSize),
                    )
                }
            }

            // The same layout as the hot section, but built from BookDetailTodayBook, and no
            // spacer follows it.
            recommendsToday?.apply {
                if (books.isNotEmpty()) {
                    add(
                        TitleItemModel().id("titleItem $recommendsTodayTitle")
                            .listener {
                                onItemClicked(32, 2)
                            }
                            .spanSizeOverride(defaultSpanSize)
                            .titleString(recommendsTodayTitle),
                    )
                    // The id uses bookId and index. This ItemSensorData sets no traceId, unlike
                    // the hot grid.
                    books.forEachIndexed { index, gridTodayBook ->
                        add(
                            BookGridTodayItemModel().id("bookGridTodayItem ${gridTodayBook.bookId} $index")
                                .book(gridTodayBook)
                                .spanSizeOverride(spanSize1)
                                .realPos(index)
                                .bookDetailTodayBook(this)
                                .sensorData(
                                    ItemSensorData(
                                        bookId = gridTodayBook.bookId.toString(),
                                        indexInGroup = index,
                                        indexInPage = index,
                                        recommendIndex = index,
                                        recommendId = this.id.toString(),
                                    ),
                                )
                                .listener { book1, bookDetailTodayBook, sensorData ->
                                    val first = book1.bookId.toString()
                                    //推荐id
                                    val second = bookDetailTodayBook.id.toString()
                                    onItemClicked(
                                        1,
                                        first to second,
                                        sensorData = sensorData,
                                    )
                                }
                                .visibleChangeListener { visible, sensorData ->
                                    onItemVisibleChangeListener(
                                        visible = visible,
                                        sensorData = sensorData,
                                    )
                                }
                                .fullVisibleChangeListener { fullVisible, sensorData ->
                                    val recommendId = sensorData.recommendId.toString()
                                    // As in the hot grid, a null recommendIndex is reported as 0.
                                    val recommendIndex = sensorData.recommendIndex ?: 0
                                    onItemFullVisibleChangeListener(
                                        recommendId = recommendId,
                                        fullVisible = fullVisible,
                                        recommendIndex = recommendIndex,
                                    )
                                },
                        )
                    }
                }
            }

            // Whenever a book is set, the footer is the last model added.
            add(
                BookCopyRightItemModel().id("BookCopyRightItem").book(currentBook)
                    .spanSizeOverride(defaultSpanSize),
            )
        }
    }

    /**
     * Each call triggers a rebuild, even when the same book is passed again.
     */
    fun setBook(book: Book2) {
        this.book = book
        requestModelBuild()
    }

    /**
     * Rebuilds at once. Whether the row shows is decided in buildModels from bought and expiry.
     */
    fun setDiscountInfo(discountInfo: DiscountInfo) {
        this.discountInfo = discountInfo
        requestModelBuild()
    }

    /**
     * Only stores the lambda, with no rebuild. Callbacks made after this call reach it because the
     * closures look up the field when they fire.
     */
    fun setOnBookItemFullVisibleChangeListener(
        bookItemFullVisibleChangeListener: ((recommendId: String, fullVisible: Boolean, recommendIndex: Int) -> Unit)?,
    ) {
        this.bookItemFullVisibleChangeListener = bookItemFullVisibleChangeListener
    }

    fun setOnBookItemVisibleChangeListener(
        bookItemVisibleChangeListener: ((visible: Boolean, sensorData: ItemSensorData) -> Unit)?,
    ) {
        this.bookItemVisibleChangeListener = bookItemVisibleChangeListener
    }

    /**
     * Passing null turns click forwarding off. Models already built keep calling onItemClicked,
     * which then does nothing.
     */
    fun setOnEpoxyItemClickedListener(epoxyOnItemClickListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickListener
    }

    /**
     * The title and the data are stored together before the rebuild, so the section is never built
     * with an old title.
     */
    fun setRecommendsHot(
        recommends: Recommend,
        title: String,
    ) {
        recommendsHot = recommends
        recommendsHotTitle = title
        requestModelBuild()
    }

    fun setRecommendsToday(
        recommends: BookDetailTodayBook,
        title: String,
    ) {
        recommendsToday = recommends
        recommendsTodayTitle = title
        requestModelBuild()
    }

    /**
     * Written only by the header's callback, and readable from outside the controller.
     */
    var titleHeight: Int = 0
        private set
    var titleLocalY: Int = 0
        private set

    /**
     * Empty until the matching setter runs. The sections cannot show before then anyway, because
     * their data is null.
     */
    private var recommendsHotTitle: String = ""
    private var recommendsTodayTitle: String = ""

    /**
     * Both callbacks ignore their arguments and return a fixed span: 4 for full-width rows, 1 for
     * grid cells.
     */
    private val defaultSpanSize = SpanSizeOverrideCallback { _, _, _ ->
        4
    }
    private val spanSize1 = SpanSizeOverrideCallback { _, _, _ ->
        1
    }

    /**
     * The value is kept even without a book, but the rebuild is skipped then. The top fans row
     * appears on the next rebuild, for example the one setBook starts.
     */
    fun setTopFans(rewardTopThree: RewardTopThree) {
        this.rewardTopThree = rewardTopThree
        if (book == null) return
        requestModelBuild()
    }
}
