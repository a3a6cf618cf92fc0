package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector

/** Fetches and caches the launch screen for the next start. */
class SplashFetchWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val error = AppInjector.provideRecommendRepository().fetchSplashRecommend().blockingGet()
        return if (error == null) Result.success() else Result.failure()
    }
}
