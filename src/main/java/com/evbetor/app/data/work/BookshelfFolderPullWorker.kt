package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector

/**
 * Brings the cloud shelf (books and folders) of the given sections into the local shelf, then sends
 * the merged shelf back.
 */
class BookshelfFolderPullWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val section = inputData.getString("BookshelfFolderPullWorkerSection") ?: "0,1,2"
        val pull = AppInjector.createShelfStore().pullCloudBookShelfAllWithResponse(AppInjector.getUserId(), section)
        return if (pull.blockingGet() == null) Result.success() else Result.retry()
    }
}
