package com.elritix.data

import app.bookstore.model.CatalogItem
import app.bookstore.model.ChapterFetchResult
import com.elritix.domain.model.Balance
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
}
