/*
 * Updates two timestamp preferences on every run and always reports success. The first one is only
 * updated when the second is more than 30 days old.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector
import kotlinx.coroutines.coroutineScope
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds

class UpdateLogEventTimeWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        val curTime = System.currentTimeMillis()
        val systemRepository = AppInjector.createRecommendRepository()
        val cacheClient = systemRepository.coreStore
        // The default of 0 makes the gap huge when nothing is stored, so the first run always
        // updates log_event_time1. A stored value 31 days old does the same.
        val lastActiveTime = cacheClient.cache.getLongPref(
            0L,
            "log_event_time2"
        )
        val diffTime = (curTime - lastActiveTime).milliseconds

        if (diffTime > 30.days) {
            cacheClient.cache.removeLongPref(curTime, "log_event_time1")
        }
        cacheClient.cache.removeLongPref(curTime, "log_event_time2")
        Result.success()
    }
}
