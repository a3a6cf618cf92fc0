/*
 * Emits a section's store recommendation list, first from a local cache and then from the network
 * when that cache is stale. Cache keys combine the stored system language, the section (storeType,
 * or the current section when it is null) and the user id, and a parallel key holds the save time.
 * When the cache was saved today, is inside the window and is non-empty, it is served and the
 * stream completes with no request. Otherwise the network result is saved, emitted and completes
 * the stream. forceRefresh holds back the early cache emission and measures freshness with
 * defaultDelayMillis instead of cacheTtlMillis.
 */
package com.elritix.data

import com.squareup.moshi.Types
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.StoreRecommendModel
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import android.text.format.DateUtils.isToday

class StoreRecommendSource(
    val storeType: Int?,
    val repository: StoreDataRepository,
    val forceRefresh: Boolean,
    val cacheMode: Int,
) : FlowableOnSubscribe<List<StoreRecommendModel>> {
    override fun subscribe(emitter: FlowableEmitter<List<StoreRecommendModel>>) {
        val storeType = storeType ?: repository.coreStore.cache.currentSection()
        val coreStore = repository.coreStore
        val cache = coreStore.cache
        val cacheId = coreStore.userId().toString()
        val lang = cache.getString("system:lang")
        val json = cache.getString("$lang:store_recommend_new_type${storeType}_$cacheId")
        // A blank string means there is no cache. The time 0 then fails isToday, so a request is
        // made.
        val (cachedTime, model) = if (json.isBlank()) {
            0L to null
        } else {
            val list = cache.client.moshi()
                .adapter<List<StoreRecommendModel>>(
                    Types.newParameterizedType(List::class.java, StoreRecommendModel::class.java)
                )
                .fromJson(json)
            cache.getLong(0L, "$lang:store_recommend_new_type_time${storeType}_$cacheId") to list
        }
        // With forceRefresh the cache is not emitted here, but it is still kept as the fallback on
        // error and is emitted when the network is skipped.
        if (!model.isNullOrEmpty() && !forceRefresh) {
            emitter.onNext(model)
        }
        // Window in milliseconds. Example: a list saved today 300,000 ms ago, with a window of
        // 600,000, is still fresh.
        val overdue = if (forceRefresh) repository.defaultDelayMillis else repository.cacheTtlMillis
        // Mode 1 is only kept within a day of the user's creation time
        var mode = cacheMode
        if (mode == 1) {
            val vipInfo = coreStore.vipInfo
            if (vipInfo != null) {
                // Example: a user created 25 hours ago is 90,000,000 ms past creation, beyond
                // 86,400,000, so mode drops to 0. With no vipInfo, mode 1 stays.
                mode = if (System.currentTimeMillis() < vipInfo.createTime + 24 * 60 * 60_000) 1 else 0
            }
        }
        // In the non-forced case the cached list was already emitted above, so only the completion
        // is sent here.
        if (isToday(cachedTime) && cachedTime + overdue >= System.currentTimeMillis() && !model.isNullOrEmpty()) {
            if (forceRefresh) {
                emitter.onNext(model)
            }
            emitter.onComplete()
        } else {
            // The emitter is driven from doOnSuccess and doOnError. After doOnError has reported
            // an error, onErrorComplete ends the chain, and the returned subscription is not kept.
            coreStore.network.api.getStoreRecommendList(storeType, mode)
                .compose(ExceptionTransform.applySingle())
                .doOnSuccess {
                    cache.putString(
                        "$lang:store_recommend_new_type${storeType}_$cacheId",
                        cache.client.moshi()
                            .adapter<List<StoreRecommendModel>>(
                                Types.newParameterizedType(List::class.java, StoreRecommendModel::class.java)
                            )
                            .toJson(it)
                    )
                    cache.putLong("$lang:store_recommend_new_type_time${storeType}_$cacheId", System.currentTimeMillis())
                    emitter.onNext(it)
                    emitter.onComplete()
                }
                .doOnError {
                    // A non-empty cache that was shown turns the error into a plain completion.
                    if (model.isNullOrEmpty() || forceRefresh) {
                        emitter.onError(it)
                    } else {
                        emitter.onComplete()
                    }
                }
                .ignoreElement()
                .onErrorComplete()
                .subscribe()
        }
    }
}
