package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector

/**
 * Sends the latest reading position of each book read on this device to the cloud history, one
 * "bookId,chapterId,readTime" entry per book.
 */
class BookHistoryPushWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val books = AppInjector.createRankStore()
        val entries = books.getHistoryOperations().mapTo(ArrayList()) { "${it.bookId},${it.chapterId},${it.readTime}" }
        if (entries.isEmpty()) return Result.success()
        val save = books.saveCloudHistory(entries).ignoreElement()
        return if (save.blockingGet() == null) Result.success() else Result.retry()
    }
}
