package com.elritix.data

import app.bookstore.model.BookDetail
import app.bookstore.model.BookFreeInfo
import app.bookstore.model.ChapterDownloadList
import app.bookstore.model.ReadLog
import app.bookstore.model.ReserveChapter
import com.elritix.domain.model.ChapterDetail
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/** What the reader asks of the user's shelf: the book, its chapters, what was bought and read. */
interface BookshelfRepository {
    fun observeCachedChapterIds(bookId: Int): Flowable<List<Int>>
    fun observeSubscribedChapterIds(bookId: Int): Flowable<List<Int>>
    fun observeBookInHistory(bookId: Int): Flowable<Boolean>
    fun getSubscribedChapterIds(bookId: Int): Single<List<Int>>
    fun getBookFreeInfo(bookId: Int): Single<BookFreeInfo>
    fun getChapterContent(
        bookId: Int, chapterId: Int, useCache: Boolean, forceUpdate: Boolean, autoSubscribe: Boolean, type: String, preview: Boolean
    ): Single<ChapterDetail>
    fun getDownloadList(bookId: Int, chapterId: Int): Single<ChapterDownloadList>
    fun getReserveChapter(bookId: Int): Single<ReserveChapter>
    fun getBook(bookId: Int): Single<BookDetail>
    fun saveReadLog(bookId: Int, chapterId: Int, chapterTitle: String, timestamp: Int, chapterIndex: Int): Completable
    fun subscribeChapters(bookId: Int, chapterIds: IntArray, useBalance: Boolean): Completable
    fun getCloudReadLog(bookId: Int): Single<ReadLog>

    /** Keeps whether the reader buys the book's paid chapters on the way. */
    fun setAutoSubscribe(bookId: Int, subscribe: Boolean)

    /** A chapter of the book was bought on the way: the bought chapters are asked for again. */
    fun updateChapterStatus(bookId: Int, chapterId: Int)
}
