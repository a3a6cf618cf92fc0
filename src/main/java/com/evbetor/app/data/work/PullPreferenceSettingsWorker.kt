package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Pulls the reading settings (section, follow updates) from the cloud. ApiService has no endpoint for
 * them, so the work ends at once.
 */
class PullPreferenceSettingsWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = Result.success()
}
