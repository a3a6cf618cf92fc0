package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector

/** Fills a new user's empty shelf with the server's starter books. */
class InitBookShelfWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val init = AppInjector.createSettingRepository().initBookshelf()
        return if (init.blockingGet() == null) Result.success() else Result.retry()
    }
}
