/*
 * Uploads the user's cached preference tags to the server in the background. It reads a JSON list
 * from the cache under "prefers_list" and parses it with the cache client's Moshi serializer. Each
 * PrefersItemModel is mapped to a PrefersList and sent through the account repository. On success,
 * the cached list is replaced with an empty one.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.evbetor.app.injection.AppInjector
import com.squareup.moshi.Types
import com.elritix.data.cache.CacheClient
import com.elritix.data.preference.network.model.PrefersItemModel
import app.bookstore.model.PrefersList
import kotlinx.coroutines.coroutineScope

class AsyncUserPreferenceWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {
    override suspend fun doWork() = coroutineScope {
        val repo = AppInjector.createAccountRepository()
        val userId = repo.getUserId()
        val cache = repo.coreStore.cache
        val jsonString = cache.getStringPref("prefers_list")
        // A blank cached string, or JSON that parses to null, gives an empty list, so nothing is
        // sent and the work succeeds.
        val targets: List<PrefersItemModel> = if (jsonString.isBlank()) {
            emptyList<PrefersItemModel>()
        } else {
            val moshi = cache.client.serializer
            // The parameterized type keeps the element type, so Moshi builds a
            // List<PrefersItemModel> adapter rather than one for a raw list.
            val type = Types.newParameterizedType(
                List::class.java,
                PrefersItemModel::class.java
            )
            val adapter = moshi.adapter<List<PrefersItemModel>>(type)
            adapter.fromJson(jsonString) ?: emptyList<PrefersItemModel>()
        }

        val payload = targets.map { PrefersList(it.tagValue, it.tagType) }

        if (payload.isNotEmpty()) {
            // blockingGet on the Completable blocks this coroutine until the call ends and returns
            // the error, or null on success.
            val throwable = repo.saveUserPrefers(1, userId, payload)
                .doOnSuccess { repo.cacheUserPrefers(emptyList()) }
                .ignoreElement()
                .blockingGet()

            if (throwable != null) {
                // runAttemptCount starts at 0, so failures on attempts 0 to 2 ask for a retry and
                // a failure at count 3 gives up.
                return@coroutineScope if (runAttemptCount >= 3) Result.failure() else Result.retry()
            }
        }
        Result.success()
    }
}
