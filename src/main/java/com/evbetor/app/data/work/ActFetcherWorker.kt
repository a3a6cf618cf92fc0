package com.evbetor.app.data.work

import android.content.Context
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import blocking.BlockingResult
import cache.ActCacheWriter
import com.elritix.data.network.ApiService
import image.ImageLoader
import kotlinx.coroutines.coroutineScope
import locator.RepositoryLocator
import mapper.ActMapper
import com.elritix.domain.model.ActOperation as PopupAct
import prefs.AppPreferences
import repository.ActRepository
import target.PreloadTarget

class ActFetcherWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        val repository = RepositoryLocator.repository() as ActRepository
        // The raw API result is written to the cache before it is mapped to PopupAct.
        val acts = (repository.store.remote.api as ApiService).getPopupActs()
            .doOnSuccess(ActCacheWriter(repository))
            .map(ActMapper.INSTANCE)
        val worker = this@ActFetcherWorker
        // Images are preloaded only on success, from the already mapped list.
        val r = acts.doOnSuccess { preloadImages(worker, it) }
        if (BlockingResult(r).get() != null && runAttemptCount >= 3) {
            androidx.work.a_2.b
        }
        // Wall-clock milliseconds of this run, stored under last_fetch_acts_time.
        AppPreferences.mPreferences.edit {
            putLong("last_fetch_acts_time", System.currentTimeMillis())
        }
        Result.success()
    }

    // Warms the image cache with each act's image at its original size.
    private fun preloadImages(worker: ActFetcherWorker, list: List<PopupAct>) {
        list.forEach { i ->
            val request = ImageLoader.with(worker.applicationContext).load(i.image)
            request.into(PreloadTarget(request.requestManager, Int.MIN_VALUE, Int.MIN_VALUE))
        }
    }
}
