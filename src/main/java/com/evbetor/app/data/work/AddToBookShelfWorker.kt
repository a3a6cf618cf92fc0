package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector

/**
 * Adds a book to the shelf when it could not be added at once (book_id; folder_name, null for the
 * default folder). A failed add is retried, so the book reaches the shelf once the network is back.
 */
class AddToBookShelfWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val bookId = inputData.getInt("book_id", 0)
        if (bookId <= 0) return Result.failure()
        val shelf = AppInjector.createShelfStore()
        val folderName = inputData.getString("folder_name")
        val add = if (folderName == null) shelf.addToDefaultLibrary(bookId) else shelf.addToLibrary(bookId, folderName)
        return if (add.blockingGet() == null) Result.success() else Result.retry()
    }
}
