/*
 * Runs one book-history fetch per scheduled run, gated by a boolean preference that starts true.
 * Once a fetch completes, the flag is switched off, so later runs return success without fetching.
 * A failed fetch asks WorkManager to retry.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector
import com.elritix.data.BookDataRepository
import com.elritix.data.SystemRepository
import app.dispatch.BookExtensionFetcher
import kotlinx.coroutines.coroutineScope

class UpdateHistoryProgressWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = coroutineScope {
        val systemRepository = AppInjector.createRecommendRepository()
        val bookDataRepository: BookDataRepository = AppInjector.createRankStore()

        val cacheClient = systemRepository.coreStore

        cacheClient.cache.getBooleanPref(
            Preference.KEY,
            Preference.DEFAULT
        ).let { update ->
            if (!update) {
                return@coroutineScope Result.success()
            } else {
                // A missing input id is passed on as an empty string.
                val bookId = inputData.getString(Preference.BOOK_ID) ?: ""
                // ignoreElement().blockingGet() blocks until the fetch ends. It yields the
                // Throwable on error, which leads to retry, or null on completion.
                return@let BookExtensionFetcher.fetch(bookDataRepository, bookId).ignoreElement()
                    .blockingGet()?.let {

                        return@coroutineScope Result.retry()
                    } ?: run {
                    cacheClient.cache.putBooleanPref(Preference.KEY, false)
                    return@coroutineScope Result.success()
                }
            }
        }
    }

    internal object Preference {
        const val KEY = "update_reader_progress_check"
        const val DEFAULT = true

        const val BOOK_ID = "BookHistoryPullWorkerSection"
    }
}
