package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector

/** Sends the whole local shelf (every section) to the cloud, as kept before the folder sync. */
class BookShelfOldPushWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val error = AppInjector.createShelfStore().pushCloudBookShelfAllWithResponse("0,1,2").blockingGet()
        return if (error == null) Result.success() else Result.retry()
    }
}
