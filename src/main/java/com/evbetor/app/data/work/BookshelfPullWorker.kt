package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector

/** Brings the whole cloud shelf into the local shelf, then sends the merged shelf back. */
class BookshelfPullWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val pull = AppInjector.createShelfStore().pullCloudBookShelfAllWithResponse(AppInjector.getUserId(), "0,1,2")
        return if (pull.blockingGet() == null) Result.success() else Result.retry()
    }
}
