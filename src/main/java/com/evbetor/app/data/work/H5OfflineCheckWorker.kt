package com.evbetor.app.data.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Checks for a newer H5 offline package. ApiService has no endpoint for offline packages, so there is
 * nothing to fetch and the check ends at once.
 */
class H5OfflineCheckWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = Result.success()
}
