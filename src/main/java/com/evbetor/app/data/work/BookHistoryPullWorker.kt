package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector

/**
 * Reads the cloud reading history page by page (the server pages it by offset) and records each
 * book's last chapter as a local progress entry of the current user.
 */
class BookHistoryPullWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val books = AppInjector.createRankStore()
        val store = books.coreStore
        var offset = 0
        do {
            val page = try {
                books.pullCloudHistory(PAGE_SIZE, offset.toString(), "").blockingGet()
            } catch (e: Exception) {
                return Result.retry()
            }
            page.books.forEach {
                store.database.saveChapterProgress(it.book.id, it.chapterId, store.currentUserId(), 0)
            }
            offset += page.books.size
        } while (page.hasMore && page.books.isNotEmpty())
        return Result.success()
    }

    private companion object {
        const val PAGE_SIZE = 50
    }
}
