/*
 * Sends reader feedback to the server and reads recommendations and bookmarks, all through the
 * shared CoreStore. Each network call maps the reply with its own mapper and passes it through
 * transCommonException. Bookmark reads go to the local reading table: one returns a stream that
 * emits again as the table changes, the other returns a one-time list.
 */
package com.elritix.data

import com.elritix.common.transform.transCommonException
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import mapper.toDomainChapter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class MiscDataRepository(
    val coreStore: CoreStore,
    // every kind stores the core store alike; the value is not read
    @Suppress("UNUSED_PARAMETER") kind: Int
) : MiscDataSource {

    /**
     * Report book error
     */
    override fun reportWebError(
        photo: File?,
        content: String,
        type: String?
    ): Single<*> {
        // With no photo the part stays null and the feedback goes out without a file part;
        // otherwise the file is sent under the field name "photo" with its own file name.
        val multipart = photo?.let {
            MultipartBody.Part.createFormData(
                "photo",
                it.name,
                it.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
        }
        // The text goes as a plain-text body, separate from the optional photo part.
        val contents = content.toRequestBody("text/plain".toMediaTypeOrNull())
        return coreStore.network.api.submitErrorFeedback(contents, type, multipart)
            .map(ReportWebErrorMapper)
            .transCommonException()
    }

    /**
     * Report chapter issues
     */
    override fun reportChapterIssues(
        bookId: Int,
        chapterId: Int,
        feedType: Int,
        feedContent: String,
        chapterErrorContent: String
    ): Single<*> {
        // The five fields go as one string map, so the numeric ids and the feed type are sent as
        // their decimal text, e.g. bookId 42 becomes "42".
        return coreStore.network.api.submitChapterErrorFeedback(
            mapOf(
                "book_id" to bookId.toString(),
                "chapter_id" to chapterId.toString(),
                "feed_type" to feedType.toString(),
                "feed_content" to feedContent,
                "chapter_error_content" to chapterErrorContent
            )
        )
            .map(ReportChapterIssuesMapper)
            .transCommonException()
    }

    /**
     * books boutique
     * @param pageIndex page index
     */
    override fun getBoutique(pageIndex: Int): Observable<*> {
        // The section kept in the cache picks which recommendations the server returns, so the
        // list follows the reader's current choice.
        val type = coreStore.cache.section
        // The page size is fixed at 15, so pageIndex alone moves through the list.
        val pageSize = 15
        // Here transCommonException comes before the mapper, and the Single is turned into an
        // Observable to match the interface.
        return coreStore.network.api.getRecommendForYou(type, pageIndex, pageSize)
            .transCommonException()
            .map(GetBoutiqueMapper)
            .toObservable()
    }
    /**
     * Listen for database changes in bookmark table
     * @param bookId book id
     */
    override fun rxBookmarks(bookId: Int, userId: Int): Flowable<*> {
        // The rows are filtered by both book and user, so each user sees only their own bookmarks;
        // every emission is mapped as a whole list.
        return coreStore.database.readingDao()
            .getBookmarks(bookId, userId)
            .map(RxBookmarksMapper.INSTANCE)
    }

    /**
     * Get the bookmarks of one chapter of a book
     */
    override fun getBookmarks(chapterId: Int, bookId: Int, userId: Int): List<*> {
        return coreStore.database.readingDao()
            .getBookmarks(chapterId, bookId, userId)
            .map { it.toDomainChapter() }
    }
}
