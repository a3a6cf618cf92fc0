package com.elritix.data

import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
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
import app.bookstore.model.HistoryOperation
import app.bookstore.model.ShelfOperation
import entity.HistoryOpEntity
import entity.LibraryEntity
import entity.ShelfOpEntity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import local.ExtendBookCallable
import local.LibraryCallable
import local.toChapterIds
import repository.BookRepository

/**
 * Every local query binds coreStore.vipLevel as the uid column, so all rows read or written belong
 * to that value.
 */
class BookDataRepository(val coreStore: CoreStore) : BookRepository {

    override fun rewardTopThree(bookId: Int): Single<RewardTopThree> {
        return coreStore.network.api.getRewardTopThree(bookId)
                .map {
                    RewardTopThree().apply {
                        this.monthRank = it.total_pager_rank?.toLong()
                        this.day7Rank = it.by_7_days_pager_rank?.toLong()
                        this.bookPortal = it.book_portal?.toLong()
                    }
                }
    }

    override fun saveCloudHistory(books: ArrayList<String>): Single<Boolean> {
        // resolveError's result is discarded. Any exception it throws inside doOnSuccess turns the
        // success into an error before map.
        return coreStore.network.api.syncReadLogToCloud(HistoryCloudSave(books.toTypedArray()))
                .doOnSuccess { it.resolveError() }
                .map { true }
    }

    override fun bookSubscribeResult(bookId: Int, ids: IntArray): Completable {
        return coreStore.network.api
                .batchSubscribe(ChapterBatchModel(bookId, ids, true, 1))
                .ignoreElement()
                .doOnComplete {
                    val vipLevel = coreStore.vipLevel
                    coreStore.database
                            .saveChapterProgress(
                                    vipLevel,
                                    bookId,
                                    ids[0],
                                    ids[0]
                            )
                }
                .resolveCompletable()
    }

    override fun setAutoSubscribe(bookId: Int, subscribe: Boolean) {
        val uid = coreStore.vipLevel
        val libraryDao = (coreStore.database.dbProvider.db as AppDatabase).libraryDao()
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

    override fun clearHistory() {
        val uid = coreStore.vipLevel
        (coreStore.database.dbProvider.db as AppDatabase).historyOpDao().clear(uid)
    }

    override fun deleteCloudHistory(books: List<String>): Single<Boolean> {
        return coreStore.network.api
                .deleteCloudHistory(HistoryCloudDelete(books.toTypedArray()))
                .map { true }
    }

    override fun deleteLibrary(bookId: Int) {
        val uid = coreStore.vipLevel
        // Progress is reset to -1/-1 before the delete and outside its transaction, so the reset
        // stays even if the delete fails.
        coreStore.database.saveChapterProgress(uid, bookId, -1, -1)
        (coreStore.database.dbProvider.db as AppDatabase).libraryDao().delete(bookId, uid)
    }

    override fun deleteShelfOperation(bookId: Int) {
        val uid = coreStore.vipLevel
        (coreStore.database.dbProvider.db as AppDatabase).shelfOpDao().delete(bookId, uid)
    }

    /**
     * defaultIfEmpty applies only when the source completes with no emission. Otherwise each
     * emission is filtered to the auto-subscribed book ids.
     */
    override fun getAutoSubscribe() = coreStore.database.observeLibrary(coreStore.vipLevel)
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
                    val disable_subscribe_threshold = it.resolveInternalError().subscribeThreshold ?: 2
                    if (disable_subscribe_threshold <= 0) 2
                    else disable_subscribe_threshold
                }
                .resolve()
    }

    override fun getBatchSubscribeInfo(bookId: Int, chapterIds: IntArray): Single<Pair<Int, BatchSubscribeInfo>> {
        return coreStore.network.api.batchTip(ChapterBatchModel(bookId, chapterIds))
                .map {
                    // Null surplus or reward becomes 0. The surplus is returned both as the pair's
                    // first value and inside the info.
                    val (surplus, totalReward) = it.resolveInternalError()
                    val surplusCoin = surplus ?: 0
                    val rewardCoin = totalReward ?: 0
                    surplusCoin to BatchSubscribeInfo(surplusCoin, rewardCoin)
                }
                .resolve()
    }

    /**
     * The library lookup runs inside map on the io thread chosen by getBookDetail. The extension
     * is null when no row matches.
     */
    override fun getBookAndExtension(bookId: Int) = getBookDetail(bookId)
            .map { book ->
                val extension = (coreStore.database.dbProvider.db as AppDatabase).libraryDao()
                        .find(coreStore.vipLevel, bookId)
                book to extension
            }

    override fun getBookBatchShelf(bookIds: IntArray, updateLocal: Boolean) = coreStore.network.getBookBatch(bookIds)
            .doOnSuccess { books ->
                if (updateLocal) {
                    // The raw network books are saved only when updateLocal is set, and before
                    // they are converted to domain objects.
                    coreStore.database.saveShelfBooks(coreStore.vipLevel, books)
                }
            }
            .map { books -> books.map { it.toDomain() } }
            .resolve()

    override fun getBookDetail(bookId: Int, refresh: Boolean) = Single
            .fromCallable { coreStore.book(bookId, refresh) }
            .subscribeOn(Schedulers.io())

    override fun getBookExtension(bookId: Int) = run {
        val uid = coreStore.vipLevel
        val libraryDao = (coreStore.database.dbProvider.db as AppDatabase).libraryDao()
        // The second argument is the number of bind arguments. Bind indices start at 1.
        val query = RoomSQLiteQuery.acquire("select * from library where bookId=? and uid=?", 2)
        query.bindLong(1, bookId.toLong())
        query.bindLong(2, uid.toLong())
        RxRoom.createFlowable(libraryDao.db, arrayOf("library"), LibraryCallable(libraryDao, query, 0))
                .map { it.toDomain() }
                .defaultIfEmpty(
                        BookExtension(bookId, 0, 0, 0, "", 0L, false, false, coreStore.vipLevel, false, "", "", 4608, 0)
                )
    }

    override fun getBookFreeInfo(bookId: Int): Single<BookFreeInfo> = coreStore.network.api.getFreeReadingTime(bookId)
            .map {
                // Only the value 1 means free, so null or any other number gives false. A null
                // expire time becomes 0.
                val (isFree, infoExpireTime) = it.resolveInternalError()
                BookFreeInfo(free = (isFree == 1), infoExpireTime = infoExpireTime ?: 0L)
            }
            .resolve()

    override fun getBookHistorys() = run {
        val uid = coreStore.vipLevel
        val extendBookDao = (coreStore.database.dbProvider.db as AppDatabase).extendBookDao()
        val query = RoomSQLiteQuery.acquire(
                "select * from extend_book where chapterId > 0 and uid=? order by readTime desc limit ?", 2)
        query.bindLong(1, uid.toLong())
        query.bindLong(2, 50)
        RxRoom.createFlowable(extendBookDao.db, arrayOf("extend_book"), ExtendBookCallable(extendBookDao, query, 0))
                .map { books -> books.map { it.toDomain() } }
    }

    override fun getBookRewardRanking(bookId: Int): Single<List<BookRewardRank>> = coreStore.network.api
            .getBookRewardRanking(bookId, 20)
            .map {
                it.resolveError().map {
                    // When user() yields null, an empty UserInfo stands in.
                    val userBean = it.uid.user()
                    BookRewardRank(
                            it.rank ?: 0,
                            userBean?.toUser() ?: UserInfo(),
                            it.coin ?: 0
                    )
                }
            }

    override fun shelfList(): ArrayList<ShelfOperation> {
        val uid = coreStore.vipLevel
        // Rows come newest first, which the distinctBy below relies on: it keeps the first row it
        // sees for each bookId. For example, rows (id 7, book 3), (id 5, book 3), (id 4, book 9)
        // reduce to ids 7 and 4.
        val list = (coreStore.database.dbProvider.db as AppDatabase).shelfOpDao().getShelfRecords(uid)
        // Newest operation per book only
        val latest = list.distinctBy { it.bookId }
        return latest.mapTo(ArrayList(latest.size)) { entity ->
            ShelfOperation().apply {
                id = entity.id ?: 0L
                bookId = entity.bookId
                op = entity.op
            }
        }
    }

    override fun getCachedChapterIds(bookId: Int) = RxStore.createFlowable("cached_chapter_ids") {
        // Ids are sorted ascending before they are emitted.
        coreStore.dbChapterIds(bookId)
                .map { it.sorted().toIntArray() }
    }

    override fun getHistoryBook(bookId: Int) = run {
        val uid = coreStore.vipLevel
        val extendBookDao = (coreStore.database.dbProvider.db as AppDatabase).extendBookDao()
        val query = RoomSQLiteQuery.acquire("select * from extend_book where bookId=? and uid = ?", 2)
        query.bindLong(1, bookId.toLong())
        query.bindLong(2, uid.toLong())
        RxRoom.createFlowable(extendBookDao.db, arrayOf("extend_book"), ExtendBookCallable(extendBookDao, query, 1))
                .map {
                    // An empty or null result emits a blank History rather than an error.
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
        val list = (coreStore.database.dbProvider.db as AppDatabase).historyOpDao().getBookProgress(uid)
        // Newest operation per book only
        val latest = list.distinctBy { it.bookId }
        return latest.mapTo(ArrayList(latest.size)) { entity ->
            HistoryOperation(entity.bookId, entity.chapterId, entity.readTime, entity.id ?: 0L)
        }
    }

    override fun getListChapterDownload(bookId: Int, isHidden: Int?): Single<ChapterDownloadList> = coreStore.network.api
            .getChapterDownloadList(bookId, isHidden)
            .map { it.resolveError().toDomain() }

    override fun getReadLog(bookId: Int): Single<ReadLog> {
        return coreStore.network.api.getHistory(bookId)
                .fallback()
                .map {
                    val log = it.resolveError()
                    ReadLog(
                            log.num ?: 0,
                            log.startDay.orEmpty(),
                            log.todayTotalTime ?: 0,
                            log.totalTime ?: 0,
                            log.todayChapterNum ?: 0,
                            log.totalChapterNum ?: 0,
                            log.addBook ?: 0
                    )
                }
    }

    override fun getReserveChapter(bookId: Int): Single<History> = coreStore.network.api.getUserFreeChapters(bookId)
            .fallback()
            .map {
                val page = it.resolveError()
                val description = page.bookBean.chapterId
                val userBean = page.bookBean.chapterUpdateTime
                Book().run {
                    this.id = page.bookBean.bookId ?: 0
                    lastReadChapterId = description ?: 0
                    lastReadChapterName = userBean ?: ""
                    updateTime = page.bookBean.bookUpdateTime ?: 0L
                    History().apply {
                        // this@run is the Book being built, not the History.
                        this.book = this@run
                        readTime = page.bookBean.readTime ?: 0L
                    }
                }
            }

    override fun getSubscriptionChapterIds(bookId: Int): Single<IntArray> {
        // A non-positive vipLevel skips the request entirely and returns the ids of a default
        // BookSubscriptionModel.
        if (coreStore.vipLevel <= 0) {
            return Single.just(BookSubscriptionModel().toChapterIds())
        }
        return coreStore.network.api.getOrderedChapters(bookId, true)
                .fallback()
                .doOnSuccess { setAutoSubscribe(bookId, it.autoSubscribe) }
                .map { it.toChapterIds() }
    }

    override fun getUserReadLog(
            size: Int,
            minBookId: String,
            maxBookId: String
    ): Single<UserReadLog> = coreStore.network.api.pullHistoryRecords(minBookId, size, maxBookId)
            .fallback()
            .map {
                it.resolveInternalError().toDomain()
            }

    override fun pullCloudHistory(
            size: Int,
            minBookId: String,
            maxBookId: String
    ): Single<BookHistoryListResult> {
        return coreStore.network.api
                .getUserReadLog(minBookId, size, maxBookId)
                .fallback()
                .map {
                    val bookHistoryList = it.resolveInternalError()
                    BookHistoryListResult(
                            books = bookHistoryList.list.map { model ->
                                model.toDomain().apply {
                                    // The cover is replaced with the result of resolveImage before
                                    // the list is returned.
                                    book.cover = book.cover.resolveImage()
                                }
                            },
                            hasMore = (!bookHistoryList.last)
                    )
                }
    }

    override fun pullCloudShelf(save: IntArray, del: IntArray): Single<Boolean> {
        return coreStore.network.api
                .syncShelf(ShelfSyncModel(save, del))
                .fallback()
                .map { list ->
                    coreStore.database.cloudSync(coreStore.vipLevel, list)
                    true
                }
    }

    override fun reportReadingTime(
            bookId: Int,
            seconds: Int,
            isFirstTotal: Boolean
    ): Single<Boolean> {
        // The local reading time is saved only after the remote report succeeds, so a failed
        // report leaves local data unchanged.
        return Single.fromCallable { coreStore.readingTime(bookId, seconds, isFirstTotal) }
                .subscribeOn(Schedulers.io())
                .compose(SingleErrorResolver())
                .doOnSuccess { coreStore.database.saveReadingTime(bookId, seconds) }
                .map { true }
    }
}
