/*
 * Serves one of two cached lists as a Flowable source, chosen by kind: 0 reads a channel list
 * keyed by section and language, and any other value reads a menu list keyed by level and
 * language. Each branch decodes the cached JSON and may emit it at once. It then either completes
 * while the stored timestamp plus a time window has not passed, or requests the list again and
 * hands the emitter to the success and error handlers. The owner is cast to StoreDataRepository
 * for kind 0 and to UserDataRepository otherwise, so a mismatched owner throws ClassCastException.
 */
package com.elritix.data

import com.evbetor.app.util.isValidTime
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.DiscoverChannelListModel
import com.elritix.data.network.model.DiscoverChannelListModelJsonAdapter
import com.elritix.data.network.model.MotionMenuModel
import com.elritix.common.transform.ExceptionTransform
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.Single

import kotlin.Pair

/**
 * refresh is read in both branches: it swaps the freshness window and, for kind 0 only, keeps the
 * cached list from being emitted.
 */
class CachedListSubscriber(
    val kind: Int,
    val owner: Any,
    val refresh: Boolean
) : FlowableOnSubscribe<Any> {


    override fun subscribe(emitter: FlowableEmitter<Any>) {
        when (kind) {
            0 -> {
                val forceRefresh = refresh
                val repository = owner as StoreDataRepository
                val section = repository.coreStore.cache.section
                val coreStore = repository.coreStore
                val language = coreStore.cache.getStringPref("system:lang")
                val cache = coreStore.cache
                val cacheStr = cache.getStringPref("discover_channel_list_${section}_$language")
                // A blank cache string gives time 0 and a null list, and the null list alone
                // forces the network path below, whatever the time.
                val (latestTime, cachedList) = when {
                    cacheStr.isBlank() -> Pair(0L, null)
                    else -> {
                        val cachedList =
                            DiscoverChannelListModelJsonAdapter(cache.client.serializer)
                                .fromJson(cacheStr)
                        Pair(
                            cache.getLongPref(
                                0L,
                                "discover_channel_time_${section}_$language"
                            ),
                            cachedList
                        )
                    }
                }
                if (!(cachedList == null || forceRefresh)) {
                    emitter.onNext(cachedList)
                }
                val timeToCache = if (forceRefresh) {
                    repository.defaultDelayMillis
                } else {
                    repository.cacheTtlMillis
                }
                // Fresh means latestTime plus the window is at or after now: with latestTime
                // 1,000,000 and a window of 60,000, the cache completes the stream up to now
                // 1,060,000 and refetches from 1,060,001.
                if (isValidTime(latestTime) && latestTime + timeToCache >= System.currentTimeMillis() && cachedList != null) {
                    emitter.onComplete()
                } else {
                    // Cache is missing or stale: request the channel list again
                    val remote: Single<DiscoverChannelListModel> =
                        coreStore.network.api.getExploreCategories(section)
                    val transformed = remote.compose(ExceptionTransform.transformer())
                    // From here on, the emitter is signalled only by these handlers, which receive
                    // it along with the section, language, cached list and forced flag.
                    val mapped = transformed.doOnSuccess(GetChannelListSuccess(repository, section, language, emitter))
                    val recovered = mapped.doOnError(GetChannelListError(cachedList, forceRefresh, emitter))
                    val completable = io.reactivex.Completable.fromSingle(recovered)
                    // onErrorComplete drops the error after doOnError has handled it, so the
                    // subscription itself never fails.
                    completable.onErrorComplete().subscribe()
                }
            } else -> {
                val forceRefresh = refresh
                val repository = owner as UserDataRepository
                val coreStore = repository.coreStore
                val cache = coreStore.cache
                val userId = coreStore.vipLevel.toString()
                val language = repository.coreStore.cache.getStringPref("system:lang")
                // The key joins the level and language with no separator, and the timestamp key
                // below uses the same suffix.
                val cacheStr = cache.getStringPref("${"motion_menu_${"$userId$language"}"}")
                val (latestTime, cachedList) = when {
                    cacheStr.isBlank() -> Pair(0L, null)
                    else -> {
                        val moshi =
                            cache.client.serializer
                        val cachedList =
                            moshi.adapter<List<MotionMenuModel>>(
                                Types.newParameterizedType(List::class.java, MotionMenuModel::class.java),
                                Util.NO_ANNOTATIONS,
                                null
                            )
                                .fromJson(cacheStr)
                        val cachedTime =
                            cache.getLongPref(0L, "motion_menu_time_$userId$language")
                        Pair(
                            cachedTime,
                            cachedList
                        )
                    }
                }


                // Unlike the other lists, a cached menu is shown even when a refresh is forced
                if (!(cachedList == null || cachedList.isEmpty())) {
                    emitter.onNext(cachedList)
                }

                val timeToCache = if (forceRefresh) {
                    repository.initialDelayMillis
                } else {
                    repository.cacheTtlMillis
                }
                if (isValidTime(latestTime) && latestTime + timeToCache >= System.currentTimeMillis() && cachedList != null) {
                    // A fresh but empty cached list was not emitted above, so an empty list is
                    // sent here to give subscribers one value before completion.
                    if (cachedList.isEmpty()) {
                        emitter.onNext(listOf<MotionMenuModel>())
                    }
                    emitter.onComplete()
                } else {
                    val remote: Single<List<MotionMenuModel>> = repository.coreStore.network.api.getMotionMenu()
                    val transformed = remote.compose(ExceptionTransform.transformer())
                    val mapped = transformed.doOnSuccess(MotionMenuCacheWriter(repository, emitter))
                    val recovered = mapped.doOnError(MotionMenuErrorHandler(cachedList, forceRefresh, emitter))
                    val completable = io.reactivex.Completable.fromSingle(recovered)
                    completable.onErrorComplete().subscribe()
                }
            }
        }
    }
}
