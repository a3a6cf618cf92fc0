/*
 * Emits the payment channels for the current user and a mark, first from the preference cache and
 * then from the network when needed. The cached JSON and its save time sit under keys built from
 * user id and mark, and both are rewritten after each successful request. The emitter gets at most
 * a cached item and a fresh item, then completion; errors reach it only when nothing was cached or
 * a refresh was forced.
 */
package com.elritix.data

import android.text.format.DateUtils
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.PaymentChannelsModel
import com.elritix.data.network.model.PaymentChannelsModelJsonAdapter
import com.elritix.common.transform.ExceptionTransform
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

class PaymentChannelsOnSubscribe(
    val repository: PurchaseDataRepository,
    val mark: String,
    val forceRefresh: Boolean
) : FlowableOnSubscribe<PaymentChannelsModel> {
    override fun subscribe(emitter: FlowableEmitter<PaymentChannelsModel>) {
        val coreStore = repository.coreStore
        val cacheStore = coreStore.cache
        val userId = coreStore.userId().toString()
        val json = cacheStore.getStringPref("payment_channel_${userId}_$mark")
        // A blank entry means no cache: time 0 is never today, so the network is always asked.
        val pair = if (json.isBlank()) {
            Pair(0L, null)
        } else {
            // JSON that parses to null still yields an empty model, so data is non-null whenever
            // an entry exists.
            Pair(cacheStore.getLongPref(0L, "payment_channel_time_${userId}_$mark"), PaymentChannelsModelJsonAdapter(cacheStore.client.getSerializer()).fromJson(json)
                ?: PaymentChannelsModel())
        }
        val (time, data) = pair
        // Cached channels are emitted first; the network result follows unless the cache is still valid.
        if (data != null) {
            val channels = data.channels
            if (channels != null && channels.isNotEmpty()) {
                emitter.onNext(data)
            }
        }
        val expire = DateUtils.isToday(time)
        // Both times are in milliseconds: saved at 10:00 with a cacheDuration of 3,600,000, the
        // cache is kept until 11:00, and never past midnight because of the isToday check.
        if (expire && time + repository.cacheDuration >= System.currentTimeMillis() && data != null && !forceRefresh) {
            emitter.onComplete()
        } else {
            val single = repository.coreStore.network.api.getPayChannels()
            val resolved = single.compose(ExceptionTransform.transformer())
            val saved = resolved.doOnSuccess { channels: PaymentChannelsModel ->
                    val cache = repository.coreStore.cache
                    // The user id is read again when the answer arrives, so the result is stored
                    // under whoever is signed in at that moment.
                    val currentUserId = repository.coreStore.userId().toString()
                    cache.putStringPref("payment_channel_${currentUserId}_$mark", PaymentChannelsModelJsonAdapter(cache.client.getSerializer()).toJson(channels))
                    cache.putLongPref(System.currentTimeMillis(), "payment_channel_time_${currentUserId}_$mark")
                    emitter.onNext(channels)
                    emitter.onComplete()
                }
            val handled = saved.doOnError { error: Throwable ->
                    if (data == null || forceRefresh) {
                        emitter.tryOnError(error)
                    } else {
                        emitter.onComplete()
                    }
                }
            val completable = io.reactivex.Completable.fromSingle(handled)
            completable.onErrorComplete().subscribe()
        }
    }
}
