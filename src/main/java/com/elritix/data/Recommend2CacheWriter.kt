/*
 * Serializes a Recommend2 model with its JSON adapter and caches it with a write timestamp under
 * keys scoped by language, page, cache section and user, then emits it and completes.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.Recommend2Model
import com.elritix.data.network.model.Recommend2ModelJsonAdapter
import io.reactivex.Emitter

internal class Recommend2CacheWriter(
    private val repository: RecommendDataRepository,
    private val appPage: String,
    private val emitter: Emitter<Recommend2Model>,
) : (Recommend2Model) -> Unit {
    override fun invoke(recommend: Recommend2Model) {
        repository.coreStore.run {
            val timestamp = System.currentTimeMillis()
            val name = appPage
            val userId = repository.coreStore.userId.toString()
            val lang = cache.getStringPref("system:lang")
            val recommendJson = Recommend2ModelJsonAdapter(cache.client.serializer).toJson(recommend)
            // Example: lang en, page home, section 3, user 42 give en:home:recommend2_time:3_42
            // for the time and en:home:recommend2:3_42 for the JSON.
            cache.putLongPref(timestamp, "$lang:$name:recommend2_time:${cache.section}_$userId")
            cache.putStringPref("$lang:$name:recommend2:${cache.section}_$userId", recommendJson)
            emitter.onNext(recommend)
            emitter.onComplete()
        }
    }
}
