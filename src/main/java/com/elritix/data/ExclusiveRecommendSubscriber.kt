/*
 * Serves a channel's recommendation list as a Flowable source, cached in string preferences under
 * a key built from language, section, channel id and level. The section is size when given and the
 * cached section otherwise. A non-empty cache is emitted unless a refresh is forced. The stream
 * then completes if the cache is still fresh, or it fetches the list again, passing successes to
 * GetExclusiveRecommendSuccess and handling failures inline.
 */
package com.elritix.data

import com.evbetor.app.util.isValidTime
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.SubRecommendModel
import com.elritix.common.transform.ExceptionTransform
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.Single

import kotlin.Pair

class ExclusiveRecommendSubscriber(
    val size: Int?,
    val repository: StoreDataRepository,
    val channelId: String,
    val refresh: Boolean
) : FlowableOnSubscribe<Any> {

    override fun subscribe(emitter: FlowableEmitter<Any>) {
        val owner = repository
        val requestedSection = size
        val forceRefresh = refresh
        val section = requestedSection ?: owner.coreStore.cache.section
        val coreStore = owner.coreStore
        val cache = coreStore.cache
        val userId = coreStore.vipLevel.toString()
        val language = cache.getStringPref("system:lang")
        val cacheStr = cache.getStringPref("${language}:exclusive_recommend_${section}_${channelId}_${userId}")
        val (latestTime, cachedData) = when {
            cacheStr.isBlank() -> Pair(0L, null)
            else -> Pair(
                cache.getLongPref(
                    0L,
                    "${language}:exclusive_recommend_time${section}_${channelId}_${userId}"
                ),
                cache.client.serializer
                    .adapter<List<StoreRecommendModel>>(
                        Types.newParameterizedType(List::class.java, StoreRecommendModel::class.java),
                        Util.NO_ANNOTATIONS,
                        null
                    )
                    .fromJson(cacheStr)
            )
        }
        // An empty decoded list counts as no cache: it is neither emitted here nor allowed to
        // complete the stream as fresh below.
        if (!cachedData.isNullOrEmpty()) {
            if (!forceRefresh) {
                emitter.onNext(cachedData)
            }
        }

        val timeToCache = if (forceRefresh) {
            owner.defaultDelayMillis
        } else {
            owner.cacheTtlMillis
        }
        // A forced refresh narrows the window to defaultDelayMillis, and the data must be
        // non-empty as well as recent.
        if (isValidTime(latestTime) && latestTime + timeToCache >= System.currentTimeMillis() && !cachedData.isNullOrEmpty()) {
            emitter.onComplete()
        } else {
            // Cache is missing or stale: request the list again and hand the result to the handlers
            val remote: Single<SubRecommendModel> = owner.coreStore.network.api.getChannelRecommend(
                channelId,
                requestedSection ?: owner.coreStore.cache.section
            )
            val transformed = remote.compose(ExceptionTransform.transformer())
            val mapped = transformed.doOnSuccess(GetExclusiveRecommendSuccess(owner, section, channelId, emitter))
            // tryOnError drops an error that arrives after the subscriber has cancelled, rather
            // than sending it to the global RxJava error handler.
            val recovered = mapped.doOnError { error ->
                // A failure fails the stream only when nothing cached was shown.
                if (cachedData.isNullOrEmpty() || forceRefresh) emitter.tryOnError(error) else emitter.onComplete()
            }
            val completable = io.reactivex.Completable.fromSingle(recovered)
            // Any error is already handled above, so it is swallowed here.
            completable.onErrorComplete().subscribe()
        }
    }
}
