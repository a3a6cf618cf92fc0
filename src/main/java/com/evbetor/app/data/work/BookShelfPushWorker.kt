package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector

/** Sends the local shelf (books and folders) of the given sections to the cloud after an edit. */
class BookShelfPushWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val section = inputData.getString("BookShelfPushWorkerSection") ?: "0,1,2"
        val push = AppInjector.createShelfStore().pushCloudBookShelfAllWithResponse(section)
        return if (push.blockingGet() == null) Result.success() else Result.retry()
    }
}
