package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Sends the reading settings given as male_section and follow_update. ApiService has no endpoint for
 * them, so the work ends at once.
 */
class PushPreferenceSettingsWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = Result.success()
}
