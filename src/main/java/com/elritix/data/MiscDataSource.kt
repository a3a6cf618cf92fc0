package com.elritix.data

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File

/** Reports, the boutique pages and the bookmarks: the calls MiscDataRepository answers. */
interface MiscDataSource {
    fun reportWebError(photo: File?, content: String, type: String?): Single<*>
    fun reportChapterIssues(bookId: Int, chapterId: Int, feedType: Int, feedContent: String, chapterErrorContent: String): Single<*>
    fun getBoutique(pageIndex: Int): Observable<*>
    fun rxBookmarks(bookId: Int, userId: Int): Flowable<*>
    fun getBookmarks(chapterId: Int, bookId: Int, userId: Int): List<*>
}
