/*
 * Syncs the ads config in the background and skips the network when the cached config is under six
 * hours old. The input flag "EXTRA_IGNORE_CACHE" forces a fetch anyway.
 */
package com.evbetor.app.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector as RepositoryProvider
import com.evbetor.app.util.isValidTime
import com.elritix.data.AdsConfigRepository
import java.util.concurrent.TimeUnit

class AdsConfigSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    private val cacheExpiryMillis = TimeUnit.HOURS.toMillis(6)
    override suspend fun doWork(): Result {
        val ignoreCache = inputData.getBoolean("EXTRA_IGNORE_CACHE", false)
        val repository = AdsConfigRepository(RepositoryProvider.coreStore)
        val updateTime = repository.getAdsConfigUpdateTime()
        // Skip the sync while the cached config is still fresh
        if (isValidTime(updateTime) && updateTime + cacheExpiryMillis > System.currentTimeMillis() && !ignoreCache) {
            return Result.success()
        }
        // ignoreElement gives a Completable, whose blockingGet returns null on completion or the
        // thrown error otherwise.
        val result = repository.fetchAdsConfig().ignoreElement().blockingGet()
        return if (result == null) {
            Result.success()
        } else {
            Result.failure()
        }
    }
}
