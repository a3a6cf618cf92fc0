package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector

/** Sends the local shelf folders, with their books, to the cloud. */
class BookshelfFolderPushWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val push = AppInjector.createShelfStore().pushCloudBookShelfAllWithResponse("0,1,2")
        return if (push.blockingGet() == null) Result.success() else Result.retry()
    }
}
