/*
 * Runs as a background job that fetches the pop-up act configuration, maps it to act models,
 * starts a Glide preload for each act's image and then records the fetch time in the app
 * preferences. The Single is run to the end inside doWork, so the timestamp is written only after
 * the request and mapping have succeeded.
 */
package com.evbetor.app.data.work

import android.content.Context
import androidx.core.content.edit
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.tasks.AppPreferences
import com.bumptech.glide.Glide
import com.evbetor.app.injection.AppInjector
import kotlinx.coroutines.coroutineScope
import mapper.ActMapper
import com.elritix.domain.model.ActOperation as PopupAct

class ActFetcherWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = coroutineScope {
        val repository = AppInjector.createBookStore()
        // The pop-up acts (position 17) are fetched and mapped to PopupAct.
        val acts = repository.coreStore.network.api.getPopoutAdsConfigs(17)
            .map { it.list }
            .map(ActMapper.INSTANCE)
        val worker = this@ActFetcherWorker
        val r = acts.doOnSuccess { preloadImages(worker, it) }
        // blockingGet waits on the worker's coroutine thread. If the request or the mapping fails,
        // the error is thrown here, so the timestamp and Result.success below are skipped.
        r.blockingGet()
        AppPreferences.mPreferences.edit {
            putLong("last_fetch_acts_time", System.currentTimeMillis())
        }
        // preload() only starts each load, so success is returned whether or not the images have
        // finished caching.
        Result.success()
    }

    // Warms the image cache with each act's image at its original size.
    private fun preloadImages(worker: ActFetcherWorker, list: List<PopupAct>) {
        list.forEach { i ->
            Glide.with(worker.applicationContext).load(i.image).preload()
        }
    }
}
