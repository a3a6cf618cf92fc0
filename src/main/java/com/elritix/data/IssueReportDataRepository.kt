/*
 * Sends user error reports to the API and maps each reply to a MessageResult. Chapter reports go
 * as a map of string fields. Web-error reports go as multipart: a text body, an optional email and
 * an optional photo part. Both methods pass the mapped Single to b_2.f before returning it.
 */
package com.elritix.data

import app.bookstore.model.MessageResult
import io.reactivex.Single
import jh.IssueReportRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class IssueReportDataRepository(val dataManager: AppDataManager) : IssueReportRepository {

    override fun reportChapterIssues(
        bookId: Int,
        chapterId: Int,
        feedType: Int,
        feedContent: String?,
        chapterErrorContent: String?
    ): Single<MessageResult> {
        // Integer ids are converted with toString, so bookId 42 is sent as "42". feedContent and
        // chapterErrorContent may be null and are put into the map as null values.
        val single = dataManager.apiClient.service.uploadReaderErrorBack(mapOf(
                "book_id" to bookId.toString(),
                "chapter_id" to chapterId.toString(),
                "feed_type" to feedType.toString(),
                "feed_content" to feedContent,
                "chapter_error_content" to chapterErrorContent
            )
        )
            .map { com.elritix.data.NetworkModelMappers.toMessageResult(it) }
        return androidx.appcompat.widget.b_2.f(single)
    }

    fun reportWebError(file: File?, content: String, email: String?): Single<MessageResult> {
        // Stays null when no file is given, so the request is sent without a photo part.
        var body: MultipartBody.Part? = null
        if (file != null) {
            val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            // Uses the form field name "photo" and the file's own name as the upload filename.
            body = MultipartBody.Part.createFormData("photo", file.name, requestFile)
        }
        // Content is always sent as a text/plain part, even when it is an empty string.
        val contentBody = content.toRequestBody("text/plain".toMediaTypeOrNull())
        val single = dataManager.apiClient.service.reportWebError(contentBody, email, body)
            .map { com.elritix.data.NetworkModelMappers.toMessageResult(it) }
        return androidx.appcompat.widget.b_2.f(single)
    }
}
