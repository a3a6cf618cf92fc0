/*
 * Backs cache-then-network Flowables: kind 0 serves rank names and kind 1 serves ranking tabs for
 * a RankDataRepository owner, and any other kind serves search recommendations for a
 * RecommendDataRepository owner. Each branch reads JSON stored under a key built from the
 * system:lang preference and the id, decodes it and emits it if non-empty. It then completes if
 * the saved time is still fresh, or else starts an API request. The owner's callback and done
 * functions finish that request: on success they write the cache, emit and complete; on failure
 * they choose between error and completion. The owner must match the kind, or the cast throws.
 */
package com.elritix.data

import com.evbetor.app.util.isValidTime
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.RankNameModel
import com.elritix.data.network.model.RankingTabListModel
import com.elritix.data.network.model.RankingTabListModelJsonAdapter
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.RecommendModelJsonAdapter
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import com.elritix.common.transform.transform
import lib.app.main.mapper.parseJsonList

// Emits the cached value first, then refreshes from the network when the cache is stale or empty.
internal class CachedFetchOnSubscribe(
    private val optionalId: Int?,
    private val owner: Any,
    private val kind: Int,
) : FlowableOnSubscribe<Any> {
    override fun subscribe(emitter: FlowableEmitter<Any>) {
        when (kind) {
            0 -> with(owner as RankDataRepository) {
                // A null optionalId falls back to coreStore.cache.sessionDao, and that same id
                // goes into both the cache key and the request.
                val id = optionalId ?: coreStore.cache.sessionDao
                coreStore.cache.also { cache ->
                    val lang = cache.getStringPref("system:lang")
                    val key = "$lang:rank_name:$id"
                    val json = cache.getStringPref(key)
                    val (first, second) = if (json.isBlank()) {
                        Pair(0L, emptyList<RankNameModel>())
                    } else {
                        val list = parseJsonList(
                            cache.client.moshi(),
                            RankNameModel::class.java,
                            json,
                        )
                        // The time key nests the full key, so the language appears twice: lang en
                        // and id 3 give en:en:rank_name:3:time, the key rankingTypeCallback
                        // writes.
                        val time = cache.getLongPref(0L, "$lang:$key:time")
                        // Undecodable JSON becomes an empty list, which is not emitted and forces
                        // a fetch.
                        Pair(time, list ?: emptyList())
                    }
                    if (second.isNotEmpty()) {
                        emitter.onNext(second)
                    }
                    val needRefresh = isValidTime(first)
                    val ttlMillis = cacheTtl
                    // Fresh means isValidTime accepts the stored time and that time plus cacheTtl
                    // (6 hours) is not before now: saved at time T, the data counts as fresh until
                    // T plus 6 hours.
                    val valid = needRefresh && first + ttlMillis >= System.currentTimeMillis()
                    // A fresh but empty cache still fetches, so completing without a request needs
                    // both conditions.
                    if (valid && second.isNotEmpty()) {
                        emitter.onComplete()
                    } else {
                        // ignoreElement and onErrorComplete keep the inner chain from reporting
                        // anything itself, so the emitter hears only through the callback and done
                        // functions.
                        coreStore.network.api
                            .getRankNames(id)
                            .transform()
                            .doOnSuccess(rankingTypeCallback(id, emitter))
                            .doOnError(rankingTypeDone(second, emitter))
                            .ignoreElement()
                            .onErrorComplete()
                            .subscribe()
                    }
                }
            }

            1 -> with(owner as RankDataRepository) {
                val id = optionalId ?: coreStore.cache.sessionDao
                coreStore.cache.also { cache ->
                    val lang = cache.getStringPref("system:lang")
                    val key = "$lang:rank_tab:$id"
                    val json = cache.getStringPref(key)
                    val (first, second) = if (json.isBlank()) {
                        Pair(0L, RankingTabListModel())
                    } else {
                        val time = cache.getLongPref(0L, "$lang:$key:time")
                        // Tabs are decoded with the generated adapter, while rankingTabCallback
                        // encodes with moshi().adapter for the same class; emptiness is judged by
                        // the list field.
                        val model = RankingTabListModelJsonAdapter(cache.client.moshi())
                            .fromJson(json)
                        Pair(time, model ?: RankingTabListModel())
                    }
                    if (second.list.isNotEmpty()) {
                        emitter.onNext(second)
                    }
                    val needRefresh = isValidTime(first)
                    val ttlMillis = cacheTtl
                    val valid = needRefresh && first + ttlMillis >= System.currentTimeMillis()
                    if (valid && second.list.isNotEmpty()) {
                        emitter.onComplete()
                    } else {
                        coreStore.network.api
                            .getRankingStoreList(id)
                            .transform()
                            .doOnSuccess(rankingTabCallback(id, emitter))
                            .doOnError(rankingTabDone(second, emitter))
                            .ignoreElement()
                            .onErrorComplete()
                            .subscribe()
                    }
                }
            }

            else -> with(owner as RecommendDataRepository) {
                val id = optionalId ?: coreStore.cache.sessionDao
                coreStore.cache.also { cache ->
                    val userId = coreStore.getVipLevel().toString()
                    val lang = cache.getStringPref("system:lang")
                    val key = "$lang:search:recommend:$id" + "_" + userId
                    val json = cache.getStringPref(key)
                    val (first, second) = if (json.isBlank()) {
                        Pair(0L, RecommendModel())
                    } else {
                        // Unlike the rank branches, this time key does not nest the data key: it
                        // uses search:recommend_time instead of search:recommend.
                        val time = cache.getLongPref(0L, "$lang:search:recommend_time:$id" + "_" + userId)
                        val model = RecommendModelJsonAdapter(cache.client.moshi())
                            .fromJson(json)
                        Pair(time, model ?: RecommendModel())
                    }
                    if (!second.books.isNullOrEmpty()) {
                        emitter.onNext(second)
                    }
                    val needRefresh = isValidTime(first)
                    // Recommendations stay fresh for 1,800,000 ms, which is 30 minutes, a fixed
                    // value here rather than cacheTtl.
                    val ttlMillis = 1800000L
                    val valid = needRefresh && first + ttlMillis >= System.currentTimeMillis()
                    if (valid && !second.books.isNullOrEmpty()) {
                        emitter.onComplete()
                    } else {
                        coreStore.network.api
                            .getMore("search", id, null)
                            .transform()
                            .doOnSuccess(recommendCallback(id, "search", emitter))
                            .doOnError(recommendDone(second, emitter))
                            .ignoreElement()
                            .onErrorComplete()
                            .subscribe()
                    }
                }
            }
        }
    }
}
