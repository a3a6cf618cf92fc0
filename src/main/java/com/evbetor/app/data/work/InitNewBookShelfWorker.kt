package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector

/** After the first-run section choice, fetches the starter books of that section for the shelf. */
class InitNewBookShelfWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val init = AppInjector.createSettingRepository().initBookLibrary()
        return if (init.blockingGet() == null) Result.success() else Result.retry()
    }
}
