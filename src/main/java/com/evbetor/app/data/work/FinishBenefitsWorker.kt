package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector

/** Tells the server the benefits task is done; a failed call is retried. */
class FinishBenefitsWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val error = AppInjector.provideBenefitsRepository().finishBenefits().ignoreElement().blockingGet()
        return if (error == null) Result.success() else Result.retry()
    }
}
