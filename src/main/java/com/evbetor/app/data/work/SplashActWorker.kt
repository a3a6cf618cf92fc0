package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector

/** Fetches the operation popups the splash screen shows next time. */
class SplashActWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val error = AppInjector.provideBenefitsRepository().requestSplashActOperation().ignoreElement().blockingGet()
        return if (error == null) Result.success() else Result.failure()
    }
}
