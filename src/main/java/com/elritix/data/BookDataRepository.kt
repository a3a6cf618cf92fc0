/*
 * Reads and writes the current user's books, reading history, shelf and chapter purchases, using
 * both the network API and the local database reached through coreStore. Every database call keys
 * rows by coreStore.vipLevel, passed as the uid. Network calls return Singles or Completables
 * wrapped by resolve, resolveCompletable, fallback or an error transformer, and several of them
 * write to the database or cache in a success callback before the caller sees the result. Local
 * reads are mostly Flowables from DAO observe queries. Other local reads and writes run
 * synchronously on the caller's thread. A few members hand the work to a ChapterDataRepository or
 * BookShelfDataRepository built on the same store.
 */
package com.elritix.data

import com.elritix.common.transform.RxStore
import com.elritix.common.transform.SingleErrorResolver
import com.elritix.common.transform.fallback
import com.elritix.common.transform.resolve
import com.elritix.common.transform.resolveCompletable
import com.elritix.data.database.AppDatabase
import com.elritix.data.network.model.BookSubscriptionModel
import com.elritix.data.network.request.ChapterBatchModel
import com.elritix.data.network.request.HistoryCloudDelete
import com.elritix.data.network.request.HistoryCloudSave
import com.elritix.data.network.request.ShelfSyncModel
import com.elritix.domain.model.BookExtension
import app.bookstore.model.Book
import app.bookstore.model.Book2
import app.bookstore.model.BookCover
import app.bookstore.model.BookFreeInfo
import app.bookstore.model.BookHistoryListResult
import app.bookstore.model.BookRewardList
import app.bookstore.model.FanUser
import app.bookstore.model.History
import app.bookstore.model.HistoryOperation
import app.bookstore.model.PagedResult
import app.bookstore.model.ReadLog
import app.bookstore.model.ReadLogItem
import app.bookstore.model.RewardTopThree
import app.bookstore.model.ShelfOperation
import app.bookstore.model.BatchSubscribeInfo
import app.bookstore.model.ChapterDownloadList
import entity.LibraryEntity
import io.reactivex.Flowable
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import local.toChapterIds
import mapper.toBookEntity
import mapper.toBookExtension
import mapper.toEntity
import mapper.toHistory

class BookDataRepository(val coreStore: CoreStore) : BookRepository {
    /** The same store under the name the book handlers use. */
    val store: CoreStore get() = coreStore
    /**
     * A second alias of coreStore: store, session and coreStore all return the same object.
     */
    val session: CoreStore get() = coreStore

    /** Sends where the user stands in the book to the server; a book not read yet sends nothing. */
    fun postReadHistory(bookId: Int): io.reactivex.Completable = io.reactivex.Completable.defer {
        // Inside defer, so the library row is read each time the Completable is subscribed, not
        // when postReadHistory is called.
        val row = coreStore.database.dbProvider.db.libraryDao().getLibrary(coreStore.vipLevel, bookId)
        // A missing row or a chapterId of 0 or below completes without a request. Otherwise the
        // stored chapter, title and readTime are sent, with 0 as the third argument.
        if (row == null || row.chapterId <= 0) io.reactivex.Completable.complete()
        else coreStore.network.addReadLog(bookId, row.chapterId, 0, row.chapterTitle, row.readTime)
    }

    /** The RxStore key of the ids of the chapters kept on the device. */
    val cachedChapterIdsKey: String get() = "cached_chapter_ids"

    /** The listening history: a page of [limit] entries from [offset], of the given section (5 is audio). */
    fun getAudioHistory(limit: Int, offset: String, section: String): io.reactivex.Single<List<app.bookstore.model.AudioBookItem>> =
        coreStore.network.api.pullHistoryRecords(offset, limit, section)
            .compose(com.elritix.common.transform.ExceptionTransform.transformer())
            .map { page ->
                page.data.map {
                    // Each item gets the fixed 5 and an empty string when the record has no image.
                    // The section argument only goes into the request and is not copied into the
                    // items.
                    app.bookstore.model.AudioBookItem(it.bookId, it.bookName, it.image?.vert ?: "", 5,
                        it.chapterId, it.chapterIndex, it.chapterName, it.chapterCount, it.time)
                }
            }


    override fun getRewardTopThree(bookId: Int): Single<RewardTopThree> {
        // No resolve or fallback here, so request and mapping errors reach the caller unchanged.
        return coreStore.network.api.getRewardTopThree(bookId)
                .map {
                    RewardTopThree(
                            it.items.map { fan -> FanUser(fan.userId, fan.name, fan.avatar, fan.amount) },
                            it.total
                    ).apply {
                        // The three ranks stay null when the server leaves them out, and are
                        // widened to Long otherwise.
                        this.monthRank = it.total_pager_rank?.toLong()
                        this.day7Rank = it.by_7_days_pager_rank?.toLong()
                        this.bookPortal = it.book_portal?.toLong()
                    }
                }
    }

    /**
     * Any successful response becomes true; the response body is not read.
     */
    override fun saveCloudHistory(books: ArrayList<String>): Single<Boolean> {
        // A refused save reaches the caller as a ResolvedErrorException.
        return coreStore.network.api.syncReadLogToCloud(HistoryCloudSave(books.toTypedArray()))
                .map { true }
                .resolve()
    }

    /**
     * ids must hold at least one id, because ids[0] is read once the batch request succeeds. With
     * an empty array, that read throws inside doOnComplete and the Completable errors.
     */
    override fun bookSubscribeResult(bookId: Int, ids: IntArray): Completable {
        return coreStore.network.api
                .batchSubscribeChapter(ChapterBatchModel(bookId, ids, true, 1))
                .ignoreElement()
                .doOnComplete {
                    // The first requested chapter is saved as the progress chapter in both chapter
                    // slots, and only after the server accepts the batch.
                    val vipLevel = coreStore.vipLevel
                    coreStore.database
                            .saveChapterProgress(
                                    bookId,
                                    ids[0],
                                    vipLevel,
                                    ids[0]
                            )
                }
                .resolveCompletable()
    }

    /**
     * Runs synchronously on the caller's thread. The find-then-write pair is not wrapped in a
     * transaction here.
     */
    override fun setAutoSubscribe(bookId: Int, subscribe: Boolean) {
        val uid = coreStore.vipLevel
        val libraryDao = coreStore.database.dbProvider.db.libraryDao()
        // Updates the row if one exists, otherwise the insert below creates it.
        if (libraryDao.find(uid, bookId) != null) {
            libraryDao.updateAutoSubscribe(subscribe, bookId, uid)
        } else {
            // No library row for this book yet: create one with the requested state
            libraryDao.insert(
                    LibraryEntity(
                            bookId = bookId,
                            autoSubscribe = subscribe,
                            uid = uid
                    )
            )
        }
    }

    /**
     * Only the current uid's history operations are removed; other users' rows on the device stay.
     */
    override fun clearHistory() {
        val uid = coreStore.vipLevel
        coreStore.database.dbProvider.db.historyOpDao().clear(uid)
    }

    override fun deleteCloudHistory(books: List<String>): Single<Boolean> {
        return coreStore.network.api
                .deleteReadLogFromCloud(HistoryCloudDelete(books.toTypedArray()))
                .map { true }
                .resolve()
    }

    override fun deleteLibrary(bookId: Int) {
        val uid = coreStore.vipLevel
        // Progress is reset to -1 for both chapter slots before the library row itself is removed.
        coreStore.database.saveChapterProgress(bookId, -1, uid, -1)
        coreStore.database.dbProvider.db.libraryDao().delete(bookId, uid)
    }

    /**
     * Removes the pending shelf operation of this book for the current uid only.
     */
    override fun deleteShelfOperation(bookId: Int) {
        val uid = coreStore.vipLevel
        coreStore.database.dbProvider.db.shelfOpDao().delete(bookId, uid)
    }

    /**
     * Emits the ids of the books marked for auto subscription. defaultIfEmpty gives an empty list
     * if the source completes without emitting.
     */
    override fun getAutoSubscribe(): Flowable<List<Int>> = coreStore.database.observeLibrary(coreStore.vipLevel)
            .map { list ->
                list.filter { it.autoSubscribe }
                        .map { it.bookId }
            }
            .defaultIfEmpty(emptyList())

    override fun getBatchSubscribeCount(): Single<Int> {
        return coreStore.network.api.batchList()
                .map {
                    // A missing or non-positive threshold falls back to 2. For example, null gives
                    // 2, 0 gives 2 and 5 gives 5.
                    val disable_subscribe_threshold = it.subscribeThreshold ?: 2
                    if (disable_subscribe_threshold <= 0) 2
                    else disable_subscribe_threshold
                }
                .resolve()
    }

    /** Unlocks [chapterIds] of [bookId] with the user's balance (the batch unlock sheet). */
    fun subscribeChapters(bookId: Int, chapterIds: IntArray): Completable =
        ChapterDataRepository(coreStore).subscribeChapters(bookId, chapterIds, true).ignoreElement()

    override fun getBatchSubscribeInfo(bookId: Int, chapterIds: IntArray): Single<Pair<Int, BatchSubscribeInfo>> {
        return coreStore.network.api.batchTip(ChapterBatchModel(bookId, chapterIds))
                .map {
                    val surplus = it.surplus
                    val totalReward = it.totalReward
                    // A missing balance or reward counts as 0. The balance is both the first
                    // element of the pair and a field of the info.
                    val surplusCoin = surplus ?: 0
                    val rewardCoin = totalReward ?: 0
                    surplusCoin to BatchSubscribeInfo(
                            it.startChapterTitle, it.endChapterTitle, it.count, it.price, it.discountPrice,
                            it.dedicatedPremium, it.discount, it.discountText, surplusCoin, rewardCoin
                    )
                }
                .resolve()
    }

    /**
     * The library lookup runs inside map, synchronously, on whatever thread delivers the book
     * detail. A book without a row pairs with null.
     */
    override fun getBookAndExtension(bookId: Int): Single<Pair<Book2, LibraryEntity?>> = getBookDetail(bookId)
            .map { book ->
                val extension = coreStore.database.dbProvider.db.libraryDao()
                        .find(coreStore.vipLevel, bookId)
                book to extension
            }

    /**
     * Books are upserted locally only when updateLocal is set, and this happens before the
     * mapping, so a mapping error still leaves the upserts done.
     */
    override fun getBookBatchShelf(bookIds: IntArray, updateLocal: Boolean): Single<List<Book2>> = coreStore.network.getBookBatch(bookIds)
            .doOnSuccess { books ->
                if (updateLocal) {
                    books.forEach { coreStore.database.upsertBook(it.toBookEntity()) }
                }
            }
            .map { books -> books.map { it.toEntity() } }
            .resolve()

    /**
     * The fetch is moved to the io scheduler, and its errors go through resolve.
     */
    override fun getBookDetail(bookId: Int, refresh: Boolean): Single<Book2> = coreStore.book(bookId, refresh)
            .subscribeOn(Schedulers.io())
            .resolve()

    /**
     * uid is read once, when the Flowable is built. The blank extension reads vipLevel again at
     * each emission.
     */
    override fun getBookExtension(bookId: Int): Flowable<BookExtension> = run {
        val uid = coreStore.vipLevel
        val libraryDao = coreStore.database.dbProvider.db.libraryDao()
        // Again on every change of the library table; a book without a row gives the blank
        // extension.
        libraryDao.observeLibraryRows(bookId, uid)
                .map { rows ->
                    rows.firstOrNull()?.toBookExtension()
                            ?: BookExtension(bookId, 0, 0, 0, "", 0L, false, false, coreStore.vipLevel, false, "", "", 4608, 0)
                }
    }

    override fun getBookFreeInfo(bookId: Int): Single<BookFreeInfo> = coreStore.network.api.getFreeReadingTime(bookId)
            .map {
                // Free while the free-until time (seconds) is still ahead.
                val now = System.currentTimeMillis() / 1000L
                // For example, freeUntil 1000 with now 900 gives remainingTime 100 and free true.
                // With now 1100 it gives remainingTime 0 and free false. When now equals
                // freeUntil, the book is not free.
                BookFreeInfo(
                        freeUntil = it.freeUntil, freeUntilTips = it.tip, bookId = it.bookId,
                        remainingTime = (it.freeUntil - now).coerceAtLeast(0L), free = it.freeUntil > now,
                        infoExpireTime = it.freeUntil
                )
            }
            .resolve()

    override fun getBookHistorys(): Flowable<List<History>> = run {
        val uid = coreStore.vipLevel
        val extendBookDao = coreStore.database.dbProvider.db.extendBookDao()
        // At most 50 rows, only those with a chapter read (chapterId above 0), most recently read
        // first.
        extendBookDao.observe(
                "select * from extend_book where chapterId > 0 and uid=? order by readTime desc limit ?", arrayOf(uid, 50))
                .map { books -> books.map { it.toHistory() } }
    }

    /** The books read last, newest first, each with where its reading stands. */
    val recentHistory: Flowable<List<com.elritix.domain.model.ShelfItem>>
        get() = run {
            // The same query as getBookHistorys. Each item pairs the mapped book with a ReadLog
            // taken from the row's library fields, including the chapter position and index.
            val uid = coreStore.vipLevel
            val extendBookDao = coreStore.database.dbProvider.db.extendBookDao()
            extendBookDao.observe(
                    "select * from extend_book where chapterId > 0 and uid=? order by readTime desc limit ?", arrayOf(uid, 50))
                    .map { books ->
                        books.map {
                            val history = it.toHistory()
                            com.elritix.domain.model.ShelfItem(history.book, ReadLog(
                                    bookId = it.library.bookId, chapterId = it.library.chapterId,
                                    chapterTitle = it.library.chapterTitle, position = it.library.chapterPosition,
                                    readTime = it.library.readTime, chapterIndex = it.library.chapterIndex))
                        }
                    }
        }

    /**
     * Asks for the top 20 fans and maps the page with BookRewardRankingMapper.
     */
    override fun getBookRewardRanking(bookId: Int): Single<BookRewardList> = coreStore.network.api
            .getFanRank(bookId, 20)
            .map(BookRewardRankingMapper)
            .resolve()

    override fun shelfList(): ArrayList<ShelfOperation> {
        val uid = coreStore.vipLevel
        // Rows come newest first, which the distinctBy below relies on: it keeps the first row it
        // sees for each bookId. For example, rows (id 7, book 3), (id 5, book 3), (id 4, book 9)
        // reduce to ids 7 and 4.
        val list = coreStore.database.dbProvider.db.shelfOpDao().getShelfRecords(uid)
        // Newest operation per book only
        val latest = list.distinctBy { it.bookId }
        // The result is a new ArrayList sized to the deduplicated list, so the caller may change
        // it freely.
        return latest.mapTo(ArrayList(latest.size)) { entity ->
            ShelfOperation().apply {
                // A row without an id is reported with id 0.
                id = entity.id ?: 0L
                bookId = entity.bookId
                op = entity.op
            }
        }
    }

    /**
     * The key string is the same one cachedChapterIdsKey returns. The stored ids are sorted
     * ascending before they are turned into an IntArray.
     */
    override fun getCachedChapterIds(bookId: Int): Flowable<IntArray> = RxStore.createFlowable("cached_chapter_ids") {
        coreStore.dbChapterIds(bookId).sorted().toIntArray()
    }

    override fun getHistoryBook(bookId: Int): Flowable<History> = run {
        val uid = coreStore.vipLevel
        val extendBookDao = coreStore.database.dbProvider.db.extendBookDao()
        extendBookDao.observe("select * from extend_book where bookId=? and uid = ?", arrayOf(bookId, uid))
                .map {
                    // A book with no row gives a blank History instead of an error or no emission.
                    if (it.isNullOrEmpty()) {
                        History()
                    } else
                        it[0].toHistory()
                }
    }

    override fun getHistoryOperations(): ArrayList<HistoryOperation> {
        val uid = coreStore.vipLevel
        // Same ordering rule as shelfList: newest first, so the distinctBy keeps the highest id
        // per book.
        val list = coreStore.database.dbProvider.db.historyOpDao().getBookProgress(uid)
        // Newest operation per book only
        val latest = list.distinctBy { it.bookId }
        // readTime is widened to Long, and a row without an id gets 0.
        return latest.mapTo(ArrayList(latest.size)) { entity ->
            HistoryOperation(entity.bookId, entity.chapterId, entity.readTime.toLong(), entity.id ?: 0L)
        }
    }

    /**
     * isHidden is passed through as given, null included.
     */
    override fun getListChapterDownload(bookId: Int, isHidden: Int?): Single<ChapterDownloadList> = coreStore.network.api
            .getChapterDownload(bookId, isHidden)
            .map(ChapterDownloadListMapper)
            .resolve()

    /** The book's detail with the user's record of it, as the shelf repository reads it. */
    fun getBook(bookId: Int): Single<app.bookstore.model.BookDetail> = BookShelfDataRepository(coreStore).getBook(bookId)

    /** The book's chapter catalog, in reading order. */
    fun syncBookExtension(bookId: Int, refresh: Boolean): Single<List<app.bookstore.model.CatalogItem>> =
        ChapterDataRepository(coreStore).getCatalog(bookId)

    /** The chapters of the book the user bought, again after every change. */
    fun observeSubscribedChapterIds(bookId: Int): Flowable<List<Int>> =
        BookShelfDataRepository(coreStore).observeSubscribedChapterIds(bookId)

    /**
     * fallback is applied before the mapping. Only the book, chapter, title and update time are
     * copied; the other ReadLog fields keep their defaults.
     */
    override fun getReadLog(bookId: Int): Single<ReadLog> {
        return coreStore.network.api.getHistory(bookId)
                .fallback()
                .map { log ->
                    ReadLog(log.bookId, log.chapterId, log.chapterTitle, readTime = log.updatedTime)
                }
    }

    override fun getReserveChapter(bookId: Int): Single<History> = coreStore.network.api.getUserFreeChapters(bookId)
            .fallback()
            .map {
                // The first reserved chapter, as a history entry of the book; none gives a blank
                // entry for the book.
                val page = ReserveChapterMapper(it)
                val chapter = page.items.firstOrNull()
                History(
                        book = Book(id = bookId, bookId = bookId, lastChapterId = chapter?.chapterId ?: 0),
                        chapterId = chapter?.chapterId ?: 0,
                        readTime = chapter?.reserveTime ?: 0L
                )
            }

    override fun getSubscriptionChapterIds(bookId: Int): Single<IntArray> {
        // With a vipLevel of 0 or below, the chapter ids of a default BookSubscriptionModel are
        // returned without a request.
        if (coreStore.vipLevel <= 0) {
            return Single.just(BookSubscriptionModel().toChapterIds())
        }
        // On success, the server's auto-subscribe flag is written to the local library row through
        // setAutoSubscribe. That database write runs synchronously on the emitting thread, before
        // the ids are emitted.
        return coreStore.network.api.getOrderedChapters(bookId, true)
                .fallback()
                .doOnSuccess { setAutoSubscribe(bookId, it.autoSubscribe) }
                .map { it.toChapterIds() }
    }

    /**
     * The API takes minBookId first, then size, then maxBookId; the order differs from this
     * method's parameters.
     */
    override fun getUserReadLog(
            size: Int,
            minBookId: String,
            maxBookId: String
    ): Single<PagedResult<ReadLogItem>> = coreStore.network.api.pullHistoryRecords(minBookId, size, maxBookId)
            .fallback()
            .map(UserReadLogMapper)

    override fun pullCloudHistory(
            size: Int,
            minBookId: String,
            maxBookId: String
    ): Single<BookHistoryListResult> {
        return coreStore.network.api
                .pullHistoryRecords(minBookId, size, maxBookId)
                .fallback()
                .map {
                    // hasMore comes from next. For example, null counts as -1 and gives false, 0
                    // gives false, and 3 gives true.
                    BookHistoryListResult(
                            books = it.items.map { model ->
                                History(
                                        book = Book(
                                                id = model.bookId, bookId = model.bookId, name = model.bookName,
                                                // The cover is made absolute against the CDN before the
                                                // list is returned.
                                                cover = model.image?.let { image ->
                                                    BookCover(coreStore.network.cdnUrl(image.vert))
                                                }
                                        ),
                                        chapterId = model.chapterId,
                                        chapterTitle = model.chapterName,
                                        readTime = model.time
                                )
                            },
                            hasMore = (it.next ?: -1) > 0
                    )
                }
    }

    /**
     * The save and delete arrays go to the server in one request.
     */
    override fun pullCloudShelf(save: IntArray, del: IntArray): Single<Boolean> {
        return coreStore.network.api
                .syncShelf(ShelfSyncModel(save, del))
                .fallback()
                .map { list ->
                    coreStore.database.cloudSync(coreStore.vipLevel, list)
                    // The returned shelf list is written to the database through cloudSync before
                    // true is emitted, so subscribers see the local shelf already updated.
                    true
                }
    }

    override fun reportReadingTime(
            bookId: Int,
            seconds: Int,
            isFirstTotal: Boolean
    ): Single<Boolean> {
        // Only seconds goes to the server. bookId and isFirstTotal are used just for the local
        // cache, which is updated after the report succeeds and before true is emitted.
        return coreStore.network.api.readingReport(seconds)
                .subscribeOn(Schedulers.io())
                .compose(SingleErrorResolver())
                .doOnSuccess { coreStore.cache.addReadingTime(bookId, seconds, isFirstTotal) }
                .map { true }
    }
}
