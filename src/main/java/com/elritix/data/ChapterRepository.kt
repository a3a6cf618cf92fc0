package com.elritix.data

import app.bookstore.model.CatalogItem
import app.bookstore.model.ChapterFetchResult
import com.elritix.domain.model.Balance
import com.elritix.domain.model.BookExtension
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/** Chapters for the reader: a book's catalog, one chapter's text, and buying chapters. */
interface ChapterRepository {
    /**
     * The chapter with its text when it can be read. With [autoSubscribe] a paid chapter the
     * balance covers is bought on the way. A chapter that can't be read comes back with isReady
     * false, the code why (5002 sign in, 9006 too few coins, 9008 not bought), the price hint and
     * the balance.
     */
    fun getChapter(bookId: Int, chapterId: Int, autoSubscribe: Boolean, readingMethod: String): Single<ChapterFetchResult>

    fun getCatalog(bookId: Int): Single<List<CatalogItem>>

    /** Buys [chapterIds] from the balance; gives the balance left. */
    fun subscribeChapters(bookId: Int, chapterIds: IntArray, useBalance: Boolean): Single<Balance>

    /** The reader's record of the book (auto-subscribe, in the library), again on each change. */
    fun observeBookExtension(bookId: Int): Flowable<BookExtension>

    /** The name of the shelf's default folder, again on each change. */
    fun observeDefaultFolderName(): Flowable<String>

    /** Puts the book in the shelf's default folder. */
    fun addToBookshelf(bookId: Int): Completable
}
