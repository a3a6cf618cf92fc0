/*
 * Serializes a recommendation model with its JSON adapter and caches it with a write timestamp
 * under keys scoped by language, page, the sect given at construction and user, then emits it and
 * completes.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.RecommendModelJsonAdapter
import io.reactivex.Emitter

internal class RecommendCacheWriter(
    private val repository: RecommendDataRepository,
    private val sect: Int,
    private val appPage: String,
    private val emitter: Emitter<RecommendModel>,
) : (RecommendModel) -> Unit {
    override fun invoke(recommend: RecommendModel) {
        repository.coreStore.run {
            val timestamp = System.currentTimeMillis()
            val name = appPage
            val userId = repository.coreStore.userId.toString()
            val lang = cache.getStringPref("system:lang")
            val recommendJson = RecommendModelJsonAdapter(cache.client.serializer).toJson(recommend)
            // Example: lang en, page home, sect 3, user 42 give en:home:recommend_time:3_42 for
            // the time and en:home:recommend:3_42 for the JSON.
            cache.putLongPref(timestamp, "$lang:$name:recommend_time:${sect}_$userId")
            cache.putStringPref("$lang:$name:recommend:${sect}_$userId", recommendJson)
            emitter.onNext(recommend)
            emitter.onComplete()
        }
    }
}
