package com.elritix.data

import app.bookstore.model.BatchSubscribeInfo
import app.bookstore.model.Book2
import app.bookstore.model.BookFreeInfo
import app.bookstore.model.BookHistoryListResult
import app.bookstore.model.BookRewardList
import app.bookstore.model.ChapterDownloadList
import app.bookstore.model.History
import app.bookstore.model.HistoryOperation
import app.bookstore.model.PagedResult
import app.bookstore.model.ReadLog
import app.bookstore.model.ReadLogItem
import app.bookstore.model.RewardTopThree
import app.bookstore.model.ShelfOperation
import com.elritix.domain.model.BookExtension
import entity.LibraryEntity
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/** A book's detail, its chapters bought and kept, and the user's reading of it. */
interface BookRepository {
    fun getRewardTopThree(bookId: Int): Single<RewardTopThree>
    fun saveCloudHistory(books: ArrayList<String>): Single<Boolean>
    fun bookSubscribeResult(bookId: Int, ids: IntArray): Completable
    fun setAutoSubscribe(bookId: Int, subscribe: Boolean)
    fun clearHistory()
    fun deleteCloudHistory(books: List<String>): Single<Boolean>
    fun deleteLibrary(bookId: Int)
    fun deleteShelfOperation(bookId: Int)
    fun getAutoSubscribe(): Flowable<List<Int>>
    fun getBatchSubscribeCount(): Single<Int>
    fun getBatchSubscribeInfo(bookId: Int, chapterIds: IntArray): Single<Pair<Int, BatchSubscribeInfo>>
    fun getBookAndExtension(bookId: Int): Single<Pair<Book2, LibraryEntity?>>
    fun getBookBatchShelf(bookIds: IntArray, updateLocal: Boolean): Single<List<Book2>>
    fun getBookDetail(bookId: Int, refresh: Boolean = false): Single<Book2>
    fun getBookExtension(bookId: Int): Flowable<BookExtension>
    fun getBookFreeInfo(bookId: Int): Single<BookFreeInfo>
    fun getBookHistorys(): Flowable<List<History>>
    fun getBookRewardRanking(bookId: Int): Single<BookRewardList>
    fun shelfList(): ArrayList<ShelfOperation>
    fun getCachedChapterIds(bookId: Int): Flowable<IntArray>
    fun getHistoryBook(bookId: Int): Flowable<History>
    fun getHistoryOperations(): ArrayList<HistoryOperation>
    fun getListChapterDownload(bookId: Int, isHidden: Int?): Single<ChapterDownloadList>
    fun getReadLog(bookId: Int): Single<ReadLog>
    fun getReserveChapter(bookId: Int): Single<History>
    fun getSubscriptionChapterIds(bookId: Int): Single<IntArray>
    fun getUserReadLog(size: Int, minBookId: String, maxBookId: String): Single<PagedResult<ReadLogItem>>
    fun pullCloudHistory(size: Int, minBookId: String, maxBookId: String): Single<BookHistoryListResult>
    fun pullCloudShelf(save: IntArray, del: IntArray): Single<Boolean>
    fun reportReadingTime(bookId: Int, seconds: Int, isFirstTotal: Boolean): Single<Boolean>
}
